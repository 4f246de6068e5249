package w2

import b.AppUtils
import javax.inject.Provider
import splashrouting.SplashRouter

/**
 * The watch app's main component (declared nowhere in the first commit; written from its callers):
 * built in MesComptesWearApplication.onCreate with the data layer transformer; its module gives the
 * one router that the splash screen and the data layer service share.
 */
class MainComponentHolder(val transformer: AppUtils) {

    val module = Module()

    /** The splash screen's router: the module's one router. */
    val splashRouterProvider: Provider<SplashRouter> get() = module.routerProvider

    class Module {
        private val router by lazy { SplashRouter() }

        val routerProvider: Provider<SplashRouter> = Provider { router }
    }
}
