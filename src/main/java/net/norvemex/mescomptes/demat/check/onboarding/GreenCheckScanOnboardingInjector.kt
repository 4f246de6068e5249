/*
 * Declares the injection entry point that fills GreenCheckScanOnboardingActivity's lateinit
 * fields.
 */
package net.norvemex.mescomptes.demat.check.onboarding

interface GreenCheckScanOnboardingInjector {

    fun inject(activity: GreenCheckScanOnboardingActivity)

}
