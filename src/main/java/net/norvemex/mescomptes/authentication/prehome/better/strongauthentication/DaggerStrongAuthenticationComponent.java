/*
 * Builds the object graph for the strong-authentication activity. The builder collects an activity
 * view holder, the parent MainComponent and three module objects, and build turns them into
 * StrongAuthenticationComponentImpl. Injecting an activity first lets the main component fill the
 * inherited members, then builds an InitController and stores it on the activity. The
 * implementation keeps no fields for provided results, so each provision call rebuilds its objects
 * with new or through the module factories, drawing shared services such as the cache manager,
 * data source factory and error reporter from MainComponent.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.authentication.AskafInitFactory;
import fr.lorveto.authentication.AskafRepositoryFactory;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitLoader;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitController;
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitPresenter;
import fr.lorveto.authentication.interactor.authentforte.AuthentForteStatusRouter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerStrongAuthenticationComponent {
  public static StrongAuthenticationComponentBuilder builder() {
    // The null argument only selects the marker constructor, which delegates to the no-argument
    // one.
    return new StrongAuthenticationComponentBuilder(null);
  }

  public static final class StrongAuthenticationComponentImpl implements StrongAuthenticationComponent {
    /**
     * Reference to this same instance.
     */
    public final StrongAuthenticationComponentImpl strongAuthenticationComponentImpl = this;
    public final MainComponent mainComponent;
    public final AskafRepositoryFactory askafRepositoryFactory;
    public final ActivityViewHolder activityViewHolder;
    public final KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory;
    public final KeypassRewriteModule keypassRewriteModule;

    /**
     * Stores the values as given. build has already checked that the holder and main component are
     * non-null and has filled in default modules.
     */
    public StrongAuthenticationComponentImpl(ActivityViewHolder activityViewHolder, KeypassRewriteModule keypassRewriteModule,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory, AskafRepositoryFactory askafRepositoryFactory,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.askafRepositoryFactory = askafRepositoryFactory;
      this.activityViewHolder = activityViewHolder;
      this.keyPassStatusRepositoryFactory = keyPassStatusRepositoryFactory;
      this.keypassRewriteModule = keypassRewriteModule;
    }

    /**
     * The base classes' members come from the main component (injectGreenActivity), then
     * StrongAuthenticationActivityInjector fills the activity's own field.
     */
    public final StrongAuthenticationActivity injectStrongAuthenticationActivity(StrongAuthenticationActivity activity) {
      mainComponent.injectGreenActivity(activity);
      // initController() builds a whole new chain on each call, so every injected activity gets
      // its own controller and collaborators.
      StrongAuthenticationActivityInjector.injectInitializer(activity, initController());
      return activity;
    }

    /**
     * The StrongAuthenticationFlowModule argument is ignored (build passes null) and the call
     * delegates to the five-argument constructor.
     */
    public StrongAuthenticationComponentImpl(ActivityViewHolder activityViewHolder, KeypassRewriteModule keypassRewriteModule,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory, AskafRepositoryFactory askafRepositoryFactory,
        MainComponent mainComponent, StrongAuthenticationFlowModule marker) {
      this(activityViewHolder, keypassRewriteModule, keyPassStatusRepositoryFactory, askafRepositoryFactory, mainComponent);
    }

    @Override
    public void inject(StrongAuthenticationActivity activity) {
      injectStrongAuthenticationActivity(activity);
    }

    public final AskAFCache askafRepository() {
      // Wraps the main component's cache manager; checkNotNullFromComponent throws if the parent
      // returns null.
      return new AskAFCache(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final AskAfInitLoader askafInitRepository() {
      // Passes the module plus three main-component services to AskafInitFactory, each
      // null-checked before use.
      return AskafInitFactory.provideAskafInit(askafRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BatchManager batchManager() {
      // Only the environment goes through checkNotNullFromComponent; the app code, cache size and
      // retry values are passed straight through.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
      // Built from the module and the data source factory; keyPassStatusRepository calls this each
      // time, so every repository request also requests a new source.
      return KeyPassStatusSourceFactory.provideSource(keyPassStatusRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final StatusRepository keyPassStatusRepository() {
      // Combines the status data source with the cache manager and error reporter; the three
      // arguments are built or fetched in that order.
      return KeyPassStatusRepositoryFactory2.provideRepository(keyPassStatusRepositoryFactory, keyPassStatusDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PreferencesStorage keypassSharedPreferences() {
      // SharedPreferences and Gson both come from the same keypassRewriteModule.
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
    }

    public final StatusChecker keypassStatusManager() {
      // keyPassStatusRepository() is called twice here, once directly and once inside
      // keypassStatusChecker(), so the repository factory is asked twice per StatusChecker.
      // keypassPreferencesRepository() pulls in the PreferencesStorage and SharedPreferences
      // chain.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), keyPassStatusRepository(),
          keypassPreferencesRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), keypassStatusChecker());
    }

    public final ProfileInteractor keypassPreferencesRepository() {
      // Wraps a new PreferencesStorage.
      return new ProfileInteractor(keypassSharedPreferences());
    }

    public final KeyPassStatusChecker keypassStatusChecker() {
      // Pairs a status repository with the main component's KeyPass store.
      return new KeyPassStatusChecker(keyPassStatusRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
    }

    public final SharedPreferences sharedPreferences() {
      // The context must be non-null or the check throws before the module is called.
      return SharedPreferencesFactory.provideSharedPreferences(keypassRewriteModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final NotationInteractor notationInteractor() {
      // Combines the tag and save repositories from the main component.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter notationPresenter() {
      // Takes two separate executors from the main component along with the feature flipper.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final InitController initController() {
      // Root of the chain used by inject; everything below is rebuilt on each call.
      return new InitController(strongAuthenticationInteractor());
    }

    public final AuthentForteStatusRouter strongAuthenticationInteractor() {
      // Arguments are built left to right: AskAF cache, init loader, InitPresenter, then
      // StatusChecker.
      return new AuthentForteStatusRouter(askafRepository(), askafInitRepository(), initPresenter(), keypassStatusManager());
    }

    public final InitPresenter initPresenter() {
      // The InitView comes from activityViewHolder through InitializerFactory, which throws if the
      // holder returns null.
      return new InitPresenter(InitializerFactory.provideInitializer(activityViewHolder));
    }

    public final EndPointResolver bellaRenService() {
      // Both the data source factory and the endpoint resolver from the main component are
      // null-checked.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  public static final class StrongAuthenticationComponentBuilder {
    /**
     * Filled through the setters or directly; only activityViewHolder and mainComponent are
     * required by build.
     */
    public ActivityViewHolder activityViewHolder;
    public KeypassRewriteModule keypassRewriteModule;
    public KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory;
    public AskafRepositoryFactory askafRepositoryFactory;
    public MainComponent mainComponent;

    public StrongAuthenticationComponentBuilder() {}

    /**
     * The holder check runs before the defaults are created, so a missing holder fails first. Each
     * requirement check throws IllegalStateException naming the missing class. The three module
     * fields fall back to new instances when left null.
     */
    public StrongAuthenticationComponent build() {
      Preconditions.checkBuilderRequirement(activityViewHolder, ActivityViewHolder.class);
      if (keypassRewriteModule == null) {
        keypassRewriteModule = new KeypassRewriteModule();
      }
      if (keyPassStatusRepositoryFactory == null) {
        keyPassStatusRepositoryFactory = new KeyPassStatusRepositoryFactory();
      }
      if (askafRepositoryFactory == null) {
        askafRepositoryFactory = new AskafRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Passing null for the marker selects the six-argument constructor.
      return new StrongAuthenticationComponentImpl(activityViewHolder, keypassRewriteModule, keyPassStatusRepositoryFactory,
          askafRepositoryFactory, mainComponent, null);
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public StrongAuthenticationComponentBuilder(StrongAuthenticationModule marker) {
      this();
    }

    public StrongAuthenticationComponentBuilder setParentComponent(MainComponent parentComponent) {
      // checkNotNull makes a null parent fail here rather than later in build.
      mainComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public StrongAuthenticationComponentBuilder setDependencies(ActivityViewHolder dependencies) {
      // A null holder is rejected at once instead of at build.
      activityViewHolder = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
