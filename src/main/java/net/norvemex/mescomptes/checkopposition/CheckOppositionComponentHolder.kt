package net.norvemex.mescomptes.checkopposition

import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The check opposition flow's one component: its screens share the check session store it holds,
 * so it is made on first use and dropped only when the flow's activity goes.
 */
object CheckOppositionComponentHolder {

    private var component: AppComponent? = null

    fun get(): AppComponent =
        component ?: DaggerCheckOppositionComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .build()
            .also { component = it }

    fun release() {
        component = null
    }
}
