/*
 * Display contract for the SMS warning screen: an error and a loading indicator.
 */
package fr.lorveto.android.common.profile.notification.smswarning

import fr.lorveto.shared.error.ErrorDisplayModel

interface SmsWarningView {
    fun showError(error: ErrorDisplayModel)

    fun showLoading()

    fun hideLoading()
}
