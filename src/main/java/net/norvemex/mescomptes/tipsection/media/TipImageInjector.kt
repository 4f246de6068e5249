/*
 * Dagger component scoped per activity that fills TipImageActivity's fields from MainComponent's
 * bindings.
 */
package net.norvemex.mescomptes.tipsection.media

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent
import net.norvemex.mescomptes.main.PerActivity

@PerActivity
@Component(dependencies = [MainComponent::class])
interface TipImageInjector {

    fun injectMembers(view: TipImageActivity)

}
