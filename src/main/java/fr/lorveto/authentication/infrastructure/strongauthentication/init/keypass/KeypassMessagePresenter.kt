/*
 * Sends keypass outcomes to KeypassView, building a localized device-validation message before
 * display; the other methods pass straight through.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings

class KeypassMessagePresenter(private val view: KeypassView,
                                       private val resources: Resources) {
    fun showDeviceValidationMessage(deviceName: String) {
        // The resource text is the format pattern and deviceName its only argument.
        val message = String.format(resources.getString(AuthStrings.validateOnOtherDevice), deviceName)
        view.showMessage(message)
    }

    fun onKeypassSuccess() = view.showSuccess()

    fun onKeypassFailure() = view.showFailure()

    fun startTransaction(transactionId: String) = view.confirmTransaction(transactionId)
}
