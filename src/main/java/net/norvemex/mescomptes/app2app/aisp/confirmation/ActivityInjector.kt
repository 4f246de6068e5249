/*
 * Declares a single operation that binds an implementation to an App2AppConfirmationActivity.
 */
package net.norvemex.mescomptes.app2app.aisp.confirmation

interface ActivityInjector {
    fun bindTo(activity: App2AppConfirmationActivity)
}
