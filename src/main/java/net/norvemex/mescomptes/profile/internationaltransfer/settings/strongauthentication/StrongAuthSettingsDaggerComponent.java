/*
 * Wires the strong-authentication settings screen, using Dagger's Preconditions helpers. A Builder
 * collects a view holder and a parent MainComponent and supplies default factory objects. It then
 * creates a ComponentImpl whose inject call fills every dependency of
 * InternationalTransferSettingsKeypassPendingActivity. Most leaf objects come from MainComponent
 * getters, each null-checked before use. Provision methods share only the four constructor fields
 * and build new objects on every call. So one injection builds a whole tree: the facade, its
 * interactor, the international transfer interactor with three repositories, and the presenter
 * with its view.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.AuthenticateSettingsFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.TransferSettingsFactory2;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.TransferSettingsFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor;
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationFacade;
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationPresenter;
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationViewHolder;
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.interactor.StrongAuthenticationInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.coroutines.Sleeper;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator;
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds only the static entry point; the component itself is the nested ComponentImpl.
 */
public final class StrongAuthSettingsDaggerComponent {

  /**
   * Null selects the one-argument Builder constructor, which delegates to the no-argument one, so
   * the returned builder starts with all four fields null.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Keeps the four inputs chosen by Builder.build and derives everything else from them on demand.
   * No provision result is stored, so two calls to the same method return two distinct objects.
   */
  public static final class ComponentImpl implements StrongAuthSettingsComponent {
    public final ComponentImpl componentImpl = this;
    /**
     * Parent that supplies the session store, feature flipper, executors, repositories and other
     * shared objects.
     */
    public final MainComponent mainComponent;
    public final TransferSettingsFactory transferSettingsFactory;
    public final TransferDataSourceFactory transferDataSourceFactory;
    /**
     * Source of the view that StrongAuthenticationPresenter drives, obtained through
     * StrongAuthenticationFactory.provideView.
     */
    public final StrongAuthenticationViewHolder strongAuthenticationViewHolder;

    /**
     * Stores the arguments unchecked. Builder.build has already rejected a missing view holder or
     * main component and replaced null factories with defaults.
     */
    public ComponentImpl(TransferSettingsFactory transferSettingsFactory,
        StrongAuthenticationViewHolder strongAuthenticationViewHolder,
        TransferDataSourceFactory transferDataSourceFactory, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.transferSettingsFactory = transferSettingsFactory;
      this.transferDataSourceFactory = transferDataSourceFactory;
      this.strongAuthenticationViewHolder = strongAuthenticationViewHolder;
    }

