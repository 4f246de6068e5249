/*
 * Wires the object graph for a multi-screen flow. OnePrevComponentImpl takes every outside
 * dependency from a MainComponent, builds view models, use cases and repositories on demand, and
 * field-injects them into an activity or fragment when one of its navigateTo methods receives that
 * screen. Builder replaces any module left null with a default instance, requires a MainComponent,
 * and returns the component typed as OnePrevNavigator. The only shared state is two providers
 * wrapped by DoubleCheck, so all screens injected by one component see the same
 * InitPrevoyanceHolder and the same ConventionSearchHolder. Every other getter builds fresh
 * objects on each call.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.oneprev.oneprevsolution.OneprevSolutionUrls;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRepository;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.NameSearchRepository;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionCollectiveDataFactory;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionCollectiveRepositoryFactory;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.AgreementSearchUseCase;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearchUseCase;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.OnePrevConventionSocialInteractor;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveViewModel;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchViewModel;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRepository;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRequestBuilder;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationRepositoryFactory;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ApplicantInfoEditor;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ChildInformationEditor;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilyDataProvider;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilySituationEditor;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ProfessionalSituationChecker;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.SmokerStatus;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.WebViewUrlResolver;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModelMapper;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationMapper;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalActivityViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationMapper;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationViewModel;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InfoMapper;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.CalendarFactory;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceDataFactory;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceRequestBuilder;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.SolutionStatusResolver;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.OnePrevSolutionViewModel;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.PrevoyanceViewModel;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.consent.ConsentFragmentInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.consent.OnePrevSolutionConsentFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.ChildFamilyActivityInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.FamilySituationFragmentInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.OnePrevChildFamilyActivity;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.OnePrevFamilySituationFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation.PersonalSituationFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation.PersonalSituationFragmentInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevProfessionalSituationFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevSocialProtectionFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.ProfessionalSituationFragmentInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.ProfessionalSituationInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation.RevenueSituationFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation.RevenueSituationFragmentInjector;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation.SmokingSituationFragment;
import net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation.SmokingSituationFragmentInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds no state of its own; callers start from builder() and work with the nested component
 * through the OnePrevNavigator it returns.
 */
public final class DaggerOnePrevComponent {

    /**
     * Returns a new Builder on each call. Builders share nothing, so two builds from two builders
     * give two components, each with its own pair of holders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the modules and the parent MainComponent and answers each navigateTo call by injecting
     * the given screen. Apart from the two DoubleCheck providers, nothing it hands out is cached:
     * each getter call constructs new objects, and parent values are read again on every
     * injection.
     */
    public static final class OnePrevComponentImpl implements OnePrevNavigator {
        /**
         * Passed to ConventionCollectiveRepositoryFactory each time
         * getConventionCollectiveRepository builds the AgreementSearchRepository behind the
         * multi-parameter search.
         */
        public final fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.AgreementSearchModule conventionCollectiveModule;

        /**
         * The ConventionSearchModule. It goes to ConventionCollectiveDataFactory in
         * getConventionCollectiveDataSource and is a separate object from the
         * AgreementSearchModule above.
         */
        public final fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionSearchModule conventionCollectiveDataModule;

        /**
         * Read in two places: initialize uses it to seed the shared InitPrevoyanceHolder, and
         * getInitPrevoyanceHelper passes it to CalendarFactory on every call.
         */
        public final fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceProviders initPrevoyanceModule;

        /**
         * Handed to InitPrevoyanceDataFactory each time getInitPrevoyanceDataSource builds a
         * repository.
         */
        public final fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryProvider initPrevoyanceDataModule;

        /**
         * Handed to CustomerInformationRepositoryFactory on each call to
         * getCustomerInformationRepository.
         */
        public final fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule customerInformationModule;

        public final OnePrevComponentImpl self = this;

        /**
         * Parent graph. Almost every outside dependency is fetched from it at call time rather
         * than at construction, so its getters run again for each screen that is injected.
         */
        public final MainComponent appComponent;

