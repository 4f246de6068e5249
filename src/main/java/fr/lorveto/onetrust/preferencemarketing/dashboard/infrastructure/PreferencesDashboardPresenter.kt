/*
 * Builds the preferences marketing dashboard as one flat list of rows and hands it to the view in
 * a single call. render walks the requested purpose groups in order. For each group it filters the
 * full preference list to that group and emits a header row from the description builder, then one
 * consent row per matching preference. Each consent row takes its labels from Android resources,
 * its status from the mapper and its color from the color builder. A spacer always closes the
 * list.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

import android.content.res.Resources
import fr.lorveto.onetrust.ResourceIds
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper

class PreferencesDashboardPresenter(private val statusColorBuilder: StatusColorBuilder,
                                    private val preferencesMarketingDescriptionBuilder: DescriptionItemBuilder,
                                    private val preferencesMarketingDetailBuilder: BasePreferenceMapper,
                                    private val resources: Resources,
                                    private val view: DashboardView) {

    companion object {
        /**
         * This label is returned for any consent type without a mapped string.
         */
        private const val EMPTY = ""
    }

    // A failed load or no commercial purpose: a technical error; a purpose not activated: the
    // general error.
    fun showLoading() = view.displayTechnicalError()
    fun hideLoading() = view.displayError()

    /**
     * Sections follow the order of groupsToBeDisplayed, so a group listed twice yields its section
     * twice. An empty group list produces only the spacer.
     */
    fun render(groupsToBeDisplayed: List<PurposeGroup>, preferencesToBeDisplayed: List<PreferencesMarketingReadItem>) {
        val items = mutableListOf<DashboardItem>()
        for (group in groupsToBeDisplayed) {
            // Group values other than these three add no rows.
            when (group) {
                PurposeGroup.COMMERCIAL -> items.addAll(commercialSection(preferencesToBeDisplayed))
                PurposeGroup.PARTNER -> items.addAll(partnerSection(preferencesToBeDisplayed))
                PurposeGroup.CUSTOM -> items.addAll(customSection(preferencesToBeDisplayed))
                else -> Unit
            }
        }
        // The spacer is added after all sections whatever the groups were, so the list handed to
        // the view is never empty.
        items.add(DashboardItem.SpacerItem)
        view.displayContentType(items)
    }

    /**
     * The header is returned even when no preference belongs to the group, so an empty section
     * still shows its description. Commercial rows carry a null analytics button name.
     */
    fun commercialSection(items: List<PreferencesMarketingReadItem>): List<DashboardItem> {
        val commercial = filterByGroup(items, PurposeGroup.COMMERCIAL)
        return listOf(preferencesMarketingDescriptionBuilder.buildDescription(DescriptionSection.COMMERCIAL)) +
                mapItems(commercial, null)
    }

    /**
     * This section has the same shape as the commercial one, with partner preferences and a null
     * button name.
     */
    fun partnerSection(items: List<PreferencesMarketingReadItem>): List<DashboardItem> {
        val partner = filterByGroup(items, PurposeGroup.PARTNER)
        return listOf(preferencesMarketingDescriptionBuilder.buildDescription(DescriptionSection.PARTNER)) +
                mapItems(partner, null)
    }

    fun customSection(items: List<PreferencesMarketingReadItem>): List<DashboardItem> {
        val custom = filterByGroup(items, PurposeGroup.CUSTOM)
        // Only custom rows get a button name, and every row in this section carries this same
        // string.
        val customizationButtonName = "Personnalisation des offres - Preferences Marketing"

        return listOf(preferencesMarketingDescriptionBuilder.buildDescription(DescriptionSection.CUSTOM)) +
                mapItems(custom, customizationButtonName)
    }

    fun filterByGroup(items: List<PreferencesMarketingReadItem>, group: PurposeGroup) =
            items.filter { it.purposeGroup == group }

    /**
     * Partner variants share the label of their base channel, so EMAIL and PARTNER_EMAIL both read
     * the email string. Any type not listed gets the empty label.
     */
    fun consentTypeLabel(item: PreferencesMarketingReadItem) = when (item.consentType) {
        ConsentType.EMAIL, ConsentType.PARTNER_EMAIL -> resources.getString(ResourceIds.consentTypeEmail)
        ConsentType.SMS, ConsentType.PARTNER_SMS -> resources.getString(ResourceIds.consentTypeSms)
        ConsentType.COURRIER, ConsentType.PARTNER_COURRIER -> resources.getString(ResourceIds.consentTypeCourrier)
        ConsentType.TELEPHONE, ConsentType.PARTNER_TELEPHONE -> resources.getString(ResourceIds.consentTypeTelephone)
        ConsentType.CUSTOM -> resources.getString(ResourceIds.consentTypeCustom)
        else -> EMPTY
    }

    /**
     * Whether a preference counts as active is left to the mapper; this method only picks one of
     * two resource strings.
     */
    fun statusLabel(item: PreferencesMarketingReadItem) =
            if (preferencesMarketingDetailBuilder.isPreferenceActive(item)) resources.getString(ResourceIds.statusActivated)
            else resources.getString(ResourceIds.statusNotActivated)

    /**
     * The index counts within the list passed in, which is already filtered per section, so
     * separators restart in each section.
     */
    fun mapItems(items: List<PreferencesMarketingReadItem>, analyticButtonName: String?): List<DashboardItem> {
        return items.mapIndexed { i, it ->
            DashboardItem.ConsentItemViewModel(
                    purposeName = it.purposeName,
                    consentType = consentTypeLabel(it),
                    status = statusLabel(it),
                    stateColor = statusColorBuilder.statusColor(it),
                    hasSeparator = lastElement(i, items.size),
                    analyticButtonName = analyticButtonName
            )
        }
    }

    // True while another item follows in the same section
    fun lastElement(i: Int, size: Int) = i < (size - 1)
}
