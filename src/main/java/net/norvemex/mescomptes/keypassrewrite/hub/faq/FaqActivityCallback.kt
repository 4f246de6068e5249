/*
 * Declares a single callback method that receives a KeypassRewriteFaqActivity instance.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.faq

interface FaqActivityCallback {

    fun accept(activity: KeypassRewriteFaqActivity)

}
