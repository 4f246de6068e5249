/*
 * Fills the injected fields, including controller, of the key pass validation activity.
 */
package net.norvemex.mescomptes.card.virtual_card

interface VirtualCardDistantKeyPassValidationInjector {

    fun inject(activity: VirtualCardDistantKeyPassValidationActivity)
}
