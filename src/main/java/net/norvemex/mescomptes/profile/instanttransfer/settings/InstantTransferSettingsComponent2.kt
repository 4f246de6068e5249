package net.norvemex.mescomptes.profile.instanttransfer.settings

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent

/**
 * Gets its bindings from InstantTransferSettingsModule and the app-wide MainComponent, scoped to
 * one activity.
 */
@Component(modules = [InstantTransferSettingsComponent.InstantTransferSettingsModule::class], dependencies = [MainComponent::class])
@ActivityScope
interface InstantTransferSettingsComponent2 {

    fun inject(instantTransferSettingsActivity: InstantTransferSettingsActivity)

}
