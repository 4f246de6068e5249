/*
 * Declares a single inject method taking a HelpInsuranceActivity instance.
 */
package net.norvemex.mescomptes.emergency.insurancehelp

interface HelpInsuranceInjector2 {
    fun inject(activity : HelpInsuranceActivity)
}
