/*
 * Builds the dependency graph for the cashback screens on top of a MainComponent and hands each
 * screen its controller, interactor, presenter and repositories. A builder takes the MainComponent
 * and, if none is given, a default BrandDetailUrlResolver, then creates one CashbackComponentImpl.
 * Each provide method on that impl wraps its screen-specific argument in a small subcomponent
 * bound to the impl. The subcomponent's inject, render or event method then builds a fresh object
 * chain from repository to interactor to controller and sets it on the target view or activity.
 * The only state the subcomponents share is one memoized PartnerListStore, held by the impl;
 * everything else is rebuilt on each call.
 */
package net.norvemex.mescomptes.cashback;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.cashback.core.brands.BrandsRepositoryFactory;
import fr.lorveto.cashback.core.brands.CashbackBrandsFactory;
import fr.lorveto.cashback.core.brands.infrastructure.BrandListMapper;
import fr.lorveto.cashback.core.brands.repository.BrandWebViewUrlBuilder;
import fr.lorveto.cashback.core.brands.repository.BrandsRepository;
import fr.lorveto.cashback.core.brands.repository.BrandsTransformer;
import fr.lorveto.cashback.core.cashbacks.infrastructure.CashbackClock;
import fr.lorveto.cashback.core.cashbacks.repository.TransactionGrouper;
import fr.lorveto.cashback.core.cashbacks.repository.TransactionMapper;
import fr.lorveto.cashback.core.cashbacks.repository.TransactionRepository;
import fr.lorveto.cashback.core.client.ClientGetRepositoryFactory;
import fr.lorveto.cashback.core.client.ClientRepositoryFactory;
import fr.lorveto.cashback.core.client.repository.get.GetClientRepository;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory2;
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository;
import fr.lorveto.cashback.core.gdpr.GdprServiceKeyProvider;
import fr.lorveto.cashback.core.gdpr.GdprUrlBuilder;
import fr.lorveto.cashback.core.gdpr.GdprVersioningFactory;
import fr.lorveto.cashback.core.offers.CashbackOffersRepositoryFactory;
import fr.lorveto.cashback.core.offers.OffersRepositoryFactory;
import fr.lorveto.cashback.core.offers.repository.CashbackOffersRepository;
import fr.lorveto.cashback.core.offers.repository.CashbackOffersTransformer;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory2;
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository;
import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory;
import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory2;
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository;
import fr.lorveto.cashback.core.universes.CashbackUniversesRepositoryFactory;
import fr.lorveto.cashback.core.universes.UniversesRepositoryFactory;
import fr.lorveto.cashback.core.universes.repository.CashbackUniverseMapper;
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesRepository;
import fr.lorveto.cashback.enlisted.brand.BrandDetailUrlResolver;
import fr.lorveto.cashback.enlisted.details.CashbackDetailsProvider;
import fr.lorveto.cashback.enlisted.details.DetailsInfrastructureFactory;
import fr.lorveto.cashback.enlisted.details.DetailsRepositoryFactory;
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsController;
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsHeaderTransformer;
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPresenter;
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackTransactionsTransformer;
import fr.lorveto.cashback.enlisted.details.interactor.DetailsInteractor;
import fr.lorveto.cashback.enlisted.partners.PartnersListFactory;
import fr.lorveto.cashback.enlisted.partners.PartnersViewHolder;
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListController;
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListPresenter;
import fr.lorveto.cashback.enlisted.partners.list.interactor.PartnersFilterInteractor;
import fr.lorveto.cashback.enlisted.partners.list.interactor.PartnersListInteractor;
import fr.lorveto.cashback.enlisted.partners.list.repository.PartnerListStore;
import fr.lorveto.cashback.enlisted.partners.list.repository.PartnersListRepositoryFactory;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.BestRewardsFactory;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.BestRewardsScreen;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsLoader;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsMapper;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsPresenter;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.DefaultTimeZoneName;
import fr.lorveto.cashback.enlisted.rubric.bestrewards.interactor.BestRewardsInteractor;
import fr.lorveto.cashback.enlisted.rubric.footer.FooterFactory;
import fr.lorveto.cashback.enlisted.rubric.footer.FooterPresenter;
import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterController;
import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterNavigator;
import fr.lorveto.cashback.enlisted.rubric.footer.interactor.FooterInteractor;
import fr.lorveto.cashback.enlisted.rubric.header.HeaderFactory;
import fr.lorveto.cashback.enlisted.rubric.header.HeaderPresenter;
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderController;
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderRenderer;
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderSummaryMapper;
import fr.lorveto.cashback.enlisted.rubric.header.interactor.HeaderInteractor;
import fr.lorveto.cashback.enlisted.rubric.onetrust.OneTrustController;
import fr.lorveto.cashback.enlisted.rubric.onetrust.RubricOneTrustFactory;
import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustActions;
import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustPresenter;
import fr.lorveto.cashback.enlisted.rubric.onetrust.interactor.OneTrustInteractor;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersController;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersFactory;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.OfferMapper;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.OfferSelectionAdapter;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOffersPresenter;
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.interactor.RecommendedOffersInteractor;
import fr.lorveto.cashback.enlisted.rubric.universes.UniversesViewHolder;
import fr.lorveto.cashback.enlisted.rubric.universes.RubricUniversesFactory;
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesController;
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesPresenter;
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseMapper;
import fr.lorveto.cashback.enlisted.rubric.universes.interactor.UniverseInteractor;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.AllUniversesViewHolder;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.AllUniversesFactory;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesController;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesPresenter;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.interactor.AllUniversesInteractor;
import fr.lorveto.cashback.subscription.checkpfm.CheckPfmFactory;
import fr.lorveto.cashback.subscription.checkpfm.CheckPfmViewHolder;
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmController;
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmPresenter;
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmUrlBuilder;
import fr.lorveto.cashback.subscription.checkpfm.interactor.CheckPfmInteractor;
import fr.lorveto.checkpfmrepository.update.PfmRepositoryFactory;
import fr.lorveto.checkpfmrepository.update.PfmUpdateRepositoryProvider;
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackStatisticsPresenter;
import fr.lorveto.extrabankingservices.details.cashback.interactor.StatisticsInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.cashback.enlisted.details.CashbackDetailsFragment;
import net.norvemex.mescomptes.cashback.enlisted.details.CashbackDetailsInjector;
import net.norvemex.mescomptes.cashback.enlisted.details.DetailsListener;
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackPartnersSearchInjector;
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackSearchPartnersListActivity;
import net.norvemex.mescomptes.cashback.enlisted.partners.search.SearchPartnersFragment;
import net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards.BestRewardsInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards.BestRewardsView;
import net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards.CashbackRubricBestRewardsViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.footer.CashbackRubricFooterViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.footer.FooterInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.footer.FooterListener;
import net.norvemex.mescomptes.cashback.enlisted.rubric.header.CashbackRubricHeaderViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.header.HeaderInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.header.HeaderListener;
import net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust.OneTrustInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust.OneTrustSectionController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust.OneTrustSectionListener;
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersListener;
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.CashbackRubricRecommendedOffersViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.CashbackRubricUniversesViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.UniversesInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.UniversesView;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.AllUniversesInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesActivity;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesInjector;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsPartnersViewController;
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.UniversesDetailsInjector;
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity;
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMInjector;
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CheckPfmInjector;
import net.norvemex.mescomptes.cashback.subscription.onboarding.CashbackOnBoardingInjector;
import net.norvemex.mescomptes.cashback.subscription.onboarding.OnboardingInjector;
import net.norvemex.mescomptes.cashback.subscription.onboarding.WebViewCashbackOnBoardingActivity;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;
import javax.inject.Provider;

