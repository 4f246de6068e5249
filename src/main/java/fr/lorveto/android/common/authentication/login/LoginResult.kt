/*
 * Login outcome passed to the presenter, carrying either the User or a Throwable.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.shared.entity.user.User

internal sealed class LoginResult {
    data class Success(val user: User) : LoginResult()
    data class Failure(val throwable: Throwable) : LoginResult()
}
