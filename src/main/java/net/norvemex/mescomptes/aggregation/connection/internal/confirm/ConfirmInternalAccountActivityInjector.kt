/*
 * Dagger component that injects an AggregationConfirmInternalAccountActivity from MainComponent's
 * exposed bindings plus ConfirmationModule. ActivityScope bindings are shared within one built
 * component instance.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm

import dagger.Component
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationModule
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(
    dependencies = [MainComponent::class],
    modules = [ConfirmationModule::class]
)
@ActivityScope
interface ConfirmInternalAccountActivityInjector {
    fun inject(activity: AggregationConfirmInternalAccountActivity)
}
