/*
 * Lists the states of the RIB-sharing screen: loading, nothing found, a list of formatted entries,
 * or one RIB's detail.
 */
package fr.lorveto.sharerib.presentation

import fr.lorveto.sharerib.domain.Rib

sealed interface RibRedirection {
    object RibLoadingRedirection : RibRedirection
    object RibNotFoundRedirection : RibRedirection
    data class RibListRedirection(val displayModels: List<RibDisplayModel>) : RibRedirection
    data class RibDetailRedirection(val rib: Rib) : RibRedirection
}
