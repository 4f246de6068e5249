package net.norvemex.mescomptes.profile.internationaltransfer.settings

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent

/**
 * Same wiring as the instant transfer component: bindings from the module plus MainComponent,
 * scoped to one activity.
 */
@Component(modules = [InternationalTransferSettingsComponent.InternationalTransferSettingsModule::class], dependencies = [MainComponent::class])
@ActivityScope
interface InternationalTransferSettingsComponent2 {

    fun inject(internalTransferSettingsActivity: InternationalTransferSettingsActivity)

}
