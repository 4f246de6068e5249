/*
 * Supplies, for each DescriptionSection, the title and description string resources shown at the
 * top of the marketing preferences list. It returns them as TopDescriptionItemViewModel values,
 * which TitleViewHolder later resolves to text.
 */
package net.norvemex.mescomptes.preferencesmarketing

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem.TopDescriptionItemViewModel
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionItemBuilder
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionSection
import fr.lorveto.shared.exhaustive
import net.norvemex.mescomptes.R

class DescriptionSectionMapper: DescriptionItemBuilder {

    override fun buildDescription(descriptionSection: DescriptionSection): TopDescriptionItemViewModel {
        return when (descriptionSection) {
            DescriptionSection.COMMERCIAL -> TopDescriptionItemViewModel(
                R.string.preferences_marketing_commercial_title,
                R.string.preferences_marketing_commercial_top_description1,
                R.string.preferences_marketing_commercial_top_description2
            )
            DescriptionSection.PARTNER -> TopDescriptionItemViewModel(
                R.string.preferences_marketing_partner_title,
                R.string.preferences_marketing_partner_top_description1,
                R.string.preferences_marketing_partner_top_description2
            )
            // Only two resources are passed here, so this mapper gives CUSTOM no third string and
            // its subDescription takes the constructor's default; TitleViewHolder hides that line
            // when it is null.
            DescriptionSection.CUSTOM -> TopDescriptionItemViewModel(
                R.string.preferences_marketing_custom_title,
                R.string.preferences_marketing_custom_top_description1,
            )
        }.exhaustive
    }
}
