package net.norvemex.mescomptes.preferencesmarketing.additionalinformation

import dagger.Component
import net.norvemex.mescomptes.preferencesmarketing.additionalinformation.AdditionalInformationModule
import net.norvemex.mescomptes.main.AppComponent

/**
 * Depends on AppComponent for shared bindings; the module supplies the per-screen pieces.
 */
@Component(dependencies = [AppComponent::class],
        modules = [AdditionalInformationModule::class])
interface AdditionalInformationComponent {
    /**
     * Both setters must be called before build, or Dagger throws for the missing module or
     * dependency.
     */
    @Component.Builder
    interface Builder {

        fun setAdditionalInformationModule(module: AdditionalInformationModule): Builder

        fun setMainComponent(appComponent: AppComponent): Builder

        fun build(): AdditionalInformationComponent
    }

    fun inject(activity: PreferencesMarketingAdditionalInformationActivity)

}
