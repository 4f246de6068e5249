/*
 * Dagger component for the international transfer settings screen, using MainComponent's bindings
 * with TransferSettingsFactory as its module and ActivityScope; inject fills the activity's
 * @Inject fields.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings

import dagger.Component
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.TransferSettingsFactory
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(modules = [TransferSettingsFactory::class], dependencies = [MainComponent::class])
@ActivityScope
interface InternationalTransferSettingsComponent2 {

    fun inject(internalTransferSettingsActivity: InternationalTransferSettingsActivity)

}
