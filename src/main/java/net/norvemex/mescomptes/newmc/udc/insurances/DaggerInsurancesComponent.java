/*
 * Builds the insurance screen's view model from services supplied by a parent MainComponent. The
 * Builder supplies default repository factories and insists on a main component. The
 * implementation then composes an EligibleContractLoader from a new-contract-list repository and a
 * contract config repository, and pairs it with an InsuranceAccountsMapper. No accessor keeps its
 * result, so each call to provideInsurance builds the loader, both repositories and the mapper
 * again. mainComponent(...) must be called before build().
 */
package net.norvemex.mescomptes.newmc.udc.insurances;

import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractlist.NewContractListRepositoryFactory;
import fr.lorveto.aurore.contractlist.NewContractRepositoryFactory;
import fr.lorveto.aurore.contractlist.VcdConfigRepositoryFactory;
import fr.lorveto.aurore.contractlist.VcdConfigRepositoryFactory2;
import fr.lorveto.aurore.contractlist.interactor.EligibleContractLoader;
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository;
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository;
import fr.lorveto.udc.insurances.infrastructure.InsuranceAccountsMapper;
import fr.lorveto.udc.insurances.infrastructure.UdcInsurancesViewModel;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerInsurancesComponent {
    /**
     * The null argument only selects the Builder(InsurancesHolder) overload, which delegates to
     * the no-argument constructor.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Keeps the two factory modules and the parent component for its whole life; every accessor
     * below reads them afresh rather than caching what it built.
     */
    public static final class InsurancesComponentImpl implements InsurancesComponentProvider {
        public final InsurancesComponentImpl insurancesComponentImpl = this;
        public final MainComponent mainComponent;
        public final NewContractRepositoryFactory newContractRepositoryFactory;
        public final VcdConfigRepositoryFactory vcdConfigRepositoryFactory;

        public InsurancesComponentImpl(NewContractRepositoryFactory newContractRepositoryFactory,
                VcdConfigRepositoryFactory vcdConfigRepositoryFactory, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.newContractRepositoryFactory = newContractRepositoryFactory;
            this.vcdConfigRepositoryFactory = vcdConfigRepositoryFactory;
        }

        /**
         * Forwards the first three arguments to the main constructor; the holder is not stored,
         * which is why build() can pass null for it.
         */
        public InsurancesComponentImpl(NewContractRepositoryFactory newContractRepositoryFactory,
                VcdConfigRepositoryFactory vcdConfigRepositoryFactory, MainComponent mainComponent,
                InsurancesImplHolder holder) {
            this(newContractRepositoryFactory, vcdConfigRepositoryFactory, mainComponent);
        }

        /**
         * One call here leads to one view model, one loader, one NewContractListRepository, one
         * ContractConfigRepository and one mapper, all new instances.
         */
        @Override
        public UdcInsurancesViewModel provideInsurance() {
            // Each value taken from the main component passes through Preconditions.checkNotNullFromComponent, so a
            // provider that returns null fails here at injection time instead of later.
            return new UdcInsurancesViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    eligibleContractLoader(), insuranceAccountsMapper());
        }

        /**
         * Delegates to VcdConfigRepositoryFactory2.provideInstance with the module instance, three
         * null-checked main-component services and the feature flag, which is passed without a
         * null check.
         */
        public final ContractConfigRepository contractConfigRepository() {
            return VcdConfigRepositoryFactory2.provideInstance(vcdConfigRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), mainComponent.isFeatureEnabled());
        }

        /**
         * Needs more inputs than the config repository: the API URL and the APIM data source on
         * top of the shared data source factory, cache manager, error reporter and feature flag.
         */
        public final NewContractListRepository newContractListRepository() {
            return NewContractListRepositoryFactory.provideInstance(newContractRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    mainComponent.isFeatureEnabled());
        }

        /**
         * Calls both repository accessors, so every loader gets its own pair of repositories.
         */
        public final EligibleContractLoader eligibleContractLoader() {
            return new EligibleContractLoader(newContractListRepository(), contractConfigRepository());
        }

        /**
         * Combines the masked-number formatter and the resources, both null-checked at this point.
         */
        public final InsuranceAccountsMapper insuranceAccountsMapper() {
            return new InsuranceAccountsMapper(Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }
    }

    /**
     * Only the main component has a setter method; the two factories are filled in by build() when
     * still null.
     */
    public static final class Builder {
        public NewContractRepositoryFactory newContractRepositoryFactory;
        public VcdConfigRepositoryFactory vcdConfigRepositoryFactory;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Missing factories get default instances first. checkBuilderRequirement then throws
         * IllegalStateException if mainComponent(...) was never called, so the order of setup
         * calls does not matter, but that setter call does.
         */
        public InsurancesComponentProvider build() {
            if (newContractRepositoryFactory == null) {
                newContractRepositoryFactory = new NewContractRepositoryFactory();
            }
            if (vcdConfigRepositoryFactory == null) {
                vcdConfigRepositoryFactory = new VcdConfigRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new InsurancesComponentImpl(newContractRepositoryFactory, vcdConfigRepositoryFactory, mainComponent,
                    null);
        }

        public Builder(InsurancesHolder holder) {
            this();
        }

        /**
         * Rejects null right away with a NullPointerException, so the error shows at the call site
         * and not later in build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
