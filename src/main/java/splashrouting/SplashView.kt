package splashrouting

import w1.HomeData

/**
 * The splash screen as its router sees it (declared nowhere in the first commit; written from
 * SplashWearActivity): the three outcomes of the phone's answer.
 */
interface SplashView {
    fun showError()
    fun openTutorial()
    fun openOfflineInfo(viewModel: HomeData)
}
