/*
 * Builds the object graphs for the beneficiary modification screens. A builder takes a
 * MainComponent and produces a parent graph that holds one lazily created
 * BeneficiaryModificationInMemoryStore. The parent hands out child graphs for the prepare,
 * confirmation and dropdown-list activities, each bound to the view holders passed when it is
 * created. Each child injects its activity through chains of factory methods that build new
 * objects on every call, pulling app-wide services from MainComponent and null-checking them. The
 * store is the state these chains share, so the order of use is builder, mainComponent, build, a
 * create method, then the child's inject callback.
 */
package net.norvemex.mescomptes.beneficiary;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse;
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository;
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListRepository;
import fr.lorveto.beneficiaries.configuration.repository.JsonBeneficiaryListRequest;
import fr.lorveto.beneficiaries.errors.ErrorsInfrastructureFactory;
import fr.lorveto.beneficiaries.errors.ErrorsViewHolder;
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsPresenter;
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor;
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesMapper;
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepository;
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepositoryFactory;
import fr.lorveto.beneficiaries.errors.repository.ErrorsRepositoryFactory;
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository;
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse;
import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation;
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse;
import fr.lorveto.beneficiaries.modification.ConfirmationViewHolder;
import fr.lorveto.beneficiaries.modification.ModificationConfirmationFactory;
import fr.lorveto.beneficiaries.modification.LoadViewHolder;
import fr.lorveto.beneficiaries.modification.ModificationAuthorizedCountriesDataSourceFactory;
import fr.lorveto.beneficiaries.modification.ModificationBeneficiaryListDataSourceFactory;
import fr.lorveto.beneficiaries.modification.ModificationCheckFactory;
import fr.lorveto.beneficiaries.modification.ModificationConfirmationServiceFactory;
import fr.lorveto.beneficiaries.modification.ModificationDataSources;
import fr.lorveto.beneficiaries.modification.ModificationExecutionDataSourceFactory;
import fr.lorveto.beneficiaries.modification.ModificationLoadFactory;
import fr.lorveto.beneficiaries.modification.ModificationPrepareDataSourceFactory;
import fr.lorveto.beneficiaries.modification.ModificationPrepareFactory;
import fr.lorveto.beneficiaries.modification.ModificationRepositoryFactory;
import fr.lorveto.beneficiaries.modification.ModificationRepositoryProvider;
import fr.lorveto.beneficiaries.modification.ModificationSaveFactory;
import fr.lorveto.beneficiaries.modification.ModificationStatusRepositoryFactory;
import fr.lorveto.beneficiaries.modification.ModificationStrongAuthenticationDataSourceFactory;
import fr.lorveto.beneficiaries.modification.PrepareModificationDataSourceProvider;
import fr.lorveto.beneficiaries.modification.SaveViewHolder;
import fr.lorveto.beneficiaries.modification.ViewBundle;
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse;
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse;
import fr.lorveto.beneficiaries.modification.infrastructure.check.DateCheckPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.check.NameCheckPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationCompletionPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationInteractorPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationView;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.execution.BeneficiaryModificationRequestFactory;
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequest;
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequestMapper;
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadInteractorForwarder;
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadViewForwarder;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareFieldsPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.ProcessLaunchForwarder;
import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveFacade;
import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveResultPresenter;
import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryFieldInteractor;
import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryModificationInteractor;
import fr.lorveto.beneficiaries.modification.interactor.ComplementaryDataInteractor2;
import fr.lorveto.beneficiaries.modification.interactor.FormCompletenessChecker;
import fr.lorveto.beneficiaries.modification.interactor.LaunchSourceInteractor;
import fr.lorveto.beneficiaries.modification.interactor.ModificationConfirmInteractor;
import fr.lorveto.beneficiaries.modification.interactor.RequiredDataMapper;
import fr.lorveto.beneficiaries.modification.interactor.RequiredFieldInteractor;
import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryModificationInteractor2;
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore;
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationRepository;
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationResponseMapper;
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryStrongAuthenticationRepository;
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationRepository;
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationResponseBuilder;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository;
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse;
import fr.lorveto.transfer.shared.additionaldata.LabelDataSourceFactory;
import fr.lorveto.transfer.shared.additionaldata.AdditionalDataDatasourceFactory;
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.beneficiary.modification.confirmation.BeneficiaryConfirmationModificationActivity;
import net.norvemex.mescomptes.beneficiary.modification.confirmation.BeneficiaryConfirmationModificationInjector;
import net.norvemex.mescomptes.beneficiary.modification.confirmation.ConfirmationBinder;
import net.norvemex.mescomptes.beneficiary.modification.prepare.BeneficiaryPrepareModificationActivity;
import net.norvemex.mescomptes.beneficiary.modification.prepare.BeneficiaryPrepareModificationInjector;
import net.norvemex.mescomptes.beneficiary.modification.prepare.PrepareStep;
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListActivity;
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListCallback;
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds no state of its own; builder() is the only way in.
 */
