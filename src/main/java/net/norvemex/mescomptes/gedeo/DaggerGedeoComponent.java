/*
 * Connects the inquiry screens to the objects they need. A builder takes a MainComponent and
 * builds a parent component that holds it along with one memoized InquiryDetails provider. The
 * parent has four factory methods, one per screen type, and each returns a new child. Each child
 * keeps only the module or small provider objects it was created with and rebuilds everything else
 * on each call, reading platform services from the MainComponent through a static accessor. When
 * an activity reaches a child's inject or onActivityAttached method, the child fills the
 * base-class fields first and the screen's own controller or flow last.
 */
package net.norvemex.mescomptes.gedeo;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.GedeoRepositoryProvider;
import fr.valtalia.gedeo.InquiryRepositoryFactory;
import fr.valtalia.gedeo.crosssell.CrossSellRepositoryFactory;
import fr.valtalia.gedeo.crosssell.CrossSellRepositoryProvider;
import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository;
import fr.valtalia.gedeo.detailed.DetailModule;
import fr.valtalia.gedeo.detailed.DetailedDocumentDataSourceFactory;
import fr.valtalia.gedeo.detailed.DetailedInfrastructureFactory;
import fr.valtalia.gedeo.detailed.DetailedInquiryDataSourceFactory;
import fr.valtalia.gedeo.detailed.DetailedPersistenceFactory;
import fr.valtalia.gedeo.detailed.InquiryModule;
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryController;
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryPresenter;
import fr.valtalia.gedeo.detailed.interactor.GedeoDetailedInteractor;
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanFlow;
import fr.valtalia.gedeo.detailed.personalLoan.interactor.AussiitoPersonalLoanInteractor;
import fr.valtalia.gedeo.detailed.repository.DetailedInquiryRepository;
import fr.valtalia.gedeo.detailed.repository.InquiryDocumentRepository;
import fr.valtalia.gedeo.detailed.repository.JsonGedeoDetailInquiryResponse;
import fr.valtalia.gedeo.detailed.repository.JsonGedeoInquiryDocumentResponse;
import fr.valtalia.gedeo.inquiry.InquiriesDataSourceFactory;
import fr.valtalia.gedeo.inquiry.InquiryDataSourceFactory;
import fr.valtalia.gedeo.inquiry.InquiryInfrastructureFactory;
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryListController;
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryPresenter;
import fr.valtalia.gedeo.inquiry.interactor.InquiryInteractor;
import fr.valtalia.gedeo.inquiry.repository.InquiryRepository;
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails;
import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiriesResponse;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanDataSourceProvider;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoFactory;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.gedeo.closedHistory.ClosedHistoryInjector2;
import net.norvemex.mescomptes.gedeo.closedHistory.ClosedHistoryInjector;
import net.norvemex.mescomptes.gedeo.closedHistory.GedeoClosedInquiriesHistoryActivity;
import net.norvemex.mescomptes.gedeo.detailed.ActivityCallback;
import net.norvemex.mescomptes.gedeo.detailed.DetailedInquiryInjector;
import net.norvemex.mescomptes.gedeo.detailed.GedeoDetailedInquiryActivity;
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.DetailedPersonalLoanModule;
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.DetailedPersonalLoanScreen;
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.GedeoDetailedPersonalLoanActivity;
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.PersonalLoanInjector;
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.PersonalLoanInteractorFactory;
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesActivity;
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesInjector;
import net.norvemex.mescomptes.gedeo.inquiry.InquiryInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for callers: get a builder here, set the MainComponent and call build(). The class
 * holds no state of its own; besides the builder method it offers two static accessors that the
 * children use to reach their parent's private fields.
 */
public final class DaggerGedeoComponent {
  /**
   * Each call returns a new, empty builder, so settings made on one builder never carry over to
   * another.
   */
  public static GedeoComponentBuilder builder() {
    return new GedeoComponentBuilder();
  }

  /**
   * Parent component returned by build(). It owns the MainComponent and the memoized
   * InquiryDetails provider, and each screen request gets a new child. Children keep a reference
   * to this object and read both fields through the static accessors at the end of the class.
   */
  private static final class GedeoComponentImpl implements GedeoScreenFactory {
    /**
     * Refers to this same object; the create methods pass it to each child as that child's parent.
     */
    private final GedeoComponentImpl self;

