/*
 * Builds a hand-wired object graph for the enrolled screen of the rewritten keypass flow and
 * injects it into a KeypassRewriteEnrolledActivity. EnrolledComponentBuilder collects a required
 * MainComponent and three optional module objects, and build() fills in defaults for the modules.
 * EnrolledComponentImpl keeps these in final fields and has one factory method per dependency.
 * Each factory method creates new objects on every call, pulling shared services from the parent
 * MainComponent and calling sibling methods, so nothing is cached between calls. inject() fills
 * the activity's fields through the shared injector helpers and sets the enrolled view model last.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled;

import android.content.SharedPreferences;

import com.alremex.bfi.activation.high.TrustSdk;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepositoryProviderFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.EnrolmentDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment.EnrolmentRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository;
import fr.lorveto.keypass.rewrite.viewmodel.enrolled.KeypassRewriteEnrolledViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EnrolledComponent {
  /**
   * The null argument only selects the EnrolledBuilderAccess overload. setAppComponent must still
   * be called before build().
   */
  public static EnrolledComponentBuilder builder() {
    return new EnrolledComponentBuilder(null);
  }

  /**
   * Holds the four inputs fixed at construction and derives everything else from them on demand.
   * build() returns it typed as an EnrolledActivityHandler.
   */
  public static final class EnrolledComponentImpl implements EnrolledActivityHandler {
    /**
     * Used only by deleteEnrolmentRepository(). If the builder left it null, build() supplies a
     * new DeleteEnrolmentRepositoryFactory.
     */
    public final DeleteEnrolmentRepositoryFactory deleteEnrolmentModule;

    /**
     * Parent component that supplies the platform-level services. Every lookup wrapped in
     * checkNotNullFromComponent throws NullPointerException if the parent returns null.
     */
    public final MainComponent appComponent;

    public final EnrolledComponentImpl self = this;

    /**
     * Passed to WtaClientFactory and to the three data source factories, so all TA SDK wiring here
     * goes through this one module instance.
     */
    public final TaDataSourceFactory tasdkWrapper;

    /**
     * Passed to the Gson and SharedPreferences providers that sit behind PreferencesStorage.
     */
    public final KeypassRewriteModule contextModule;

    /**
     * Assembles the view model from transactionInteractor(), enrolmentInteractor() and
     * analyticsTracker(), each of which builds its own subgraph. Calling this twice gives two view
     * models with separately built interactors and repositories.
     */
    public final KeypassRewriteEnrolledViewModel enrolledViewModel() {
      // Preconditions.checkNotNullFromComponent rejects a null from the parent component, so a missing resource provider,
      // analytics or navigator fails here rather than inside the view model.
      return new KeypassRewriteEnrolledViewModel(Preconditions.checkNotNullFromComponent(appComponent.getNavigation()), transactionInteractor(), enrolmentInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()), analyticsTracker(), Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()));
    }

    /**
     * Pairs the transaction repository with a TaProfileInteractor from profileInteractor(). As a
     * result, every transaction interactor also builds a full profile chain down to
     * SharedPreferences.
     */
    public final TransactionInteractor transactionInteractor() {
      return new TransactionInteractor(transactionRepository(), profileInteractor());
    }

    /**
     * Each repository gets its own new TaSdkLogFormatter. profileRepository() and
     * tasEnrolmentRepository() follow the same pattern.
     */
    public final TransactionRepository transactionRepository() {
      return new TransactionRepository(transactionDataSource(), new TaSdkLogFormatter());
    }

    /**
     * Calls tasConfig() itself. The transaction, profile and enrolment data sources therefore each
     * trigger a separate WtaClientFactory call.
     */
    public final TransactionDataSource transactionDataSource() {
      return TransactionDataSourceFactory.provideTransactionDataSource(tasdkWrapper, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), tasConfig());
    }

    /**
     * Wraps a new PreferencesStorage. While one view model is built, this runs once under
     * profileInteractor() and once under enrolmentInteractor(), which gives two separate
     * ProfileInteractor and PreferencesStorage objects.
     */
    public final ProfileInteractor sharedPreferencesRepository() {
      return new ProfileInteractor(sharedPreferencesStore());
    }

    /**
     * Combines the SharedPreferences from preferences() with a Gson obtained from GsonFactory
     * through contextModule.
     */
    public final PreferencesStorage sharedPreferencesStore() {
      return new PreferencesStorage(preferences(), GsonFactory.provideGson(contextModule));
    }

    /**
     * The Context comes from the parent and must be non-null. contextModule is passed to the
     * factory alongside it.
     */
    public final SharedPreferences preferences() {
      return SharedPreferencesFactory.provideSharedPreferences(contextModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Takes the analytics tracker straight from the parent, not from this component's
     * analyticsTracker(), which builds a TaErrorMessageMapper.
     */
    public final TaProfileInteractor profileInteractor() {
      return new TaProfileInteractor(profileRepository(), sharedPreferencesRepository(), new TaSdkLogFormatter(), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    public final ProfileRepository profileRepository() {
      return new ProfileRepository(profileDataSource(), new TaSdkLogFormatter());
    }

    public final ProfileDataSource profileDataSource() {
      return ProfileDataSourceFactory.provideProfileDataSource(tasdkWrapper, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), tasConfig());
    }

    /**
     * Builds the TaErrorMessageMapper that enrolledViewModel() passes right after the parent
     * analytics object. It combines the parent's Resources, a new AnalyticsInteractor and the
     * parent's analytics tracker.
     */
    public final TaErrorMessageMapper analyticsTracker() {
      return new TaErrorMessageMapper(Preconditions.checkNotNullFromComponent(appComponent.getResources()), analyticsInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    /**
     * Joins AnalyticsLabels, built from the parent's navigation object, with an
     * AnalyticsRepository over the parent's analytics object.
     */
    public final AnalyticsInteractor analyticsInteractor() {
      return new AnalyticsInteractor(analyticsDomain(), analyticsRepository());
    }

    public final AnalyticsRepository analyticsRepository() {
      return new AnalyticsRepository(Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    public final AnalyticsLabels analyticsDomain() {
      return new AnalyticsLabels(Preconditions.checkNotNullFromComponent(appComponent.getNavigation()));
    }

    /**
     * Calls WtaClientFactory again on every call. Whether the returned TrustSdk is shared is up to
     * that factory, not to this method.
     */
    public final TrustSdk tasConfig() {
      return WtaClientFactory.provideWtaClient(tasdkWrapper, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Combines the delete-enrolment repository, a new ProfileInteractor and the TA enrolment
     * interactor. Its enrolment chain ends in enrolmentDataSource(), which calls tasConfig() once
     * more.
     */
    public final TelematicEnrolmentInteractor enrolmentInteractor() {
      return new TelematicEnrolmentInteractor(deleteEnrolmentRepository(), sharedPreferencesRepository(), tasEnrolmentInteractor());
    }

    /**
     * This is the only place deleteEnrolmentModule is used. It is combined with six lookups on the
     * parent.
     */
    public final DeleteEnrolmentRepository deleteEnrolmentRepository() {
      // getEnrolmentApi is the one dependency not passed through Preconditions.checkNotNullFromComponent, so a null from
      // the parent reaches the factory unchecked.
      return DeleteEnrolmentRepositoryProviderFactory.provideDeleteEnrolmentRepository(deleteEnrolmentModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getVersioningPath()));
    }

    /**
     * The interactor receives only the repository. The SDK client reaches it through
     * enrolmentDataSource().
     */
    public final TaEnrolmentInteractor tasEnrolmentInteractor() {
      return new TaEnrolmentInteractor(tasEnrolmentRepository());
    }

    public final EnrolmentRepository tasEnrolmentRepository() {
      return new EnrolmentRepository(enrolmentDataSource(), new TaSdkLogFormatter());
    }

    public final EnrolmentDataSource enrolmentDataSource() {
      return EnrolmentDataSourceFactory.provideEnrolmentDataSource(tasdkWrapper, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), tasConfig());
    }

    /**
     * Only getEnvironment() goes through the null check. The app code and the cache and retry
     * values are passed on exactly as the parent returns them.
     */
    public final BatchManager batchHelper() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Uses the parent's two executors and feature flipper. During injection the feature flipper is
     * fetched again separately for injectFeatureFlipper.
     */
    public final RatingPresenter ratingPrompt() {
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Supplies ratingPrompt() with the parent's notation tag and notation save repositories.
     */
    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Produces the EndPointResolver injected as the BellaRen helper. It calls the parent's
     * getDataSourceFactory(), the same lookup that feeds the three TA data sources.
     */
    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Stores the four inputs as given, without null checks. Through the builder they are non-null,
     * because build() fills the three modules and checkBuilderRequirement rejects a missing
     * parent.
     */
    public EnrolledComponentImpl(DeleteEnrolmentRepositoryFactory deleteEnrolmentModuleParam, TaDataSourceFactory tasdkWrapperParam, KeypassRewriteModule contextModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.tasdkWrapper = tasdkWrapperParam;
      this.contextModule = contextModuleParam;
      this.deleteEnrolmentModule = deleteEnrolmentModuleParam;
    }

    /**
     * build() selects this overload by passing null for the marker. The marker is ignored and
     * construction goes to the four-argument constructor.
     */
    public EnrolledComponentImpl(DeleteEnrolmentRepositoryFactory deleteEnrolmentModuleParam, TaDataSourceFactory tasdkWrapperParam, KeypassRewriteModule contextModuleParam, MainComponent appComponentParam, EnrolledComponentAccess access) {
      this(deleteEnrolmentModuleParam, tasdkWrapperParam, contextModuleParam, appComponentParam);
    }

    /**
     * Interface entry point. It drops the returned instance because injection changes the target
     * in place.
     */
    @Override
    public void inject(KeypassRewriteEnrolledActivity target) {
      injectEnrolledActivity(target);
    }

    /**
     * Sets fields in a fixed order and returns the same instance it was given. batchHelper() runs
     * twice, so injectBatch and injectBatchClient receive two distinct BatchManager objects.
     */
    public final KeypassRewriteEnrolledActivity injectEnrolledActivity(KeypassRewriteEnrolledActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPrompt());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // The view model and its whole TA SDK chain are built here, after every shared field is set.
      // If the parent returns null while it is being built, the exception is thrown with those
      // earlier fields already assigned.
      EnrolledActivityBinder.injectEnrolledViewModel(instance, enrolledViewModel());
      return instance;
    }
  }

  /**
   * Mutable builder. build() stores its defaults back into the fields, so calling build() twice
   * gives two components that share the same module objects.
   */
  public static final class EnrolledComponentBuilder {
    /**
     * The only required input. It must be set through setAppComponent before build().
     */
    public MainComponent appComponent;

    /**
     * Has no setter here. If it is still null at build(), a new DeleteEnrolmentRepositoryFactory
     * is created and kept in this field.
     */
    public DeleteEnrolmentRepositoryFactory deleteEnrolmentModule;

    /**
     * Same rule as the field above. A null value is replaced in build() by a new
     * TaDataSourceFactory, which is kept on the builder.
     */
    public TaDataSourceFactory tasdkWrapper;

    /**
     * Same rule again. A null value becomes a new KeypassRewriteModule at build() time.
     */
    public KeypassRewriteModule contextModule;

    public EnrolledComponentBuilder() {
    }

    /**
     * Overload picked by builder() with a null marker. It only forwards to the no-argument
     * constructor.
     */
    public EnrolledComponentBuilder(EnrolledBuilderAccess access) {
      this();
    }

    public EnrolledComponentBuilder setAppComponent(MainComponent appComponent) {
      // Preconditions.checkNotNull rejects a null parent here, at set time, rather than waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each missing module with a new default before checking the parent. A missing parent
     * therefore throws IllegalStateException only after the defaults have already been stored on
     * the builder.
     */
    public EnrolledActivityHandler build() {
      if (deleteEnrolmentModule == null) {
        this.deleteEnrolmentModule = new DeleteEnrolmentRepositoryFactory();
      }
      if (tasdkWrapper == null) {
        this.tasdkWrapper = new TaDataSourceFactory();
      }
      if (contextModule == null) {
        this.contextModule = new KeypassRewriteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // Passes null for the EnrolledComponentAccess marker, which only selects the five-argument
      // constructor.
      return new EnrolledComponentImpl(deleteEnrolmentModule, tasdkWrapper, contextModule, appComponent, null);
    }
  }
}
