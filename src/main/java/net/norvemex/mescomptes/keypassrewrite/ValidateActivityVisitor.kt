/*
 * Declares a single callback, named inject rather than visit, that takes a
 * KeypassRewriteValidateTransactionActivity.
 */
package net.norvemex.mescomptes.keypassrewrite

import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity

interface ValidateActivityVisitor {
    fun inject(activity: KeypassRewriteValidateTransactionActivity)
}
