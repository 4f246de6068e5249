/*
 * Wires the dependencies of an AgPaylibRevocationActivity. A caller gets a Builder from builder(),
 * supplies the three required modules and calls build(), which checks them, defaults the two
 * data-source modules and returns a DataAuthorizationsComponentImpl. Its inject method fills the
 * activity's fields through static injector helpers, taking shared services from MainComponent.
 * The create methods build new objects on every call and nothing is cached, so two injections
 * receive distinct presenters, repositories and data sources.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import fr.lorveto.agpaylib.generalconditions.GeneralConditionsDataSourceFactory;
import fr.lorveto.agpaylib.generalconditions.GeneralConditionsDataSourceProvider;
import fr.lorveto.agpaylib.generalconditions.GeneralConditionsRepositoryFactory;
import fr.lorveto.agpaylib.generalconditions.GeneralConditionsViewHolder;
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsPresenter;
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsTrigger;
import fr.lorveto.agpaylib.generalconditions.interactor.GeneralConditionsInteractor;
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository;
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory2;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.DataSource;

import kotlin.Unit;
import legalnoticeurlhelper.LegalNoticeUrlModule;
import legalnoticeurlhelper.LegalNoticeUrlModuleFactory;
import legalnoticeurlhelper.infrastructure.LegalNoticeUrlController;
import legalnoticeurlhelper.infrastructure.LegalNoticeUrlGateway;
import legalnoticeurlhelper.interactor.LegalNoticeUrlInteractor;
import legalnoticeurlhelper.repository.LegalNoticeUrlRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DataAuthorizationsComponent {
  public static Builder builder() {
    // The marker constructor ignores its argument and delegates to the no-argument one, so the
    // null has no effect; the result is a Builder whose fields all start null.
    return new Builder(null);
  }

  public static final class DataAuthorizationsComponentImpl implements AgPaylibRevocationInjector {
    public final DataAuthorizationsComponentImpl self = this;

    /**
     * Supplies almost every shared service; most getter results pass through
     * checkNotNullFromComponent, which throws NullPointerException when a getter returns null.
     */
    public final MainComponent mainModule;

    public final GeneralConditionsViewHolder generalConditionsModule;

    /**
     * Stores the modules as given without null checks; Builder.build is where missing required
     * modules are rejected and absent data-source modules are defaulted.
     */
    public DataAuthorizationsComponentImpl(GeneralConditionsViewHolder generalConditionsModuleParam,
        GeneralConditionsDataSourceProvider generalConditionsApiModuleParam,
        SubscriptionControlDataSourceFactory subscriptionControlModuleParam,
        LegalNoticeUrlModule legalNoticeUrlModuleParam, MainComponent mainModule) {
      this.mainModule = mainModule;
      this.generalConditionsModule = generalConditionsModuleParam;
      generalConditionsApiModule = generalConditionsApiModuleParam;
      subscriptionControlModule = subscriptionControlModuleParam;
      legalNoticeUrlModule = legalNoticeUrlModuleParam;
    }

    /**
     * Overload taking a ConstructorMarker that is never read; build() calls it with null, and it
     * simply forwards the other five arguments.
     */
    public DataAuthorizationsComponentImpl(GeneralConditionsViewHolder generalConditionsModuleParam,
        GeneralConditionsDataSourceProvider generalConditionsApiModuleParam,
        SubscriptionControlDataSourceFactory subscriptionControlModuleParam,
        LegalNoticeUrlModule legalNoticeUrlModuleParam, MainComponent mainModule,
        ConstructorMarker marker) {
      this(generalConditionsModuleParam, generalConditionsApiModuleParam,
          subscriptionControlModuleParam, legalNoticeUrlModuleParam, mainModule);
    }

    /**
     * Read only by createGeneralConditionsDataSource, which hands it to
     * GeneralConditionsDataSourceFactory.
     */
    public final GeneralConditionsDataSourceProvider generalConditionsApiModule;

    /**
     * Read only by createSubscriptionControlDataSource, which passes it with the shared network
     * settings to SubscriptionControlDataSourceFactory2.
     */
    public final SubscriptionControlDataSourceFactory subscriptionControlModule;

    public final LegalNoticeUrlModule legalNoticeUrlModule;

    @Override
    public void inject(AgPaylibRevocationActivity activity) {
      injectRevocationActivity(activity);
    }

    /**
     * Fills fields layer by layer: base activity, authenticated, green-themed, green, then the
     * revocation-specific controllers, and returns the same instance. A null from any checked
     * getter throws and stops injection partway, leaving earlier fields set and later ones
     * untouched. createBatchConfig runs twice, at the batch step and the batch client step, so
     * those two fields receive separate BatchManager objects built from the same settings.
     */
    public final AgPaylibRevocationActivity injectRevocationActivity(AgPaylibRevocationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchConfig());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenProvider());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchConfig());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
      // Builds the whole general conditions chain here: a trigger over an interactor that combines
      // a presenter, a general conditions repository and a subscription control repository, each
      // repository with its own new data source.
      AgPaylibRevocationActivityInjector.injectGeneralConditionsPresenter(instance, createGeneralConditionsGateway());
      // Builds a controller over an interactor that joins a legal notice repository and gateway,
      // all created for this call.
      AgPaylibRevocationActivityInjector.injectLegalNoticeUrlController(instance, createLegalNoticePresenter());
      return instance;
    }

    public final BatchManager createBatchConfig() {
      // Only the API key is null-checked; the app code, cache size and retry values are passed on
      // as returned.
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getApiKey()), mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
    }

    public final DataSource<JsonGeneralConditionRequest, Unit> createGeneralConditionsDataSource(
        ) {
      // Combines the general conditions API module with the shared data source factory, feature
      // flag, API URL and APIM data source; the result is typed by JsonGeneralConditionRequest and
      // Unit.
      return GeneralConditionsDataSourceFactory.provideGeneralConditionsDataSource(generalConditionsApiModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()));
    }

    public final DataSource<Unit, JsonSubscriptionControlResponse> createSubscriptionControlDataSource(
        ) {
      // Same shared inputs as the general conditions data source, but with the subscription
      // control module and typed by Unit and JsonSubscriptionControlResponse.
      return SubscriptionControlDataSourceFactory2.provideSubscriptionControlDataSource(subscriptionControlModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), mainModule.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()));
    }

    public final GeneralConditionsRepository createGeneralConditionsRepository(
        ) {
      // Each call builds a new data source for the repository; the cache manager and error
      // reporter come from MainComponent.
      return new GeneralConditionsRepository(createGeneralConditionsDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    public final LegalNoticeUrlGateway createLegalNoticeGateway() {
      // Wraps the REST controller that LegalNoticeUrlModuleFactory derives from
      // legalNoticeUrlModule.
      return new LegalNoticeUrlGateway(LegalNoticeUrlModuleFactory.provideLegalNoticeRestController(legalNoticeUrlModule));
    }

    public final LegalNoticeUrlRepository createLegalNoticeRepository() {
      return new LegalNoticeUrlRepository(dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()));
    }

    public final LegalNoticeUrlController createLegalNoticePresenter() {
      return new LegalNoticeUrlController(createLegalNoticeInteractor());
    }

    public final LegalNoticeUrlInteractor createLegalNoticeInteractor() {
      // The repository is created before the gateway, as Java evaluates arguments left to right;
      // both are new on each call.
      return new LegalNoticeUrlInteractor(createLegalNoticeRepository(), createLegalNoticeGateway());
    }

    public final NotationInteractor createRatingInteractor() {
      // Reads the notation tag and save repositories from MainComponent for the rating interactor.
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    public final RatingPresenter createRatingPresenter() {
      // Combines a new rating interactor with two executors and the feature flipper; the same
      // feature flipper getter also feeds injectFeatureFlipper.
      return new RatingPresenter(createRatingInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    public final GeneralConditionsTrigger createGeneralConditionsGateway() {
      // This trigger is what injectGeneralConditionsPresenter stores in the activity's controller
      // field.
      return new GeneralConditionsTrigger(createGeneralConditionsInteractor());
    }

    public final GeneralConditionsInteractor createGeneralConditionsInteractor(
        ) {
      // Arguments are built in order: presenter, general conditions repository, then subscription
      // control repository, each making its own dependencies.
      return new GeneralConditionsInteractor(createGeneralConditionsService(), createGeneralConditionsRepository(), createSubscriptionControlRepository());
    }

    public final GeneralConditionsPresenter createGeneralConditionsService(
        ) {
      // The presenter wraps whatever GeneralConditionsRepositoryFactory provides from
      // generalConditionsModule; it does not go through createGeneralConditionsRepository.
      return new GeneralConditionsPresenter(GeneralConditionsRepositoryFactory.provideGeneralConditionsRepository(generalConditionsModule));
    }

    public final SubscriptionControlRepository createSubscriptionControlRepository(
        ) {
      // Mirrors createGeneralConditionsRepository, sharing the cache manager and error reporter
      // but using a fresh subscription control data source.
      return new SubscriptionControlRepository(createSubscriptionControlDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()));
    }

    public final EndPointResolver createBellaRenProvider() {
      // Injected as the activity's BellaRen dependency, built from the shared data source factory
      // and endpoint resolver.
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }
  }

  /**
   * Collects module objects before build(). Fields are public; only three have setters, which
   * reject null with NullPointerException and return this for chaining.
   */
  public static final class Builder {
    public GeneralConditionsViewHolder generalConditionsModule;

    public GeneralConditionsDataSourceProvider generalConditionsApiModule;

    public SubscriptionControlDataSourceFactory subscriptionControlModule;

    public LegalNoticeUrlModule legalNoticeUrlModule;

    public MainComponent mainModule;

    public Builder() {
    }

    /**
     * The marker argument is ignored; builder() uses this overload with null.
     */
    public Builder(BuilderConstructorMarker marker) {
      this();
    }

    public Builder generalConditionsModule(GeneralConditionsViewHolder generalConditionsModule) {
      this.generalConditionsModule = dagger.internal.Preconditions.checkNotNull(generalConditionsModule);
      return this;
    }

    public Builder legalNoticeUrlModule(LegalNoticeUrlModule legalNoticeUrlModule) {
      this.legalNoticeUrlModule = dagger.internal.Preconditions.checkNotNull(legalNoticeUrlModule);
      return this;
    }

    public Builder mainModule(MainComponent mainModule) {
      this.mainModule = dagger.internal.Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Checks run in field order, so with several modules missing the IllegalStateException names
     * the first, GeneralConditionsViewHolder. Defaults are written back to the builder fields, so
     * a second build() call passes the same default module objects to a new component.
     */
    public AgPaylibRevocationInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(generalConditionsModule, GeneralConditionsViewHolder.class);
      // No setter exists for the two data-source modules; unless assigned directly to the public
      // fields they are created here with their no-argument constructors.
      if (generalConditionsApiModule == null) {
        this.generalConditionsApiModule = new GeneralConditionsDataSourceProvider();
      }
      if (subscriptionControlModule == null) {
        this.subscriptionControlModule = new SubscriptionControlDataSourceFactory();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(legalNoticeUrlModule, LegalNoticeUrlModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new DataAuthorizationsComponentImpl(generalConditionsModule, generalConditionsApiModule, subscriptionControlModule, legalNoticeUrlModule, mainModule, null);
    }
  }
}
