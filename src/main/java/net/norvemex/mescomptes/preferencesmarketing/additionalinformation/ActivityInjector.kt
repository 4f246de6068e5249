/*
 * Builds the dependency graph for the marketing additional-information screen, combining the
 * app-wide MainComponent with a per-screen module and injecting the activity.
 */
package net.norvemex.mescomptes.preferencesmarketing.additionalinformation

import dagger.Component
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.AdditionalInformationsScreen
import net.norvemex.mescomptes.main.MainComponent

/**
 * Depends on MainComponent for shared bindings; the module supplies the per-screen pieces.
 */
@Component(dependencies = [MainComponent::class],
        modules = [AdditionalInformationsScreen::class])
interface AdditionalInformationComponent {
    @Component.Builder
    interface Builder {

        /**
         * The module instance is supplied by the caller; the activity constructs it with itself
         * before calling build().
         */
        fun setAdditionalInformationModule(module: AdditionalInformationsScreen): Builder

        fun setMainComponent(appComponent: MainComponent): Builder

        fun build(): AdditionalInformationComponent
    }

    fun inject(activity: PreferencesMarketingAdditionalInformationActivity)

}
