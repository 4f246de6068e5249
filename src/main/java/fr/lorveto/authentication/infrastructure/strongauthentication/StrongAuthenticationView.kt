/*
 * Display and navigation operations that a strong-authentication screen implements.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication

import fr.lorveto.shared.entity.user.User

interface StrongAuthenticationView {
    fun showError()
    fun navigateBack()
    fun showUser(user: User)
    fun showProgress()
    fun showSuccess()
}
