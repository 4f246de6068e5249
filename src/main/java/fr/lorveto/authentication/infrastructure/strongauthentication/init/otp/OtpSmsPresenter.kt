/*
 * Drives OtpView with a masked-number SMS message and the loading and code-entry states.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.otp

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings

class OtpSmsPresenter(private val view: OtpView, private val resources: Resources) {
    fun showMaskedPhoneNumber(phoneNumber: String) {
        // Keeps the last four characters and splits them into pairs, so "0612345678" becomes "56
        // 78". An input shorter than two characters makes insert throw.
        val maskedNumber = StringBuilder(phoneNumber.takeLast(4))
                .insert(2, " ")
        val message = AuthStrings.otpSmsSecondContent
        view.showSmsMessage(String.format(resources.getString(message), "** ** ** $maskedNumber"))
    }

    fun onSmsSent() = view.showLoading()

    fun onCodeResent() = view.showCodeEntry()

    companion object
}
