/*
 * Builds and wires the dashboard's presenters, interactors, repositories and view decorators
 * through factory methods, each taking its collaborators as parameters. The methods form a chain:
 * a RopInteractor feeds OperationStatistics and the income and expense widget interactors. Those
 * interactors and the other widget interactors are gathered into a DashboardWidgetRouter, while
 * DashboardWidgetInteractor and DashboardPresenter sit above them. The module keeps no state, so
 * whoever calls these methods decides which instances are shared. View holders are created from a
 * MainThreadExecutor, and the matching unwrap methods read the decorated object back out, so a
 * holder must exist before it is unwrapped.
 */
package net.norvemex.mescomptes.dashboard

import android.content.Context
import android.content.res.Resources
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch
import fr.lorveto.android.common.formatter.PhoneNumberFormatter
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardRefreshDelegate
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.WeakDashboardView
import fr.lorveto.celebrus.slideshow.infrastructure.BannerPresenter
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.interactors.dashboard.AccountBalanceDashboardInteractor
import fr.lorveto.core.interactors.dashboard.DashboardAccountWidget
import fr.lorveto.core.interactors.dashboard.DashboardCardListWidget
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor
import fr.lorveto.core.interactors.dashboard.DashboardWidgetRouter
import fr.lorveto.core.interactors.dashboard.ExpenseDashboardInteractor
import fr.lorveto.core.interactors.dashboard.ExpenseWidgetInteractor
import fr.lorveto.core.interactors.dashboard.IncomeDashboardInteractor
import fr.lorveto.core.interactors.dashboard.IncomeWidgetInteractor
import fr.lorveto.core.interactors.dashboard.MainWidgetInteractor
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor as BpfRecommendationsWidgetInteractor
import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.core.repository.dashboard.DashboardRepository
import fr.lorveto.bellaren.mock.MockDashboardRepository
import fr.lorveto.bellaren.network.model.octo.dashboard.WidgetConfigurationData
import fr.lorveto.bellaren.network.repository.persistence.PersistedDashboardRepository
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.rop.interactors.OperationStatistics
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenterImpl
import org.threeten.bp.Clock
import java.util.concurrent.Executor

/**
 * Has no fields, so repeated calls to a create method build new instances unless the caller caches
 * them.
 */
class DashboardModule
{
    // Declares no members.
    companion object

