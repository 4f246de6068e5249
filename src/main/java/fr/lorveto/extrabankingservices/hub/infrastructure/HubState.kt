/*
 * Hub screen state: Loading until the entry list arrives, then the loaded features.
 */
package fr.lorveto.extrabankingservices.hub.infrastructure

import fr.lorveto.extrabankingservices.hub.domain.HubFeature

sealed interface HubState {
    data class ExtraBankingServicesHubEnabledFeatures(
        val features: List<HubFeature>
    ) : HubState

    object Loading : HubState
}
