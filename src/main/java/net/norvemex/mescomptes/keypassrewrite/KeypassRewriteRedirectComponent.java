/*
 * Assembles the dependencies of a KeypassRewriteRedirectActivity: the same base-activity services
 * as the plain rewrite component, plus a RedirectViewModel. The view model sits on top of a chain.
 * SharedPreferences and a Gson instance feed a PreferencesStorage and a ProfileInteractor, and a
 * status data source feeds a StatusRepository. Both join app-module services in a StatusChecker,
 * which KeypassRewriteStatusResolver wraps. The builder needs only setAppModule; the other two
 * modules get fresh defaults at build. Each create method rebuilds its part of the chain on every
 * call, so the objects it constructs are never reused.
 */
package net.norvemex.mescomptes.keypassrewrite;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteStatusResolver;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.viewmodel.RedirectViewModel;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import kotlin.Unit;

import net.norvemex.mescomptes.main.MainComponent;

public final class KeypassRewriteRedirectComponent {
  public static KeypassRewriteRedirectComponentBuilder newBuilder() {
    return new KeypassRewriteRedirectComponentBuilder(null);
  }

  public static final class KeypassRewriteRedirectComponentBuilder {
    public KeypassRewriteModule rewriteModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public MainComponent appModule;

    public KeypassRewriteRedirectComponentBuilder() {
    }

    public KeypassRewriteRedirectComponentBuilder(KeypassRewriteReservedD marker) {
      this();
    }

    public KeypassRewriteRedirectComponentBuilder setAppModule(MainComponent appModule) {
      // Throws NullPointerException on null right away.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RedirectActivityVisitor build() {
      // The rewrite and profile modules are optional: when either field is still null at build
      // time, a new default instance is stored in it, so a second build from the same builder
      // passes the same module objects again.
      if (rewriteModule == null) {
        this.rewriteModule = new KeypassRewriteModule();
      }
      if (profileModule == null) {
        this.profileModule = new KeyPassStatusRepositoryFactory();
      }
      // Only appModule is mandatory; an unset one fails here with IllegalStateException, after the
      // defaults have already been filled in.
      Preconditions.checkBuilderRequirement(appModule, MainComponent.class);
      return new KeypassRewriteRedirectComponentImpl(rewriteModule, profileModule, appModule, null);
    }
  }

  public static final class KeypassRewriteRedirectComponentImpl implements RedirectActivityVisitor {
    public final KeypassRewriteModule rewriteModule;

    public final MainComponent appModule;

    public final KeypassRewriteRedirectComponentImpl self = this;

    /**
     * Holds the builder's profileModule; both the data-source factory and the repository factory
     * receive it.
     */
    public final KeyPassStatusRepositoryFactory profile;

    public KeypassRewriteRedirectComponentImpl(KeypassRewriteModule rewriteModule,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory, MainComponent appModule) {
      this.rewriteModule = rewriteModule;
      this.appModule = appModule;
      this.profile = keyPassStatusRepositoryFactory;
    }

    public KeypassRewriteRedirectComponentImpl(KeypassRewriteModule rewriteModule,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory, MainComponent appModule,
        KeypassRewriteReservedF marker) {
      this(rewriteModule, keyPassStatusRepositoryFactory, appModule);
    }

    @Override
    public void visit(KeypassRewriteRedirectActivity instance) {
      injectMembers(instance);
    }

    public final BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appModule.getEnvironment()), appModule.getAppCode(), appModule.getMaxCacheSize(), appModule.getRetryCount(), appModule.getMaxRetries());
    }

    public final PreferencesStorage createSharedPreferencesStore() {
      // Calls providePreferences and GsonFactory.provideGson again on each call, pairing them in a
      // new PreferencesStorage.
      return new PreferencesStorage(providePreferences(), GsonFactory.provideGson(rewriteModule));
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> createProfileDataSource() {
      // Yields a data source that takes no input (Unit) and produces a JsonKeyPassStatusResponse,
      // built by KeyPassStatusSourceFactory from the profile module and the app's data-source
      // factory.
      return KeyPassStatusSourceFactory.provideSource(profile, Preconditions.checkNotNullFromComponent(appModule.getDataSourceFactory()));
    }

    public final StatusRepository createStatusRepository() {
      // Calls createProfileDataSource anew on each call, and adds the cache manager and error
      // reporter after checking each for null.
      return KeyPassStatusRepositoryFactory2.provideRepository(profile, createProfileDataSource(), Preconditions.checkNotNullFromComponent(appModule.getCacheManager()), Preconditions.checkNotNullFromComponent(appModule.getErrorReporter()));
    }

    public final ProfileInteractor createStatusPreferences() {
      return new ProfileInteractor(createSharedPreferencesStore());
    }

    public final KeyPassStatusChecker createStatusCheck() {
      // Calls createStatusRepository again, so one createStatusUseCase call goes through the
      // repository factory twice: once directly and once inside this checker.
      return new KeyPassStatusChecker(createStatusRepository(), Preconditions.checkNotNullFromComponent(appModule.getKeyPassStore()));
    }

    public final StatusChecker createStatusUseCase() {
      // Navigation and the key-pass store are read repeatedly across this chain: getNavigation is
      // called here, in createStatusInteractor and in createRedirectViewModel (three reads per
      // view model), and getKeyPassStore here and in createStatusCheck.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(appModule.getNavigation()), Preconditions.checkNotNullFromComponent(appModule.getKeyPassStore()), createStatusRepository(), createStatusPreferences(), Preconditions.checkNotNullFromComponent(appModule.getSdkConfig()), Preconditions.checkNotNullFromComponent(appModule.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()), createStatusCheck());
    }

    public final KeypassRewriteStatusResolver createStatusInteractor() {
      return new KeypassRewriteStatusResolver(createStatusUseCase(), Preconditions.checkNotNullFromComponent(appModule.getNavigation()));
    }

    public final RedirectViewModel createRedirectViewModel() {
      // Builds the whole status chain beneath it on each call; injectMembers calls it once, so
      // every visit produces a new view model and chain.
      return new RedirectViewModel(createStatusInteractor(), Preconditions.checkNotNullFromComponent(appModule.getNavigation()), Preconditions.checkNotNullFromComponent(appModule.getCoroutineScope()));
    }

    public final NotationInteractor createNotationUseCase() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appModule.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationUseCase(), Preconditions.checkNotNullFromComponent(appModule.getExecutor()), Preconditions.checkNotNullFromComponent(appModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appModule.getEndpointResolver()));
    }

    /**
     * Uses the app module's context, checked by Preconditions.checkNotNullFromComponent, together with the rewrite module.
     */
    public final SharedPreferences providePreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(rewriteModule, Preconditions.checkNotNullFromComponent(appModule.getContext()));
    }

    public final KeypassRewriteRedirectActivity injectMembers(KeypassRewriteRedirectActivity instance) {
      // The six base-activity steps mirror the plain rewrite component, but this activity receives
      // no device-info manager or feature-flipper field; the flipper reaches it only inside the
      // rating presenter and the status checker.
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appModule.getCelebrus()));
      // This step alone depends on the status chain, so a null from any getter in it, such as the
      // coroutine scope, SDK config or cache manager, aborts injection after the base fields are
      // already set.
      KeypassRewriteRedirectInjector.injectViewModel(instance, createRedirectViewModel());
      return instance;
    }
  }
}
