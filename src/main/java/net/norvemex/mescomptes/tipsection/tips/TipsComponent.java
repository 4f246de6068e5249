/*
 * Builds the objects a TipsActivity needs from a MainComponent, a TipsViewProvider and two helper
 * objects, then writes them into the activity's fields. The Builder requires the view provider and
 * the MainComponent and supplies default helpers; build() hands all four to TipsComponentImpl.
 * Injection fills the fields from the base activity down to TipsActivity and ends with a
 * TipSelectionController. That controller wraps an interactor fed by two sources: a home tip
 * section repository, whose URL resolver needs an authentication repository, and a presenter built
 * on the view provider. Nothing is cached, so every method builds new objects on each call.
 */
package net.norvemex.mescomptes.tipsection.tips;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.tipsection.InteractorFactory;
import fr.lorveto.tipsection.TipSectionInteractorFactory;
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionUrlResolver;
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository;
import fr.lorveto.tipsection.tips.TipSelectionController;
import fr.lorveto.tipsection.tips.TipsInteractor;
import fr.lorveto.tipsection.tips.TipsPresenter;
import fr.lorveto.tipsection.tips.TipsRepositoryFactory;
import fr.lorveto.tipsection.tips.TipsViewProvider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class TipsComponent {
    public static Builder builder() {
        // The null marker plays no part, because that constructor only delegates to the
        // no-argument one.
        return new Builder(null);
    }

    public static final class TipsComponentImpl implements TipsInjector {
        public final TipsComponentImpl tipsComponentImpl = this;
        public final MainComponent mainComponent;
        /**
         * Both helpers come from the builder, which substitutes new default instances when none
         * were set. They are therefore never null when the component is made through build().
         */
        public final TipSectionInteractorFactory tipSectionInteractorFactory;
        public final AuthRepositoryProvider authRepositoryProvider;
        /**
         * Required by the builder, and the only input to the tips repository the presenter uses.
         */
        public final TipsViewProvider tipsViewProvider;

        public TipsComponentImpl(TipsViewProvider tipsViewProvider, TipSectionInteractorFactory tipSectionInteractorFactory,
                AuthRepositoryProvider authRepositoryProvider, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.tipSectionInteractorFactory = tipSectionInteractorFactory;
            this.authRepositoryProvider = authRepositoryProvider;
            this.tipsViewProvider = tipsViewProvider;
        }

        /**
         * Injection order follows the class hierarchy, from base to most specific. batchManager()
         * is called twice, so BaseActivity and GreenActivity each get a separate BatchManager
         * instance.
         */
        public final TipsActivity injectTipsActivity(TipsActivity activity) {
            // Every value taken from mainComponent passes checkNotNullFromComponent. A null throws
            // NullPointerException partway through and leaves the fields already written in place.
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // The session store is read here for the authenticated base layer and read again,
            // separately, by the URL resolver.
            BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            // getErrorMapper is called again inside tipsPresenter(), so this field and the
            // presenter each get whatever the component returns on that call.
            GreenActivityInjector.injectErrorHandler(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The whole tips chain is built last, so a failure anywhere in it throws after every
            // other field has been set.
            TipsActivityInjector.injectTipSelectionController(activity, tipSelectionController());
            return activity;
        }

        public TipsComponentImpl(TipsViewProvider tipsViewProvider, TipSectionInteractorFactory tipSectionInteractorFactory,
                AuthRepositoryProvider authRepositoryProvider, MainComponent mainComponent, TipsComponentMarker marker) {
            // Delegates to the four-argument constructor; the marker plays no part.
            this(tipsViewProvider, tipSectionInteractorFactory, authRepositoryProvider, mainComponent);
        }

        @Override
        public void injectMembers(TipsActivity activity) {
            injectTipsActivity(activity);
        }

        /**
         * Only the environment is null-checked; the other values are passed through unchanged.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final HomeTipSectionRepository homeTipSectionRepository() {
            // Passes the interactor factory, three non-null mainComponent values and a fresh URL
            // resolver to InteractorFactory. Here the cache manager comes before the data source
            // factory.
            return InteractorFactory.provideInteractor(tipSectionInteractorFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), homeTipSectionUrlResolver());
        }

        public final AuthenticationRepository authenticationRepository() {
            // The argument order differs from homeTipSectionRepository: data source factory first,
            // then cache manager, then error reporter. Each call builds a new repository.
            return AggregationRepositoryFactory.provideAggregationRepository(authRepositoryProvider,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // A new NotationInteractor is built inside each call.
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final HomeTipSectionUrlResolver homeTipSectionUrlResolver() {
            // Each call builds its own authentication repository, so two resolvers never share
            // one.
            return new HomeTipSectionUrlResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
                    authenticationRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        public final TipSelectionController tipSelectionController() {
            // Java evaluates arguments left to right, so tipsInteractor builds the repository
            // chain (URL resolver, then authentication repository) before the presenter. A null
            // from the data side therefore throws before any presenter exists.
            return new TipSelectionController(tipsInteractor());
        }

        public final TipsInteractor tipsInteractor() {
            return new TipsInteractor(homeTipSectionRepository(), tipsPresenter());
        }

        public final TipsPresenter tipsPresenter() {
            // The repository comes from the view provider through TipsRepositoryFactory, and
            // errors are mapped with mainComponent's error mapper.
            return new TipsPresenter(TipsRepositoryFactory.provideTipsRepository(tipsViewProvider),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
        }

        public final EndPointResolver endPointResolver() {
            // Built fresh on each injection from the data source factory and the endpoint
            // resolver.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * The fields are public, so they can be set directly, which bypasses the setters' null checks.
     * build() still checks the two required ones.
     */
    public static final class Builder {
        public TipsViewProvider tipsViewProvider;
        public TipSectionInteractorFactory tipSectionInteractorFactory;
        public AuthRepositoryProvider authRepositoryProvider;
        public MainComponent mainComponent;

        public Builder() {}

        public TipsInjector build() {
            // Checks run in this order, so a missing view provider is reported before a missing
            // MainComponent. Defaults are written back into the builder, and a second build()
            // reuses the same factory and provider instances.
            Preconditions.checkBuilderRequirement(tipsViewProvider, TipsViewProvider.class);
            if (tipSectionInteractorFactory == null) {
                tipSectionInteractorFactory = new TipSectionInteractorFactory();
            }
            if (authRepositoryProvider == null) {
                authRepositoryProvider = new AuthRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new TipsComponentImpl(tipsViewProvider, tipSectionInteractorFactory, authRepositoryProvider,
                    mainComponent, null);
        }

        public Builder(TipsBuilderMarker marker) {
            this();
        }

        public Builder mainComponent(MainComponent value) {
            // Rejects null at once with NullPointerException.
            mainComponent = Preconditions.checkNotNull(value);
            return this;
        }

        public Builder tipsModule(TipsViewProvider tipsModule) {
            // Sets the required view provider; null throws NullPointerException immediately.
            tipsViewProvider = Preconditions.checkNotNull(tipsModule);
            return this;
        }
    }
}
