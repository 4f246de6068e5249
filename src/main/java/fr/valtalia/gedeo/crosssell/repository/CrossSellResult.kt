/*
 * Outcome of a cross sell load: Success carries a GedeoCrossSell, and Failure carries nothing.
 */
package fr.valtalia.gedeo.crosssell.repository

import fr.valtalia.gedeo.crosssell.domain.GedeoCrossSell

sealed class CrossSellResult {
    data class Success(val gedeoCrossSell: GedeoCrossSell) : CrossSellResult()
    object Failure : CrossSellResult()
}
