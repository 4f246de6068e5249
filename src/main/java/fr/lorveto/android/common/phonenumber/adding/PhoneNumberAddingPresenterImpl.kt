/*
 * Drives the phone number adding screen. load checks ANR eligibility, loads the header and the
 * list of calling codes, and picks a default code. Typing a number and choosing a code both
 * refresh the validation state. onNextClicked chooses between saving the number directly and the
 * ANR keypass path, depending on anrEnabled. The keypass path either asks for strong
 * authentication or validates at once. onDestroy stops any pending validation.
 */
package fr.lorveto.android.common.phonenumber.adding

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper
import fr.lorveto.anr.enrollment.interactor.check.AnrEligibilityChecker
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class PhoneNumberAddingPresenterImpl(
    private val view: PhoneNumberAddingView,
    private val addressPresenter: PhoneNumberMapper,
    private val resources: Resources,
    private val interactor: PhoneNumberInteractor,
    private val checkAnrEligibilityInteractor: AnrEligibilityChecker,
    private val errorPresenter: ErrorProvider,
    private val keypassChangePhoneInteractor: ProfilePhoneValidationInteractor,
    private val keyPassStatusInteractor: StatusInteractor,
    private val featureFlipper: FeatureFlipper,
    private val keypassRewriteStatusFacade: StatusChecker
) : PhoneNumberAddingPresenter {

    /**
     * Null until load picks the first code or the user picks one; while null, validation, confirm,
     * submit and confirmation text all do nothing.
     */
    private var selectedCode: PhoneCodeViewModel? = null

    /**
     * Set by load, then flipped by onAnrToggled; onNextClicked reads it to choose the path.
     */
    private var anrEnabled = false

    /**
     * Starts empty, so until onPhoneChanged runs, every check uses "".
     */
    private var phone = ""

    override fun onPhoneCodeSelected(phoneCode: PhoneCodeViewModel) {
        selectedCode = phoneCode
        refreshViewState()
    }

    override fun onConfirm() {
        try {
            selectedCode?.let {
                keypassChangePhoneInteractor.validatePhoneNumber(it.code, phone)
                view.navigateTo(NavigationDestination(StringResources.phone_change_validated_title, 0, false))
            }
        } catch (e: NetworkException){
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun onPhoneChanged(phone: String) {
        this.phone = phone
        refreshViewState()
    }

    /**
     * With anrEnabled and activation allowed, the confirmation text is requested. With anrEnabled
     * and activation refused, the dialog shows and onConfirm validates right away. Otherwise the
     * number is saved.
     */
    override fun onNextClicked() {
        if (anrEnabled) {
            if (keypassRewriteStatusFacade.isActivationAllowed()) {
                showConfirmationText()
            } else {
                view.showAnrDialog()
                onConfirm()
            }
        } else {
            submitNewNumber()
        }
    }

    /**
     * Only the local flag and the switch change; eligibility is not rechecked here.
     */
    override fun onAnrToggled() {
        anrEnabled = !anrEnabled
        view.setAnrSwitchChecked(anrEnabled)
    }

    /**
     * Runs on each load, so it overwrites any earlier toggle by the user.
     */
    private fun refreshAnrEligibility() {
        // A network error while checking the status leaves ANR disabled
        anrEnabled = try {
            keyPassStatusInteractor.isEnabled() && featureFlipper.isEnabled(FeatureFlag.ANR_KEYPASS)
        } catch (e: NetworkException) {
            false
        }
    }

    /**
     * Three separate checks drive the UI. isWellFormed sets the error text, isFrenchCode sets the
     * warning, and isValidPhoneNumber sets the add button.
     */
    private fun refreshViewState() {
        selectedCode?.let {
            val isNumberValid = interactor.isWellFormed(it.code, phone)

            // For example, a malformed number with a non-French code shows
            // invalid_foreign_phone_number and makes the warning visible.
            val error = if (!isNumberValid) {
                if (interactor.isFrenchCode(it.code)) {
                    resources.getString(StringResources.invalid_french_phone_number)
                } else {
                    resources.getString(StringResources.invalid_foreign_phone_number)
                }
            } else {
                null
            }
            view.showPhoneError(error)

            // The foreign number explanation shows for any code but the French one.
            view.setWarningVisible(!interactor.isFrenchCode(it.code))

            // Only this check, not isWellFormed, enables the add button.
            val isGettingValid = interactor.isValidPhoneNumber(it.code, phone)
            view.setAddEnabled(isGettingValid)
        }
    }

    /**
     * This is the path when ANR is off. On success it navigates with the added title and
     * description resources.
     */
    private fun submitNewNumber() {
        selectedCode?.let {
            try {
                interactor.savePhoneNumber(it.code, phone)
                view.navigateTo(NavigationDestination(StringResources.phone_added_title, StringResources.phone_added_description, false))
            } catch (e: NetworkException) {
                view.showError(errorPresenter.toError(e))
            }
        }
    }

    private fun showConfirmationText() {
        try {
            selectedCode?.let {
                // A null description shows nothing.
                val description = keypassChangePhoneInteractor.askStrongAuthent(it.code, phone)
                (description)?.let { view.showConfirmationMessage(it) }
            }
        } catch (e: NetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun load() {
        // Eligibility is computed first so that anrEnabled is ready for the branch at the end of
        // load.
        refreshAnrEligibility()
        val phoneNumberInfo = try {
            interactor.phoneNumberDetails
        } catch (e: NetworkException) {
            view.showError(errorPresenter.toError(e))
            // Returning here leaves the header, the code list and the ANR controls unshown.
            return
        }

        val title: String
        val description: String
        // TO_UPDATE, NOT_ACTIVE and NOT_CONFIRMED get the update texts; any other status gets the
        // adding texts.
        when (phoneNumberInfo.status) {
            PhoneStatus.TO_UPDATE,
            PhoneStatus.NOT_ACTIVE,
            PhoneStatus.NOT_CONFIRMED -> {
                title = resources.getString(StringResources.phone_update_title)
                description = resources.getString(StringResources.phone_update_description)
            }
            else -> {
                title = resources.getString(StringResources.phone_adding_title)
                description = resources.getString(StringResources.phone_adding_description)
            }
        }
        val addingPhoneNumber = addressPresenter.toAddingPhoneNumber(phoneNumberInfo)

        view.showHeader(PhoneNumberFormViewModel(title, description, addingPhoneNumber))

        // For example, country "Spain" with code "34" is labelled "Spain (+34)".
        val codes = interactor.phoneCodes.map {
            val name = "${it.country} (+${it.code})"
            PhoneCodeViewModel(it.code, name)
        }
        // A reload keeps the user's earlier choice. The first load takes the first code, and
        // codes[0] throws if the list is empty.
        if (selectedCode == null) {
            selectedCode = codes[0]
            view.setWarningVisible(!interactor.isFrenchCode(codes[0].code))
        }

        view.showPhoneCodes(codes, selectedCode ?: codes[0])

        // When eligible, the enrollment view replaces the plain switch state.
        if (anrEnabled && checkAnrEligibilityInteractor.isAnrEligible()) {
            view.showAnrEnrollment()
        } else {
            view.setAnrSwitchChecked(anrEnabled)
        }
    }

    /**
     * Ends the validation started through keypassChangePhoneInteractor.
     */
    override fun onDestroy() {
        keypassChangePhoneInteractor.stopValidation()
    }
}
