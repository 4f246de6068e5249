/*
 * Contract for injecting dependencies into an OnBoardingActivity instance.
 */
package net.norvemex.mescomptes.onboarding

interface OnBoardingCoordinator {

    fun attach(activity: OnBoardingActivity)
}
