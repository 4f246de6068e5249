/*
 * Declares a single visit callback that takes a KeypassRewriteBaseActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite

interface BaseActivityVisitor {
    fun visit(activity: KeypassRewriteBaseActivity)
}
