/*
 * Dagger component that injects the activation activity from two sources, the app's MainComponent
 * and the ActivationViewHolder module. The builder must receive both before build, and mainModule
 * takes the component, not a module.
 */
package net.norvemex.mescomptes.papernest

import dagger.Component
import fr.lorveto.papernest.activation.ActivationViewHolder
import javax.inject.Singleton
import net.norvemex.mescomptes.main.MainComponent

@Component(modules = [ActivationViewHolder::class], dependencies = [MainComponent::class])
@Singleton
interface PapernestActivationComponent {

    fun inject(activity: PapernestActivationActivity)

    @Component.Builder
    interface Builder {

        fun activationDataModule(activationViewHolder: ActivationViewHolder): Builder

        fun mainModule(module: MainComponent): Builder

        fun build(): PapernestActivationComponent
    }

}
