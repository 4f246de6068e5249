package net.norvemex.mescomptes.hubsavings.lifeinsurance

import dagger.Component

@FragmentScope
@Component(
    dependencies = [MainComponent::class],
    modules = [LifeInsuranceModule::class]
)
/**
 * This component injects the detail activity, using the main component's bindings together with
 * the life insurance module.
 */
interface HubSavingsLifeInsuranceDetailInjector {
    fun inject(hubSavingsLifeInsuranceDetailActivity: HubSavingsLifeInsuranceDetailActivity)
}