/**
 * Dagger component wiring the cashback screens on top of the main component.
 */
public final class CashbackComponent {

    /**
     * Entry point for creating the graph. Each call returns an independent builder, so graphs
     * built from different builders share no state, not even the partners store.
     */
    public static CashbackComponentBuilder builder() {
        return new CashbackComponentBuilder();
    }

    /**
     * Collects the two inputs of the graph. Only the MainComponent has a setter. The resolver
     * field is public and can be assigned directly; if it is left null, build fills it with a
     * default.
     */
    public static final class CashbackComponentBuilder {
        /**
         * Optional input, defaulted in build. After one build it stays set, so later builds from
         * the same builder reuse this same resolver instance.
         */
        public BrandDetailUrlResolver brandDetailUrlResolver;
        /**
         * Required input that every subcomponent reads its shared services from. build fails if it
         * is still null.
         */
        public MainComponent mainComponent;

        public CashbackComponentBuilder() {
        }

        /**
         * A null argument throws NullPointerException right away, instead of failing later at
         * build time. It returns this so the calls can be chained, and a second call replaces the
         * first value.
         */
        public CashbackComponentBuilder mainDependencies(MainComponent mainDependencies) {
            this.mainComponent = Preconditions.checkNotNull(mainDependencies);
            return this;
        }

        /**
         * Each call creates a new CashbackComponentImpl, so two builds produce two separate
         * partners stores. The return type is the CashbackModules interface, so callers only see
         * the provide methods.
         */
        public CashbackModules build() {
            // The default is written back into the builder field rather than into a local
            // variable. For example, calling build twice creates one BrandDetailUrlResolver and
            // passes it to both impls.
            if (brandDetailUrlResolver == null) {
                this.brandDetailUrlResolver = new BrandDetailUrlResolver();
            }
            // Throws IllegalStateException when mainDependencies was never called. This check must
            // come before the impl constructor, which stores the MainComponent without checking
            // it.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CashbackComponentImpl(brandDetailUrlResolver, mainComponent);
        }
    }

    /**
     * Root of the graph. It keeps the MainComponent, the resolver and the memoized partners store.
     * Every provide method checks its argument for null and returns a new subcomponent that holds
     * this impl, so subcomponents reach shared services only through these fields.
     */
    public static final class CashbackComponentImpl implements CashbackModules {
        /**
         * Handed to every subcomponent constructor as the link back to the shared fields.
         */
        public final CashbackComponentImpl component = this;
        /**
         * Assigned once in initialize and never replaced. Every get() on it returns the same
         * PartnerListStore for the life of this impl.
         */
        public Provider<PartnerListStore> partnersRepositoryProvider;
        /**
         * Source of every shared service. Subcomponents read it through their component field each
         * time they build something, so the values are fetched when needed, not cached at
         * construction.
         */
        public final MainComponent mainDependencies;
        /**
         * Holds either the resolver supplied through the builder or the default one.
         * getServiceEndpoint uses it each time a brand URL builder is created.
         */
        public final BrandDetailUrlResolver brandModule;
        /**
         * The two final fields are assigned before initialize runs, so anything initialize might
         * later read is already in place.
         */
        public CashbackComponentImpl(BrandDetailUrlResolver brandModule, MainComponent mainDependencies) {
            this.mainDependencies = mainDependencies;
            this.brandModule = brandModule;
            initialize(brandModule, mainDependencies);
        }

        /**
         * Both parameters go unused here. The only work is to set up the memoized partners store
         * provider.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final BrandDetailUrlResolver brandModule, final MainComponent mainDependencies) {
            // DoubleCheck.provider builds the store on the first get() and returns that same
            // instance afterwards, including under concurrent first access. The list interactor
            // and the filter interactor in a partners subcomponent therefore work on one shared
            // store.
            this.partnersRepositoryProvider = DoubleCheck.provider(PartnersListRepositoryFactory.create());
        }

        /**
         * The caller supplies the statistics module here, while the details and header
         * subcomponents create their own. A null argument throws NullPointerException before any
         * subcomponent exists.
         */
        @Override
        public CashbackOnBoardingInjector provideStatistics(StatisticsRepositoryFactory statisticsRepositoryFactory) {
            Preconditions.checkNotNull(statisticsRepositoryFactory);
            return new OnBoardingSubcomponent(component, statisticsRepositoryFactory);
        }

        /**
         * Binds a partners view holder to a new search subcomponent. Calling it twice gives two
         * subcomponents that build separate controllers but share this impl's partners store.
         */
        @Override
        public SearchPartnersFragment provideSearchPartners(PartnersViewHolder searchPartnersViewHolder) {
            Preconditions.checkNotNull(searchPartnersViewHolder);
            return new PartnersSearchSubcomponent(component, searchPartnersViewHolder);
        }

        /**
         * The check-PFM subcomponent built here creates five module instances in its constructor.
         * A null view holder throws NullPointerException before that happens.
         */
        @Override
        public CashbackCheckPFMInjector provideCheckPfm(CheckPfmViewHolder checkPfmViewHolder) {
            Preconditions.checkNotNull(checkPfmViewHolder);
            return new CheckPfmSubcomponent(component, checkPfmViewHolder);
        }

        /**
         * The returned injector fills only a CashbackAllUniversesActivity. Its universes
         * repository is built from a module owned by the new subcomponent.
         */
        @Override
        public CashbackAllUniversesInjector provideAllUniverses(AllUniversesViewHolder allUniversesViewHolder) {
            Preconditions.checkNotNull(allUniversesViewHolder);
            return new AllUniversesSubcomponent(component, allUniversesViewHolder);
        }

        /**
         * The screen is captured and later turned into the best-rewards view through
         * BestRewardsFactory each time the rewards chain is built.
         */
        @Override
        public BestRewardsView provideBestRewards(BestRewardsScreen bestRewardsScreen) {
            Preconditions.checkNotNull(bestRewardsScreen);
            return new BestRewardsSubcomponent(component, bestRewardsScreen);
        }

        /**
         * The rubric universes subcomponent keeps the holder and builds a fresh universes
         * repository for each render call.
         */
        @Override
        public UniversesView provideRubricUniverses(UniversesViewHolder rubricUniverseViewHolder) {
            Preconditions.checkNotNull(rubricUniverseViewHolder);
            return new UniversesSubcomponent(component, rubricUniverseViewHolder);
        }

        /**
         * The parameter is a RecommendedOffersController despite its name. It is stored and later
         * passed to RecommendedOffersFactory.provideView to obtain the view the offers presenter
         * draws on.
         */
        @Override
        public RecommendedOffersListener provideRecommendedOffers(RecommendedOffersController recommendedOffersPresenter) {
            Preconditions.checkNotNull(recommendedOffersPresenter);
            return new RecommendedOffersSubcomponent(component, recommendedOffersPresenter);
        }

        /**
         * The footer presenter passed here is turned into the view of a FooterNavigator when the
         * footer controller is built.
         */
        @Override
        public FooterListener provideRubricFooter(FooterPresenter footerPresenter) {
            Preconditions.checkNotNull(footerPresenter);
            return new FooterSubcomponent(component, footerPresenter);
        }

        /**
         * The controller given here becomes the OneTrust view through RubricOneTrustFactory. The
         * subcomponent creates its own OneTrust repository module.
         */
        @Override
        public OneTrustSectionListener provideOneTrust(OneTrustController oneTrustPresenter) {
            Preconditions.checkNotNull(oneTrustPresenter);
            return new OneTrustSubcomponent(component, oneTrustPresenter);
        }

