/*
 * Dagger component that injects PriorConsentActivity from MainComponent's bindings and from
 * ConsentRepositoryFactory, which is listed as a module, under ActivityScope.
 */
package net.norvemex.mescomptes.aggregation.connection.priorconsent

import dagger.Component
import fr.lorveto.aggregation.ConsentRepositoryFactory
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.ActivityScope
import net.norvemex.mescomptes.main.MainComponent

@Component(
    dependencies = [MainComponent::class],
    modules = [ConsentRepositoryFactory::class]
)
@ActivityScope
interface PriorConsentActivityInjector2 {
    fun inject(activity: PriorConsentActivity)
}
