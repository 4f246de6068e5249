/*
 * Dagger component in DematScope that builds on MainComponent and DematDeactivationProvider to
 * fill the step-two activity's injected fields.
 */
package net.norvemex.mescomptes.demat.deactivation.step2

import dagger.Component
import fr.lorveto.demat.deactivation.DematDeactivationProvider
import net.norvemex.mescomptes.demat.DematScope
import net.norvemex.mescomptes.main.MainComponent

@DematScope
@Component(
    modules = [DematDeactivationProvider::class],
    dependencies = [MainComponent::class]
)
interface DematDeactivationStep2Injector2 {

        fun inject(target: DematDeactivationStep2Activity)

}
