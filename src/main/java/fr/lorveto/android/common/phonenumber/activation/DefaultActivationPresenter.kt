/*
 * Drives the phone number activation screen by calling interactors and telling the view what to
 * show. load reads the current number details, shows the formatted number, and then either reports
 * a blocked number or offers an update. activate submits the code and then either shows the
 * fingerprint dialog or a success message. Each exception type it expects is mapped through the
 * error provider to a separate view method. Exceptions of any other type are not caught and reach
 * the caller.
 */
package fr.lorveto.android.common.phonenumber.activation

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRequestException

/**
 * Phone number activation presenter.
 */
internal class DefaultActivationPresenter
/**
 * Constructor
 *
 * @param view                     view to display
 * @param interactor               interactor to request phone activation
 * @param phoneNumberInteractor    interactor to get phone number.
 * @param errorPresenter           Error provider
 * @param resources                resource provider to access string.
 * @param keyPassInteractor        Interactor for the keypass.
 */
(/** Activation view  */
        private val view: ActivationView, /** Interactor for activate the phone number.  */
        private val interactor: PhoneActivationInteractor, /** Interactor for get the phone number.  */
        private val phoneNumberInteractor: PhoneNumberInteractor, errorPresenter: ErrorProvider, resources: Resources, keyPassInteractor: StatusInteractor, /** Device Manager used to avoid FpDialog shows on tablets  */
        private val deviceManager: DeviceInfoManager) : ActivationPresenter {

    // These three dependencies are set from plain constructor parameters in the init block, not
    // declared as constructor properties.
    private val errorPresenter: ErrorProvider

    private val resources: Resources

    private val keyPassInteractor: StatusInteractor


    init {
        this.errorPresenter = errorPresenter
        this.resources = resources
        this.keyPassInteractor = keyPassInteractor
    }

    override fun activate(codeActivation: String) {
        try {
            interactor.activate(codeActivation)
            // The fingerprint dialog takes the place of the success message. It appears only when
            // keypass is not enabled and the device is not a tablet. In every other case the
            // success message is shown.
            if (!keyPassInteractor.isEnabled() && !deviceManager.isTablet) {
                view.showFingerprintDialog()
            } else {
                view.showActivationSuccess()
            }
        } catch (activationException: PhoneNumberActivationException) {
            view.showValidationError(errorPresenter.toError(activationException))
        } catch (requestException: PhoneNumberRequestException) {
            view.showRepositoryError(errorPresenter.toError(requestException))
        } catch (networkException: BnpNetworkException) {
            view.showNetworkError(errorPresenter.toError(networkException))
        }

    }

    override fun load() {
        try {
            val details = phoneNumberInteractor.phoneNumberDetails
            // The format string from the resources receives the phone code and the number as its
            // two arguments. For a format such as "+%s %s", the code "33" and the number
            // "612345678" become "+33 612345678". The number is displayed before the status is
            // checked.
            val phoneNumber = String.format(resources.getString(StringResources.common_phone_number_format), details.phoneCode, details.phoneNumber)

            view.displayPhoneNumber(phoneNumber)

            // The status checks are exclusive. A blocked number, or a number blocked when updated,
            // is reported as a repository error with no exception to translate, and in that case
            // no update prompt is offered even if the number could be updated.
            if (details.status === PhoneStatus.BLOCKED || details.status === PhoneStatus.BLOCKED_WHEN_UPDATED) {
                view.showRepositoryError(ErrorDisplayModel(""))
            } else if (phoneNumberInteractor.canBeUpdated()) {
                view.promptPhoneNumberUpdate(phoneNumber)
            }
        } catch (networkException: BnpNetworkException) {
            view.showNetworkError(errorPresenter.toError(networkException))
        }

    }
}
