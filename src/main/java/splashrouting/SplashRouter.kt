package splashrouting

import android.os.Handler
import android.os.Looper
import w1.HomeData

/**
 * Routes the phone's answer, received by the data layer service, to the splash screen while it is
 * shown (declared nowhere in the first commit; written from SplashWearActivity and
 * DataLayerListenerServiceWear). The answer arrives on the service's thread and is handed on on the
 * main thread; with no view set it is dropped.
 */
class SplashRouter {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var view: SplashView? = null

    fun openOfflineInfo(viewModel: HomeData) {
        mainHandler.post { view?.openOfflineInfo(viewModel) }
    }

    fun showTutorial() {
        mainHandler.post { view?.openTutorial() }
    }

    fun showError() {
        mainHandler.post { view?.showError() }
    }
}
