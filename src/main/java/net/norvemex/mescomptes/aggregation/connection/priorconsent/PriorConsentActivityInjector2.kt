package net.norvemex.mescomptes.aggregation.connection.priorconsent

import dagger.Component

/**
 * Activity-scoped component taking the app component as a dependency, used to inject
 * PriorConsentActivity.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [PriorConsentModule::class]
)
@ActivityScope
interface PriorConsentActivityInjector2 {
    fun inject(activity: PriorConsentActivity)
}