    /**
     * Fills the activity's fields through its base classes' static injector helpers and sets its
     * own controller last. Each parent getter goes through checkNotNullFromComponent, so a null
     * from MainComponent throws NullPointerException here instead of leaving a null field.
     * batchManager() runs twice, for injectBatch and injectBatchClient, so those two fields get
     * separate BatchManager instances. The activity is returned so the caller can chain.
     */
    public final InternationalTransferSettingsKeypassPendingActivity injectInternationalTransferSettingsKeypassPendingActivity(
        InternationalTransferSettingsKeypassPendingActivity activity) {
      BaseActivityInjector.injectBatch(activity, batchManager());
      GreenThemedActivityInjector.injectThemeSource(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      BaseActivityInjector.injectBellaRen(activity, bellaRenManager());
      BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectNotation(activity, notationManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      BaseActivityInjector.injectRepository(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseActivityInjector.injectCelebrus(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // This one call builds the full chain for the activity: facade, interactor, transfer
      // interactor, repositories, presenter and view.
      StrongAuthSettingsInjector.injectStrongAuthRepository(activity, strongAuthenticationFacade());
      return activity;
    }

    /**
     * Used by Builder.build, which passes null for the marker. The StrongAuthSettingsHelper
     * parameter only sets this signature apart from the four-argument constructor, which does the
     * work.
     */
    public ComponentImpl(TransferSettingsFactory transferSettingsFactory,
        StrongAuthenticationViewHolder strongAuthenticationViewHolder,
        TransferDataSourceFactory transferDataSourceFactory, MainComponent mainComponent,
        StrongAuthSettingsHelper marker) {
      this(transferSettingsFactory, strongAuthenticationViewHolder, transferDataSourceFactory, mainComponent);
    }

    @Override
    public void inject(InternationalTransferSettingsKeypassPendingActivity target) {
      injectInternationalTransferSettingsKeypassPendingActivity(target);
    }

    /**
     * Combines transferSettingsFactory with the parent's data-source factory, cache manager and
     * error reporter through TransferSettingsFactory2, producing a new configurator on each call.
     */
    public final InternationalTransferConfigurator settingsTransferRepository() {
      return TransferSettingsFactory2.provideTransferSettings(transferSettingsFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Takes the same four inputs as settingsTransferRepository but goes through
     * AuthenticateSettingsFactory to yield the authentication repository.
     */
    public final AuthenticateAfRepository settingsTransferAuthenticateRepository() {
      return AuthenticateSettingsFactory.provideAuthenticateSettings(transferSettingsFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment is null-checked; the app code, cache size and retry values pass
     * straight from mainComponent.
     */
    public final BatchManager batchManager() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Data source for the transfer init response, with Unit as its request type. It is built from
     * transferDataSourceFactory and the parent's data-source factory, and only
     * transferConfigurationRepository reads it.
     */
    public final DataSource<Unit, JsonTransferInitResponse> transferInitDataSource() {
      return InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferDataSourceFactory,
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Becomes the activity's controller; each call builds a fresh interactor tree beneath it.
     */
    public final StrongAuthenticationFacade strongAuthenticationFacade() {
      return new StrongAuthenticationFacade(strongAuthenticationInteractor());
    }

    /**
     * Wraps the view produced from the one view holder given to the builder.
     */
    public final StrongAuthenticationPresenter strongAuthenticationPresenter() {
      return new StrongAuthenticationPresenter(StrongAuthenticationFactory.provideView(strongAuthenticationViewHolder));
    }

    /**
     * Needs both settings repositories and the init repository, and rebuilds each one here. One
     * call therefore asks the parent for its data-source factory three times.
     */
    public final InternationalTransferInteractor internationalTransferSettingsInteractor() {
      return new InternationalTransferInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          settingsTransferAuthenticateRepository(), settingsTransferRepository(), transferConfigurationRepository(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getPushManager()));
    }

    /**
     * Combines the transfer interactor, a user interactor, the presenter and a new Sleeper;
     * nothing is reused from earlier calls.
     */
    public final StrongAuthenticationInteractor strongAuthenticationInteractor() {
      return new StrongAuthenticationInteractor(internationalTransferSettingsInteractor(),
          userInteractor(), strongAuthenticationPresenter(), new Sleeper());
    }

    /**
     * Feeds the RatingPresenter passed to injectNotation, built from the parent's notation tag and
     * save repositories.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Both parent executors and the feature flipper are null-checked before the presenter is
     * created.
     */
    public final RatingPresenter notationManager() {
      return new RatingPresenter(notationInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Reads the init data source through transferInitDataSource and adds the parent's cache
     * manager, error reporter, feature flipper and date converter.
     */
    public final TransferInitRepository transferConfigurationRepository() {
      return new TransferInitRepository(transferInitDataSource(),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Value passed to injectBellaRen; combines the parent's data-source factory and endpoint
     * resolver.
     */
    public final EndPointResolver bellaRenManager() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Wraps the parent's user repository; only strongAuthenticationInteractor calls it.
     */
    public final UserInteractor userInteractor() {
      return new UserInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
    }
  }

  /**
   * Collects the inputs for ComponentImpl. The fields are public, so the two factories can also be
   * assigned directly; the view holder and parent component have setters.
   */
  public static final class Builder {
    public TransferSettingsFactory transferSettingsFactory;
    public StrongAuthenticationViewHolder strongAuthenticationViewHolder;
    public TransferDataSourceFactory transferDataSourceFactory;
    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Two inputs are optional and two are required. Null factories are replaced with new default
     * instances. A missing view holder or main component makes checkBuilderRequirement throw
     * IllegalStateException. Example: builder().setParentComponent(m).build() creates the default
     * TransferSettingsFactory, then fails on the view holder check before the
     * TransferDataSourceFactory default is created.
     */
    public StrongAuthSettingsComponent build() {
      if (transferSettingsFactory == null) {
        transferSettingsFactory = new TransferSettingsFactory();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(strongAuthenticationViewHolder, StrongAuthenticationViewHolder.class);
      if (transferDataSourceFactory == null) {
        transferDataSourceFactory = new TransferDataSourceFactory();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ComponentImpl(transferSettingsFactory, strongAuthenticationViewHolder,
          transferDataSourceFactory, mainComponent, null);
    }

    /**
     * Reached from builder() through the null argument; the StrongAuthSettingsModule value is
     * ignored.
     */
    public Builder(StrongAuthSettingsModule marker) {
      this();
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a null view holder fails
     * here rather than in build. Returns this for chaining.
     */
    public Builder setStrongAuthModule(StrongAuthenticationViewHolder strongAuthenticationModule) {
      strongAuthenticationViewHolder = dagger.internal.Preconditions.checkNotNull(strongAuthenticationModule);
      return this;
    }

    /**
     * Same null rule as setStrongAuthModule; build also requires this value.
     */
    public Builder setParentComponent(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
