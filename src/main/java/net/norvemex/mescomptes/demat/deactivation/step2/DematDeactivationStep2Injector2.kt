package net.norvemex.mescomptes.demat.deactivation.step2

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent

/**
 * Lives in its own scope and takes shared bindings from MainComponent, so it needs
 * AppComponentHolder.component when built.
 */
@DematDeactivationStep2Scoped
@Component(
    modules = [DematDeactivationStep2Module::class],
    dependencies = [MainComponent::class]
)
interface DematDeactivationStep2Component {

        fun inject(target: DematDeactivationStep2Activity)

}
