/*
 * Turns the interactor's eligibility result, the activation feature flag and the latest email
 * record into one display outcome on EmailSettingsView. updateFromState is the entry point: it
 * resolves eligibility first, and only an eligible user goes on to the flag and then the email
 * record. The record's status becomes localized text plus a color that the subclass chooses.
 * Subclasses also decide what hiding the section means.
 */
package fr.lorveto.fiabilisationemail.mesparametres.infrastructure

import android.content.res.Resources
import fr.lorveto.fiabilisationemail.AppStrings
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.mesparametres.interactor.EmailInfoState
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureState

abstract class EmailSettingsPresenter(private val interactor: MesParametresInteractor,
                                      private val view: EmailSettingsView,
                                      private val resources: Resources) {

    /**
     * Each method is one display outcome. The three that take an address all receive the same view
     * model built by toViewModel.
     */
    interface EmailSettingsView {
        fun showPlaceholder()
        fun showEmailInfo(emailAddress: MesParametresAddressEmailViewModel)
        fun showToActivate(emailAddress: MesParametresAddressEmailViewModel)
        fun showToActivateWithCode(emailAddress: MesParametresAddressEmailViewModel)
        fun showDisabledState()
        fun showNotEligible()
        fun showReturnCodeError()
        fun showFailure()
    }

    /**
     * A_ACTIVER_ENTRER_CODE reuses the to-activate label, so only the view method chosen in
     * updateEligibleState tells it apart from A_ACTIVER. Because the when is used as an
     * expression, it must list every status, so a new enum value will not compile until it gets a
     * label.
     */
    private fun statusText(signCode: EmailActivationStatus): String = when (signCode) {
        EmailActivationStatus.A_ACTIVER -> resources.getString(AppStrings.statusToActivate)
        EmailActivationStatus.ACTIVEE -> resources.getString(AppStrings.statusActivated)
        EmailActivationStatus.A_CONFIRMER -> resources.getString(AppStrings.statusToConfirm)
        EmailActivationStatus.A_MODIFIER -> resources.getString(AppStrings.statusToModify)
        EmailActivationStatus.A_RENSEIGNER -> resources.getString(AppStrings.statusToFill)
        EmailActivationStatus.A_ACTIVER_ENTRER_CODE -> resources.getString(AppStrings.statusToActivate)
    }.exhaustive

    /**
     * The status label and the color both come from signCode, while the address fields are copied
     * unchanged.
     */
    private fun toViewModel(emailInformation: EmailInformation): MesParametresAddressEmailViewModel {
        return MesParametresAddressEmailViewModel(statusText(emailInformation.signCode),
                getColor(emailInformation.signCode),
                addressMail = emailInformation.addressEmail,
                addressId = emailInformation.addressId,
                addressKind = emailInformation.addressKind)
    }

    abstract fun getColor(signCode: EmailActivationStatus): Int

    /**
     * The state is asked of the interactor on every call and nothing is cached, so calling this
     * again refreshes the view.
     */
    fun updateFromState() {
        when(interactor.resolveEmailInfoState()) {
            EmailInfoState.EligibleEmailInfo -> updateEligibleState()
            EmailInfoState.NotEligibleEmailInfo -> hideEmailInfo()
            EmailInfoState.Failure -> view.showFailure()
            EmailInfoState.NotZeroReturnCode -> view.showReturnCodeError()
        }.exhaustive
    }

    /**
     * This is reached both for ineligible users and when the activation flag is HIDDEN, so an
     * implementation must suit both cases.
     */
    abstract fun hideEmailInfo()

    private fun updateEligibleState() {
        when (interactor.getActivationFlag()) {
            FeatureState.ENABLED -> {
                val latestEmailInfo = interactor.getLatestEmailInfo()
                if (latestEmailInfo != null) {
                    val emailAddressViewModel = toViewModel(latestEmailInfo)
                    when (latestEmailInfo.signCode) {
                        EmailActivationStatus.A_ACTIVER -> view.showToActivate(emailAddressViewModel)
                        EmailActivationStatus.A_ACTIVER_ENTRER_CODE -> view.showToActivateWithCode(emailAddressViewModel)
                        EmailActivationStatus.ACTIVEE,
                        EmailActivationStatus.A_CONFIRMER,
                        EmailActivationStatus.A_MODIFIER,
                        EmailActivationStatus.A_RENSEIGNER -> view.showEmailInfo(
                                emailAddressViewModel)
                    }
                } else {
                    // A missing record while the feature is ENABLED is shown the same way as a
                    // failed eligibility check.
                    view.showFailure()
                }
            }
            // DISABLED still shows a dedicated state, whereas HIDDEN removes the section through
            // hideEmailInfo.
            FeatureState.DISABLED -> {
                view.showDisabledState()
            }
            FeatureState.HIDDEN -> {
                hideEmailInfo()
            }
        }.exhaustive
    }

}
