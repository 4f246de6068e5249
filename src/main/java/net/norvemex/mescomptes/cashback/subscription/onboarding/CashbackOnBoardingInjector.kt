/*
 * Contract for injecting dependencies into the cashback onboarding web view activity.
 */
package net.norvemex.mescomptes.cashback.subscription.onboarding

interface CashbackOnBoardingInjector {
    fun inject(activity: WebViewCashbackOnBoardingActivity)
}
