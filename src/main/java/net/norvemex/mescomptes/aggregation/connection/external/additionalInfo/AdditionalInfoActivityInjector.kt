package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo

import dagger.Component

/**
 * Activity-scoped component taking the app component as a dependency, used to inject the
 * additional-info screen.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [AggregationAdditionalInfoModule::class]
)
@ActivityScope
interface AdditionalInfoActivityInjector {
    fun inject(activity: AggregationAskForAdditionalInfoActivity)
}
