/*
 * Declares one hook that receives a VerifyPasswordActivity instance.
 */
package net.norvemex.mescomptes.authentication.verifypassword

interface VerifyPasswordActivityCallback
{
    fun onAttachedTo(activity: VerifyPasswordActivity)
}
