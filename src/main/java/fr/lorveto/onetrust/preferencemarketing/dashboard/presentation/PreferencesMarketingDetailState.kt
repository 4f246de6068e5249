/*
 * Screen state: loading until a purpose name is resolved, then Ready holding it.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.presentation

sealed interface PreferencesMarketingDetailState {
    object LoadingState : PreferencesMarketingDetailState
    data class Ready(val purposeName: String) : PreferencesMarketingDetailState
}
