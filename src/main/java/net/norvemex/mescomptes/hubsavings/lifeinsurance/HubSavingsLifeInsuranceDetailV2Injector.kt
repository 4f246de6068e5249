package net.norvemex.mescomptes.hubsavings.lifeinsurance

import dagger.Component

@FragmentScope
@Component(
    dependencies = [MainComponent::class],
    modules = [LifeInsuranceModule::class]
)
/**
 * This component has the same graph as the first injector, but targets the V2 detail activity.
 */
interface HubSavingsLifeInsuranceDetailV2Injector {
    fun inject(hubSavingsLifeInsuranceDetailActivity: HubSavingsLifeInsuranceDetailV2Activity)
}