        /**
         * Binds the header presenter. The header subcomponent creates its own statistics module,
         * separate from the one used for onboarding.
         */
        @Override
        public HeaderListener provideRubricHeader(HeaderPresenter headerPresenter) {
            Preconditions.checkNotNull(headerPresenter);
            return new HeaderSubcomponent(component, headerPresenter);
        }

        /**
         * The details provider serves twice in the new subcomponent: as the module for the
         * transactions repository and as the source of the details view.
         */
        @Override
        public DetailsListener provideDetails(CashbackDetailsProvider cashbackDetailsProvider) {
            Preconditions.checkNotNull(cashbackDetailsProvider);
            return new DetailsSubcomponent(component, cashbackDetailsProvider);
        }

        /**
         * Computed on every call and never cached. It reads the session store at that moment and
         * asks the resolver for the endpoint. It runs each time a partners, best-rewards or
         * recommended-offers chain builds a BrandWebViewUrlBuilder, so a change in the session
         * store shows up in later builds.
         */
        public final ServiceEndpoint getServiceEndpoint() {
            // A null session store throws NullPointerException before the resolver is reached.
            return brandModule.resolveDetailUrl(Preconditions.checkNotNullFromComponent(mainDependencies.getSessionStore()));
        }

        /**
         * Serves two targets: the universe-details partners view controller and the partner search
         * activity. Both receive a PartnersListController built by getPartnersListInfrastructure,
         * and each call to it builds a complete new chain.
         */
        public static final class PartnersSearchSubcomponent implements SearchPartnersFragment {
            public final PartnersSearchSubcomponent self = this;
            public final CashbackComponentImpl component;
            /**
             * One brands module per subcomponent. Every BrandsRepository this subcomponent builds
             * is created through it.
             */
            public final CashbackBrandsFactory brandsFactory;
            /**
             * Turned into the partners list view by PartnersListFactory each time a list presenter
             * is built.
             */
            public final PartnersViewHolder holder;

            public PartnersSearchSubcomponent(CashbackComponentImpl component, PartnersViewHolder holder) {
                this.component = component;
                this.brandsFactory = new CashbackBrandsFactory();
                this.holder = holder;
            }

            /**
             * This method and inject below both delegate to the same helper, so the two entry
             * points leave the view controller in the same state.
             */
            @Override
            public void injectUniversityDetailsView(CashbackUniverseDetailsPartnersViewController view) {
                injectUniversityDetailsView2(view);
            }

            /**
             * Same effect as injectUniversityDetailsView. Both set the partners list controller on
             * the view controller.
             */
            @Override
            public void inject(CashbackUniverseDetailsPartnersViewController viewController) {
                injectUniversityDetailsView2(viewController);
            }

            /**
             * Top of the partners chain. It triggers, in turn, the interactor, the repository, the
             * presenter and the filter interactor, all newly created.
             */
            public final PartnersListController getPartnersListInfrastructure() {
                return new PartnersListController(getPartnersListInteractor());
            }

            /**
             * Maps brand data for display using app resources and a new PercentFormatter. If
             * getResources returns null, it throws NullPointerException.
             */
            public final BrandListMapper getBrandsInfrastructure() {
                return new BrandListMapper(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), new PercentFormatter());
            }

