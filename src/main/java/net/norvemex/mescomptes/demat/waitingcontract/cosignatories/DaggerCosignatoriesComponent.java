/*
 * Builds the dependency graph for the pending-contract cosignatories activity from a MainComponent
 * and writes it into that activity's fields. The Builder takes the MainComponent, and build()
 * creates CosignatoriesComponentImpl, whose constructor sets up one memoized view holder before
 * any injection. inject() then calls the static injectors in a fixed sequence. Requests go from
 * the activity's controller through CosignatoryListenerImpl to CosignatoriesListInteractor, which
 * combines a repository with a presenter. The presenter's view is made from the same ValueHolder
 * that is injected into the activity; that holder is the only object the component caches, and
 * everything else is built anew on each call.
 */
package net.norvemex.mescomptes.demat.waitingcontract.cosignatories;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryServiceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryPresenterDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryPresenterFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryListener;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryListenerImpl;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesListInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

import javax.inject.Provider;

public final class DaggerCosignatoriesComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the MainComponent that supplies every upstream dependency; each factory method below
     * builds a fresh object per call, except viewDecoratorProvider, which hands back one instance.
     */
    public static final class CosignatoriesComponentImpl implements PendingCosignatoriesInjector {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * Wrapped in DoubleCheck, so every get() after the first returns the same ValueHolder;
         * both the activity's viewDecorator field and the view given to the presenter come from
         * it, tying them to one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CosignatoriesView>> viewDecoratorProvider;
        public final CosignatoriesComponentImpl cosignatoriesComponentImpl = this;
        public final MainComponent mainComponent;

        /**
         * initialize must run here, before any inject call, because the factory methods call
         * viewDecoratorProvider.get() and would throw a NullPointerException while the field is
         * still unset.
         */
        public CosignatoriesComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(mainComponent);
        }

        /**
         * The MainThreadExecutorProvider is assigned to its field and passed to the decorator
         * factory in one expression, so the field and the factory hold the same provider object.
         */
        public final void initialize(MainComponent mainComponent) {
            // The view decorator is created once and shared for the component's lifetime
            viewDecoratorProvider = DoubleCheck.provider(CosignatoryPresenterDecoratorFactory.create(
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Fills the activity's fields one injector call at a time; each checkNotNullFromComponent
         * throws a NullPointerException if the MainComponent getter returns null, so a missing
         * binding stops injection with the earlier fields already set.
         */
        public final ListPendingContractCosignatoriesActivity injectListPendingContractCosignatoriesActivity(
                ListPendingContractCosignatoriesActivity activity) {
            // batchManager() is called again for injectBatchClient below, so the activity receives
            // two separate BatchManager instances built from the same MainComponent values.
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // cosignatoryListener() builds the whole listener, interactor, presenter and view
            // chain, and that view already took viewDecoratorProvider.get(), so the next line
            // injects the very same holder instance.
            CosignatoriesActivityInjector.injectPresenter(activity, cosignatoryListener());
            CosignatoriesActivityInjector.injectExecutor(activity, viewDecoratorProvider.get());
            return activity;
        }

        /**
         * Entry point of PendingCosignatoriesInjector; the returned activity is the same object
         * passed in, so it is discarded.
         */
        @Override
        public void inject(ListPendingContractCosignatoriesActivity activity) {
            injectListPendingContractCosignatoriesActivity(activity);
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values from
         * MainComponent are passed through unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * The MainComponent executor and a new CosignatoryListenerImpl are handed to
         * CosignatoriesFactory, whose result becomes the activity's controller.
         */
        public final CosignatoryListener cosignatoryListener() {
            return CosignatoriesFactory.provideCosignatoryGateway(
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), cosignatoryListenerImpl());
        }

        public final CosignatoryListenerImpl cosignatoryListenerImpl() {
            return new CosignatoryListenerImpl(cosignatoriesListInteractor());
        }

        /**
         * Pairs a new repository with a new presenter; neither object is shared with any other
         * call of this method.
         */
        public final CosignatoriesListInteractor cosignatoriesListInteractor() {
            return new CosignatoriesListInteractor(cosignatoriesRepository(), cosignatoriesPresenter());
        }

        /**
         * A new DateFormatter is created for each presenter instead of being taken from
         * MainComponent, while the error provider and resources are null-checked.
         */
        public final CosignatoriesPresenter cosignatoriesPresenter() {
            return new CosignatoriesPresenter(cosignatoriesView(),
                    new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Builds no holder of its own: it goes through the memoized provider, so every view made
         * here is made from the same ValueHolder.
         */
        public final CosignatoriesView cosignatoriesView() {
            return CosignatoryPresenterFactory.provideCosignatoryPresenter(viewDecoratorProvider.get());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Called only while injecting the notation field; uses both the MainComponent executor and
         * app executor plus the feature flipper, with a new NotationInteractor each time.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Passes five MainComponent dependencies, each null-checked, in the order
         * CosignatoryServiceFactory.provideCosignatoryService expects; reordering them must follow
         * that method's parameter list.
         */
        public final CosignatoriesRepository cosignatoriesRepository() {
            return CosignatoryServiceFactory.provideCosignatoryService(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Holds no executor itself: each get() asks MainComponent again and throws a
         * NullPointerException if it returns null.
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

    /**
     * appComponent must be called before build(); otherwise checkBuilderRequirement throws an
     * IllegalStateException naming MainComponent.
     */
    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        public PendingCosignatoriesInjector build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CosignatoriesComponentImpl(mainComponent);
        }

        /**
         * Rejects null at once through checkNotNull; a second call replaces the earlier component.
         */
        public Builder appComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