public final class DaggerBeneficiaryModificationComponent {
  /**
   * Each call returns a new, empty builder, so separate callers never see each other's settings.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Parent graph and factory for the three child graphs. Every child keeps a reference to it,
   * reaches MainComponent through it and reads the store through its repositoryProvider. All
   * children created from one instance therefore see the same store.
   */
  public static final class BeneficiaryModificationComponentImpl implements BeneficiaryModuleFactory {
    /**
     * Source of app-wide services for every child. Children reach it only through getMainComponent
     * and null-check most values they read from it.
     */
    public final MainComponent mainComponent;

    /**
     * Same reference as this; it is what each child graph receives as its parent.
     */
    public final BeneficiaryModificationComponentImpl self = this;

    /**
     * Set once in initialize after construction, which is why it is not final. Because it is
     * wrapped by DoubleCheck, the first get() creates the store and every later get(), from any
     * child, returns that same instance.
     */
    public Provider<BeneficiaryModificationInMemoryStore> repositoryProvider;

    /**
     * Stores the MainComponent first, then builds the store provider from the module.
     */
    public BeneficiaryModificationComponentImpl(ModificationRepositoryProvider modificationModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(modificationModuleParam, mainComponentParam);
    }

    /**
     * Static accessor the child graphs use to reach the MainComponent. It returns the field as is,
     * so any null check on values read from it is done by the caller.
     */
    public static MainComponent getMainComponent(BeneficiaryModificationComponentImpl impl) {
      return impl.mainComponent;
    }

    /**
     * Returns the provider as a raw type, which is why every caller casts the result of get() to
     * BeneficiaryModificationInMemoryStore.
     */
    public static Provider getRepositoryProvider(BeneficiaryModificationComponentImpl impl) {
      return impl.repositoryProvider;
    }

    /**
     * ModificationRepositoryFactory.create(module) yields a provider that asks the module for a
     * store on each get. DoubleCheck.provider turns that into a caching provider, so the module is
     * asked at most once per parent graph.
     */
    public final void initialize(final ModificationRepositoryProvider modificationModuleParam,
        final MainComponent mainComponentParam) {
      this.repositoryProvider = DoubleCheck.provider(ModificationRepositoryFactory.create(modificationModuleParam));
    }

    /**
     * Returns a new confirmation child on every call, bound to the given view holder. Two children
     * made from the same parent still share its store.
     */
    @Override
    public ConfirmationBinder createConfirmationModule(
        ConfirmationViewHolder request) {
      // A null view holder fails here, at creation time, rather than later when
      // ModificationConfirmationFactory is first called during injection.
      Preconditions.checkNotNull(request);
      return new ConfirmationSubcomponentImpl(self, request);
    }

    /**
     * All three holders are checked before any child is built, so a null holder throws
     * NullPointerException and nothing is created. The holders map to fields by position:
     * viewBundle becomes modificationData, loadViewHolder becomes preparationData and
     * errorsViewHolder becomes errorData.
     */
    @Override
    public PrepareStep createPrepareModule(ViewBundle viewBundle, LoadViewHolder loadViewHolder,
        ErrorsViewHolder errorsViewHolder) {
      Preconditions.checkNotNull(viewBundle);
      Preconditions.checkNotNull(loadViewHolder);
      Preconditions.checkNotNull(errorsViewHolder);
      return new PrepareSubcomponentImpl(self, viewBundle, loadViewHolder, errorsViewHolder);
    }

