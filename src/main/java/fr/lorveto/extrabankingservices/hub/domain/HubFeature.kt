/*
 * Hub entry states: cashback, which may flag a required action, disabled, or unavailable.
 */
package fr.lorveto.extrabankingservices.hub.domain

sealed interface HubFeature {

    data class CashbackFeature(val isActionRequired: Boolean = false) : HubFeature

    object Disabled : HubFeature

    object Unavailable : HubFeature
}
