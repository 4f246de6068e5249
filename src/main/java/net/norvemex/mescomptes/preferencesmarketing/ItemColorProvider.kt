/*
 * Gives the status color for a marketing preference item; every item gets the same color resource
 * whatever its content.
 */
package net.norvemex.mescomptes.preferencesmarketing

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.StatusColorBuilder
import net.norvemex.mescomptes.R

class ItemColorProvider: StatusColorBuilder {

    override fun statusColor(item: PreferencesMarketingReadItem): Int {
        return R.color.doveGray
    }
}
