/*
 * Builds the objects a TipImageActivity needs from a MainComponent and writes them into the
 * activity's fields. A Builder takes the MainComponent, and build() creates TipImageComponentImpl.
 * Its constructor sets up the one cached value it holds, the full-size media view decorator. Each
 * injectMembers call then fills the base activity fields and the full-size media controller. That
 * controller comes from a chain: repository and view presenter feed an interactor, the interactor
 * feeds a controller implementation, and that is wrapped with an executor. Apart from the
 * decorator and its executor provider, every object the component creates is made anew on each
 * call.
 */
package net.norvemex.mescomptes.tipsection.media;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository;
import fr.lorveto.tipsection.fullsizemedia.FullSizeMediaDecoratorFactory;
import fr.lorveto.tipsection.fullsizemedia.FullSizeMediaDisplayFactory;
import fr.lorveto.tipsection.fullsizemedia.FullSizeMediaInteractorFactory;
import fr.lorveto.tipsection.fullsizemedia.FullSizeMediaPresenterFactory;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaControllerImpl;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaViewPresenter;
import fr.lorveto.tipsection.fullsizemedia.interactor.FullSizeMediaInteractor;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class TipImageComponent {
    /**
     * The null marker is ignored, because the marker constructor only delegates to the no-argument
     * one.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class TipImageComponentImpl implements TipImageInjector {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * Set only in initialize and wrapped in DoubleCheck, so every get() on one component
         * instance returns the same decorator.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<FullSizeMediaView>> viewDecoratorProvider;
        public final TipImageComponentImpl tipImageComponentImpl = this;
        public final MainComponent mainComponent;

        public TipImageComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            // initialize must run here, before any injection. injectTipImageActivity and
            // fullSizeMediaView both dereference viewDecoratorProvider and would throw
            // NullPointerException while it is still null.
            initialize(mainComponent);
        }

        public final void initialize(MainComponent mainComponent) {
            // The executor provider is assigned inside the argument, so the same instance is both
            // stored and handed to the decorator factory. Calling initialize again replaces the
            // cached decorator, and later injections would then get a different instance from
            // earlier ones.
            viewDecoratorProvider = DoubleCheck.provider(FullSizeMediaDecoratorFactory.create(
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Base activity fields are set first, then this screen's two fields. Each mainComponent
         * value goes through checkNotNullFromComponent. A null throws NullPointerException partway
         * through and leaves the fields already written in place.
         */
        public final TipImageActivity injectTipImageActivity(TipImageActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // Building the controller reaches viewDecoratorProvider.get() through
            // fullSizeMediaView(), which creates the cached decorator if needed. The next line
            // gets that same instance, so the activity and its view share one decorator.
            TipImageActivityInjector.injectFullSizeMediaController(activity, fullSizeMediaController());
            TipImageActivityInjector.injectFullSizeMediaViewDecorator(activity, viewDecoratorProvider.get());
            return activity;
        }

        public TipImageComponentImpl(MainComponent mainComponent, TipImageComponentMarker marker) {
            // Delegates to the one-argument constructor, so initialize still runs.
            this(mainComponent);
        }

        @Override
        public void injectMembers(TipImageActivity activity) {
            injectTipImageActivity(activity);
        }

        /**
         * Only the environment is null-checked; the other values are passed as returned.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Wraps a fresh controller implementation with mainComponent's executor through
         * FullSizeMediaDisplayFactory. Each call builds the whole chain below it again.
         */
        public final FullSizeMediaController fullSizeMediaController() {
            return FullSizeMediaDisplayFactory.create(
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    fullSizeMediaControllerImpl());
        }

        public final FullSizeMediaControllerImpl fullSizeMediaControllerImpl() {
            return new FullSizeMediaControllerImpl(fullSizeMediaInteractor());
        }

        public final FullSizeMediaInteractor fullSizeMediaInteractor() {
            // The repository and the view presenter are built independently on each call. Only the
            // decorator inside the view is shared.
            return new FullSizeMediaInteractor(tipDetailRepository(), fullSizeMediaViewPresenter());
        }

        public final FullSizeMediaViewPresenter fullSizeMediaViewPresenter() {
            return new FullSizeMediaViewPresenter(fullSizeMediaView());
        }

        public final FullSizeMediaView fullSizeMediaView() {
            // Apart from injectTipImageActivity, this is the only read of the cached decorator.
            return FullSizeMediaPresenterFactory.create(viewDecoratorProvider.get());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // A new NotationInteractor is built for each presenter, alongside three non-null
            // values from mainComponent.
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final TipDetailRepository tipDetailRepository() {
            // Built by FullSizeMediaInteractorFactory from the cache manager, the data source
            // factory and the error reporter. Each call returns a new repository.
            return FullSizeMediaInteractorFactory.create(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Looks the executor up on every get(), with no caching of its own. It throws
         * NullPointerException if mainComponent returns null.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * mainComponent must be set before build(), or checkBuilderRequirement throws
         * IllegalStateException. Each build() creates a separate component with its own decorator
         * cache.
         */
        public TipImageInjector build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new TipImageComponentImpl(mainComponent, null);
        }

        public Builder(TipImageBuilderMarker marker) {
            this();
        }

        public Builder mainComponent(MainComponent value) {
            // Rejects null at once with NullPointerException, so a missing component is reported
            // here instead of in build().
            mainComponent = Preconditions.checkNotNull(value);
            return this;
        }
    }
}