    /**
     * Source of every platform service the children inject. It is set once in the constructor and
     * is final, so every child of this parent reads the same MainComponent.
     */
    private final MainComponent mainDependencies;

    // Single instance shared by every screen created from this component.
    private Provider<InquiryDetails> repositoryProvider;

    /**
     * The builder has already rejected a null MainComponent before this constructor runs, so
     * children can rely on the field being set.
     */
    private GedeoComponentImpl(GedeoRepositoryProvider module, MainComponent mainDependencies) {
      this.self = this;
      this.mainDependencies = mainDependencies;
      // Runs once per parent, so the memoized provider exists before any create method can hand
      // out a child that reads it.
      initialize(module, mainDependencies);
    }

    /**
     * DoubleCheck also locks around the first creation, so two children calling get() at the same
     * moment still receive the one memoized instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GedeoRepositoryProvider module,final MainComponent mainDependencies) {
      // DoubleCheck memoizes the first instance, so every screen built from this component shares
      // one InquiryDetails. Replacing it with the raw factory would give each screen its own
      // repository, and state kept in one would no longer be seen by the others.
      this.repositoryProvider = DoubleCheck.provider(InquiryRepositoryFactory.create(module));
    }

    @Override
    public ActivityCallback createDetailedInquiryScreen(InquiryModule module) {
      // A null module throws NullPointerException here, before any child is built. Each non-null
      // call returns a new child, so two detailed screens get separate per-call objects but the
      // same InquiryDetails.
      Preconditions.checkNotNull(module);
      return new DetailedInquiryComponentImpl(self, module);
    }

    @Override
    public DetailedPersonalLoanScreen createDetailedPersonalLoanScreen(DetailedPersonalLoanModule module) {
      // Same null check as the other create methods. The returned child is new on every call and
      // carries only the given module and its own provider objects.
      Preconditions.checkNotNull(module);
      return new PersonalLoanComponentImpl(self, module);
    }

    /**
     * This method and createClosedHistoryScreen take the same module type and build children with
     * identical wiring; the only difference is the activity type and injector each child uses at
     * the end.
     */
    @Override
    public GedeoInquiriesInjector createInquiryScreen(InquiryDataSourceFactory module) {
      Preconditions.checkNotNull(module);
      return new InquiriesComponentImpl(self, module);
    }

    @Override
    public ClosedHistoryInjector2 createClosedHistoryScreen(InquiryDataSourceFactory module) {
      // The returned child shares this parent's InquiryDetails with any open-inquiries list
      // children created by the same parent.
      Preconditions.checkNotNull(module);
      return new ClosedHistoryComponentImpl(self, module);
    }
  }

  /**
   * This subcomponent belongs to one detailed-inquiry screen. Apart from the shared
   * InquiryDetails, every dependency is recreated on each call.
   */
  private static final class DetailedInquiryComponentImpl implements ActivityCallback {
    /**
     * Parent this child reads the MainComponent and the InquiryDetails provider from. It is fixed
     * at construction.
     */
    private final GedeoComponentImpl parentComponent;

    private final DetailedInquiryComponentImpl self;

    /**
     * Created fresh in initialize() rather than supplied by the caller, and read only by
     * detailsDatasource(). The caller's InquiryModule plays no part in the details data source.
     */
    private DetailModule detailedFormatter;

    /**
     * The caller's module, already checked non-null by the parent. It feeds the document data
     * source, the file storage and the presenter's infrastructure.
     */
    private InquiryModule detailedInquiry;

    private DetailedInquiryComponentImpl(GedeoComponentImpl parentComponent,
        InquiryModule detailedInquiryParam) {
      this.self = this;
      this.parentComponent = parentComponent;
      // Stores both module fields before any provision method can run. Every provision method
      // reads them, so the order matters.
      initialize(detailedInquiryParam);
    }

