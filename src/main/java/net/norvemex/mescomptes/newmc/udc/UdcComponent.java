/*
 * Builds the UDC header view model from services held by a MainComponent. The Builder creates
 * default module objects for the account, home, account-interactor and aggregation wiring,
 * requires a MainComponent, and returns a UdcComponentImpl. getHeader then assembles an
 * account-details interactor from an account repository, a terms repository backed by a
 * BudgetInsightAccountMapper, and a QuickActionsConfig driven by the feature flipper. Each
 * MainComponent getter is null-checked where it is read. The component stores only the modules and
 * the main component, so every getHeader call rebuilds the graph.
 */
package net.norvemex.mescomptes.newmc.udc;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.udc.header.UdcHeaderViewModel;

import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component related to the UDC feature.
 */
public final class UdcComponent {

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
     * Implementation of the UDC header component, built on the main component.
     */
    public static final class UdcComponentImpl implements HeaderProvider {

        // region Builder dependencies

        private final AccountModule accountModule;

        private final HomeInteractorModule homeModule;

        private final AccountInteractorModule accountManager;

        private final DataSourceRepositoryFactory aggregationModule;

        private final MainComponent mainComponent;

        // endregion

        private final UdcComponentImpl component = this;

        /**
         * Only stores its arguments and defers all graph building to getHeader, so constructing
         * the component calls no MainComponent getter.
         */
        private UdcComponentImpl(
                final AccountModule accountModule,

                final HomeInteractorModule homeModule,
                final AccountInteractorModule accountManager,

                final DataSourceRepositoryFactory aggregationModule,

                final MainComponent mainComponent
        ) {
            this.mainComponent = mainComponent;
            this.homeModule = homeModule;

            this.accountModule = accountModule;
            this.aggregationModule = aggregationModule;
            this.accountManager = accountManager;
        }

        @Override
        public UdcHeaderViewModel getHeader() {
            // Arguments are evaluated left to right, so the IO dispatcher is checked before
            // createInteractor runs. With a null dispatcher, no repository factory is called at
            // all.
            return new UdcHeaderViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    createInteractor()
            );
        }

        private AccountsInteractor2 createInteractor() {
            // The argument order fixes the build sequence: account repository, session store
            // check, terms repository with its mapper, then quick-actions config. The session
            // store is read twice per header, here and inside createRepository, and each read is
            // checked separately.
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
                    homeModule,
                    createRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    createAggregationRepository(),
                    createAccountInteractor()
            );
        }

        /**
         * Fails fast through Preconditions.checkNotNullFromComponent when any main component value is null, before the
         * repository factory is called.
         */
        private AccountRepository createRepository() {
            return AccountRepositoryFactory.provideRepository(
                    accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        private TermsRepository createAggregationRepository() {
            // The transformer is built between the cache manager and data source factory checks. A
            // null local date converter therefore stops construction before the data source
            // factory is read.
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
            // Passes the same aggregationModule instance that the terms repository factory
            // receives.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
                    aggregationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter())
            );
        }

        private QuickActionsConfig createAccountInteractor() {
            // The feature flipper is the only MainComponent value this config reads.
            return InteractorFactory.provideInteractor(
                    accountManager,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }
    }

    // region Builder

    /**
     * Builder of the UDC feature, containing all its dependencies.
     */
    public static final class Builder {
        private AccountModule accountModule;
        private HomeInteractorModule homeModule;
        private AccountInteractorModule accountManager;
        private DataSourceRepositoryFactory aggregationModule;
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
            // Rejects null immediately with a NullPointerException instead of deferring the
            // failure to build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Builds the UDC component.
         *
         * @return the UDC component.
         */
        public HeaderProvider build() {
            // Each null module is replaced by a new default and kept in the builder, so repeated
            // build calls share those module instances. The defaults are filled even when the main
            // component check that follows throws IllegalStateException.
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (homeModule == null) {
                this.homeModule = new HomeInteractorModule();
            }
            if (accountManager == null) {
                this.accountManager = new AccountInteractorModule();
            }
            if (aggregationModule == null) {
                this.aggregationModule = new DataSourceRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new UdcComponentImpl(
                    this.accountModule,

                    this.homeModule,
                    this.accountManager,
                    this.aggregationModule,

                    this.mainComponent
            );
        }
    }

    // endregion

}
