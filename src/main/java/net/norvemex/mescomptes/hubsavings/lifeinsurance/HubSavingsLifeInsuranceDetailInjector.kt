package net.norvemex.mescomptes.hubsavings.lifeinsurance

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent
import net.norvemex.mescomptes.main.PerActivity

// FragmentScope is declared nowhere: the activity scope of this app's components.
@PerActivity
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
