package net.norvemex.mescomptes.gedeo.oneprev

import dagger.Component
import fr.valtalia.gedeo.oneprev.OnePrevPresenter

/**
 * Built from the app component plus the presenter module; OnePrevStepsActivity passes a presenter
 * built on itself.
 */
@Component(dependencies = [AppComponent::class], modules = [OnePrevPresenter::class])
@ActivityScope
interface OnePrevStepsComponent {
    fun inject(activity: OnePrevStepsActivity)
}
