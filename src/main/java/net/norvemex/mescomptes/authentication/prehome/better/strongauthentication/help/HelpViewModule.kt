/*
 * Dagger module that offers the HelpView passed to its constructor to the graph, so anything
 * injected with a HelpView gets that same instance.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

import dagger.Module
import dagger.Provides
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpView

@Module
@Suppress("UtilityClassWithPublicConstructor", "unused")
class HelpViewModule(private val view: HelpView) {
    @Provides
    fun provideView() = view
}