        /**
         * Memoized by DoubleCheck. The first get() builds the holder, and every later get() on
         * this component returns that same instance. It is the state shared by the solution,
         * consent, personal, family, child, professional, revenue, smoking and social-protection
         * screens.
         */
        public Provider<fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder> initPrevoyanceDataProvider;

        /**
         * Memoized the same way. Only getConventionCollectiveInteractor reads it, so in practice
         * only the multi-parameter search view model on the social-protection screen holds it.
         */
        public Provider<fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchHolder> conventionCollectiveDataProvider;

        /**
         * The CacheModule is not kept in a field. It reaches only initialize, where it seeds the
         * factory behind the search holder.
         */
        public OnePrevComponentImpl(fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceProviders initPrevoyanceModuleParam,
                fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.CacheModule conventionCollectiveRepositoryModuleParam,
                fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryProvider initPrevoyanceDataModuleParam,
                fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionSearchModule conventionCollectiveDataModuleParam,
                fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.AgreementSearchModule conventionCollectiveModuleParam,
                fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule customerInformationModuleParam,
                MainComponent appComponentParam) {
            this.appComponent = appComponentParam;
            this.initPrevoyanceDataModule = initPrevoyanceDataModuleParam;
            this.initPrevoyanceModule = initPrevoyanceModuleParam;
            this.conventionCollectiveDataModule = conventionCollectiveDataModuleParam;
            this.conventionCollectiveModule = conventionCollectiveModuleParam;
            this.customerInformationModule = customerInformationModuleParam;

            // Runs last, after the fields are set, so both providers exist by the time the
            // constructor returns. No getter that calls get() can be reached earlier.
            initialize(initPrevoyanceModuleParam, conventionCollectiveRepositoryModuleParam, initPrevoyanceDataModuleParam, conventionCollectiveDataModuleParam, conventionCollectiveModuleParam, customerInformationModuleParam, appComponentParam);

        }

        /**
         * Creates each provider once per component. A second call would replace both providers,
         * and screens injected afterwards would get newly built holders while earlier screens kept
         * the old ones.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceProviders initPrevoyanceModuleParam,
                final fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.CacheModule conventionCollectiveRepositoryModuleParam,
                final fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryProvider initPrevoyanceDataModuleParam,
                final fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionSearchModule conventionCollectiveDataModuleParam,
                final fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.AgreementSearchModule conventionCollectiveModuleParam,
                final fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule customerInformationModuleParam,
                final MainComponent appComponentParam) {
            // The holder factory is built from the InitPrevoyanceProviders parameter. DoubleCheck
            // delays the factory until the first get() and locks that first build, so concurrent
            // first calls still yield one holder.
            this.initPrevoyanceDataProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryFactory.create(initPrevoyanceModuleParam));

            // Built from the CacheModule parameter. Like the holder above, it is created on the
            // first get() and then kept for the life of the component.
            this.conventionCollectiveDataProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionCollectiveServiceFactory.create(conventionCollectiveRepositoryModuleParam));
        }

        /**
         * Builds a new interactor from the parent's two notation repositories.
         * checkNotNullFromComponent throws NullPointerException if the parent returns null for
         * either one.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository())
            );
        }

        /**
         * Each call builds its own NotationInteractor through getNotationInteractor, so no two
         * injected activities share one. It also needs the parent's two executors and its feature
         * flipper, and each is null-checked.
         */
        public final RatingPresenter getNotationHelper() {
            return new RatingPresenter(
                    getNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper())
            );
        }

