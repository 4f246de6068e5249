/*
 * Declares factory methods for the aggregation screens: each takes one to three module or factory
 * objects and returns the injector or listener type for one screen. Callers get the component from
 * the app scope manager by this interface's class, as the choose-bank activity does, then call the
 * matching method and inject through the result.
 */
package net.norvemex.mescomptes.aggregation

import fr.lorveto.aggregation.ConfirmationPresenter
import fr.lorveto.aggregation.ConnectionModule
import fr.lorveto.aggregation.ConsentRepositoryFactory
import fr.lorveto.aggregation.DecoupledCredentialsFactory
import fr.lorveto.aggregation.EmbeddedCredentialsFactory
import fr.lorveto.aggregation.RedirectRepositoryFactory
import fr.lorveto.aggregation.infrastructure.android.cgu.update.CguUpdateModule
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenterFactory
import fr.lorveto.aggregationrepository.AggregationModule
import net.norvemex.mescomptes.account.AccountModule
import net.norvemex.mescomptes.accountlist.detail.AccountListInjector
import net.norvemex.mescomptes.accountlist.detail.AccountListModule
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankInjector
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankModule
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionMembersInjector
import net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled.DecoupledConnectionMembersInjector
import net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded.EmbeddedActivityListener
import net.norvemex.mescomptes.aggregation.connection.confirmation.ConfirmationListener
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivityInjector2
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectActivityVisitor
import net.norvemex.mescomptes.profile.aggregation.accountlist.AccountListComponent

interface AggregationComponent {
    /**
     * The choose-bank activity passes a module built around itself as ConnectionModeView and
     * immediately calls inject(this) on the result.
     */
    fun chooseBankComponent(aggregationChooseBankModule: AggregationChooseBankModule): AggregationChooseBankInjector

    fun anotherModeDecoupledComponent(decoupledModule: DecoupledCredentialsFactory): DecoupledConnectionMembersInjector

    /**
     * The only method taking three arguments; its result type lives in the profile package rather
     * than under aggregation.
     */
    fun profileAccountListComponent(aggregationProfileBankModule: AccountListPresenterFactory,
                                    accountModule: AccountModule,
                                    accountRepositoryModule: AggregationModule): AccountListComponent

    fun anotherModeComponent(anotherModeModule: ConnectionModule): AnotherModeConnectionMembersInjector

    fun priorConsentComponent(priorConsentModule: ConsentRepositoryFactory): PriorConsentActivityInjector2

    fun errorsConfirmationComponent(errorsConfirmationModule: ConfirmationPresenter): ConfirmationListener

    /**
     * Needs both the list module and the CGU update module, so a caller must build both before it
     * can get this injector.
     */
    fun accountListDetailComponent(accountListDetailModule: AccountListModule,
                                   aggregationCguUpdateModule: CguUpdateModule): AccountListInjector

    fun embeddedComponent(embeddedModule: EmbeddedCredentialsFactory): EmbeddedActivityListener

    fun redirectModeComponent(redirectModeModule: RedirectRepositoryFactory): RedirectActivityVisitor
}
