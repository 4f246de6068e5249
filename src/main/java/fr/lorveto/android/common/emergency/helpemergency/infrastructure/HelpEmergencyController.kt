/*
 * Turns visibility flags into a view model and forwards user events to HelpEmergencyView.
 * showHelpEmergency builds nine entries through createEntry, each with its action and an optional
 * feature flag. onResiliationClicked asks ResiliationUrlBuilder for a URL, and the remaining
 * handlers pass their argument straight to the view. Apart from its injected collaborators, the
 * controller holds no state between calls.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder
import fr.lorveto.android.common.emergency.helpemergency.domain.HelpEmergencyVisibility
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class HelpEmergencyController(
    private val featureFlipper: FeatureFlipper,
    private val view: HelpEmergencyView,
    private val r3cWebViewUrlBuilder: ResiliationUrlBuilder
) {
    /**
     * Visibility passes through unchanged; only the action can be replaced.
     */
    private fun createEntry(
        isVisible: Boolean,
        action: HelpEmergencyAction,
        feature: FeatureFlag?
    ): HelpEmergencyEntryViewModel {
        return HelpEmergencyEntryViewModel(
            isVisible = isVisible,
            action = when {
                // A null flag skips the flipper, and comparing with true turns that null into
                // false, so the entry keeps its own action. For example, with SOS_CARD disabled,
                // the sosCard entry gets FEATURE_DISABLED but keeps the isSosCardVisible value it
                // was given.
                feature?.let { featureFlipper.isDisabled(it) } == true -> HelpEmergencyAction.FEATURE_DISABLED
                else -> action
            }
        )
    }

    /**
     * A null Uri from the builder reaches the view as a null string, so showResiliationUrl must
     * accept a missing URL.
     */
    fun onResiliationClicked() = view.showResiliationUrl(r3cWebViewUrlBuilder.buildResiliationUrl()?.toString())

    fun showHelpEmergency(helpEmergency: HelpEmergencyVisibility) {
        view.showHelpEmergency(
            HelpEmergencyViewModel(
                sosCard = createEntry(helpEmergency.isSosCardVisible, HelpEmergencyAction.SOS_CARD, FeatureFlag.SOS_CARD),
                cancelDebit = createEntry(helpEmergency.isCancelDebitVisible, HelpEmergencyAction.CANCEL_DEBIT, FeatureFlag.OPPOSED_DEBIT),
                insuranceHelp = createEntry(helpEmergency.isInsuranceHelpVisible, HelpEmergencyAction.INSURANCE_HELP, null),
                findAgency = createEntry(helpEmergency.isFindAgencyVisible, HelpEmergencyAction.FIND_AGENCY, FeatureFlag.SEARCH_AGENCIES),
                cancelCheck = createEntry(helpEmergency.isCancelCheckVisible, HelpEmergencyAction.CANCEL_CHECK, FeatureFlag.CHECK_OPPOSITION),
                cancelCardTransaction = createEntry(helpEmergency.isCancelCardTransactionVisible, HelpEmergencyAction.CANCEL_CARD_TRANSACTION, FeatureFlag.SMART_CONTESTATION_NEW),
                digitalAssistance = createEntry(helpEmergency.isDigitalAssistanceVisible, HelpEmergencyAction.DIGITAL_ASSISTANCE, FeatureFlag.DIGITAL_ASSISTANCE),
                endContract = createEntry(helpEmergency.isEndContractVisible, HelpEmergencyAction.END_CONTRACT, FeatureFlag.END_CONTRACT),
                assuranceAndAssistanceTravel = createEntry(
                    helpEmergency.isAssuranceAndAssistanceTravelVisible,
                    HelpEmergencyAction.ASSURANCE_AND_ASSISTANCE_TRAVEL,
                    FeatureFlag.GESTION_CARTE_VOYAGE
                )
            )
        )
    }

    fun onUrlOpened(url: String) = view.openUrl(url)

    fun onWebViewOpened(url: String) = view.openWebViewUrl(url)

    fun onError() = view.showError()
}
