/*
 * Contract for starting the SMS warning screen's load.
 */
package fr.lorveto.android.common.profile.notification.smswarning

interface SmsWarningPresenter {
    fun load()
}
