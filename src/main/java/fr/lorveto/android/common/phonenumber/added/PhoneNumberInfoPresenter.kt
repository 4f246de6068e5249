/*
 * Shows the user's current phone number and whether the ANR option is offered. load fetches the
 * number details from PhoneNumberInteractor, formats code and number with a string resource, and
 * sends the result to PhoneNumberInfoView. A NetworkException anywhere in that block, including
 * the status check, ends in showError instead.
 */
package fr.lorveto.android.common.phonenumber.added

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class PhoneNumberInfoPresenter(
    private val view: PhoneNumberInfoView,
    private val interactor: PhoneNumberInteractor,
    private val resources: Resources,
    private val errorPresenter: ErrorProvider,
    private val keyPassInteractor: StatusInteractor,
    private val featureFlipper: FeatureFlipper
) : AddedLoader {

    /**
     * Re-evaluated on every read: true only when the status interactor and the ANR_KEYPASS flag
     * are both enabled.
     */
    private val isAnrKeypassEnabled: Boolean
        get() = keyPassInteractor.isEnabled() && featureFlipper.isEnabled(FeatureFlag.ANR_KEYPASS)

    override fun load() {
        try {
            val phoneNumberInfo = interactor.phoneNumberDetails

            val phoneNumber = phoneNumberInfo.phoneNumber
            val phoneCode = phoneNumberInfo.phoneCode

            val countryCode = resources.getString(StringResources.phone_number_format)
            // phoneCode and phoneNumber are passed to the format in that order.
            val displayNumber = String.format(countryCode, phoneCode, phoneNumber)
            view.showPhoneNumber(displayNumber)
            // The ANR control is hidden exactly when ANR keypass is already enabled.
            view.setAnrVisible(!isAnrKeypassEnabled)
        } catch (e: NetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }
}
