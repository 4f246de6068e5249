/*
 * Supplies the Int stateColor carried by each consent row for a given preference item.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem

interface StatusColorBuilder {
    fun statusColor(item: PreferencesMarketingReadItem): Int
}
