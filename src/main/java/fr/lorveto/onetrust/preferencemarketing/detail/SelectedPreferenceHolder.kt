/*
 * Mutable holder for the chosen read item, null until one is set.
 */
package fr.lorveto.onetrust.preferencemarketing.detail

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem

class SelectedPreferenceHolder {

    var preference: PreferencesMarketingReadItem? = null

}
