/*
 * Declares one hook that supplies dependencies into a PispConfirmationActivity instance.
 */
package net.norvemex.mescomptes.pisp.confirmation

interface ActivityInjector {
    fun inject(activity: PispConfirmationActivity)
}