    // Only the main-thread executor goes into the holder; unwrapPresenterView later reads the
    // DashboardView out of it with getDecorated.
    fun createPresenterViewDecorator(
            executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DashboardView> =
            ExecutorDashboardViewDecorator(executor)

    // Exposes the presenter as the dashboard loader
    fun bindDashboardPresenter(
            dashboardPresenterImpl: DashboardPresenter): DashboardLoader = dashboardPresenterImpl

    // Passes the presenter with the executor into ExecutorRefreshDecorator and returns that as the
    // DashboardRefresher. If the same DashboardPresenter is also given to bindDashboardPresenter,
    // one presenter instance serves as both loader and refresher.
    fun createAsyncDashboardPresenter(
            executor: Executor,
            dashboardPresenterImpl: DashboardPresenter): DashboardRefresher =
            ExecutorRefreshDecorator(executor, dashboardPresenterImpl)

    // Pairs with createPresenterViewDecorator and returns whatever that holder decorates, typed as
    // DashboardView.
    fun unwrapPresenterView(viewDecorator: com.elnovex.executordecorator.ValueHolder<DashboardView>): DashboardView =
            viewDecorator.getDecorated()

    // Falls back to PART when the session cannot provide a profile
    fun getUserSegment(repository: SessionStore): ProfileType =
            try
            {
                // A SessionStore.SessionException thrown here is caught below; any other
                // exception still propagates.
                repository.profile.segment
            }
            catch (e: SessionStore.SessionException)
            {
                // A missing session therefore yields PART instead of failing. Anything that takes
                // a ProfileType, such as the segment parameter of createCategoryRepository, still
                // gets a value.
                ProfileType.PART
            }

    // Same pattern as createPresenterViewDecorator, but for DisplayListener; unwrapDashboardView
    // is its counterpart.
    fun createDashboardViewDecorator(
            executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DisplayListener> =
            ExecutorDisplayListenerDecorator(executor)

    // Pairs with createDashboardViewDecorator and returns the DisplayListener held inside.
    fun unwrapDashboardView(viewDecorator: com.elnovex.executordecorator.ValueHolder<DisplayListener>): DisplayListener =
            viewDecorator.getDecorated()

    // The inner BpfContactsPresenterImpl is built from the contact interactor, the formatter, the
    // view and the resources, then wrapped in BpfContactsExecutorPresenter with the executor.
    // Callers only receive the wrapper. The view parameter has the same DisplayListener type that
    // unwrapDashboardView returns.
    fun createBpfContactsWidgetPresenter(
            executor: Executor,
            contactsInteractor: ContactInteractor,
            phoneNumberFormatter: PhoneNumberFormatter,
            view: DisplayListener,
            resources: Resources): BpfContactsPresenter =
            BpfContactsExecutorPresenter(executor,
                    BpfContactsPresenterImpl(
                            contactsInteractor,
                            phoneNumberFormatter,
                            view,
                            resources
                    )
            )

    fun createCategoryRepository(sessionRepository: SessionStore,
                                 featureFlipper: FeatureFlipper,
                                 resources: Resources,
                                 segment: ProfileType): OperationCategoryRepository
    {
        // Both mappers are built on every call and handed to CategoryPresenterSwitch along with
        // the feature flipper. OperationCategoryMapper depends on the segment, while
        // NewPfmOperationMapper reads the session and the flipper instead.
        return CategoryPresenterSwitch(
                featureFlipper,
                OperationCategoryMapper(resources, segment),
                NewPfmOperationMapper(sessionRepository, resources, featureFlipper)
        )
    }

    // The persisted repository is always built first; the factory flag only decides whether it is
    // returned directly or wrapped.
    fun createDashboardRepository(factory: DataSourceFactory,
                                  context: Context,
                                  crypto: com.facebook.crypto.Crypto,
                                  objectMapper: ObjectMapper): DashboardRepository
    {
        // Storage is named "dashboard_configuration" and is encrypted under the crypto entity
        // "dashboard". The anonymous TypeReference subclass keeps the full generic type at
        // runtime, so Jackson reads a map of string keys to lists of WidgetConfigurationData
        // rather than untyped maps.
        val dashboardRepository = PersistedDashboardRepository(
                EncryptedFileStorage.create(
                        "dashboard_configuration",
                        context,
                        crypto,
                        com.facebook.crypto.Entity.create("dashboard"),
                        objectMapper,
                        object : TypeReference<Map<String, List<WidgetConfigurationData>>>()
                        {}
                )
        )

        // Example: with isEnabled false the caller gets the PersistedDashboardRepository itself.
        // With isEnabled true it gets MockDashboardRepository built around that same persisted
        // instance.
        return if (!factory.isEnabled)
        {
            dashboardRepository
        }
        else
        {
            MockDashboardRepository(dashboardRepository)
        }
    }

    fun createMainWidgetInteractor(
            sessionRepository: SessionStore,
            pastRopInteractor: RopInteractor,
            clock: Clock,
            accountListInteractor: AccountsInteractor2,
            familyFlatter: QuickActionsConfig,
            infosClientRepository: AuthenticationRepository
    ): MainWidgetInteractor
    {
        // quickActionsBehaviour is read from QuickActionsConfig at this call. The interactor
        // receives that value, not the config object. Named arguments make the order here
        // independent of the constructor's parameter order.
        return MainWidgetInteractor(
                clock = clock,
                sessionRepository = sessionRepository,
                quickActionsBehaviour = familyFlatter.quickActionsBehaviour,
                accountInteractor = accountListInteractor,
                pastRopInteractor = pastRopInteractor,
                infosClientRepository = infosClientRepository
        )
    }

    fun createAccountWidgetInteractor(
            accountSpecificationInteractor: AccountSpecificationsInteractor,
            infosClientRepository: AuthenticationRepository): DashboardAccountWidget
    {
        // infosClientRepository is passed as the constructor's repository argument.
        return DashboardAccountWidget(
                accountSpecificationInteractor = accountSpecificationInteractor,
                repository = infosClientRepository
        )
    }

    // BpfRecommendationsWidgetInteractor is an import alias for
    // conseilbpf.DashboardWidgetInteractor, a different type from the core
    // DashboardWidgetInteractor returned by createDashboardInteractor.
    fun createBpfRecommendationsWidgetInteractor(repository: ConseilRepository): BpfRecommendationsWidgetInteractor
    {
        return BpfRecommendationsWidgetInteractor(repository)
    }

    fun createCardWidgetInteractor(cardListInteractor: CardInteractor): DashboardCardListWidget
    {
        // Wraps the CardInteractor that createDashboardInteractor also receives directly.
        return DashboardCardListWidget(cardListInteractor)
    }

    fun createDashboardInteractor(
            repository: DashboardRepository,
            sessionRepository: SessionStore,
            recommendationsWidgetInteractor: RecommendationsDashboardInteractor,
            bpfRecommendationsWidgetInteractor: BpfRecommendationsWidgetInteractor,
            cardListInteractor: CardInteractor,
            accountListInteractor: AccountsInteractor2,
            featureFlipper: FeatureFlipper
    ): DashboardWidgetInteractor
    {
        // Arguments are positional, so this order must follow the constructor's parameter order.
        // The aliased BPF interactor and the plain recommendations interactor are both passed as
        // separate arguments.
        return DashboardWidgetInteractor(
                repository,
                sessionRepository,
                recommendationsWidgetInteractor,
                bpfRecommendationsWidgetInteractor,
                cardListInteractor,
                accountListInteractor,
                featureFlipper
        )
    }

    fun createDashboardWidgetsInteractor(
            mainWidgetInteractor: MainWidgetInteractor,
            incomingWidgetInteractor: IncomeWidgetInteractor,
            expenseWidgetInteractor: ExpenseWidgetInteractor,
            newPfmIncomingWidgetInteractor: IncomeDashboardInteractor,
            newPfmExpenseWidgetInteractor: ExpenseDashboardInteractor,
            synthesisWidgetInteractor: AccountBalanceDashboardInteractor,
            recommendationsWidgetInteractor: RecommendationsDashboardInteractor,
            bpfRecommendationsWidgetInteractor: BpfRecommendationsWidgetInteractor,
            cardWidgetInteractor: DashboardCardListWidget,
            accountWidgetInteractor: DashboardAccountWidget
    ): DashboardWidgetRouter
    {
        // Receives ten interactors positionally, in the parameter order: the main widget first,
        // then the old and new income and expense interactors, synthesis, both recommendation
        // interactors, cards and accounts.
        return DashboardWidgetRouter(
                mainWidgetInteractor,
                incomingWidgetInteractor,
                expenseWidgetInteractor,
                newPfmIncomingWidgetInteractor,
                newPfmExpenseWidgetInteractor,
                synthesisWidgetInteractor,
                recommendationsWidgetInteractor,
                bpfRecommendationsWidgetInteractor,
                cardWidgetInteractor,
                accountWidgetInteractor
        )
    }

    fun createDashboardPresenter(configurationInteractor: DashboardWidgetInteractor,
                                 view: DashboardView,
                                 repository: SessionStore,
                                 resources: Resources,
                                 deviceManager: DeviceInfoManager,
                                 featureFlipper: FeatureFlipper,
                                 dateFormatter: DateFormatter,
                                 accountListDetailInteractor: AccountsInteractor,
                                 celebrusController: BannerPresenter,
                                 celebrusSlideshowView: WeakBannerView,
                                 cashbackController: DashboardRefreshDelegate,
                                 cashbackView: WeakDashboardView): DashboardPresenter
    {
        // Twelve positional arguments go straight through. Each controller is followed by its weak
        // view, so reordering parameters here or in the constructor has to keep those pairs
        // aligned.
        return DashboardPresenter(
                configurationInteractor,
                view,
                repository,
                resources,
                deviceManager,
                featureFlipper,
                dateFormatter,
                accountListDetailInteractor,
                celebrusController,
                celebrusSlideshowView,
                cashbackController,
                cashbackView
        )
    }

    fun createExpenseWidgetInteractor(
            accountInteractor: AccountsInteractor2,
            pastRopInteractor: RopInteractor,
            clock: Clock
    ): ExpenseWidgetInteractor
    {
        // Clock comes first, then the account interactor and the RopInteractor;
        // createIncomingWidgetInteractor uses the same order.
        return ExpenseWidgetInteractor(clock, accountInteractor, pastRopInteractor)
    }

    fun createIncomingWidgetInteractor(
            accountInteractor: AccountsInteractor2,
            pastRopInteractor: RopInteractor,
            clock: Clock
    ): IncomeWidgetInteractor
    {
        // Mirrors createExpenseWidgetInteractor but yields the income variant from the same three
        // collaborators.
        return IncomeWidgetInteractor(clock, accountInteractor, pastRopInteractor)
    }

    fun createCategoryDonutInteractor(
            accountInteractor: AccountsInteractor2,
            ropCategoryDonutHubInteractor: OperationStatistics,
            clock: Clock
    ): ExpenseDashboardInteractor
    {
        // Builds ExpenseDashboardInteractor on OperationStatistics, whereas
        // createExpenseWidgetInteractor takes the RopInteractor directly.
        return ExpenseDashboardInteractor(clock, accountInteractor, ropCategoryDonutHubInteractor)
    }

    fun createNewPfmWidgetInteractor(
            accountInteractor: AccountsInteractor2,
            ropCategoryDonutHubInteractor: OperationStatistics,
            clock: Clock
    ): IncomeDashboardInteractor
    {
        // Income counterpart of createCategoryDonutInteractor, built on the same
        // OperationStatistics and clock.
        return IncomeDashboardInteractor(clock, accountInteractor, ropCategoryDonutHubInteractor)
    }

    fun createPastRopInteractor(
            newRopRepository: InstantPositionRepository,
            accountListInteractor: AccountsInteractor2,
            accountListDetailInteractor: AccountsInteractor,
            budgetInsightPastRopRepository: BudgetInsightPastRopRepository,
            infosClientRepository: AuthenticationRepository,
            papernestUrlRepository: RopOperationRepository,
            papernestPreferencesRepository: ConsentRepository,
            sessionRepository: SessionStore
    ): RopInteractor
    {
        // Named arguments map each parameter onto the constructor. budgetInsightPastRopRepository
        // becomes aggregPastRopRepository, and the two repositories passed as
        // papernestUrlRepository and papernestPreferencesRepository keep the constructor's names.
        return RopInteractor(
                newRopRepository = newRopRepository,
                accountListInteractor = accountListInteractor,
                accountListDetailInteractor = accountListDetailInteractor,
                aggregPastRopRepository = budgetInsightPastRopRepository,
                infosClientRepository = infosClientRepository,
                papernestUrlRepository = papernestUrlRepository,
                papernestPreferencesRepository = papernestPreferencesRepository,
                sessionRepository = sessionRepository
        )
    }

    fun createRecommendationsWidgetInteractor(
            recommendationsInteractor: RecommendationInteractor
    ): RecommendationsDashboardInteractor
    {
        // Wraps the RecommendationInteractor that feeds both createDashboardInteractor and the
        // router.
        return RecommendationsDashboardInteractor(recommendationsInteractor)
    }

    fun createRopCategoryDonutHubInteractor(
            pastRopInteractor: RopInteractor,
            clock: Clock
    ): OperationStatistics
    {
        // Sits downstream of createPastRopInteractor and supplies both
        // createCategoryDonutInteractor and createNewPfmWidgetInteractor.
        return OperationStatistics(pastRopInteractor, clock)
    }

    // The return type is inferred as AccountBalanceDashboardInteractor, which the router takes as
    // its synthesis interactor.
    fun createSynthesisWidgetInteractor(
            interactor: AccountsInteractor) =
            AccountBalanceDashboardInteractor(interactor)
}
