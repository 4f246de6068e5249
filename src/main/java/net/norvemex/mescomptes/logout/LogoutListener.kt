/*
 * Callback contract that hands a LogoutView to whoever implements it.
 */
package net.norvemex.mescomptes.logout

interface LogoutListener {
    fun onLogoutEvent(logoutView: LogoutView)
}
