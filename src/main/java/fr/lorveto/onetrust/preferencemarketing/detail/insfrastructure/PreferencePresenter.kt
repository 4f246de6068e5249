/*
 * Fills a PreferenceView from a read item, asking a BasePreferenceMapper for every text, flag and
 * analytics label. renderItem pushes one complete view model. onSwitchChanged recomputes only the
 * description and footer as if the consent already had the new status, and passes the analytics
 * values through. onScreenOpened and onCloseRequested each just call one failure display on the
 * view.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem

class PreferencePresenter(private val view: PreferenceView, private val builder: BasePreferenceMapper) {

    /**
     * isSwitchEnabled comes from isPreferenceActive, so a NOT_GIVEN item may render either on or
     * off.
     */
    fun renderItem(item: PreferencesMarketingReadItem) {
        view.displayPreferencesMarketingDetail(
            PreferencesMarketingReadItemViewModel(
                toolbarTitle = builder.getToolbarTitle(item),
                switchTitle = builder.getSwitchTitle(item.consentType),
                isSwitchEnabled = builder.isPreferenceActive(item),
                description = builder.getDescription(item),
                link = builder.getLink(item),
                footer = builder.getFooter(item),
                imageDrawable = builder.getImageDrawable(item.consentType),
                analyticsSwitchName = builder.getAnalyticsTitle(item.purposeGroup),
                analyticsSwitchActivate = builder.getActivationTag(item.purposeGroup),
                analyticsSwitchDeactivate = builder.getDeactivationTag(item.purposeGroup),
                analyticsChannel = builder.getChannelName(item.consentType),
                analyticsScreenTitle = builder.getPurposeSettingsPath(item.purposeName)
            )
        )
    }

    /**
     * Nothing is saved here. The view gets displayUpdateSuccess at once, with the switch action,
     * button name and channel passed as analyticsSwitch, analyticsOrigin and partnerName.
     */
    fun onSwitchChanged(isEnabled: Boolean, item: PreferencesMarketingReadItem, analyticsSwitchAction: String?, switchButtonName: String?, channelName: String?) {
        // The item itself is not changed; copies carry ACTIVE for on or NO_CONSENT for off so that
        // the mapper builds texts for the new state. For example, switching on a NOT_GIVEN item
        // gets the description of an ACTIVE one.
        val fakeStatus = if (isEnabled) ConsentStatus.ACTIVE else ConsentStatus.NO_CONSENT
        view.displayUpdateSuccess(
            description = builder.getDescription(
                item.copy(
                    status = fakeStatus
                )
            ),
            footer = builder.getFooter(
                item.copy(
                    status = fakeStatus
                )
            ),
            analyticsSwitch = analyticsSwitchAction,
            analyticsOrigin = switchButtonName,
            partnerName = channelName
        )
    }

    /**
     * The selected purpose is not in the loaded list; the item is shown by renderItem.
     */
    fun onScreenOpened() {
        view.displayFailure()
    }

    /**
     * Calls displayUpdateFailure, which by the view contract puts the switch back to the stored
     * consent.
     */
    fun onCloseRequested() {
        view.displayUpdateFailure()
    }

}