    /**
     * Builds a new BatchManager on every call from five MainComponent values. Only the environment
     * goes through the null check; the other four are passed on exactly as returned.
     */
    private BatchManager batchContext() {
      return new BatchManager(checkNotNullFromComponent(getMainDependencies(parentComponent).getEnvironment()), getMainDependencies(parentComponent).getAppCode(), getMainDependencies(parentComponent).getMaxCacheSize(), getMainDependencies(parentComponent).getRetryCount(), getMainDependencies(parentComponent).getMaxRetries());
    }

    /**
     * Returns a new EndPointResolver on each call, combining the data-source factory with the
     * endpoint resolver from the MainComponent. If either one is null, a NullPointerException is
     * thrown here.
     */
    private EndPointResolver bellaRenServicesManager() {
      return new EndPointResolver(checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getEndpointResolver()));
    }

    private DetailedInquiryRepository repository() {
      // Calls detailsDatasource() itself, so every repository built here has its own data source.
      // The cache manager and error reporter both go through the null check.
      return new DetailedInquiryRepository(detailsDatasource(), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()));
    }

    private DataSource<String, JsonGedeoInquiryDocumentResponse> documentDatasource() {
      // Builds a String-keyed document data source from the caller's InquiryModule and the
      // isFeatureEnabled() value. That flag is passed as returned, while the factory, API URL and
      // second data source are null-checked.
      return DetailedDocumentDataSourceFactory.provideDocumentDataSource(detailedInquiry, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApimDataSource()));
    }

    private FileStorage persistence() {
      // Builds file storage from the caller's module and the app context. A new one is built on
      // each call, and only documentRepository() uses it.
      return DetailedPersistenceFactory.providePersistence(detailedInquiry, checkNotNullFromComponent(getMainDependencies(parentComponent).getContext()));
    }

    private InquiryDocumentRepository documentRepository() {
      // Combines five inputs: its own document data source, the cache manager, the error reporter,
      // a new Base64Decoder and a fresh FileStorage. None of these is reused across calls, so each
      // repository gets its own decoder and storage.
      return new InquiryDocumentRepository(documentDatasource(), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()), new Base64Decoder(), persistence());
    }

    private DataSource<String, JsonGedeoDetailInquiryResponse> detailsDatasource() {
      // Builds the String-keyed details data source from the DetailModule created in initialize().
      // By contrast, documentDatasource() uses the caller's InquiryModule.
      return DetailedInquiryDataSourceFactory.provideInquiryDataSource(detailedFormatter, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApimDataSource()));
    }

    private DetailedInquiryPresenter formatterInfrastructure() {
      // Builds the presenter from the caller's module, a new DateFormatter and the app resources.
      // If the resources are null, injection stops here with a NullPointerException.
      return new DetailedInquiryPresenter(DetailedInfrastructureFactory.provideInfrastructure(detailedInquiry), new DateFormatter(), checkNotNullFromComponent(getMainDependencies(parentComponent).getResources()));
    }

    private GedeoDetailedInteractor interactor() {
      // The shared InquiryDetails is fetched first. The first get() on the parent's provider, from
      // any child, creates it, and later calls return the same object. The remaining arguments are
      // all new, so one call here builds two data sources, two repositories, a FileStorage, a
      // decoder, a formatter and a presenter.
      return new GedeoDetailedInteractor((InquiryDetails) getRepositoryProvider(parentComponent).get(), repository(), documentRepository(), formatterInfrastructure());
    }

    private DetailedInquiryController infrastructure() {
      // Called once per injection, so each attached activity gets its own controller wrapping its
      // own interactor.
      return new DetailedInquiryController(interactor());
    }

    private GedeoDetailedInquiryActivity injectGedeoDetailedInquiryActivity(GedeoDetailedInquiryActivity instance) {
      // Fields are filled layer by layer, from the most general injector to
      // DetailedInquiryInjector. Any null MainComponent value met on the way throws
      // NullPointerException and leaves the activity with only the earlier fields set.
      BaseActivityInjector.injectBatch(instance, batchContext());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenServicesManager());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVersioningUrlRepository()));
      // Builds a full rating presenter, with its own NotationInteractor, for this activity alone.
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getNavigator()));
      // This second call to batchContext() builds another BatchManager, separate from the one
      // passed to injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, batchContext());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getLoginFeature()));
      // The controller is built last, and only through it does the activity reach the shared
      // InquiryDetails.
      DetailedInquiryInjector.injectDetailedInfrastructure(instance, infrastructure());
      return instance;
    }

    private RatingPresenter notationPresenter() {
      // Builds a new presenter on each call over a new NotationInteractor. The executor, app
      // executor and feature flipper all go through the null check.
      return new RatingPresenter(notationInteractor(), checkNotNullFromComponent(getMainDependencies(parentComponent).getExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getAppExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private NotationInteractor notationInteractor() {
      // Pairs the tag and save repositories from the MainComponent; a null from either one throws
      // a NullPointerException.
      return new NotationInteractor(checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationTagRepository()), checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationSaveRepository()));
    }

    /**
     * Runs once, from the constructor. The DetailModule made here stays for the life of this
     * child, so every details data source this child builds starts from the same module object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InquiryModule detailedInquiryParam) {
      this.detailedFormatter = new DetailModule();
      this.detailedInquiry = detailedInquiryParam;
    }

    @Override
    public void onActivityAttached(GedeoDetailedInquiryActivity activity) {
      injectGedeoDetailedInquiryActivity(activity);
    }
  }

  /**
   * Child for the personal-loan detail screen. The cross-sell and network provider objects are
   * made once in initialize() and reused by every repository built here; everything else is
   * rebuilt on each call.
   */
  private static final class PersonalLoanComponentImpl implements DetailedPersonalLoanScreen {
    private final GedeoComponentImpl parentComponent;

    private final PersonalLoanComponentImpl self;

    /**
     * Created in initialize() and passed to the cross-sell factory on every crossSellRepository()
     * call.
     */
    private CrossSellRepositoryProvider crossSell;

    /**
     * The caller's module, non-null thanks to the parent's check. Only interactor() reads it.
     */
    private DetailedPersonalLoanModule request;

    /**
     * Created in initialize(); every datasource() call passes this same object to GedeoFactory.
     */
    private DetailedPersonalLoanDataSourceProvider networkDatasource;

    private PersonalLoanComponentImpl(GedeoComponentImpl parentComponent,
        DetailedPersonalLoanModule requestParam) {
      this.self = this;
      this.parentComponent = parentComponent;
      initialize(requestParam);
    }

    private BatchManager batchContext() {
      // Same construction as in the detailed-inquiry child: a new BatchManager on each call, with
      // only the environment null-checked.
      return new BatchManager(checkNotNullFromComponent(getMainDependencies(parentComponent).getEnvironment()), getMainDependencies(parentComponent).getAppCode(), getMainDependencies(parentComponent).getMaxCacheSize(), getMainDependencies(parentComponent).getRetryCount(), getMainDependencies(parentComponent).getMaxRetries());
    }

    private EndPointResolver bellaRenServicesManager() {
      // Returns a new EndPointResolver on each call. interactor() and the injection each build
      // their own, so the activity and its interactor hold different resolvers.
      return new EndPointResolver(checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getEndpointResolver()));
    }

    private CrossSellRepository crossSellRepository() {
      // Builds the cross-sell repository from the fixed provider object, the feature flag, and
      // four null-checked MainComponent values: the data-source factory, API URL, cache manager
      // and error reporter.
      return CrossSellRepositoryFactory.provideCrossSellRepository(crossSell, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()));
    }

    private GedeoDetailedPersonalLoanRepository datasource() {
      // Builds the loan repository from the fixed network provider object, the feature flag and
      // five null-checked MainComponent values, all passed to GedeoFactory in one call.
      return GedeoFactory.provideRepository(networkDatasource, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApimDataSource()), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()));
    }

    private AussiitoPersonalLoanInteractor interactor() {
      // The request module and the shared InquiryDetails are passed alongside per-call data
      // sources. Only the InquiryDetails outlives this screen; the others are rebuilt on every
      // call to interactor().
      return PersonalLoanInteractorFactory.provideInteractor(request, (InquiryDetails) getRepositoryProvider(parentComponent).get(), datasource(), crossSellRepository(), bellaRenServicesManager(), checkNotNullFromComponent(getMainDependencies(parentComponent).getSessionStore()));
    }

    private PersonalLoanFlow infrastructure() {
      // Creates one PersonalLoanFlow per injection, each wrapping an interactor built fresh for
      // it.
      return new PersonalLoanFlow(interactor());
    }

    private GedeoDetailedPersonalLoanActivity injectGedeoDetailedPersonalLoanActivity(GedeoDetailedPersonalLoanActivity instance) {
      // Follows the same layered order as the other children: base-class fields first, then the
      // personal-loan flow last, which is where the shared InquiryDetails enters.
      BaseActivityInjector.injectBatch(instance, batchContext());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenServicesManager());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getNavigator()));
      // Builds another BatchManager, separate from the one injected by injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, batchContext());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getLoginFeature()));
      // Building the flow here triggers the whole interactor chain, so any null among its
      // MainComponent values fails at this step.
      PersonalLoanInjector.injectPersonalLoanInfrastructure(instance, infrastructure());
      return instance;
    }

    private RatingPresenter notationPresenter() {
      // Builds a new rating presenter on each call, wired the same way as in the other children.
      return new RatingPresenter(notationInteractor(), checkNotNullFromComponent(getMainDependencies(parentComponent).getExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getAppExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private NotationInteractor notationInteractor() {
      // Builds a new NotationInteractor on each call from the two null-checked notation
      // repositories.
      return new NotationInteractor(checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationTagRepository()), checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationSaveRepository()));
    }

    /**
     * Runs once, from the constructor, and fixes the two provider objects for this child's
     * lifetime. Two children created for two screens get different provider objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DetailedPersonalLoanModule requestParam) {
      this.crossSell = new CrossSellRepositoryProvider();
      this.request = requestParam;
      this.networkDatasource = new DetailedPersonalLoanDataSourceProvider();
    }

    @Override
    public void inject(GedeoDetailedPersonalLoanActivity activity) {
      injectGedeoDetailedPersonalLoanActivity(activity);
    }
  }

  /**
   * Child for the open-inquiries list. It holds only the caller's InquiryDataSourceFactory; every
   * data source, repository, presenter and controller is rebuilt on each injection.
   */
  private static final class InquiriesComponentImpl implements GedeoInquiriesInjector {
    private final GedeoComponentImpl parentComponent;

    private final InquiriesComponentImpl self;

    /**
     * The caller's module. It feeds both the inquiries data source and the presenter's
     * infrastructure.
     */
    private InquiryDataSourceFactory inquiry;

    private InquiriesComponentImpl(GedeoComponentImpl parentComponent,
        InquiryDataSourceFactory inquiryParam) {
      this.self = this;
      this.parentComponent = parentComponent;
      initialize(inquiryParam);
    }

    private BatchManager batchContext() {
      // Returns a new BatchManager on each call; only the environment is null-checked.
      return new BatchManager(checkNotNullFromComponent(getMainDependencies(parentComponent).getEnvironment()), getMainDependencies(parentComponent).getAppCode(), getMainDependencies(parentComponent).getMaxCacheSize(), getMainDependencies(parentComponent).getRetryCount(), getMainDependencies(parentComponent).getMaxRetries());
    }

    private EndPointResolver bellaRenServicesManager() {
      // Returns a new EndPointResolver on each call, built from two null-checked MainComponent
      // values.
      return new EndPointResolver(checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getEndpointResolver()));
    }

    private InquiryRepository repository() {
      // Builds the list repository over a new data source, so repositories from two injections
      // never share one.
      return new InquiryRepository(inquiriesDatasource(), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()));
    }

    private DataSource<Unit, JsonGedeoInquiriesResponse> inquiriesDatasource() {
      // The data source is keyed by Kotlin's Unit, so a request carries no argument value. It is
      // built from the caller's factory, the feature flag and three null-checked MainComponent
      // values.
      return InquiriesDataSourceFactory.provideInquiriesDataSource(inquiry, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApimDataSource()));
    }

    private InquiryPresenter inquiryInfrastructure() {
      // Builds the presenter from the caller's module, a new DateFormatter and the feature
      // flipper. Unlike the detailed presenter, it takes no resources.
      return new InquiryPresenter(InquiryInfrastructureFactory.provideInfrastructure(inquiry), new DateFormatter(), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private InquiryInteractor interactor() {
      // Every other collaborator here is built fresh on each call, and only the InquiryDetails
      // comes from the parent. Two activities injected by the same InquiriesComponentImpl
      // therefore share that repository but get separate list repositories and presenters.
      return new InquiryInteractor((InquiryDetails) getRepositoryProvider(parentComponent).get(), inquiryInfrastructure(), repository(), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private InquiryListController infrastructure() {
      // Creates one list controller per injection, wrapping a freshly built interactor.
      return new InquiryListController(interactor());
    }

    private GedeoInquiriesActivity injectGedeoInquiriesActivity(GedeoInquiriesActivity instance) {
      // Base-class fields are filled first and the list controller last, in the same order as the
      // other children.
      BaseActivityInjector.injectBatch(instance, batchContext());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenServicesManager());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getNavigator()));
      // Builds another BatchManager, separate from the one injected by injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, batchContext());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getLoginFeature()));
      // The list controller, and with it the shared InquiryDetails, reaches the activity only
      // here.
      InquiryInjector.injectInquiryInfrastructure(instance, infrastructure());
      return instance;
    }

    private RatingPresenter notationPresenter() {
      // Builds a new rating presenter on each call over a new NotationInteractor.
      return new RatingPresenter(notationInteractor(), checkNotNullFromComponent(getMainDependencies(parentComponent).getExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getAppExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private NotationInteractor notationInteractor() {
      // Builds a new NotationInteractor on each call; either repository being null throws a
      // NullPointerException.
      return new NotationInteractor(checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationTagRepository()), checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationSaveRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InquiryDataSourceFactory inquiryParam) {
      this.inquiry = inquiryParam;
    }

    @Override
    public void inject(GedeoInquiriesActivity activity) {
      injectGedeoInquiriesActivity(activity);
    }
  }

  /**
   * Child for the closed-inquiries history screen. Its wiring matches InquiriesComponentImpl step
   * for step, so the two list screens share the parent's InquiryDetails while each builds its own
   * list repository and presenter.
   */
  private static final class ClosedHistoryComponentImpl implements ClosedHistoryInjector2 {
    private final GedeoComponentImpl parentComponent;

    private final ClosedHistoryComponentImpl self;

    /**
     * The caller's module, used for the history data source and the presenter's infrastructure.
     */
    private InquiryDataSourceFactory inquiry;

    private ClosedHistoryComponentImpl(GedeoComponentImpl parentComponent,
        InquiryDataSourceFactory inquiryParam) {
      this.self = this;
      this.parentComponent = parentComponent;
      initialize(inquiryParam);
    }

    private BatchManager batchContext() {
      // Returns a new BatchManager on each call, with only the environment null-checked.
      return new BatchManager(checkNotNullFromComponent(getMainDependencies(parentComponent).getEnvironment()), getMainDependencies(parentComponent).getAppCode(), getMainDependencies(parentComponent).getMaxCacheSize(), getMainDependencies(parentComponent).getRetryCount(), getMainDependencies(parentComponent).getMaxRetries());
    }

    private EndPointResolver bellaRenServicesManager() {
      // Returns a new EndPointResolver on each call, from two null-checked MainComponent values.
      return new EndPointResolver(checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getEndpointResolver()));
    }

    private InquiryRepository repository() {
      // Builds a list repository over its own new data source.
      return new InquiryRepository(inquiriesDatasource(), checkNotNullFromComponent(getMainDependencies(parentComponent).getCacheManager()), checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorReporter()));
    }

    private DataSource<Unit, JsonGedeoInquiriesResponse> inquiriesDatasource() {
      // Builds a Unit-keyed data source from the caller's factory, the feature flag and three
      // null-checked values.
      return InquiriesDataSourceFactory.provideInquiriesDataSource(inquiry, getMainDependencies(parentComponent).isFeatureEnabled(), checkNotNullFromComponent(getMainDependencies(parentComponent).getDataSourceFactory()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApiUrl()), checkNotNullFromComponent(getMainDependencies(parentComponent).getApimDataSource()));
    }

    private InquiryPresenter inquiryInfrastructure() {
      // Builds the presenter from the caller's module, a new DateFormatter and the feature
      // flipper.
      return new InquiryPresenter(InquiryInfrastructureFactory.provideInfrastructure(inquiry), new DateFormatter(), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private InquiryInteractor interactor() {
      // Same composition as the open-inquiries interactor: the shared InquiryDetails, a fresh
      // presenter and repository, and the null-checked feature flipper.
      return new InquiryInteractor((InquiryDetails) getRepositoryProvider(parentComponent).get(), inquiryInfrastructure(), repository(), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private InquiryListController infrastructure() {
      // Creates one InquiryListController per injection, the same controller type the
      // open-inquiries list uses.
      return new InquiryListController(interactor());
    }

    private GedeoClosedInquiriesHistoryActivity injectGedeoClosedInquiriesHistoryActivity(
        GedeoClosedInquiriesHistoryActivity instance) {
      // Follows the same layered order as the other children, with the history controller set
      // last.
      BaseActivityInjector.injectBatch(instance, batchContext());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenServicesManager());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getNavigator()));
      // Builds another BatchManager, separate from the one injected by injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, batchContext());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(getMainDependencies(parentComponent).getLoginFeature()));
      // Sets the controller through ClosedHistoryInjector rather than InquiryInjector, even though
      // the controller type is the same.
      ClosedHistoryInjector.injectInquiryInfrastructure(instance, infrastructure());
      return instance;
    }

    private RatingPresenter notationPresenter() {
      // Builds a new rating presenter on each call, wired like the other children's.
      return new RatingPresenter(notationInteractor(), checkNotNullFromComponent(getMainDependencies(parentComponent).getExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getAppExecutor()), checkNotNullFromComponent(getMainDependencies(parentComponent).getFeatureFlipper()));
    }

    private NotationInteractor notationInteractor() {
      // Builds a new NotationInteractor on each call from the two null-checked notation
      // repositories.
      return new NotationInteractor(checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationTagRepository()), checkNotNullFromComponent(getMainDependencies(parentComponent).getNotationSaveRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InquiryDataSourceFactory inquiryParam) {
      this.inquiry = inquiryParam;
    }

    @Override
    public void inject(GedeoClosedInquiriesHistoryActivity activity) {
      injectGedeoClosedInquiriesHistoryActivity(activity);
    }
  }

  /**
   * Collects the parent component's two inputs. Only the MainComponent has a setter; build()
   * creates the module when it is absent.
   */
  public static final class GedeoComponentBuilder {
    /**
     * Null until the first build(), which creates it. Later build() calls on the same builder
     * reuse that module object.
     */
    private GedeoRepositoryProvider module;

    /**
     * Required: build() refuses to continue while this is null.
     */
    private MainComponent mainDependencies;

    private GedeoComponentBuilder() {
    }

    public GedeoComponentBuilder setMainDependencies(MainComponent mainDependencies) {
      // A null argument throws NullPointerException right away rather than at build time. The
      // method returns this builder so calls can be chained.
      this.mainDependencies = Preconditions.checkNotNull(mainDependencies);
      return this;
    }

    /**
     * Example: builder().build() without setMainDependencies first creates the default module,
     * then throws IllegalStateException from checkBuilderRequirement, so no component is returned.
     * With the dependency set, each build() returns a new parent with its own memoized provider.
     */
    public GedeoScreenFactory build() {
      // Fills in the default module only when none is set; the field stays set for any later
      // build() on this builder.
      if(module == null) {
        this.module = new GedeoRepositoryProvider();
      }
      // Checked after the module default, so a missing MainComponent fails even though the module
      // is already filled in.
      Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
      return new GedeoComponentImpl(module, mainDependencies);
    }
  }

  /**
   * Static accessor the children use to read the parent's private field. It returns the same final
   * reference every time, so repeated calls within one method all see one MainComponent.
   */
  private static MainComponent getMainDependencies(GedeoComponentImpl gedeoComponentImpl) {
    return gedeoComponentImpl.mainDependencies;
  }

  /**
   * The raw Provider type is the reason callers cast the result to InquiryDetails.
   */
  private static Provider getRepositoryProvider(GedeoComponentImpl gedeoComponentImpl) {
    // Returns the DoubleCheck wrapper set in initialize(), never the raw factory, so every get()
    // through here yields the memoized instance.
    return gedeoComponentImpl.repositoryProvider;
  }
}