        /**
         * Builds the NameSearchRepository behind the single-field agreement search. Five parent
         * values are null-checked, while isFeatureEnabled() is passed straight through. A new
         * ConventionMapper is created on each call.
         */
        public final NameSearchRepository getConventionCollectiveDataSource() {
            return ConventionCollectiveDataFactory.provideConventionCollectiveData(conventionCollectiveDataModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), appComponent.isFeatureEnabled(), new fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper());
        }

        /**
         * Wraps a freshly built NameSearchRepository. This chain reads neither shared holder.
         */
        public final ConventionSearchUseCase getConventionCollectiveFetcher() {
            return new ConventionSearchUseCase(
                    getConventionCollectiveDataSource()
            );
        }

        /**
         * Wraps the shared InitPrevoyanceHolder. A social-protection injection calls this twice,
         * giving two interactors over one holder instance.
         */
        public final OnePrevConventionSocialInteractor getConventionSocialInteractor() {
            return new OnePrevConventionSocialInteractor(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * List view model for the social-protection screen, built on its own social interactor.
         */
        public final ConventionCollectiveViewModel getConventionCollectiveViewModel() {
            return new ConventionCollectiveViewModel(
                    getConventionSocialInteractor()
            );
        }

        /**
         * View model for the child screen. getFamilyDataMapper is reached twice here, once
         * directly and once inside getCustomerInformationInteractor, so the view model and its
         * editor hold two separate mappers, each with its own DateFormatter.
         */
        public final OnePrevChildViewModel getFamilySituationPresenter() {
            return new OnePrevChildViewModel(
                    getFamilyDataMapper(),
                    getCustomerInformationInteractor(),
                    Preconditions.checkNotNullFromComponent(appComponent.getResources())
            );
        }

        /**
         * Builds a new repository on each call, following the same module-then-parent-values
         * pattern as the two convention factories, with a fresh InfoMapper.
         */
        public final InitPrevoyanceRepository getInitPrevoyanceDataSource() {
            return InitPrevoyanceDataFactory.provideInitPrevoyanceData(initPrevoyanceDataModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), appComponent.isFeatureEnabled(), new InfoMapper());
        }

        /**
         * CalendarFactory is asked for a calendar from the InitPrevoyanceProviders module each
         * time a request builder is made.
         */
        public final PrevoyanceRequestBuilder getInitPrevoyanceHelper() {
            return new PrevoyanceRequestBuilder(CalendarFactory.provideCalendar(initPrevoyanceModule));
        }

        /**
         * Combines a fresh repository, the shared holder and a fresh request builder.
         * getInitPrevoyancePresenter is its only caller.
         */
        public final SolutionStatusResolver getSolutionStatusResolver() {
            return new SolutionStatusResolver(
                    getInitPrevoyanceDataSource(),
                    initPrevoyanceDataProvider.get(),
                    getInitPrevoyanceHelper()
            );
        }

        /**
         * Built from the parent's data source factory and endpoint resolver. A new one is made per
         * call, so an activity injection and the consent chain each get their own.
         */
        public final EndPointResolver getBellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver())
            );
        }

        /**
         * Returns OneprevSolutionUrls, built on a fresh EndPointResolver plus the parent's
         * getApimDataSource value. Only the consent chain, through getCustomerInformationUseCase,
         * calls it.
         */
        public final OneprevSolutionUrls getOnePrevSolutionAnalytics() {
            return new OneprevSolutionUrls(
                    getBellaRen(),
                    Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource())
            );
        }

        /**
         * View model for the solution activity. It pairs the status resolver with the parent's
         * coroutine scope.
         */
        public final OnePrevSolutionViewModel getInitPrevoyancePresenter() {
            return new OnePrevSolutionViewModel(
                    getSolutionStatusResolver(),
                    Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope())
            );
        }

        /**
         * Gives the consent use case the shared holder twice: once directly and once inside the
         * customer repository, which also receives initPrevoyanceDataProvider.get(). Both
         * therefore point at the same instance.
         */
        public final WebViewUrlResolver getCustomerInformationUseCase() {
            return new WebViewUrlResolver(
                    initPrevoyanceDataProvider.get(),
                    getCustomerInformationRepository(),
                    getOnePrevSolutionAnalytics()
            );
        }

        /**
         * View model for the consent fragment. It takes the parent's coroutine scope and a freshly
         * built WebViewUrlResolver.
         */
        public final OnePrevSendCustomerInformationViewModel getConsentPresenter() {
            return new OnePrevSendCustomerInformationViewModel(
                    Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
                    getCustomerInformationUseCase()
            );
        }

        /**
         * List view model for the agreement search activity. It is the only view model here wired
         * with the parent's IO dispatcher rather than its coroutine scope.
         */
        public final OnePrevAgreementSearchViewModel getConventionCollectiveListPresenter() {
            return new OnePrevAgreementSearchViewModel(
                    getConventionCollectiveFetcher(),
                    Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher())
            );
        }

        /**
         * Joins the agreement search use case, which holds the shared ConventionSearchHolder, with
         * a social interactor that holds the shared InitPrevoyanceHolder. The same injection
         * builds a second social interactor for the list view model.
         */
        public final OnePrevAgreementMultiParamSearchViewModel getConventionCollectivePresenter() {
            return new OnePrevAgreementMultiParamSearchViewModel(
                    getConventionCollectiveInteractor(),
                    getConventionSocialInteractor(),
                    Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope())
            );
        }

        /**
         * Returns an ApplicantInfoEditor over the shared holder. Its only consumer is the family
         * situation view model.
         */
        public final ApplicantInfoEditor getFamilySituationUseCase() {
            return new ApplicantInfoEditor(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * Creates a new DateFormatter for each mapper. It is called from three places, and none of
         * them share the result.
         */
        public final OnePrevChildDisplayModelMapper getFamilyDataMapper() {
            return new OnePrevChildDisplayModelMapper(
                    new DateFormatter()
            );
        }

        /**
         * View model for the family situation fragment, built on its own mapper and an
         * ApplicantInfoEditor.
         */
        public final OnePrevFamilySituationViewModel getFamilySituationPresentation() {
            return new OnePrevFamilySituationViewModel(
                    getFamilyDataMapper(),
                    getFamilySituationUseCase()
            );
        }

        /**
         * Returns a FamilyDataProvider over the shared holder. It feeds the personal situation
         * view model.
         */
        public final FamilyDataProvider getPersonalSituationUseCase() {
            return new FamilyDataProvider(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * Creates a new PersonalSituationMapper on each call. The only dependency with state is
         * the holder inside the FamilyDataProvider.
         */
        public final PersonalSituationViewModel getPersonalSituationPresenter() {
            return new PersonalSituationViewModel(
                    new PersonalSituationMapper(),
                    getPersonalSituationUseCase()
            );
        }

        /**
         * Takes its editor from getProfessionalSituationChecker and also needs the parent's
         * resources, which are null-checked.
         */
        public final ProfessionalActivityViewModel getProfessionalActivityViewModel() {
            return new ProfessionalActivityViewModel(
                    getProfessionalSituationChecker(),
                    Preconditions.checkNotNullFromComponent(appComponent.getResources())
            );
        }

        /**
         * Returns a FamilySituationEditor over the shared holder. Both professional-situation view
         * models call this, so each gets its own editor around one holder.
         */
        public final FamilySituationEditor getProfessionalSituationChecker() {
            return new FamilySituationEditor(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * Builds the mapper with its own DateFormatter, separate from the ones used by the family
         * mappers.
         */
        public final ProfessionalSituationMapper getProfessionalSituationFormatter() {
            return new ProfessionalSituationMapper(
                    new DateFormatter()
            );
        }

        public final ProfessionalSituationViewModel getProfessionalSituationViewModel() {
            return new ProfessionalSituationViewModel(
                    getProfessionalSituationFormatter(),
                    getProfessionalSituationChecker()
            );
        }

        /**
         * Returns a SmokerStatus over the shared holder for the smoking screen.
         */
        public final SmokerStatus getSmokingUseCase() {
            return new SmokerStatus(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * Follows the module-then-parent-values pattern of the other repository factories, then
         * adds a new CustomerInformationRequestBuilder and the shared holder. No other repository
         * built here receives that holder.
         */
        public final CustomerInformationRepository getCustomerInformationRepository() {
            return CustomerInformationRepositoryFactory.provideCustomerInformationRepository(customerInformationModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), appComponent.isFeatureEnabled(), new CustomerInformationRequestBuilder(), initPrevoyanceDataProvider.get());
        }

        /**
         * The only reader of conventionCollectiveDataProvider. A new AgreementSearchRepository is
         * paired with the shared search holder on each call.
         */
        public final AgreementSearchUseCase getConventionCollectiveInteractor() {
            return new AgreementSearchUseCase(
                    getConventionCollectiveRepository(),
                    conventionCollectiveDataProvider.get()
            );
        }

        /**
         * Same arguments as getConventionCollectiveDataSource except for the module: it passes the
         * AgreementSearchModule, and a fresh ConventionMapper is made per call.
         */
        public final AgreementSearchRepository getConventionCollectiveRepository() {
            return ConventionCollectiveRepositoryFactory.provideConventionCollectiveRepository(conventionCollectiveModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), appComponent.isFeatureEnabled(), new ConventionMapper());
        }

        public final SmokingSituationViewModel getSmokingSituationPresenter() {
            return new SmokingSituationViewModel(
                    getSmokingUseCase()
            );
        }

        /**
         * Pairs the shared holder with a fresh mapper. The child view model gets a second mapper
         * of its own through getFamilySituationPresenter.
         */
        public final ChildInformationEditor getCustomerInformationInteractor() {
            return new ChildInformationEditor(
                    initPrevoyanceDataProvider.get(),
                    getFamilyDataMapper()
            );
        }

        /**
         * Returns a ProfessionalSituationChecker over the shared holder. It feeds the revenue view
         * model.
         */
        public final ProfessionalSituationChecker getRevenueSituationUseCase() {
            return new ProfessionalSituationChecker(
                    initPrevoyanceDataProvider.get()
            );
        }

        /**
         * View model for the revenue fragment. It has no dependency other than the checker above.
         */
        public final RevenueSituationViewModel getRevenueSituationPresenter() {
            return new RevenueSituationViewModel(
                    getRevenueSituationUseCase()
            );
        }

        /**
         * Only the environment is null-checked; the app code, cache size and two retry values pass
         * through unchecked. Each activity injection calls this twice, so injectBatch and
         * injectBatchClient receive two different instances. Each fragment injection calls it
         * once, except the consent fragment, which never does.
         */
        public final BatchManager getBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

        /**
         * Assigns members grouped by injector class, from BaseActivityInjector through
         * GreenActivityInjector. The same sixteen calls appear in all four activity injectors, and
         * only the final view model line differs. It returns the same instance it was given.
         */
        public final OnePrevSolutionActivity injectOnePrevSolutionActivity(
                final OnePrevSolutionActivity instance) {
            BaseActivityInjector.injectBatch(instance, getBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, getBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, getNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

            GreenActivityInjector.injectBatchClient(instance, getBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

            // The only line specific to this screen. It supplies a new OnePrevSolutionViewModel
            // whose resolver reads the shared InitPrevoyanceHolder.
            OnePrevSolutionInjector.injectSolutionPresenter(instance, getInitPrevoyancePresenter());

            return instance;
        }

        /**
         * Fragments receive no session, theme or login members. This fragment gets just the three
         * AnalyticsInjector members and its view model, and it is the only fragment without the
         * MainActivityInjector group.
         */
        public final OnePrevSolutionConsentFragment injectConsentFragment(
                final OnePrevSolutionConsentFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));


            ConsentFragmentInjector.injectConsentPresenter(instance, getConsentPresenter());

            return instance;
        }

        /**
         * Receives the same sixteen activity members. Its list view model reads neither shared
         * holder, so this screen's wiring is independent of the flow state.
         */
        public final CollectiveAgreementSearchActivity injectOnePrevAgreementSearchActivity(
                final CollectiveAgreementSearchActivity instance) {
            BaseActivityInjector.injectBatch(instance, getBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, getBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, getNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

            GreenActivityInjector.injectBatchClient(instance, getBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

            CollectiveAgreementSearchInjector.injectAgreementPresenter(instance, getConventionCollectiveListPresenter());

            return instance;
        }

        /**
         * Three analytics members, then three MainActivityInjector members (one of them a fresh
         * BatchManager), then the family situation view model built on the shared holder.
         */
        public final OnePrevFamilySituationFragment injectOnePrevFamilySituationFragment(
                final OnePrevFamilySituationFragment instance) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            FamilySituationFragmentInjector.injectFamilySituationPresenter(instance, getFamilySituationPresentation());

            return instance;
        }

        /**
         * Same six common fragment members as the family fragment, then the personal situation
         * view model.
         */
        public final PersonalSituationFragment injectPersonalSituationFragment(
                final PersonalSituationFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            PersonalSituationFragmentInjector.injectPersonalSituationPresenter(instance, getPersonalSituationPresenter());
            return instance;
        }

        /**
         * Same six common fragment members, then two view models for the professional screen.
         */
        public final OnePrevProfessionalSituationFragment injectOnePrevProfessionalSituationFragment(
                final OnePrevProfessionalSituationFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            // Each of these two view models carries its own FamilySituationEditor, but both
            // editors wrap the same holder instance.
            ProfessionalSituationInjector.injectProfessionalSituationPresenter(instance, getProfessionalActivityViewModel());
            ProfessionalSituationInjector.injectProfessionalFormPresenter(instance, getProfessionalSituationViewModel());
            return instance;
        }

        /**
         * Same six common fragment members, then the revenue view model over a fresh
         * ProfessionalSituationChecker.
         */
        public final RevenueSituationFragment injectRevenueSituationFragment(
                final RevenueSituationFragment instance) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            RevenueSituationFragmentInjector.injectRevenuePresenter(instance, getRevenueSituationPresenter());

            return instance;
        }

        /**
         * Same six common fragment members, then the two convention view models.
         */
        public final OnePrevSocialProtectionFragment injectOnePrevSocialProtectionFragment(
                final OnePrevSocialProtectionFragment instance) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            // Both view models carry a social interactor. The two interactors are distinct objects
            // that hold the same InitPrevoyanceHolder, and only the second view model also reaches
            // the shared search holder.
            ProfessionalSituationFragmentInjector.injectProfessionalListPresenter(instance, getConventionCollectiveViewModel());
            ProfessionalSituationFragmentInjector.injectProfessionalPresenter(instance, getConventionCollectivePresenter());
            return instance;
        }

        /**
         * Same six common fragment members, then the smoking view model over a SmokerStatus.
         */
        public final SmokingSituationFragment injectSmokingSituationFragment(
                final SmokingSituationFragment instance) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, getBatchService());

            SmokingSituationFragmentInjector.injectSmokingPresenter(instance, getSmokingSituationPresenter());
            return instance;
        }

        /**
         * Written with fully qualified injector names, but it makes the same sixteen member calls
         * as the other activity injectors before adding the child view model.
         */
        public final OnePrevChildFamilyActivity injectOnePrevChildFamilyActivity(
                final OnePrevChildFamilyActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, getBatchService());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, getBellaRen());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, getNotationHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

            GreenActivityInjector.injectBatchClient(instance, getBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

            ChildFamilyActivityInjector.injectChildFamilyPresenter(instance, getFamilySituationPresenter());

            return instance;
        }

        /**
         * The view model for this screen is constructed directly with no arguments, so it reads
         * nothing from either holder.
         */
        public final OnePrevNotEligibleActivity injectOnePrevNotEligibleActivity(
                final OnePrevNotEligibleActivity instance) {
            BaseActivityInjector.injectBatch(instance, getBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, getBellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, getNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

            GreenActivityInjector.injectBatchClient(instance, getBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

            OnePrevNotEligibleInjector.injectNotEligiblePresenter(instance, new PrevoyanceViewModel());

            return instance;
        }

        /**
         * Like every navigateTo method here, this only injects the given instance and drops the
         * returned reference. It does not start a screen, so the caller must pass one that already
         * exists.
         */
        @Override
        public void navigateToCollectiveAgreement(CollectiveAgreementSearchActivity activity) {
            injectOnePrevAgreementSearchActivity(activity);
        }

        /**
         * Hands the consent fragment its analytics members and a view model whose resolver shares
         * the flow's InitPrevoyanceHolder.
         */
        @Override
        public void navigateToConsent(OnePrevSolutionConsentFragment consentFragment) {
            injectConsentFragment(consentFragment);
        }

        @Override
        public void navigateToProfessionalSituation(OnePrevProfessionalSituationFragment fragment) {
            injectOnePrevProfessionalSituationFragment(fragment);
        }

        @Override
        public void navigateToFamilySituation(OnePrevFamilySituationFragment fragment) {
            injectOnePrevFamilySituationFragment(fragment);
        }

        /**
         * Injects the solution activity. Its status resolver is the first consumer of the shared
         * holder only if no other screen was injected earlier, since the holder is created on the
         * first get().
         */
        @Override
        public void navigateToSolution(OnePrevSolutionActivity activity) {
            injectOnePrevSolutionActivity(activity);
        }

        @Override
        public void navigateToPersonalSituation(PersonalSituationFragment fragment) {
            injectPersonalSituationFragment(fragment);
        }

        @Override
        public void navigateToRevenueSituation(RevenueSituationFragment revenueFragment) {
            injectRevenueSituationFragment(revenueFragment);
        }

        /**
         * Routes to the social-protection injector. That is the only path on which the shared
         * ConventionSearchHolder is ever created.
         */
        @Override
        public void navigateToProfessionalDetails(OnePrevSocialProtectionFragment fragment) {
            injectOnePrevSocialProtectionFragment(fragment);
        }

        @Override
        public void navigateToSmoking(SmokingSituationFragment fragment) {
            injectSmokingSituationFragment(fragment);
        }

        @Override
        public void navigateToChildFamily(OnePrevChildFamilyActivity activity) {
            injectOnePrevChildFamilyActivity(activity);
        }

        /**
         * Injects the not-eligible activity, which gets the common activity members plus a view
         * model with no dependencies.
         */
        @Override
        public void navigateToNotEligible(OnePrevNotEligibleActivity activity) {
            injectOnePrevNotEligibleActivity(activity);
        }
    }

    /**
     * The six module fields are public and can be set directly before build(); only appComponent
     * has a setter. Fields keep their values after build, so building twice from one Builder
     * reuses the same module objects but produces two components with separate holders.
     */
    public static final class Builder {
        public fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceProviders initPrevoyanceModule;

        public fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.CacheModule conventionCollectiveRepositoryModule;

        public fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryProvider initPrevoyanceDataModule;

        public fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionSearchModule conventionCollectiveDataModule;

        public fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.AgreementSearchModule conventionCollectiveModule;

        public fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule customerInformationModule;

        public MainComponent appComponent;

        public Builder() {}

        /**
         * Rejects null at once, because checkNotNull throws NullPointerException. It returns this
         * so calls can be chained.
         */
        public Builder appComponent(MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Example: builder().appComponent(main).build() finds all six modules null, creates six
         * defaults and returns one component that wraps main.
         */
        public OnePrevNavigator build() {
            if (initPrevoyanceModule == null) {
                this.initPrevoyanceModule = new fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceProviders();
            }
            if (conventionCollectiveRepositoryModule == null) {
                this.conventionCollectiveRepositoryModule = new fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.CacheModule();
            }
            if (initPrevoyanceDataModule == null) {
                this.initPrevoyanceDataModule = new fr.lorveto.oneprev.oneprevsolution.initprevoyance.di.InitPrevoyanceRepositoryProvider();
            }
            if (conventionCollectiveDataModule == null) {
                this.conventionCollectiveDataModule = new fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.ConventionSearchModule();
            }
            if (conventionCollectiveModule == null) {
                this.conventionCollectiveModule = new fr.lorveto.oneprev.oneprevsolution.conventioncollective.di.AgreementSearchModule();
            }
            if (customerInformationModule == null) {
                this.customerInformationModule = new fr.lorveto.oneprev.oneprevsolution.customerinformation.di.CustomerInformationModule();
            }
            // Runs after the defaults are filled in. If appComponent(...) was never called, it
            // throws IllegalStateException, and the default modules stay in this Builder's fields.
            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            // Returns the implementation typed as OnePrevNavigator, so callers see only the
            // navigateTo methods. The arguments are in constructor order, with the CacheModule
            // second.
            return new OnePrevComponentImpl(initPrevoyanceModule, conventionCollectiveRepositoryModule, initPrevoyanceDataModule, conventionCollectiveDataModule, conventionCollectiveModule, customerInformationModule, appComponent);
        }
    }
}
