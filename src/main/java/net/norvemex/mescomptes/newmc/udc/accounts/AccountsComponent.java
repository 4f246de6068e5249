/*
 * Builds the UDC accounts view model, which needs a wider graph than the header. It combines a
 * UdcAccountsProvider over an InfosClientRepository and an AccountsInteractor, a header mapper,
 * and a display mapper with currency, masked-number and owner-name formatting. The Builder fills
 * in six module objects and requires a MainComponent. AccountsComponentImpl stores them and
 * rebuilds every dependency each time getAccountsState is called. createAccountInteractor runs
 * more than once per call, so each user receives the results of its own factory calls.
 */
package net.norvemex.mescomptes.newmc.udc.accounts;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.accountlist.OwnerNameFormatter;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.udc.accounts.domain.UdcAccountsProvider;
import fr.lorveto.udc.accounts.infrastructure.AccountsDatasourceFactory;
import fr.lorveto.udc.accounts.infrastructure.InfosClientDataSourceProvider;
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsDisplayMapper;
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsHeaderMapper;
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsViewModel;
import fr.lorveto.udc.accounts.repository.InfosClientRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component related to the UDC feature.
 */
public final class AccountsComponent {

    // region Builder

    /**
     * Static builder of the UDC feature.
     *
     * @return the UDC feature builder, containing all its dependencies.
     */
    public static Builder builder() {
        return new Builder();
    }

    // endregion

    /**
     * Implementation of the UDC accounts component, built on the main component.
     */
    public static final class AccountsComponentImpl implements UdcAccountsDataProvider {

        // region Builder dependencies

        private final AccountModule accountModule;

        private final HomeInteractorModule homeBuilder;

        private final AccountInteractorModule accountManager;

        private final HomeModule homeRepositoryModule;

        private final DataSourceRepositoryFactory aggregationModule;

        private final InfosClientDataSourceProvider infrastructureModule;

        private final MainComponent mainComponent;

        // endregion

        private final AccountsComponentImpl component = this;

        /**
         * The assignment order differs from the parameter order. All fields are final and
         * independent, so the order has no effect.
         */
        private AccountsComponentImpl(
                final AccountModule accountModule,

                final HomeInteractorModule homeBuilder,
                final AccountInteractorModule accountManager,

                final HomeModule homeRepositoryModule,
                final DataSourceRepositoryFactory aggregationModule,

                final InfosClientDataSourceProvider infrastructureModule,

                final MainComponent mainComponent
        ) {
            this.mainComponent = mainComponent;
            this.infrastructureModule = infrastructureModule;
            this.homeRepositoryModule = homeRepositoryModule;

            this.accountModule = accountModule;
            this.aggregationModule = aggregationModule;
            this.homeBuilder = homeBuilder;
            this.accountManager = accountManager;
        }

        @Override
        public UdcAccountsViewModel getAccountsState() {
            // Evaluation order is: IO dispatcher check, domain provider, header mapper, then
            // display mapper. createAccountInteractor runs once inside the domain provider and
            // again inside the header mapper. One call here therefore calls each of the account,
            // terms and connection-id repository factories twice.
            return new UdcAccountsViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    createDomainInteractor(),
                    createInfoMapper(),
                    createInfoFormatter()
            );
        }

        private UdcAccountsDisplayMapper createInfoFormatter() {
            // Resources are read here through createAccountList and also in createInfoMapper.
            // Since the header mapper is built first, a null resources value throws there before
            // this mapper is reached.
            return new UdcAccountsDisplayMapper(
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
                    createAccountList()
            );
        }

