/*
 * Screen callbacks for each polling outcome and for the loaded user name.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure

interface StrongAuthenticationView {
    fun showError()
    fun showUsername(username: String)
    fun showTimeout()
    fun showCancelled()
    fun showSuccess()
}
