/*
 * Exposes the navigation manager and the SDK configuration through two getters.
 */
package fr.lorveto.keypass.rewrite

import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig

interface AppComponent {

    fun getNavigation(): KeypassRewriteManager
    fun getSdkConfig(): KeyPassConfig
}
