/*
 * Lets the confirmation component fill the activity's injected fields from its onCreate.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.confirmation

interface ConfirmationOkInjector {
    fun injectConfirmationOk(activity: KeypassRewriteTransactionConfirmationOkActivity)
}
