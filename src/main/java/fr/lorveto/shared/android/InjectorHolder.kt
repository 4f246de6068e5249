package fr.lorveto.shared.android

import android.content.Context

/**
 * Holds the injector used by [BaseFragment].
 * As long as [initialize] has not been called, fragments are not injected.
 */
object InjectorHolder {

    /**
     * Stays null until initialize runs, and calling initialize again replaces the component.
     */
    var injector: FragmentInjector? = null

    fun initialize(appContext: Context) {
        val appModule = AppModule(appContext)
        injector = DaggerSharedComponent.builder().setAppModule(appModule).build()
    }
}
