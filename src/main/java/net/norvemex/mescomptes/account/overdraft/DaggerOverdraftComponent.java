/*
 * Builds the object graph for the overdraft more-information screen from a MainComponent. The
 * Builder needs a MainComponent and returns an OverdraftComponentImpl, whose inject fills an
 * OverdraftMoreInfoActivity: base, authenticated and themed members come from the MainComponent or
 * are built fresh, then a MoreInfoPresenter chain and a view holder are added. The chain runs
 * executor decorator, MoreInfoPresenterImpl, MoreInformationInteractor, MoreInfoResponseHandler,
 * then the view that OverdraftMoreInfoFactory.unwrapView gets from the holder. DoubleCheck creates
 * that holder once per component, so the activity and the response handler start from the same
 * holder instance.
 */
package net.norvemex.mescomptes.account.overdraft;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenterImpl;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoResponseHandler;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.overdraft.interactors.moreinformation.MoreInformationInteractor;
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerOverdraftComponent{
    public static Builder createBuilder(){
        return new Builder();
    }

    public static final class OverdraftComponentImpl implements OverdraftMoreInfoInjector{
        public final MainComponent appComponent;

        /**
         * Gives MainComponent's main-thread executor on every get; it feeds the holder provider.
         */
        public Provider<MainThreadExecutor> sharedProvider;

        /**
         * Memoized by DoubleCheck in initialize, so every get in this component returns the same
         * holder; both the activity and createMoreInformationPresenter read it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<MoreInfoView>> moreInfoPresenterProvider;

        public final OverdraftComponentImpl self;

        public OverdraftComponentImpl( MainComponent appComponent ) {
            this.self = this;
            this.appComponent = appComponent;
            // initialize must run here, since moreInfoPresenterProvider is null until it runs and
            // injection reads it.
            initialize(appComponent);
        }

        public final OverdraftMoreInfoActivity injectOverdraftMoreInfoActivity(
                OverdraftMoreInfoActivity instance ) {
            // Each createBatchService call builds a new BatchManager, so this field and
            // injectBatchClient below get separate instances.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            // Getters wrapped in checkNotNullFromComponent throw NullPointerException when
            // MainComponent returns null; the app code and the cache and retry values in
            // createBatchService skip that check.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationService());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getLoginFeature()));
            // Building the service already calls moreInfoPresenterProvider.get() through the
            // response handler; the next line gets that same memoized holder for the activity.
            OverdraftMoreInfoActivityInjector.setMoreInformationService(instance, createMoreInformationService());
            OverdraftMoreInfoActivityInjector.setPresenter(instance, moreInfoPresenterProvider.get());
            return instance;
        }

        public final BatchManager createBatchService() {
            // A new BatchManager per call; nothing here caches it.
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()),
                    this.appComponent.getAppCode(),
                    this.appComponent.getMaxCacheSize(),
                    this.appComponent.getRetryCount(),
                    this.appComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(this.appComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationService() {
            // A fresh NotationInteractor is built for each rating presenter.
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
        }

        public final OverdraftInformationRepository createRepository() {
            // A new repository per call, through OverdraftRepositoryProvider, which rejects a null
            // result.
            return OverdraftRepositoryProvider.provideRepository(
                    Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()));
        }

        public final MoreInfoPresenter createMoreInformationService() {
            // Passes MainComponent's executor and a new MoreInfoPresenterImpl to
            // OverdraftMoreInfoFactory.createPresenter; the result becomes the activity's
            // controller.
            return ExecutorMoreInformationProvider.provideMoreInformationService(
                    Preconditions.checkNotNullFromComponent(this.appComponent.getExecutor()),
                    createMoreInformationDelegate());
        }

        public final MoreInfoPresenterImpl createMoreInformationDelegate() {
            return new MoreInfoPresenterImpl(createMoreInformationInteractor());
        }

        public final MoreInformationInteractor createMoreInformationInteractor() {
            // Each call builds a new repository and response handler; in this presenter chain only
            // the view holder is memoized.
            return new MoreInformationInteractor(
                    createRepository(),
                    createMoreInformationDataSource());
        }

        public final MoreInfoResponseHandler createMoreInformationDataSource() {
            // The response handler gets its view from createMoreInformationPresenter and its error
            // provider from MainComponent.
            return new MoreInfoResponseHandler(
                    createMoreInformationPresenter(),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getErrorProvider()));
        }

        public final MoreInfoView createMoreInformationPresenter() {
            // Reads the memoized holder, so the response handler's view comes from the same holder
            // the activity receives.
            return DelegatePresenterProvider.provideMoreInformationPresenter(
                    moreInfoPresenterProvider.get());
        }

        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.appComponent.getEndpointResolver()));
        }

        public final void initialize( final MainComponent appComponent) {
            this.sharedProvider = new SharedServiceProvider(appComponent);
            // MoreInformationPresenterProvider asks sharedProvider for the main-thread executor
            // only when DoubleCheck first creates the holder.
            this.moreInfoPresenterProvider =
                    DoubleCheck.provider(MoreInformationPresenterProvider.create(sharedProvider));
        }

        @Override
        public void inject( OverdraftMoreInfoActivity activity) {
            // The instance returned by injectOverdraftMoreInfoActivity is not used; injection
            // works by setting the activity's fields.
            injectOverdraftMoreInfoActivity(activity);
        }

        /**
         * Each get reads MainComponent again and throws NullPointerException if it returns null.
         */
        public static final class SharedServiceProvider
                implements Provider<MainThreadExecutor> {
            public final MainComponent appComponent;

            public SharedServiceProvider( MainComponent appComponent ){
                this.appComponent = appComponent;
            }

            @Override
            public MainThreadExecutor get(){
                return Preconditions.checkNotNullFromComponent( this.appComponent.getMainThreadExecutor() );
            }
        }
    }

    public static final class Builder{
        public MainComponent appComponent;

        public Builder(){}

        public Builder setAppComponent( MainComponent mainComponent ){
            // A null component is rejected here, at once, rather than at build.
            this.appComponent = Preconditions.checkNotNull( mainComponent );
            return this;
        }

        public OverdraftMoreInfoInjector build(){
            // build throws IllegalStateException when setAppComponent was never called.
            Preconditions.checkBuilderRequirement( appComponent, MainComponent.class );
            // Each build makes a new component, and so a new memoized holder.
            return new OverdraftComponentImpl( appComponent );
        }
    }
}