            /**
             * Builds a new BatchManager on every call. Only the environment is null-checked; the
             * app code, cache size, retry count and max retries are passed exactly as
             * MainComponent returns them.
             */
            public final BatchManager getBatchClient() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEnvironment()), component.mainDependencies.getAppCode(), component.mainDependencies.getMaxCacheSize(), component.mainDependencies.getRetryCount(), component.mainDependencies.getMaxRetries());
            }

            /**
             * Combines the API URL, the session-based service endpoint from the impl and the
             * endpoint resolver. Because getServiceEndpoint is called here, each new builder
             * reflects the current session store.
             */
            public final BrandWebViewUrlBuilder getBrandsRepositoryProxy() {
                return new BrandWebViewUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.getServiceEndpoint(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * The repository arguments are the brands module, API URL, feature flag, cache
             * manager, data source, error reporter, transformer and APIM data source. The feature
             * flag is the only value passed without a null check.
             */
            public final BrandsRepository getBrandsRepository() {
                return BrandsRepositoryFactory.provideRepository(brandsFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), getBrandsRepositoryFacade(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Turns raw brands into domain data with a new CashbackUniverseMapper and a brand URL
             * builder created just for this transformer.
             */
            public final BrandsTransformer getBrandsRepositoryFacade() {
                return new BrandsTransformer(new CashbackUniverseMapper(), getBrandsRepositoryProxy());
            }

            /**
             * The presenter writes to the view obtained from the holder and formats items with a
             * new BrandListMapper.
             */
            public final PartnersListPresenter getPartnersListDataSource() {
                return new PartnersListPresenter(PartnersListFactory.provideView(holder), getBrandsInfrastructure());
            }

            /**
             * Both this interactor and the filter interactor it receives call
             * partnersRepositoryProvider.get(). Because that provider is memoized, they hold the
             * same PartnerListStore, so a filter applied in one is seen by the other.
             */
            public final PartnersListInteractor getPartnersListInteractor() {
                return new PartnersListInteractor(getBrandsRepository(), getPartnersListDataSource(), component.partnersRepositoryProvider.get(), getPartnersFilterInteractor());
            }

            /**
             * Gets the impl's single PartnerListStore, not a new one.
             */
            public final PartnersFilterInteractor getPartnersFilterInteractor() {
                return new PartnersFilterInteractor(component.partnersRepositoryProvider.get());
            }

            /**
             * Combines the notation tag and save repositories from MainComponent. A null from
             * either throws NullPointerException.
             */
            public final NotationInteractor getNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Builds a new NotationInteractor and pairs it with two executors and the feature
             * flipper, all checked for null.
             */
            public final RatingPresenter getNotationView() {
                return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
            }

            /**
             * Built from the data source factory and the endpoint resolver of MainComponent. A new
             * one is created for each injection.
             */
            public final EndPointResolver getBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * Delegates to the helper that fills all activity fields. The helper also returns the
             * activity, which this void method drops.
             */
            @Override
            public void inject(CashbackSearchPartnersListActivity cashbackSearchPartnersListActivity) {
                injectAlPartnersListActivity(cashbackSearchPartnersListActivity);
            }

            /**
             * Sets a newly built PartnersListController on the view controller and returns the
             * same object so calls can be chained.
             */
            public final CashbackUniverseDetailsPartnersViewController injectUniversityDetailsView2(CashbackUniverseDetailsPartnersViewController cashbackUniverseDetailsPartnersViewController) {
                UniversesDetailsInjector.setPartnersList(cashbackUniverseDetailsPartnersViewController, getPartnersListInfrastructure());
                return cashbackUniverseDetailsPartnersViewController;
            }

            /**
             * Fills the activity's framework fields first, through the base, authenticated, themed
             * and green injectors in that order, then sets the feature controller last. Every
             * value either comes from MainComponent with a null check or is built fresh by this
             * subcomponent.
             */
            public final CashbackSearchPartnersListActivity injectAlPartnersListActivity(CashbackSearchPartnersListActivity cashbackSearchPartnersListActivity) {
                // getBatchClient builds a new instance on each call. The BatchManager set here and
                // the one set by GreenActivityInjector below are therefore two different objects.
                BaseActivityInjector.injectBatch(cashbackSearchPartnersListActivity, getBatchClient());
                BaseActivityInjector.injectAnalytics(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(cashbackSearchPartnersListActivity, getBellaRenHelper());
                BaseActivityInjector.injectRepository(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(cashbackSearchPartnersListActivity, getNotationView());
                BaseActivityInjector.injectCelebrus(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getCelebrus()));
                // Session store and resettable cache are set here for the authenticated base.
                BaseAuthenticatedActivityInjector.injectSession(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getResettableCache()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVerifyPasswordRepository()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(cashbackSearchPartnersListActivity, getBatchClient());
                GreenActivityInjector.injectFeatureFlipper(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(cashbackSearchPartnersListActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getLoginFeature()));
                // getPartnersListInfrastructure builds a new chain here, separate from any chain
                // given to a universe-details view, but it shares the impl's partners store.
                CashbackPartnersSearchInjector.setPartnersList(cashbackSearchPartnersListActivity, getPartnersListInfrastructure());
                return cashbackSearchPartnersListActivity;
            }
        }

        /**
         * Fills the onboarding web-view activity. Statistics flow from a repository, built with
         * the caller's statistics module, through an interactor into a
         * CashbackStatisticsPresenter, which is set on the activity last.
         */
        public static final class OnBoardingSubcomponent implements CashbackOnBoardingInjector {
            public final OnBoardingSubcomponent self = this;
            public final CashbackComponentImpl component;
            /**
             * Supplied by the caller through provideStatistics instead of being created here.
             * Every statistics repository this subcomponent builds goes through it.
             */
            public final StatisticsRepositoryFactory statisticsRepositoryFactory;

            public OnBoardingSubcomponent(CashbackComponentImpl component, StatisticsRepositoryFactory statisticsRepositoryFactory) {
                this.component = component;
                this.statisticsRepositoryFactory = statisticsRepositoryFactory;
            }

            /**
             * Delegates to the full injection helper and drops its return value.
             */
            @Override
            public void inject(WebViewCashbackOnBoardingActivity webViewCashbackOnBoardingActivity) {
                injectWebViewCashbackOnBoardingActivity(webViewCashbackOnBoardingActivity);
            }

            /**
             * Rebuilt on each call from the two notation repositories. A null from either throws
             * NullPointerException.
             */
            public final NotationInteractor getNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Wraps a statistics repository that is newly built on every call.
             */
            public final StatisticsInteractor getCashbackInteractor() {
                return new StatisticsInteractor(getStatisticsRepository());
            }

            /**
             * The object the activity finally receives. Calling it triggers a new statistics
             * repository and a new interactor.
             */
            public final CashbackStatisticsPresenter getCashbackInfrastructure() {
                return new CashbackStatisticsPresenter(getCashbackInteractor());
            }

            /**
             * Like the other subcomponents, it checks only the environment for null and passes the
             * four remaining values through unchanged.
             */
            public final BatchManager getBatchClient() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEnvironment()), component.mainDependencies.getAppCode(), component.mainDependencies.getMaxCacheSize(), component.mainDependencies.getRetryCount(), component.mainDependencies.getMaxRetries());
            }

            /**
             * Built from the data source factory and the endpoint resolver, both checked for null.
             */
            public final EndPointResolver getBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * Unlike the brands and offers repositories, this one also takes the clock from
             * MainComponent. The feature flag is the only argument passed without a null check.
             */
            public final StatisticsRepository getStatisticsRepository() {
                return StatisticsRepositoryFactory2.provideRepository(statisticsRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getClock()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Pairs a newly built notation interactor with the two executors and the feature
             * flipper.
             */
            public final RatingPresenter getNotationView() {
                return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
            }

            /**
             * Uses a smaller set of injectors than the authenticated activities in this component.
             * After the base fields it sets only the device manager through
             * GreenLockedActivityInjector, then the login, user repository, session and cache
             * through WebViewActivityInjector.
             */
            public final WebViewCashbackOnBoardingActivity injectWebViewCashbackOnBoardingActivity(WebViewCashbackOnBoardingActivity webViewCashbackOnBoardingActivity) {
                BaseActivityInjector.injectBatch(webViewCashbackOnBoardingActivity, getBatchClient());
                BaseActivityInjector.injectAnalytics(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(webViewCashbackOnBoardingActivity, getBellaRenHelper());
                BaseActivityInjector.injectRepository(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(webViewCashbackOnBoardingActivity, getNotationView());
                BaseActivityInjector.injectCelebrus(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getCelebrus()));
                // The device info manager is the only value the locked base receives here.
                GreenLockedActivityInjector.injectManager(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()));
                // The web-view base receives the login feature, the extend-session decorator, the
                // session store and the resettable cache, in that order.
                WebViewActivityInjector.setLoginPresenter(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getLoginFeature()));
                WebViewActivityInjector.setUserRepository(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getExtendSessionRepositoryDecorator()));
                WebViewActivityInjector.setSession(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
                WebViewActivityInjector.configureWebService(webViewCashbackOnBoardingActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getResettableCache()));
                // The statistics presenter is set after all base fields, so
                // getCashbackInfrastructure builds its repository only at this point.
                OnboardingInjector.setCashbackDetails(webViewCashbackOnBoardingActivity, getCashbackInfrastructure());
                return webViewCashbackOnBoardingActivity;
            }
        }

        /**
         * Builds the best-rewards chain for a rubric view controller. An offers repository feeds
         * BestRewardsInteractor, whose presenter formats with BestRewardsMapper and draws on the
         * view from the screen. BestRewardsLoader, which wraps the interactor, is what the view
         * controller receives.
         */
        public static final class BestRewardsSubcomponent implements BestRewardsView {
            public final BestRewardsSubcomponent self = this;
            public final CashbackComponentImpl component;
            /**
             * Created in the constructor, one per subcomponent, and passed to
             * OffersRepositoryFactory every time an offers repository is built.
             */
            public final CashbackOffersRepositoryFactory offersRepositoryFactory;
            public final BestRewardsScreen screen;

            public BestRewardsSubcomponent(CashbackComponentImpl component, BestRewardsScreen screen) {
                this.component = component;
                // The offers module is created before the screen is stored; neither step depends
                // on the other.
                this.offersRepositoryFactory = new CashbackOffersRepositoryFactory();
                this.screen = screen;
            }

            /**
             * Each render call builds a new loader chain and sets it on the view, so rendering
             * twice replaces the first loader.
             */
            @Override
            public void render(CashbackRubricBestRewardsViewController view) {
                injectBestRewardsView(view);
            }

            /**
             * Wraps a newly built interactor. This is the only object the view controller gets.
             */
            public final BestRewardsLoader getBestRewardsPresenterInfrastructure() {
                return new BestRewardsLoader(getBestRewardsInteractor());
            }

            /**
             * The offers repository and the presenter are built in that order, each with its own
             * new helpers.
             */
            public final BestRewardsInteractor getBestRewardsInteractor() {
                return new BestRewardsInteractor(getOffersRepository(), getBestRewardsDataSource());
            }

            /**
             * Combines resources with new currency, date and percent formatters and a
             * DefaultTimeZoneName, so dates are formatted with whatever that default supplies.
             */
            public final BestRewardsMapper getBestRewardsInfrastructure() {
                return new BestRewardsMapper(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), new CurrencyFormatter(), new DateFormatter(), new PercentFormatter(), new DefaultTimeZoneName());
            }

            /**
             * Reads the current service endpoint from the impl on each call. The offers
             * transformer uses it to build brand URLs.
             */
            public final BrandWebViewUrlBuilder getBrandsRepositoryProxy() {
                return new BrandWebViewUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.getServiceEndpoint(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * Takes the same argument list as the brands repository but with the offers module and
             * an offers transformer. The feature flag goes in without a null check.
             */
            public final CashbackOffersRepository getOffersRepository() {
                return OffersRepositoryFactory.provideRepository(offersRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), getOffersRepositoryFacade(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Depends only on a new brand URL builder, so each offers repository gets its own
             * builder.
             */
            public final CashbackOffersTransformer getOffersRepositoryFacade() {
                return new CashbackOffersTransformer(getBrandsRepositoryProxy());
            }

            /**
             * The view comes from BestRewardsFactory applied to the stored screen. Resources are
             * passed both directly and, through the mapper, a second time.
             */
            public final BestRewardsPresenter getBestRewardsDataSource() {
                return new BestRewardsPresenter(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), getBestRewardsInfrastructure(), BestRewardsFactory.provideView(screen));
            }

            /**
             * Sets the loader and returns the same view controller.
             */
            public final CashbackRubricBestRewardsViewController injectBestRewardsView(CashbackRubricBestRewardsViewController cashbackRubricBestRewardsViewController) {
                BestRewardsInjector.setBestRewards(cashbackRubricBestRewardsViewController, getBestRewardsPresenterInfrastructure());
                return cashbackRubricBestRewardsViewController;
            }
        }

        /**
         * Fills the all-universes activity. A universes repository and a presenter built on the
         * holder's view feed AllUniversesInteractor with the session store. The interactor is
         * wrapped in AllUniversesController, which is set after the base, authenticated and green
         * framework fields.
         */
        public static final class AllUniversesSubcomponent implements CashbackAllUniversesInjector {
            public final AllUniversesSubcomponent self = this;
            public final CashbackComponentImpl component;
            /**
             * Created in the constructor after the holder is stored, and used for every universes
             * repository this subcomponent builds.
             */
            public final CashbackUniversesRepositoryFactory universesRepositoryFactory;
            public final AllUniversesViewHolder holder;

            public AllUniversesSubcomponent(CashbackComponentImpl component, AllUniversesViewHolder holder) {
                this.component = component;
                this.holder = holder;
                // The construction order of the fields does not matter here, since each value is
                // built independently.
                this.universesRepositoryFactory = new CashbackUniversesRepositoryFactory();
            }

            /**
             * Delegates to injectActivity and drops its return value.
             */
            @Override
            public void inject(CashbackAllUniversesActivity cashbackAllUniversesActivity) {
                injectActivity(cashbackAllUniversesActivity);
            }

            /**
             * Builds a complete new chain each time it is called.
             */
            public final AllUniversesController getAllUniversesInfrastructure() {
                return new AllUniversesController(getAllUniversesInteractor());
            }

            public final BatchManager getBatchClient() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEnvironment()), component.mainDependencies.getAppCode(), component.mainDependencies.getMaxCacheSize(), component.mainDependencies.getRetryCount(), component.mainDependencies.getMaxRetries());
            }

            public final NotationInteractor getNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationSaveRepository()));
            }

            public final RatingPresenter getNotationView() {
                return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
            }

            public final EndPointResolver getBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * The arguments are the presenter, then the repository, then the session store.
             * UniverseInteractor in the rubric subcomponent takes repository first, so the orders
             * differ between the two.
             */
            public final AllUniversesInteractor getAllUniversesInteractor() {
                return new AllUniversesInteractor(getAllUniversesDataSource(), getUniversesRepository(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
            }

            /**
             * The view comes from AllUniversesFactory.proxyProvideView on the holder. Formatting
             * goes through a UniverseMapper built from resources.
             */
            public final AllUniversesPresenter getAllUniversesDataSource() {
                return new AllUniversesPresenter(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), AllUniversesFactory.proxyProvideView(holder), getUniversesFormatter());
            }

            /**
             * Uses a new CashbackUniverseMapper as its mapping argument rather than a transformer.
             * Apart from that, the arguments match the other cashback repositories, with the
             * feature flag unchecked.
             */
            public final CashbackUniversesRepository getUniversesRepository() {
                return UniversesRepositoryFactory.provideRepository(universesRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), new CashbackUniverseMapper(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Only needs resources. A null from getResources throws NullPointerException.
             */
            public final UniverseMapper getUniversesFormatter() {
                return new UniverseMapper(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()));
            }

            /**
             * Uses the same framework injection sequence as the partner search and check-PFM
             * activities, then sets the all-universes controller.
             */
            public final CashbackAllUniversesActivity injectActivity(CashbackAllUniversesActivity cashbackAllUniversesActivity) {
                BaseActivityInjector.injectBatch(cashbackAllUniversesActivity, getBatchClient());
                BaseActivityInjector.injectAnalytics(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(cashbackAllUniversesActivity, getBellaRenHelper());
                BaseActivityInjector.injectRepository(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(cashbackAllUniversesActivity, getNotationView());
                BaseActivityInjector.injectCelebrus(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getResettableCache()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVerifyPasswordRepository()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(cashbackAllUniversesActivity, getBatchClient());
                GreenActivityInjector.injectFeatureFlipper(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(cashbackAllUniversesActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getLoginFeature()));
                // The feature controller is built here, after every framework field is set.
                AllUniversesInjector.setAllUniverses(cashbackAllUniversesActivity, getAllUniversesInfrastructure());
                return cashbackAllUniversesActivity;
            }
        }

        /**
         * Builds the universes section for a rubric view controller. The chain is
         * UniverseInteractor over a universes repository, a presenter on the holder's view and the
         * session store. UniversesController wraps it and is set on each render.
         */
        public static final class UniversesSubcomponent implements UniversesView {
            public final UniversesSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final UniversesViewHolder holder;

            public UniversesSubcomponent(CashbackComponentImpl component, UniversesViewHolder holder) {
                this.component = component;
                // The universes module is a final field declared further down but assigned here.
                // It must be set in this constructor because final fields cannot be assigned
                // later.
                this.universesRepositoryFactory = new CashbackUniversesRepositoryFactory();
                this.holder = holder;
            }

            /**
             * Each render builds and sets a new controller, so nothing from an earlier render is
             * reused.
             */
            @Override
            public void render(CashbackRubricUniversesViewController view) {
                injectUniversesView(view);
            }

            /**
             * Triggers the repository, the presenter and the mapper, all newly created.
             */
            public final UniversesController getUniversesInfrastructure() {
                return new UniversesController(getUniversesInteractor());
            }

            /**
             * Uses the same arguments as the all-universes repository, but with this
             * subcomponent's own module instance.
             */
            public final CashbackUniversesRepository getUniversesRepository() {
                return UniversesRepositoryFactory.provideRepository(universesRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), new CashbackUniverseMapper(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Not shared with the all-universes subcomponent; each subcomponent creates its own.
             */
            public final CashbackUniversesRepositoryFactory universesRepositoryFactory;

            /**
             * The arguments are the repository, then the presenter, then the session store.
             */
            public final UniverseInteractor getUniversesInteractor() {
                return new UniverseInteractor(getUniversesRepository(), getUniversesDataSource(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
            }

            /**
             * The view comes from RubricUniversesFactory.proxyProvideUniversesView on the holder.
             * Resources reach the presenter both directly and through the mapper.
             */
            public final UniversesPresenter getUniversesDataSource() {
                return new UniversesPresenter(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), RubricUniversesFactory.proxyProvideUniversesView(holder), getUniversesFormatter());
            }

            public final UniverseMapper getUniversesFormatter() {
                return new UniverseMapper(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()));
            }

            /**
             * Sets the new controller and returns the same view controller.
             */
            public final CashbackRubricUniversesViewController injectUniversesView(CashbackRubricUniversesViewController cashbackRubricUniversesViewController) {
                UniversesInjector.setUniverses(cashbackRubricUniversesViewController, getUniversesInfrastructure());
                return cashbackRubricUniversesViewController;
            }
        }

        /**
         * Fills the recommended-offers rubric view. A brands repository feeds
         * RecommendedOffersInteractor together with a presenter and the session store. The
         * presenter formats with OfferMapper and draws on the view from the stored controller.
         * OfferSelectionAdapter wraps the interactor and is what the view receives.
         */
        public static final class RecommendedOffersSubcomponent implements RecommendedOffersListener {
            public final RecommendedOffersSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final CashbackBrandsFactory brandsFactory;
            public final RecommendedOffersController controller;

            public RecommendedOffersSubcomponent(CashbackComponentImpl component, RecommendedOffersController controller) {
                this.component = component;
                // One brands module per subcomponent, separate from the partner search
                // subcomponent's module.
                this.brandsFactory = new CashbackBrandsFactory();
                this.controller = controller;
            }

            /**
             * Despite its name, this only performs injection: each call builds a new adapter chain
             * and sets it on the view.
             */
            @Override
            public void onOffersChanged(CashbackRubricRecommendedOffersViewController view) {
                injectOffersView(view);
            }

            /**
             * Builds offer items from the API URL, resources, a new PercentFormatter and the
             * endpoint resolver, all except the formatter checked for null.
             */
            public final OfferMapper getOffersInfrastructure() {
                return new OfferMapper(Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), new PercentFormatter(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * The top of the chain, handed to the view controller.
             */
            public final OfferSelectionAdapter getOffersDataSource() {
                return new OfferSelectionAdapter(getOffersInteractor());
            }

            /**
             * Takes the session store as its last argument, alongside the repository and the
             * presenter.
             */
            public final RecommendedOffersInteractor getOffersInteractor() {
                return new RecommendedOffersInteractor(getBrandsRepository(), getOffersPresenter(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
            }

            /**
             * The view comes from RecommendedOffersFactory applied to the stored controller.
             */
            public final RecommendedOffersPresenter getOffersPresenter() {
                return new RecommendedOffersPresenter(RecommendedOffersFactory.provideView(controller), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), getOffersInfrastructure());
            }

            /**
             * Uses the same brands repository arguments as the partner search subcomponent, with
             * this subcomponent's own module and transformer.
             */
            public final BrandsRepository getBrandsRepository() {
                return BrandsRepositoryFactory.provideRepository(brandsFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), getBrandsRepositoryFacade(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            public final BrandsTransformer getBrandsRepositoryFacade() {
                return new BrandsTransformer(new CashbackUniverseMapper(), getBrandsRepositoryProxy());
            }

            public final BrandWebViewUrlBuilder getBrandsRepositoryProxy() {
                return new BrandWebViewUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.getServiceEndpoint(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * Sets the adapter and returns the same view controller.
             */
            public final CashbackRubricRecommendedOffersViewController injectOffersView(CashbackRubricRecommendedOffersViewController recommendedOffersViewController) {
                RecommendedOffersInjector.setRecommendedOffers(recommendedOffersViewController, getOffersDataSource());
                return recommendedOffersViewController;
            }
        }

        /**
         * Fills the OneTrust consent section. A consent repository, a presenter on the
         * controller's view, the user repository and the session store feed OneTrustInteractor.
         * OneTrustActions wraps it and is set on the section controller.
         */
        public static final class OneTrustSubcomponent implements OneTrustSectionListener {
            public final OneTrustSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final OneTrustController controller;

            public OneTrustSubcomponent(CashbackComponentImpl component, OneTrustController controller) {
                this.component = component;
                // The module is assigned here even though its field is declared below the methods.
                // As a final field it must be set in the constructor.
                this.oneTrustRepositoryFactory = new OneTrustRepositoryFactory();
                this.controller = controller;
            }

            /**
             * Each attachView call builds a new actions object and sets it on the view.
             */
            @Override
            public void attachView(OneTrustSectionController view) {
                injectOneTrustView(view);
            }

            /**
             * Wraps a newly built interactor.
             */
            public final OneTrustActions getOneTrustInfrastructure() {
                return new OneTrustActions(getOneTrustInteractor());
            }

            /**
             * Besides the repository and the presenter, it needs both the user repository and the
             * session store from MainComponent. A null from either throws NullPointerException.
             */
            public final OneTrustInteractor getOneTrustInteractor() {
                return new OneTrustInteractor(getOneTrustRepository(), getOneTrustDataSource(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getUserRepository()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
            }

            /**
             * Used only by getOneTrustRepository.
             */
            public final OneTrustRepositoryFactory oneTrustRepositoryFactory;

            /**
             * The argument order differs from the other repository factories in this component:
             * the APIM data source comes before the data source and the error reporter. Check the
             * factory signature before reordering anything here.
             */
            public final OneTrustConsentRepository getOneTrustRepository() {
                return OneTrustRepositoryFactory2.createRepository(oneTrustRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()));
            }

            /**
             * The view comes from RubricOneTrustFactory applied to the stored controller.
             */
            public final OneTrustPresenter getOneTrustDataSource() {
                return new OneTrustPresenter(RubricOneTrustFactory.provideView(controller));
            }

            /**
             * Sets the actions object and returns the same section controller.
             */
            public final OneTrustSectionController injectOneTrustView(OneTrustSectionController oneTrustSectionController) {
                OneTrustInjector.setOneTrust(oneTrustSectionController, getOneTrustInfrastructure());
                return oneTrustSectionController;
            }
        }

        /**
         * Fills the footer rubric. FooterInteractor combines the feature flipper, a navigator on
         * the presenter's view, help and GDPR URL builders and the device ID. FooterController
         * wraps it and is set on the view controller.
         */
        public static final class FooterSubcomponent implements FooterListener {
            public final FooterSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final FooterPresenter presenter;

            public FooterSubcomponent(CashbackComponentImpl component, FooterPresenter presenter) {
                this.component = component;
                this.presenter = presenter;
                // Creates the GDPR key provider that every GdprUrlBuilder in this subcomponent
                // draws its versioning from.
                this.gdprVersioningFactory = new GdprServiceKeyProvider();
            }

            /**
             * Each footer event builds a new controller chain and sets it, replacing any earlier
             * one.
             */
            @Override
            public void onFooterEvent(CashbackRubricFooterViewController view) {
                injectFooterView(view);
            }

            /**
             * Combines the device info manager, cookie store, data source factory and endpoint
             * resolver. A null from any of them throws NullPointerException.
             */
            public final HelpUrlBuilder getHelpAndServices() {
                return new HelpUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCookieStore()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * The arguments are the feature flipper, the navigator, the help URL builder, the GDPR
             * URL builder and the device ID, in that order. All of them are rebuilt or re-read on
             * each call.
             */
            public final FooterInteractor getFooterInteractor() {
                return new FooterInteractor(Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()), getFooterDataSource(), getHelpAndServices(), getGdprRepository(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceId()));
            }

            /**
             * The object set on the footer view controller.
             */
            public final FooterController getFooterInfrastructure() {
                return new FooterController(getFooterInteractor());
            }

            /**
             * The arguments are the endpoint resolver, the API URL and the versioning that
             * GdprVersioningFactory derives from this subcomponent's key provider.
             */
            public final GdprUrlBuilder getGdprRepository() {
                return new GdprUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), GdprVersioningFactory.provideVersioning(gdprVersioningFactory));
            }

            /**
             * The view comes from FooterFactory applied to the stored presenter.
             */
            public final FooterNavigator getFooterDataSource() {
                return new FooterNavigator(FooterFactory.provideView(presenter));
            }

            /**
             * Assigned in the constructor and read only by getGdprRepository.
             */
            public final GdprServiceKeyProvider gdprVersioningFactory;

            /**
             * Sets the footer controller and returns the same view controller.
             */
            public final CashbackRubricFooterViewController injectFooterView(CashbackRubricFooterViewController cashbackRubricFooterViewController) {
                FooterInjector.setFooter(cashbackRubricFooterViewController, getFooterInfrastructure());
                return cashbackRubricFooterViewController;
            }
        }

        /**
         * Fills the cashback details fragment. DetailsInteractor combines a transactions
         * repository, a statistics repository and a presenter that formats headers and
         * transactions. CashbackDetailsController wraps it and is set on the fragment after the
         * analytics and main-activity fields.
         */
        public static final class DetailsSubcomponent implements DetailsListener {
            public final DetailsSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final CashbackDetailsProvider cashbackDetailsProvider;

            public DetailsSubcomponent(CashbackComponentImpl component, CashbackDetailsProvider cashbackDetailsProvider) {
                this.component = component;
                // This subcomponent creates its own statistics module instead of receiving one
                // from the caller, as onboarding does.
                this.statisticsRepositoryFactory = new StatisticsRepositoryFactory();
                this.cashbackDetailsProvider = cashbackDetailsProvider;
            }

            /**
             * Each call rebuilds every object in the chain and sets it on the fragment.
             */
            @Override
            public void onDetailsAction(CashbackDetailsFragment cashbackDetailsFragment) {
                injectDetailsView(cashbackDetailsFragment);
            }

            /**
             * Builds a new BatchManager. Only the environment is null-checked.
             */
            public final BatchManager getBatchClient() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEnvironment()), component.mainDependencies.getAppCode(), component.mainDependencies.getMaxCacheSize(), component.mainDependencies.getRetryCount(), component.mainDependencies.getMaxRetries());
            }

            /**
             * Despite its name, this returns the presenter. It gets resources, the header
             * transformer, the transactions transformer and the view that
             * DetailsInfrastructureFactory derives from the details provider.
             */
            public final CashbackDetailsPresenter getDetailsRepository() {
                return new CashbackDetailsPresenter(Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), getFormatterInfrastructure(), getDetailsFormatter(), DetailsInfrastructureFactory.provideView(cashbackDetailsProvider));
            }

            public final CashbackDetailsHeaderTransformer getFormatterInfrastructure() {
                return new CashbackDetailsHeaderTransformer(new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()));
            }

            /**
             * Groups transactions using a new TransactionMapper. The transactions repository
             * receives it as an argument.
             */
            public final TransactionGrouper getCashbacksCache() {
                return new TransactionGrouper(new TransactionMapper());
            }

            public final StatisticsRepositoryFactory statisticsRepositoryFactory;

            /**
             * Uses the same arguments as the onboarding statistics repository, but with this
             * subcomponent's own module.
             */
            public final StatisticsRepository getStatisticsRepository() {
                return StatisticsRepositoryFactory2.provideRepository(statisticsRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getClock()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * The arguments are the transactions repository, then the statistics repository, then
             * the presenter, each newly built.
             */
            public final DetailsInteractor getDetailsInteractor() {
                return new DetailsInteractor(getCashbacksRepository(), getStatisticsRepository(), getDetailsRepository());
            }

            /**
             * Sets three analytics fields, then three main-activity fields, and the details
             * controller last.
             */
            public final CashbackDetailsFragment injectDetailsView(CashbackDetailsFragment cashbackDetailsFragment) {
                AnalyticsInjector.injectManagers(cashbackDetailsFragment, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()));
                AnalyticsInjector.injectAnalytics(cashbackDetailsFragment, Preconditions.checkNotNullFromComponent(component.mainDependencies.getAnalytics()));
                AnalyticsInjector.injectExecutor(cashbackDetailsFragment, Preconditions.checkNotNullFromComponent(component.mainDependencies.getMainThreadExecutor()));
                MainActivityInjector.injectVerifyPassword(cashbackDetailsFragment, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVerifyPasswordRepository()));
                MainActivityInjector.injectCelebrusClient(cashbackDetailsFragment, Preconditions.checkNotNullFromComponent(component.mainDependencies.getCelebrus()));
                MainActivityInjector.injectBatchClient(cashbackDetailsFragment, getBatchClient());
                // Building the controller here triggers both repositories and the presenter.
                CashbackDetailsInjector.setDetails(cashbackDetailsFragment, getDetailsInfrastructure());
                return cashbackDetailsFragment;
            }

            /**
             * The details provider acts as the module for this repository. The argument list
             * matches the other repositories, with the transaction grouper in the mapper position.
             */
            public final TransactionRepository getCashbacksRepository() {
                return DetailsRepositoryFactory.provideRepository(cashbackDetailsProvider, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), getCashbacksCache(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Wraps a newly built interactor.
             */
            public final CashbackDetailsController getDetailsInfrastructure() {
                return new CashbackDetailsController(getDetailsInteractor());
            }

            /**
             * Formats transactions with new date and currency formatters and app resources.
             */
            public final CashbackTransactionsTransformer getDetailsFormatter() {
                return new CashbackTransactionsTransformer(new DateFormatter(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()));
            }
        }

        /**
         * Fills the check-PFM activity before subscription. CheckPfmInteractor gathers a
         * presenter, authentication, PFM update, client and eligibility repositories, a URL
         * builder and a GDPR URL builder. CheckPfmController wraps it and is set after the
         * framework fields.
         */
        public static final class CheckPfmSubcomponent implements CashbackCheckPFMInjector {
            public final CheckPfmSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final CheckPfmViewHolder holder;

            /**
             * Creates all five module instances that this subcomponent's repository and versioning
             * methods rely on. The final fields they fill are declared further down.
             */
            public CheckPfmSubcomponent(CashbackComponentImpl component, CheckPfmViewHolder holder) {
                this.component = component;
                this.holder = holder;
                this.authRepositoryProvider = new AuthRepositoryProvider();
                this.pfmUpdateRepositoryProvider = new PfmUpdateRepositoryProvider();
                this.clientRepositoryFactory = new ClientRepositoryFactory();
                this.eligibilityRepositoryFactory = new EligibilityRepositoryFactory();
                this.gdprVersioningFactory = new GdprServiceKeyProvider();
            }

            /**
             * Delegates to the full activity injection and drops the returned activity.
             */
            @Override
            public void inject(CashbackCheckPFMBeforeSubscriptionActivity cashbackCheckPFMBeforeSubscriptionActivity) {
                injectCashbackCheckPfmActivity(cashbackCheckPFMBeforeSubscriptionActivity);
            }

            public final NotationInteractor getNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Top of the chain. Each call builds all seven interactor dependencies from scratch.
             */
            public final CheckPfmController getCheckPfmAdapter() {
                return new CheckPfmController(getCheckPfmInteractor());
            }

            /**
             * Built the same way as in the footer, but from this subcomponent's own key provider.
             */
            public final GdprUrlBuilder getGdprRepository() {
                return new GdprUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), GdprVersioningFactory.provideVersioning(gdprVersioningFactory));
            }

            public final RatingPresenter getNotationView() {
                return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
            }

            public final BatchManager getBatchClient() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(component.mainDependencies.getEnvironment()), component.mainDependencies.getAppCode(), component.mainDependencies.getMaxCacheSize(), component.mainDependencies.getRetryCount(), component.mainDependencies.getMaxRetries());
            }

            public final EndPointResolver getBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * The arguments are the presenter, the authentication repository, the PFM repository,
             * the client repository, the eligibility repository, the URL builder and the GDPR URL
             * builder, in that order.
             */
            public final CheckPfmInteractor getCheckPfmInteractor() {
                return new CheckPfmInteractor(getCheckPfmInfrastructure(), getAuthenticationService(), getCheckPfmRepository(), getClientRepository(), getEligibilityRepository(), getCheckPfmDataSource(), getGdprRepository());
            }

            /**
             * Combines the session store, the API URL and the endpoint resolver. A null from any
             * of them throws NullPointerException.
             */
            public final CheckPfmUrlBuilder getCheckPfmDataSource() {
                return new CheckPfmUrlBuilder(Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getEndpointResolver()));
            }

            /**
             * Uses the same framework injection sequence as the partner search and all-universes
             * activities, then sets the check-PFM controller.
             */
            public final CashbackCheckPFMBeforeSubscriptionActivity injectCashbackCheckPfmActivity(CashbackCheckPFMBeforeSubscriptionActivity cashbackCheckPFMBeforeSubscriptionActivity) {
                BaseActivityInjector.injectBatch(cashbackCheckPFMBeforeSubscriptionActivity, getBatchClient());
                BaseActivityInjector.injectAnalytics(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(cashbackCheckPFMBeforeSubscriptionActivity, getBellaRenHelper());
                BaseActivityInjector.injectRepository(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(cashbackCheckPFMBeforeSubscriptionActivity, getNotationView());
                BaseActivityInjector.injectCelebrus(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getResettableCache()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDeviceInfoManager()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getVerifyPasswordRepository()));
                net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(cashbackCheckPFMBeforeSubscriptionActivity, getBatchClient());
                GreenActivityInjector.injectFeatureFlipper(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(cashbackCheckPFMBeforeSubscriptionActivity, Preconditions.checkNotNullFromComponent(component.mainDependencies.getLoginFeature()));
                // The controller and all its repositories are built at this point, after every
                // framework field is set.
                CheckPfmInjector.setCheckPfm(cashbackCheckPFMBeforeSubscriptionActivity, getCheckPfmAdapter());
                return cashbackCheckPFMBeforeSubscriptionActivity;
            }

            /**
             * Read only by getCheckPfmRepository.
             */
            public final PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider;

            /**
             * Built from the data source factory, the cache manager and the error reporter, in
             * that order. Unlike the cashback repositories, it takes no API URL or feature flag.
             */
            public final AuthenticationRepository getAuthenticationService() {
                return AggregationRepositoryFactory.provideAggregationRepository(authRepositoryProvider, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()));
            }

            /**
             * Module passed to AggregationRepositoryFactory for every authentication repository
             * built here.
             */
            public final AuthRepositoryProvider authRepositoryProvider;

            /**
             * The order here is the data source factory, then the error reporter, then the cache
             * manager. That differs from the authentication repository above, so match the factory
             * signature when editing.
             */
            public final PfmUpdateRepository getCheckPfmRepository() {
                return PfmRepositoryFactory.provide(pfmUpdateRepositoryProvider, Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()));
            }

            /**
             * Uses the usual cashback repository arguments without a transformer. The feature flag
             * is passed unchecked.
             */
            public final GetClientRepository getClientRepository() {
                return ClientGetRepositoryFactory.provideRepository(clientRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            public final ClientRepositoryFactory clientRepositoryFactory;

            /**
             * The view comes from CheckPfmFactory.proxyProvideView applied to the stored holder.
             */
            public final CheckPfmPresenter getCheckPfmInfrastructure() {
                return new CheckPfmPresenter(CheckPfmFactory.proxyProvideView(holder));
            }

            /**
             * Uses the same argument list as the client repository, with the eligibility module in
             * front.
             */
            public final EligibilityRepository getEligibilityRepository() {
                return EligibilityRepositoryFactory2.provideRepository(eligibilityRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Read only by getEligibilityRepository.
             */
            public final EligibilityRepositoryFactory eligibilityRepositoryFactory;

            /**
             * Read only by getGdprRepository; it is separate from the footer's key provider.
             */
            public final GdprServiceKeyProvider gdprVersioningFactory;
        }

        /**
         * Fills the header rubric. A statistics repository and HeaderRenderer feed
         * HeaderInteractor. The renderer uses the presenter's view and a HeaderSummaryMapper whose
         * clock wraps MainComponent's clock. HeaderController wraps the interactor and is set on
         * each header event.
         */
        public static final class HeaderSubcomponent implements HeaderListener {
            public final HeaderSubcomponent self = this;
            public final CashbackComponentImpl component;
            public final StatisticsRepositoryFactory statisticsRepositoryFactory;
            public final HeaderPresenter presenter;

            public HeaderSubcomponent(CashbackComponentImpl component, HeaderPresenter presenter) {
                this.component = component;
                // This subcomponent creates its own statistics module and does not share it with
                // onboarding or details.
                this.statisticsRepositoryFactory = new StatisticsRepositoryFactory();
                this.presenter = presenter;
            }

            /**
             * Each event rebuilds the full header chain and replaces the controller on the view.
             */
            @Override
            public void onHeaderEvent(CashbackRubricHeaderViewController view) {
                injectHeaderView(view);
            }

            /**
             * Wraps MainComponent's clock. It is fetched separately from the clock that the
             * statistics repository receives.
             */
            public final CashbackClock getCashbackClock() {
                return new CashbackClock(Preconditions.checkNotNullFromComponent(component.mainDependencies.getClock()));
            }

            public final HeaderController getHeaderInfrastructure() {
                return new HeaderController(getHeaderInteractor());
            }

            /**
             * The arguments are the statistics repository, then the renderer.
             */
            public final HeaderInteractor getHeaderInteractor() {
                return new HeaderInteractor(getStatisticsRepository(), getHeaderRenderer());
            }

            /**
             * The arguments are the view from HeaderFactory applied to the stored presenter, the
             * summary mapper and resources.
             */
            public final HeaderRenderer getHeaderRenderer() {
                return new HeaderRenderer(HeaderFactory.provideView(presenter), getHeaderSummaryMapper(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()));
            }

            /**
             * Combines a new DateFormatter, resources, a new CurrencyFormatter and a new
             * CashbackClock, in that order.
             */
            public final HeaderSummaryMapper getHeaderSummaryMapper() {
                return new HeaderSummaryMapper(new DateFormatter(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getResources()), new CurrencyFormatter(), getCashbackClock());
            }

            /**
             * Uses the same arguments as the other statistics repositories, but with this
             * subcomponent's own module.
             */
            public final StatisticsRepository getStatisticsRepository() {
                return StatisticsRepositoryFactory2.provideRepository(statisticsRepositoryFactory, Preconditions.checkNotNullFromComponent(component.mainDependencies.getClock()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApiUrl()), component.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(component.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(component.mainDependencies.getApimDataSource()));
            }

            /**
             * Sets the header controller and returns the same view controller.
             */
            public final CashbackRubricHeaderViewController injectHeaderView(CashbackRubricHeaderViewController cashbackRubricHeaderViewController) {
                HeaderInjector.setHeader(cashbackRubricHeaderViewController, getHeaderInfrastructure());
                return cashbackRubricHeaderViewController;
            }
        }
    }
}
