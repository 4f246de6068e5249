/*
 * Supplies RibDetailActivity with its dependencies. RibComponentBuilder collects a MainComponent
 * and a RibViewHolder, fills in default modules and returns a RibComponentImpl. That component's
 * inject sets each activity field through the static injector classes, base-class members first
 * and the screen's own presenter and helper last. Every create method builds a new object on each
 * call, reading shared services from MainComponent and Rib-specific parts from the two modules, so
 * nothing is kept between injections.
 */
package net.norvemex.mescomptes.rib;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.android.common.rib.RibDetailsFactory;
import fr.lorveto.android.common.rib.RibFileRepositoryFactory;
import fr.lorveto.android.common.rib.RibInteractorFactory;
import fr.lorveto.android.common.rib.RibModule;
import fr.lorveto.android.common.rib.RibPdfInteractorFactory;
import fr.lorveto.android.common.rib.RibPdfRepositoryFactory;
import fr.lorveto.android.common.rib.RibView;
import fr.lorveto.android.common.rib.RibPresenterFactory;
import fr.lorveto.android.common.rib.RibViewHolder;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.rib.RibInteractor;
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.IbanFormatter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger component injecting {@link RibDetailActivity}.
 */
public final class DaggerRibComponent {

    /**
     * Goes through the marker constructor with a null marker; the marker only selects that
     * overload and is never read.
     */
    public static RibComponentBuilder builder() {
        return new RibComponentBuilder(null);
    }

    /**
     * Holds the four inputs and performs the injection. None of the objects it creates are stored,
     * so two injected activities get separate presenters, interactors and repositories.
     */
    public static final class RibComponentImpl implements RibDetailMembersInjector {
        public final RibComponentImpl ribComponentImpl = this;

        /**
         * The MainComponent given to the builder; every shared service below is read from it.
         */
        public final MainComponent mainModule;

        public final RibModule ribModule;

        /**
         * Passed to RibDetailsFactory.getView to obtain the view handed to the presenter.
         */
        public final RibViewHolder ribDetailDependencies;

        public final RibDataModule ribDetailModule;

        public RibComponentImpl(RibModule ribModuleParam, RibDataModule ribDetailModuleParam, RibViewHolder ribDetailDependenciesParam,
                MainComponent mainModuleParam) {
            this.mainModule = mainModuleParam;
            this.ribModule = ribModuleParam;
            this.ribDetailDependencies = ribDetailDependenciesParam;
            this.ribDetailModule = ribDetailModuleParam;
        }

        public final RibDetailActivity injectRibDetailActivity(RibDetailActivity instance) {
            // createBatchHelper runs here and again for the batch client below, so the two members
            // receive separate BatchManager instances.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            // checkNotNullFromComponent throws NullPointerException when MainComponent returns
            // null, so a missing dependency fails during injection instead of later inside the
            // activity.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationFeature());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
            // The presenter is built last, and building it creates the whole interactor and
            // repository chain for this screen.
            RibDetailActivityInjector.injectRibPresenter(instance, createPresenter());
            RibDetailActivityInjector.injectHelper(instance, createHelper());
            return instance;
        }

        /**
         * The builder calls this overload. It ignores the marker and hands all the work to the
         * four-argument constructor.
         */
        public RibComponentImpl(RibModule ribModuleParam, RibDataModule ribDetailModuleParam, RibViewHolder ribDetailDependenciesParam,
                MainComponent mainModuleParam, ComponentMarker marker) {
            this(ribModuleParam, ribDetailModuleParam, ribDetailDependenciesParam, mainModuleParam);
        }

        /**
         * Entry point declared by RibDetailMembersInjector; it fills the given activity in place.
         */
        @Override
        public void inject(RibDetailActivity ribActivity) {
            injectRibDetailActivity(ribActivity);
        }

        /**
         * The app code and the cache and retry values are passed exactly as MainComponent returns
         * them, without the null check the environment gets.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(),
                    mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
        }

        /**
         * Built from the session store and resources on each call; in this component only the
         * presenter uses it.
         */
        public final IbanFormatter createFormatter() {
            return new IbanFormatter(Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainModule.getResources()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
        }

        /**
         * Combines a new notation interactor with two executors and the feature flipper, and is
         * injected as the activity's notation member.
         */
        public final RatingPresenter createNotationFeature() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
        }

        /**
         * Each call also builds a new repository, so no interactor shares one with another
         * injection.
         */
        public final RibInteractor createRibInteractor() {
            return RibInteractorFactory.provideRibInteractor(ribModule, createRibRepository());
        }

        public final RibView createPresenter() {
            // Assembles the presenter from the view taken from ribDetailDependencies, a new Rib
            // interactor, a new PDF interactor, the error provider, a new IBAN formatter and the
            // feature flipper. ribModule is passed to the factory together with them.
            return RibPresenterFactory.provideRibPresenter(ribModule, RibDetailsFactory.getView(ribDetailDependencies), createRibInteractor(),
                    providePdfInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getErrorProvider()), createFormatter(),
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
        }

        public final RibRepository createRibRepository() {
            // The repository comes from a direct call on ribDetailModule, using the data source
            // factory, cache manager, error reporter and feature flipper.
            return ribDetailModule.ribRepository(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
        }

        public final RibPdfRepository createPdfRepository() {
            // Uses the same four services as the Rib repository, plus versioning and the session
            // store.
            return RibPdfRepositoryFactory.ribPdfRepository(ribDetailModule,
                    Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainModule.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
        }

        public final RibPdfInteractor providePdfInteractor() {
            // Combines the app context, a new PDF repository and a file repository obtained from
            // ribDetailModule.
            return RibPdfInteractorFactory.providePdfInteractor(ribModule, Preconditions.checkNotNullFromComponent(mainModule.getContext()),
                    createPdfRepository(), RibFileRepositoryFactory.fileRepository(ribDetailModule));
        }

        public final FileUriProvider createHelper() {
            // Needs only the app context from MainComponent.
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainModule.getContext()));
        }

        /**
         * Built from the data source factory and the endpoint resolver read from MainComponent.
         */
        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
        }
    }

    /**
     * Mutable holder for the component's inputs. At build time, fields still null are either given
     * defaults or rejected.
     */
    public static final class RibComponentBuilder {
        public RibModule ribModule;

        public RibDataModule ribDetailModule;

        public RibViewHolder ribDetailDependencies;

        public MainComponent mainComponent;

        public RibComponentBuilder() {}

        public RibDetailMembersInjector build() {
            // Both modules default to new instances when their fields were left null, so a caller
            // only has to supply the two required values.
            if (ribModule == null) {
                this.ribModule = new RibModule();
            }
            if (ribDetailModule == null) {
                this.ribDetailModule = new RibDataModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming the missing type when a
            // required value was never set.
            Preconditions.checkBuilderRequirement(ribDetailDependencies, RibViewHolder.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passes a null marker to select the marker constructor of the implementation.
            return new RibComponentImpl(ribModule, ribDetailModule, ribDetailDependencies, mainComponent, null);
        }

        public RibComponentBuilder(BuilderMarker marker) {
            this();
        }

        public RibComponentBuilder mainComponent(MainComponent mainComponentParam) {
            // Each setter rejects null straight away with checkNotNull, before build is ever
            // reached.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        public RibComponentBuilder ribDetailDependencies(RibViewHolder ribDetailDependenciesParam) {
            this.ribDetailDependencies = Preconditions.checkNotNull(ribDetailDependenciesParam);
            return this;
        }
    }
}
