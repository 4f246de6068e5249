/*
 * Receives KeypassVerifyPasswordActivity from its onCreate, before super.onCreate runs.
 */
package net.norvemex.mescomptes.keypass.operations.detail

interface VerifyPasswordListener {
    fun onVerifyRequested(activity: KeypassVerifyPasswordActivity)
}
