package net.norvemex.mescomptes.account.operations

/**
 * Has no state or dependencies; invoking it has no effect at all.
 */
class ContinueWithoutKycCoroutine( ) {
        fun invoke( ) {
            // Nothing to do
        }
    }
