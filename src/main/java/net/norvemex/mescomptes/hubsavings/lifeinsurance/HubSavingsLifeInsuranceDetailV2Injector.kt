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
 * This component has the same graph as the first injector, but targets the V2 detail activity.
 */
interface HubSavingsLifeInsuranceDetailV2Injector {
    fun inject(hubSavingsLifeInsuranceDetailActivity: HubSavingsLifeInsuranceDetailV2Activity)
}
