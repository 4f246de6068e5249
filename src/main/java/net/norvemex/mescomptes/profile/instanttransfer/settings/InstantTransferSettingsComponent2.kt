/*
 * Dagger component for the instant transfer settings screen, built on MainComponent's bindings
 * plus InstantTransferSettingsModule and scoped with ActivityScope; inject fills the activity's
 * @Inject fields.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings

import dagger.Component
import fr.lorveto.android.common.profile.instanttransfer.settings.InstantTransferSettingsModule
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(modules = [InstantTransferSettingsModule::class], dependencies = [MainComponent::class])
@ActivityScope
interface InstantTransferSettingsComponent2 {

    fun inject(instantTransferSettingsActivity: InstantTransferSettingsActivity)

}
