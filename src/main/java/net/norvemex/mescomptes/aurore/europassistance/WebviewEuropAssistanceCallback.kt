/*
 * Declares the attachTo hook used to inject WebviewEuropAssistanceActivity.
 */
package net.norvemex.mescomptes.aurore.europassistance

interface WebviewEuropAssistanceCallback {
    fun attachTo(activity: WebviewEuropAssistanceActivity)
}