    /**
     * Rejects a null holder with NullPointerException, then returns a new dropdown-list child
     * bound to it and to this parent.
     */
    @Override
    public DropdownListCallback createDropdownListModule(SaveViewHolder request) {
      Preconditions.checkNotNull(request);
      return new DropdownListSubcomponentImpl(self, request);
    }
  }

  /**
   * Child graph for the prepare activity. It holds three view holders and five module objects for
   * its whole life, while every presenter, interactor and repository is built anew on each factory
   * call. Only the store from the parent is shared between chains.
   */
  public static final class PrepareSubcomponentImpl implements PrepareStep {
    public final BeneficiaryModificationComponentImpl componentImpl;

    public final PrepareSubcomponentImpl self = this;

    /**
     * Feeds ModificationCheckFactory, ModificationConfirmationServiceFactory and
     * ModificationPrepareFactory, so the check, confirmation and prepare-field presenters all talk
     * to the same view bundle.
     */
    public final ViewBundle modificationData;

    /**
     * Only use is in createErrorDataSource, where ErrorsInfrastructureFactory wraps it for
     * ErrorsPresenter.
     */
    public final ErrorsViewHolder errorData;

    /**
     * Passed to ModificationLoadFactory.provideLoad twice: once for NameCheckPresenter and once
     * for LoadViewForwarder. That call is made anew each time.
     */
    public final LoadViewHolder preparationData;

    /**
     * Module object passed to AdditionalDataDatasourceFactory when the label data source is built.
     */
    public final LabelDataSourceFactory additionalDataStore;

    /**
     * One module object shared by five data-source or repository factories here. These are status,
     * strong authentication, execution, beneficiary list and authorized countries.
     */
    public final ModificationDataSources modificationStore;

    /**
     * Used only by createPrepareModificationDataSource.
     */
    public final PrepareModificationDataSourceProvider prepareStore;

    /**
     * Used only by createErrorRepository.
     */
    public final ErrorTypesRepositoryFactory errorStore;

    /**
     * Supplies both the Gson instance and the SharedPreferences used by the keypass preference
     * storage.
     */
    public final KeypassRewriteModule keypassStore;

    /**
     * The five module objects are created here once per child graph and reused by every factory
     * call in it. This differs from the objects those factories build, which are new each time.
     */
    public PrepareSubcomponentImpl(BeneficiaryModificationComponentImpl componentImplParam,
        ViewBundle modificationDataParam, LoadViewHolder preparationDataParam,
        ErrorsViewHolder errorDataParam) {
      this.componentImpl = componentImplParam;
      this.additionalDataStore = new LabelDataSourceFactory();
      this.modificationStore = new ModificationDataSources();
      this.prepareStore = new PrepareModificationDataSourceProvider();
      this.modificationData = modificationDataParam;
      this.errorData = errorDataParam;
      this.errorStore = new ErrorTypesRepositoryFactory();
      this.preparationData = preparationDataParam;
      this.keypassStore = new KeypassRewriteModule();
    }

    /**
     * Entry point for the prepare activity; it delegates to the injection method.
     */
    @Override
    public void apply(BeneficiaryPrepareModificationActivity target) {
      injectPrepareActivity(target);
    }

