/*
 * Lists the strong-authentication outcomes and maps numeric response codes onto them.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.repository

enum class StrongAuthenticationStatus {
    WAITING,
    DONE,
    TRANSACTION_REFUSED;

    companion object {

        fun fromCode(statusCode: Int): StrongAuthenticationStatus {
            // Only 0 and 1 are recognised; any other code, such as 2 or -1, yields
            // TRANSACTION_REFUSED.
            return when (statusCode) {
                0 -> WAITING
                1 -> DONE
                else -> TRANSACTION_REFUSED
            }
        }

    }
}
