/*
 * Declares the single entry point that fills a SmartContestationIntroductionActivity's
 * dependencies.
 */
package net.norvemex.mescomptes.smartcontestation

/**
 * Injector for the [SmartContestationIntroductionActivity]
 */
interface IntroductionInjector {
    fun inject(introductionActivity: SmartContestationIntroductionActivity)
}