    /**
     * Fills the activity's fields in a fixed order. Base activity fields come first, then
     * authenticated, themed and green ones, and last the four prepare-specific presenters. The
     * four final calls each build their own chain, so the check and confirmation chains hold two
     * separate ModificationConfirmInteractor instances. Both still share the one store.
     */
    public final BeneficiaryPrepareModificationActivity injectPrepareActivity(
        BeneficiaryPrepareModificationActivity instance) {
      // Each provideBatchRequest call builds a new BatchManager, so this field and the batch
      // client set further down hold two distinct instances.
      BaseActivityInjector.injectBatch(instance, provideBatchRequest());
      // checkNotNullFromComponent throws NullPointerException if MainComponent returns null here.
      // Injection then stops partway, leaving the activity only partly filled.
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, provideBatchRequest());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getLoginFeature()));
      // The launch forwarder wraps a prepare interactor built from additional data, the prepare
      // repository, the prepare-field presenter, the store and an errors interactor.
      BeneficiaryPrepareModificationInjector.injectPrepareInfrastructure(instance, createPrepareFormLoader());
      // Load chain: forwarder over RequiredFieldInteractor, which combines the store, the load
      // view and a gateway holding the store plus a prepare-field presenter.
      BeneficiaryPrepareModificationInjector.injectLoadInfrastructure(instance, createLoadRepository());
      // Check chain: DateCheckPresenter with a new DateFormatter over BeneficiaryFieldInteractor.
      // That interactor pulls in its own confirmation interactor and the whole confirm dependency
      // tree.
      BeneficiaryPrepareModificationInjector.injectCheckInfrastructure(instance, createCheckRepository());
      // Confirmation chain: ConfirmationInteractorPresenter over a freshly built
      // ModificationConfirmInteractor.
      BeneficiaryPrepareModificationInjector.injectConfirmationInfrastructure(instance, createConfirmationRepository());
      return instance;
    }

    /**
     * Builds a new StatusRepository on each call from modificationStore and three MainComponent
     * services. createKeypassStatus reaches it twice, directly and through
     * createKeypassStatusChecker, so one StatusChecker holds two separate repositories.
     */
    public final StatusRepository createStatusRepository() {
      return ModificationStatusRepositoryFactory.provideRepository(modificationStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()));
    }

    /**
     * The interactor passed in is built here and not shared with the check chain's interactor.
     */
    public final ConfirmationInteractorPresenter createConfirmationRepository(
        ) {
      return new ConfirmationInteractorPresenter(createModificationInteractor());
    }

    /**
     * Combines the shared store with a new prepare-field presenter over modificationData.
     */
    public final ComplementaryDataInteractor2 createLoadInteractorGateway(
        ) {
      return new ComplementaryDataInteractor2((BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createPrepareDataSource());
    }

    /**
     * The store is fetched from the provider once for this interactor and once more inside the
     * gateway. Both fetches return the same cached instance.
     */
    public final RequiredFieldInteractor createLoadInteractor() {
      return new RequiredFieldInteractor((BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createLoadDataSource(), createLoadInteractorGateway());
    }

    /**
     * Wraps a new load interactor; nothing from earlier injections is reused except the store.
     */
    public final LoadInteractorForwarder createLoadRepository() {
      return new LoadInteractorForwarder(createLoadInteractor());
    }

    /**
     * Each call builds a fresh authentication-means checker. It uses one KeyPassStatusChecker of
     * its own plus a StatusChecker that builds another, which makes two status checkers and three
     * StatusRepository instances in total.
     */
    public final AuthenticationMeansCheckRepository createConfigurationRepository(
        ) {
      return new AuthenticationMeansCheckRepository(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDeviceInfoManager()), createKeypassStatusChecker(), createKeypassStatus());
    }

    /**
     * Country list repository over its own data source, with MainComponent's cache manager and
     * error reporter both null-checked.
     */
    public final AuthorizedCountriesRepository createAuthorizedCountriesRepository(
        ) {
      return new AuthorizedCountriesRepository(createInternationalCountriesDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()));
    }

    /**
     * Argument order matters to the constructor: check presenter, store, completeness checker,
     * confirm interactor. The confirm interactor built here is separate from the one given to the
     * confirmation presenter.
     */
    public final BeneficiaryFieldInteractor createCheckInteractor() {
      return new BeneficiaryFieldInteractor(createCheckDataSource(), (BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createConfirmationInteractorHelper(), createModificationInteractor());
    }

    /**
     * Reads only the shared store, so it judges completeness from whatever earlier steps or other
     * screens have written there.
     */
    public final FormCompletenessChecker createConfirmationInteractorHelper(
        ) {
      return new FormCompletenessChecker((BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get());
    }

    /**
     * Pairs the wrapped errorData holder with MainComponent resources, which must be non-null.
     */
    public final ErrorsPresenter createErrorDataSource() {
      return new ErrorsPresenter(ErrorsInfrastructureFactory.provideInfrastructure(errorData), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getResources()));
    }

    /**
     * Profile interactor over a new PreferencesStorage; every call opens its own storage wrapper.
     */
    public final ProfileInteractor createKeypassPreferencesRepository(
        ) {
      return new ProfileInteractor(createSharedPreferencesStore());
    }

    /**
     * provideSharedPreferences and GsonFactory both read keypassStore, the same module object for
     * the life of this child.
     */
    public final PreferencesStorage createSharedPreferencesStore(
        ) {
      return new PreferencesStorage(provideSharedPreferences(), GsonFactory.provideGson(keypassStore));
    }

    /**
     * The check presenter sees both the check view from modificationData and a load view from
     * preparationData.
     */
    public final NameCheckPresenter createCheckDataSource() {
      return new NameCheckPresenter(ModificationCheckFactory.provideCheck(modificationData), ModificationLoadFactory.provideLoad(preparationData));
    }

    /**
     * Every call builds two new mappers, one for requests and one for responses, next to the
     * execution data source and two MainComponent services.
     */
    public final BeneficiaryModificationRepository createModificationRepository(
        ) {
      return new BeneficiaryModificationRepository(createModificationDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()), new JsonBeneficiaryModificationRequestMapper(), new BeneficiaryModificationResponseMapper());
    }

    /**
     * Built on the shared store only, so what it produces depends on the store's contents at the
     * time it is used.
     */
    public final BeneficiaryModificationRequestFactory createExecutionDataSource(
        ) {
      return new BeneficiaryModificationRequestFactory((BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get());
    }

    /**
     * Wraps a new prepare interactor.
     */
    public final ProcessLaunchForwarder createPrepareFormLoader() {
      return new ProcessLaunchForwarder(createPrepareInteractor());
    }

    /**
     * Its errors interactor is built here and differs from the one inside the confirm interactor,
     * although both wrap the same errorData holder.
     */
    public final BeneficiaryModificationInteractor createPrepareInteractor() {
      return new BeneficiaryModificationInteractor(createAdditionalDataInteractor(), createPrepareRepositoryGateway(), createPrepareDataSource(), (BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createErrorInteractor());
    }

    /**
     * Label repository over the label data source, with the cache manager and error reporter
     * null-checked.
     */
    public final GmtDataLabelRepository createAdditionalDataRepository() {
      return new GmtDataLabelRepository(createGmtDataLabelDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()));
    }

    /**
     * Eight collaborators, in constructor order. Five come from MainComponent, each null-checked,
     * and three are built here: a status repository, a profile interactor and a status checker.
     * That status checker builds another status repository, giving two per call.
     */
    public final StatusChecker createKeypassStatus() {
      return new StatusChecker(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNavigation()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getKeyPassStore()), createStatusRepository(), createKeypassPreferencesRepository(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getSdkConfig()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()), createKeypassStatusChecker());
    }

    /**
     * Combines the label and country repositories with a new PlaceholderLengthParser created on
     * each call.
     */
    public final RequiredDataMapper createAdditionalDataInteractor() {
      return new RequiredDataMapper(createAdditionalDataRepository(), createAuthorizedCountriesRepository(), new PlaceholderLengthParser());
    }

    /**
     * Confirmation service from modificationData plus the MainComponent error mapper.
     */
    public final ConfirmationPresenter createConfirmationDataSource() {
      return new ConfirmationPresenter(ModificationConfirmationServiceFactory.provideConfirmationService(modificationData), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorMapper()));
    }

    /**
     * Eight collaborators in constructor order. These are confirmation presenter, store, execution
     * repository, beneficiary list repository, request factory, authentication-means checker,
     * strong authentication repository and errors interactor. Each call builds all of them except
     * the store, so the cost of one call is the whole tree under them.
     */
    public final ModificationConfirmInteractor createModificationInteractor() {
      return new ModificationConfirmInteractor(createConfirmationDataSource(), (BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createModificationRepository(), createConfigurationDataSource(), createExecutionDataSource(), createConfigurationRepository(), createPrepareRepository(), createErrorInteractor());
    }

    /**
     * Both notation repositories come from MainComponent and are null-checked.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationTagRepository()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationSaveRepository()));
    }

    /**
     * Presenter over the prepare view from modificationData; built anew each time it is needed.
     */
    public final PrepareFieldsPresenter createPrepareDataSource() {
      return new PrepareFieldsPresenter(ModificationPrepareFactory.providePrepare(modificationData));
    }

    /**
     * Beneficiary list repository over a data source from modificationStore.
     */
    public final BeneficiaryListRepository createConfigurationDataSource(
        ) {
      return new BeneficiaryListRepository(createBeneficiaryListDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()));
    }

    /**
     * Prepare repository with a new response builder on every call.
     */
    public final PrepareModificationRepository createPrepareRepositoryGateway(
        ) {
      return new PrepareModificationRepository(createPrepareModificationDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()), new PrepareModificationResponseBuilder());
    }

    /**
     * SharedPreferences are obtained through keypassStore with the MainComponent context, which
     * must be non-null.
     */
    public final SharedPreferences provideSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keypassStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getContext()));
    }

    /**
     * Pairs a new errors presenter with a new error types repository.
     */
    public final ErrorsInteractor createErrorInteractor() {
      return new ErrorsInteractor(createErrorDataSource(), createErrorRepository());
    }

    /**
     * Strong authentication repository over the keypass authentication data source.
     */
    public final BeneficiaryStrongAuthenticationRepository createPrepareRepository(
        ) {
      return new BeneficiaryStrongAuthenticationRepository(createKeypassAuthenticationDataSource(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()));
    }

    /**
     * Wraps a load view taken from preparationData.
     */
    public final LoadViewForwarder createLoadDataSource() {
      return new LoadViewForwarder(ModificationLoadFactory.provideLoad(preparationData));
    }

    /**
     * Both arguments come from MainComponent and are null-checked.
     */
    public final EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEndpointResolver()));
    }

    /**
     * Only the environment value is null-checked. App code, cache size, retry count and max
     * retries are passed through exactly as MainComponent returns them.
     */
    public final BatchManager provideBatchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEnvironment()), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppCode(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxCacheSize(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getRetryCount(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxRetries());
    }

    /**
     * Builds its own StatusRepository each time, separate from any other caller's.
     */
    public final KeyPassStatusChecker createKeypassStatusChecker() {
      return new KeyPassStatusChecker(createStatusRepository(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getKeyPassStore()));
    }

    /**
     * The only consumer of prepareStore; it pairs it with MainComponent's data source factory.
     */
    public final DataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse> createPrepareModificationDataSource(
        ) {
      return ModificationPrepareDataSourceFactory.provideDataSource(prepareStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }

    /**
     * Request type is BeneficiaryActivation; built from modificationStore.
     */
    public final DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> createKeypassAuthenticationDataSource(
        ) {
      return ModificationStrongAuthenticationDataSourceFactory.provideDataSource(modificationStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }

    /**
     * Rating presenter over a new notation interactor plus two executors and the feature flipper,
     * all null-checked.
     */
    public final RatingPresenter createRatingHelper() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
    }

    /**
     * Request type is kotlin.Unit, so the request itself carries no parameters.
     */
    public final DataSource<kotlin.Unit, JsonGmtDataLabelResponse> createGmtDataLabelDataSource(
        ) {
      return AdditionalDataDatasourceFactory.provideDatasource(additionalDataStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }

    /**
     * Builds the whole check chain, confirm interactor included, on every call.
     */
    public final DateCheckPresenter createCheckRepository() {
      return new DateCheckPresenter(createCheckInteractor(), new DateFormatter());
    }

    /**
     * Execution data source from modificationStore, consumed by createModificationRepository.
     */
    public final DataSource<JsonBeneficiaryModificationRequest, JsonBeneficiaryModificationResponse> createModificationDataSource(
        ) {
      return ModificationExecutionDataSourceFactory.provideDataSource(modificationStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }

    /**
     * Beneficiary list data source from modificationStore.
     */
    public final DataSource<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse> createBeneficiaryListDataSource(
        ) {
      return ModificationBeneficiaryListDataSourceFactory.provideDataSource(modificationStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }

    /**
     * Unlike its other arguments, the feature flag from isFeatureEnabled is passed without a null
     * check.
     */
    public final ErrorTypesRepository createErrorRepository() {
      return ErrorsRepositoryFactory.provideRepository(errorStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCacheManager()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorReporter()), new ErrorTypesMapper(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getApiUrl()), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl).isFeatureEnabled());
    }

    /**
     * Country data source with a kotlin.Unit request, again from modificationStore.
     */
    public final DataSource<kotlin.Unit, JsonAuthorizedCountriesInternationalTransferResponse> createInternationalCountriesDataSource(
        ) {
      return ModificationAuthorizedCountriesDataSourceFactory.provideDataSource(modificationStore, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()));
    }
  }

  /**
   * Child graph for the confirmation activity. It holds only the parent and one view holder and
   * builds everything else per injection.
   */
  public static final class ConfirmationSubcomponentImpl implements ConfirmationBinder {
    public final BeneficiaryModificationComponentImpl componentImpl;

    public final ConfirmationSubcomponentImpl self = this;

    /**
     * Already null-checked by the parent before this child was built; used only by
     * createConfirmationMapper.
     */
    public final ConfirmationViewHolder request;

    public ConfirmationSubcomponentImpl(BeneficiaryModificationComponentImpl componentImplParam,
        ConfirmationViewHolder requestParam) {
      this.componentImpl = componentImplParam;
      this.request = requestParam;
    }

    /**
     * Entry point for the confirmation activity; it delegates to the injection method.
     */
    @Override
    public void bind(BeneficiaryConfirmationModificationActivity target) {
      injectConfirmationActivity(target);
    }

    /**
     * Same shared base injections as the prepare child, in the same order and with two separate
     * BatchManager instances. The final step sets a single confirmation presenter.
     */
    public final BeneficiaryConfirmationModificationActivity injectConfirmationActivity(
        BeneficiaryConfirmationModificationActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatchRequest());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, provideBatchRequest());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getLoginFeature()));
      // Completion presenter over LaunchSourceInteractor, which pairs the navigation presenter
      // with the shared store.
      BeneficiaryConfirmationModificationInjector.injectInfrastructure(instance, createConfirmationSource());
      return instance;
    }

    /**
     * Behaves the same as the prepare child's notation interactor; each child builds its own.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationTagRepository()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationSaveRepository()));
    }

    /**
     * Behaves the same as the prepare child's rating presenter, including the null checks on both
     * executors and the flipper.
     */
    public final RatingPresenter createRatingHelper() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
    }

    /**
     * Behaves the same as the prepare child's endpoint resolver.
     */
    public final EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEndpointResolver()));
    }

    /**
     * Only the environment value is null-checked here too; each call yields a new BatchManager.
     */
    public final BatchManager provideBatchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEnvironment()), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppCode(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxCacheSize(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getRetryCount(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxRetries());
    }

    /**
     * New presenter per injection, over a new launch-source interactor.
     */
    public final ConfirmationCompletionPresenter createConfirmationSource() {
      return new ConfirmationCompletionPresenter(createConfirmationInteractor());
    }

    /**
     * Reads the shared store, so it sees whatever the prepare screens stored under the same
     * parent.
     */
    public final LaunchSourceInteractor createConfirmationInteractor() {
      return new LaunchSourceInteractor(createConfirmationMapper(), (BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get());
    }

    /**
     * Navigation presenter over the confirmation view obtained from the holder given at creation.
     */
    public final ConfirmationNavigationPresenter createConfirmationMapper() {
      return new ConfirmationNavigationPresenter(ModificationConfirmationFactory.provideConfirmation(request));
    }
  }

  /**
   * Child graph for the dropdown-list activity, bound to one save view holder and built through
   * onActivityAvailable.
   */
  public static final class DropdownListSubcomponentImpl implements DropdownListCallback {
    public final BeneficiaryModificationComponentImpl componentImpl;

    public final DropdownListSubcomponentImpl self = this;

    /**
     * Already null-checked by the parent; used only by createSaveMapper.
     */
    public final SaveViewHolder request;

    public DropdownListSubcomponentImpl(BeneficiaryModificationComponentImpl componentImplParam,
        SaveViewHolder requestParam) {
      this.componentImpl = componentImplParam;
      this.request = requestParam;
    }

    /**
     * Called with the activity to fill; it delegates to the injection method.
     */
    @Override
    public void onActivityAvailable(DropdownListActivity activity) {
      injectDropdownListActivity(activity);
    }

    /**
     * Same shared base injections as the other children, in the same order. The final step sets
     * one save presenter chain.
     */
    public final DropdownListActivity injectDropdownListActivity(
        DropdownListActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatchRequest());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, provideBatchRequest());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getLoginFeature()));
      // Save presenter over an interactor that writes through the shared store, so choices made
      // here reach the prepare and confirmation chains.
      DropdownListInjector.injectSaveInfrastructure(instance, createSaveSource());
      return instance;
    }

    /**
     * Behaves the same as the other children's notation interactor.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationTagRepository()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getNotationSaveRepository()));
    }

    /**
     * Behaves the same as the other children's rating presenter.
     */
    public final RatingPresenter createRatingHelper() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppExecutor()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getFeatureFlipper()));
    }

    /**
     * A new BatchManager per call; only the environment is null-checked.
     */
    public final BatchManager provideBatchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEnvironment()), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getAppCode(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxCacheSize(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getRetryCount(), BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getMaxRetries());
    }

    /**
     * New facade per injection.
     */
    public final SaveFacade createSaveSource() {
      return new SaveFacade(createSaveInteractor());
    }

    /**
     * Behaves the same as the other children's endpoint resolver.
     */
    public final EndPointResolver createBellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getDataSourceFactory()), Preconditions.checkNotNullFromComponent(BeneficiaryModificationComponentImpl.getMainComponent(componentImpl)
              .getEndpointResolver()));
    }

    /**
     * Pairs the shared store with a save presenter; the store comes from the parent's caching
     * provider.
     */
    public final BeneficiaryModificationInteractor2 createSaveInteractor() {
      return new BeneficiaryModificationInteractor2((BeneficiaryModificationInMemoryStore) BeneficiaryModificationComponentImpl.getRepositoryProvider(componentImpl)
              .get(), createSaveMapper());
    }

    /**
     * Save result presenter over the save view from the holder given at creation.
     */
    public final SaveResultPresenter createSaveMapper() {
      return new SaveResultPresenter(ModificationSaveFactory.provideSave(request));
    }
  }

  /**
   * Collects the two inputs of the parent graph. The module is optional and the MainComponent is
   * required.
   */
  public static final class ComponentBuilder {
    /**
     * Left null unless assigned directly; build() fills it with a default instance.
     */
    public ModificationRepositoryProvider modificationModule;

    /**
     * Set through mainComponent(...), which rejects null; build() fails if it was never set.
     */
    public MainComponent mainComponent;

    public ComponentBuilder() {}

    /**
     * Each call returns a new parent with its own store. After the first call the defaulted module
     * stays in the builder, so a second build reuses that module object for a different parent.
     */
    public BeneficiaryModuleFactory build() {
      // The repository module is optional and falls back to a default instance.
      if (modificationModule == null) {
        modificationModule = new ModificationRepositoryProvider();
      }
      // Throws IllegalStateException when no MainComponent was set, before any parent is built.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BeneficiaryModificationComponentImpl(modificationModule, mainComponent);
    }

    /**
     * Fails at once with NullPointerException on null; a later call replaces the earlier value,
     * and the builder is returned for chaining.
     */
    public ComponentBuilder mainComponent(MainComponent mainComponentParam) {
      mainComponent = Preconditions.checkNotNull(mainComponentParam);
      return this;
    }
  }
}