        private UdcAccountsHeaderMapper createInfoMapper() {
            // Receives its own AccountsInteractor, separate from the one given to the domain
            // provider. The DateFormatter and CurrencyFormatter are created here, so neither is
            // shared with the display mapper.
            return new UdcAccountsHeaderMapper(
                    createAccountInteractor(),
                    new DateFormatter(),
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources())
            );
        }

        private UdcAccountsProvider createDomainInteractor() {
            // The remote repository is built first, so a null data source factory, cache manager
            // or error reporter fails before the accounts interactor chain begins. The feature
            // flipper is checked last.
            return new UdcAccountsProvider(
                    createRemoteRepository(),
                    createAccountInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        private InfosClientRepository createRemoteRepository() {
            // The data source is built before the cache manager and error reporter are checked, so
            // a null data source factory is reported first.
            return new InfosClientRepository(
                    createDataSource(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        private DataSource<Unit, InfosClientResponse> createDataSource() {
            // The declared type DataSource<Unit, InfosClientResponse> fixes the response type that
            // InfosClientRepository receives.
            return AccountsDatasourceFactory.provideDatasource(
                    infrastructureModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory())
            );
        }

        private AccountsInteractor createAccountInteractor() {
            // Takes seven inputs. It reads the session store, weather computer and user repository
            // directly from the MainComponent, and builds the account, terms and connection-id
            // repositories in that argument order.
            return AccountsInteractorFactory.provideAccountsInteractor(
                    homeRepositoryModule,
                    createAccountRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()),
                    createAggregationRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
                    createHomeRepository()
            );
        }

        private AccountsInteractor2 createBalanceInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
                    homeBuilder,
                    createAccountRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    createAggregationRepository(),
                    createStatusInteractor()
            );
        }

        private ConnectionIdsRepository createHomeRepository() {
            // Fully qualified because the simple name AggregationRepositoryFactory is already
            // taken by the import from the aggregationrepository package, and both factories are
            // used in this class.
            return fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(
                    homeRepositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        private QuickActionsConfig createStatusInteractor() {
            return InteractorFactory.provideInteractor(
                    accountManager,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        private TermsRepository createAggregationRepository() {
            // Shares aggregationModule with createTransformer. The transformer is built between
            // the cache manager and data source factory checks.
            return AggregationRepositoryFactory.provideTermsRepository(
                    aggregationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    createTransformer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        private BudgetInsightAccountMapper createTransformer() {
            // A null local date converter throws here, partway through evaluating the terms
            // repository arguments.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
                    aggregationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter())
            );
        }

        private AccountRepository createAccountRepository() {
            // Reads the session store, which createAccountInteractor also reads directly, so each
            // accounts interactor checks it twice.
            return AccountRepositoryFactory.provideRepository(
                    accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        private OwnerNameFormatter createAccountList() {
            // The check guarantees non-null resources for the owner-name formatter. The header
            // mapper reads them separately.
            return new OwnerNameFormatter(
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources())
            );
        }
    }

    // region Builder

    /**
     * Builder of the UDC feature, containing all its dependencies.
     */
    public static final class Builder {
        private AccountModule accountModule;
        private HomeInteractorModule homeBuilder;
        private AccountInteractorModule accountManager;
        private HomeModule homeRepositoryModule;
        private DataSourceRepositoryFactory aggregationModule;
        private InfosClientDataSourceProvider infrastructureModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * Sets the main component.
         *
         * @param mainComponent the main component.
         * @return the component builder.
         */
        public Builder setMainComponent(final MainComponent mainComponent) {
            // Rejects null immediately with a NullPointerException, so a missing main component
            // fails at set time.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Builds the UDC component.
         *
         * @return the UDC component.
         */
        public UdcAccountsDataProvider build() {
            // Each of the six defaults is filled only where its field is null and is then kept, so
            // a reused builder passes the same module instances to each component. The
            // MainComponent requirement is checked after them and throws IllegalStateException if
            // it was never set.
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (homeBuilder == null) {
                this.homeBuilder = new HomeInteractorModule();
            }
            if (accountManager == null) {
                this.accountManager = new AccountInteractorModule();
            }
            if (homeRepositoryModule == null) {
                this.homeRepositoryModule = new HomeModule();
            }
            if (aggregationModule == null) {
                this.aggregationModule = new DataSourceRepositoryFactory();
            }
            if (infrastructureModule == null) {
                this.infrastructureModule = new InfosClientDataSourceProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AccountsComponentImpl(
                    this.accountModule,

                    this.homeBuilder,
                    this.accountManager,

                    this.homeRepositoryModule,
                    this.aggregationModule,

                    this.infrastructureModule,

                    this.mainComponent
            );
        }
    }

    // endregion

}
