package net.norvemex.mescomptes.aggregation.connection.internal.confirm

import dagger.Component

/**
 * Activity-scoped component taking the app component as a dependency, used to inject the
 * internal-account confirmation screen.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [AggregationConfirmInternalAccountModule::class]
)
@ActivityScope
interface ConfirmInternalAccountActivityInjector {
    fun inject(activity: AggregationConfirmInternalAccountActivity)
}
