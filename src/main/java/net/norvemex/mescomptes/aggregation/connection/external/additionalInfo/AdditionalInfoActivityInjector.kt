/*
 * Dagger component that injects an AggregationAskForAdditionalInfoActivity from MainComponent's
 * exposed bindings plus AdditionalParamsModule. ActivityScope bindings are shared within one built
 * component instance.
 */
package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo

import dagger.Component
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsModule
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(
    dependencies = [MainComponent::class],
    modules = [AdditionalParamsModule::class]
)
@ActivityScope
interface AdditionalInfoActivityInjector {
    fun inject(activity: AggregationAskForAdditionalInfoActivity)
}
