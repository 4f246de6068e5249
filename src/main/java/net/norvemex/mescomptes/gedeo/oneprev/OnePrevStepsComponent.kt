/*
 * Builds the activity's injector from the main component and the presenter module, under activity
 * scope.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import dagger.Component
import fr.valtalia.gedeo.oneprev.OnePrevPresenter
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(dependencies = [MainComponent::class], modules = [OnePrevPresenter::class])
@ActivityScope
interface OnePrevStepsComponent {
    fun inject(activity: OnePrevStepsActivity)
}
