/*
 * Dependency graph written by hand for the Acceo help page activity. A builder takes a
 * HelpPagePresenter and a MainComponent, both required, plus an AcceoUrlProvider that defaults to
 * a new instance. build returns an attacher whose attach fills an AcceoHelpPageActivity. Each
 * create method builds a new object tree on every call and takes shared services from
 * MainComponent, whose null results checkNotNullFromComponent rejects. Nothing is cached, so two
 * attach calls produce separate controllers, batch managers and rating presenters.
 */
package net.norvemex.mescomptes.acceo;

import dagger.internal.Preconditions;

import fr.lorveto.acceo.helppage.HelpPagePresenter;
import fr.lorveto.acceo.helppage.HelpPageInfrastructureFactory;
import fr.lorveto.acceo.helppage.infrastructure.HelpPageController;
import fr.lorveto.acceo.helppage.infrastructure.HelpPageNavigator;
import fr.lorveto.acceo.helppage.interactor.HelpPageInteractor;
import fr.lorveto.acceo.helppage.repository.HelpPageUrlRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class AcceoHelpPageComponent {
    public static AcceoHelpPageComponentBuilder builder() {
        // The null marker selects the delegating constructor, which leaves every field null until
        // the setters run.
        return new AcceoHelpPageComponentBuilder(null);
    }

    public static final class AcceoHelpPageComponentBuilder {
        public HelpPagePresenter helpPageModule;

        /**
         * No setter exists for this field, so build always fills it with a new AcceoUrlProvider.
         */
        public AcceoUrlProvider acceoModule;

        public MainComponent mainComponent;

        public AcceoHelpPageComponentBuilder() {
        }

        public AcceoHelpPageComponentBuilder(AcceoEmptyComponent marker) {
            this();
        }

        /**
         * A missing presenter is reported before a missing MainComponent. Both fail through
         * checkBuilderRequirement, so no half-built component is returned.
         */
        public AcceoHelpPageAttacher build() {
            Preconditions.checkBuilderRequirement(helpPageModule, HelpPagePresenter.class);
            if (acceoModule == null) {
                this.acceoModule = new AcceoUrlProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AcceoHelpPageComponentImpl(helpPageModule, acceoModule, mainComponent, null);
        }

        public AcceoHelpPageComponentBuilder setHelpPageModule(HelpPagePresenter helpPageModule) {
            // checkNotNull rejects null here, at set time, rather than at build.
            this.helpPageModule = Preconditions.checkNotNull(helpPageModule);
            return this;
        }

        public AcceoHelpPageComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

    public static final class AcceoHelpPageComponentImpl implements AcceoHelpPageAttacher {
        public final AcceoHelpPageComponentImpl self = this;

        public final HelpPagePresenter helpPageModule;

        public final AcceoUrlProvider acceoModule;

        public final MainComponent mainComponent;

        public AcceoHelpPageComponentImpl(HelpPagePresenter helpPageModuleParam, AcceoUrlProvider acceoModuleParam, MainComponent mainComponentParam) {

            this.mainComponent = mainComponentParam;
            this.acceoModule = acceoModuleParam;
            this.helpPageModule = helpPageModuleParam;
        }

        public AcceoHelpPageComponentImpl(HelpPagePresenter helpPageModuleParam, AcceoUrlProvider acceoModuleParam, MainComponent mainComponentParam, AcceoEmptyModule marker) {
            this(helpPageModuleParam, acceoModuleParam, mainComponentParam);
        }

        @Override
        public void attach(AcceoHelpPageActivity target) {
            injectActivity(target);
        }

        /**
         * Builds the controller on an interactor that combines the URL repository with a navigator
         * that wraps the presenter's infrastructure.
         */
        public final HelpPageController createHelpPageService() {
            return new HelpPageController(createHelpPageInteractor());
        }

        public final HelpPageInteractor createHelpPageInteractor() {
            return new HelpPageInteractor(createHelpPageRepository(), createHelpPageDataSource());
        }

        public final HelpPageNavigator createHelpPageDataSource() {
            return new HelpPageNavigator(HelpPageInfrastructureFactory.provideInfrastructure(helpPageModule));
        }

        public final HelpPageUrlRepository createHelpPageRepository() {
            // Takes the endpoint resolver and the data source factory from MainComponent and a
            // versioning endpoint from the Acceo URL provider. A null from either MainComponent
            // getter throws.
            return new HelpPageUrlRepository(Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), AcceoVersioningFactory.provideVersioning(acceoModule));
        }

        /**
         * The six base activity fields are set first, then the device manager through the locked
         * activity injector, then the help page controller. Each dependency is built or fetched
         * just before it is assigned.
         */
        public final AcceoHelpPageActivity injectActivity(AcceoHelpPageActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchClient());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenInteractor());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationService());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AcceoHelpPageInjector.injectHelpPageService(instance, createHelpPageService());
            return instance;
        }

        public final BatchManager createBatchClient() {
            // Only the environment is null-checked. The app code, cache size and retry values are
            // passed on exactly as MainComponent returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationService() {
            // Each rating presenter gets its own new NotationInteractor, plus two executors and
            // the feature flipper from MainComponent.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenInteractor() {
            // Uses the same MainComponent data source factory and endpoint resolver as the help
            // page repository, but passes them in the reverse order.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }
}
