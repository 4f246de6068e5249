/*
 * Declares a single visit callback that takes a KeypassRewriteRedirectActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite

interface RedirectActivityVisitor {
    fun visit(activity: KeypassRewriteRedirectActivity)
}
