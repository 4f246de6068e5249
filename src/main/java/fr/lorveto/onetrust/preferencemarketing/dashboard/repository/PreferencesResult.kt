/*
 * Repository outcome: a successful read carries the mapped items, while Failure carries nothing.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem

sealed class PreferencesResult {
    data class Success(val items: List<PreferencesMarketingReadItem>) : PreferencesResult()
    object Failure : PreferencesResult()
}
