/*
 * Declares a single callback that receives a KeypassRewriteNotEnrolledActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled

interface ActivityCallback {
    fun onActivityReady(activity: KeypassRewriteNotEnrolledActivity)
}
