/*
 * Lists the user actions on the security account detail screen.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

interface SecurityAccountActions {
    fun submitRib(anonymousRib: String)
    fun checkC2Install()
}
