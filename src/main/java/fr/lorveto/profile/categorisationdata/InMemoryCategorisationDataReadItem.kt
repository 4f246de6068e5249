/*
 * Mutable slot for the categorisation item found by the last successful read. It stays null until
 * one is stored.
 */
package fr.lorveto.profile.categorisationdata

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem

class InMemoryCategorisationDataReadItem {
    var categorisationData: PreferencesMarketingReadItem? = null
}
