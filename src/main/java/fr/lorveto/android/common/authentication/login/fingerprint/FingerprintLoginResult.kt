/*
 * Non-exception outcomes of FingerprintLogin: SuccessWithUser carries the merged user, and the
 * objects stand for flag, server or retry states such as Retry after a skipped step.
 */
package fr.lorveto.android.common.authentication.login.fingerprint

import fr.lorveto.shared.entity.user.User

sealed class FingerprintLoginResult {

    data class SuccessWithUser(val user: User) : FingerprintLoginResult()

    object Unavailable : FingerprintLoginResult()

    object Error : FingerprintLoginResult()

    object Disabled : FingerprintLoginResult()

    object LoggedOut : FingerprintLoginResult()

    object Retry : FingerprintLoginResult()
}
