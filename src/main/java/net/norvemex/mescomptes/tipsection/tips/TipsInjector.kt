/*
 * Dagger component scoped per activity that injects TipsActivity, combining MainComponent's
 * bindings with TipsViewProvider, which the activity builds around itself as the TipsView.
 */
package net.norvemex.mescomptes.tipsection.tips

import dagger.Component
import fr.lorveto.tipsection.tips.TipsViewProvider
import net.norvemex.mescomptes.main.MainComponent
import net.norvemex.mescomptes.main.PerActivity

/**
 * Injector for tips view
 */
@PerActivity
@Component(dependencies = [MainComponent::class], modules = arrayOf(TipsViewProvider::class))
interface TipsInjector {

    fun injectMembers(activity: TipsActivity)

}
