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
import fr.lorveto.android.common.rib.RibPresenter;
import fr.lorveto.android.common.rib.RibPresenterFactory;
import fr.lorveto.android.common.rib.RibRepositoryFactory;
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
     * Passes a null marker. The marker type only tells this constructor apart from the no-argument
     * one.
     */
    public static RibComponentBuilder builder() {
        return new RibComponentBuilder(null);
    }

    /**
     * Holds the two modules and two dependencies given at build time. No binding is cached: every
     * create and provide method returns a new object on each call.
     */
    public static final class RibComponentImpl implements RibDetailMembersInjector {
        public final RibComponentImpl ribComponentImpl = this;

        public final MainComponent mainModule;

        public final RibModule ribModule;

        public final RibViewHolder ribDetailDependencies;

        public final RibDataModule ribDetailModule;

        public RibComponentImpl(RibModule ribModuleParam, RibDataModule ribDetailModuleParam, RibViewHolder ribDetailDependenciesParam,
                MainComponent mainModuleParam) {
            this.mainModule = mainModuleParam;
            this.ribModule = ribModuleParam;
            this.ribDetailDependencies = ribDetailDependenciesParam;
            this.ribDetailModule = ribDetailModuleParam;
        }

        /**
         * Each checkNotNullFromComponent throws if MainComponent returns null for that provision.
         * appCode, maxCacheSize, retryCount and maxRetries are passed unchecked.
         */
        public final RibDetailActivity injectRibDetailActivity(RibDetailActivity instance) {
            // createBatchHelper runs again below for the batch client, so the activity gets two
            // separate BatchManager instances.
            BaseActivityInjector.injectBatch(instance, createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.analytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.repository()));
            BaseActivityInjector.injectNotation(instance, createNotationFeature());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.celebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.coreCommon()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.manager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(mainModule.verifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.navigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.featureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.errorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.loginFeature()));
            // Each injection builds a new presenter with its own interactors and repositories.
            RibDetailActivityInjector.injectRibPresenter(instance, createPresenter());
            RibDetailActivityInjector.injectHelper(instance, createHelper());
            return instance;
        }

        /**
         * The marker is ignored; build passes null.
         */
        public RibComponentImpl(RibModule ribModuleParam, RibDataModule ribDetailModuleParam, RibViewHolder ribDetailDependenciesParam,
                MainComponent mainModuleParam, ComponentMarker marker) {
            this(ribModuleParam, ribDetailModuleParam, ribDetailDependenciesParam, mainModuleParam);
        }

        @Override
        public void inject(RibDetailActivity ribActivity) {
            injectRibDetailActivity(ribActivity);
        }

        /**
         * Only the environment is null-checked; the four other values go to BatchManager as
         * returned.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainModule.environment()), mainModule.appCode(),
                    mainModule.maxCacheSize(), mainModule.retryCount(), mainModule.maxRetries());
        }

        public final IbanFormatter createFormatter() {
            return new IbanFormatter(Preconditions.checkNotNullFromComponent(mainModule.session()),
                    Preconditions.checkNotNullFromComponent(mainModule.resources()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.notationRepository()),
                    Preconditions.checkNotNullFromComponent(mainModule.localSeenNotificationRepository()));
        }

        public final RatingPresenter createNotationFeature() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.backgroundExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.uiThreadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainModule.featureFlipper()));
        }

        public final RibInteractor createRibInteractor() {
            return RibInteractorFactory.provideRibInteractor(ribModule, createRibRepository());
        }

        /**
         * The view comes from ribDetailDependencies. The RIB interactor, PDF interactor, their
         * repositories and the formatter are all created fresh for this presenter.
         */
        public final RibPresenter createPresenter() {
            return RibPresenterFactory.providePresenter(ribModule, RibDetailsFactory.provideView(ribDetailDependencies), createRibInteractor(),
                    providePdfInteractor(), Preconditions.checkNotNullFromComponent(mainModule.notificationManager()), createFormatter(),
                    Preconditions.checkNotNullFromComponent(mainModule.featureFlipper()));
        }

        public final RibRepository createRibRepository() {
            return RibRepositoryFactory.provideRibRepository(ribDetailModule, Preconditions.checkNotNullFromComponent(mainModule.endPointFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.ribService()),
                    Preconditions.checkNotNullFromComponent(mainModule.ribRepositoryLocalSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.featureFlipper()));
        }

        /**
         * Uses the same endpoint factory, service, local source and feature flipper as
         * createRibRepository, plus versioning and session.
         */
        public final RibPdfRepository createPdfRepository() {
            return RibPdfRepositoryFactory.providePdfRepository(ribDetailModule,
                    Preconditions.checkNotNullFromComponent(mainModule.endPointFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.ribService()),
                    Preconditions.checkNotNullFromComponent(mainModule.ribRepositoryLocalSource()),
                    Preconditions.checkNotNullFromComponent(mainModule.featureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainModule.versioning()),
                    Preconditions.checkNotNullFromComponent(mainModule.session()));
        }

        public final RibPdfInteractor providePdfInteractor() {
            // The file repository is provided from ribDetailModule, the same module the PDF
            // repository uses.
            return RibPdfInteractorFactory.providePdfInteractor(ribModule, Preconditions.checkNotNullFromComponent(mainModule.context()),
                    createPdfRepository(), RibFileRepositoryFactory.provideFileRepository(ribDetailModule));
        }

        public final FileUriProvider createHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainModule.context()));
        }

        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.endPointFactory()),
                    Preconditions.checkNotNullFromComponent(mainModule.endPointStore()));
        }
    }

    public static final class RibComponentBuilder {
        public RibModule ribModule;

        public RibDataModule ribDetailModule;

        public RibViewHolder ribDetailDependencies;

        public MainComponent mainComponent;

        public RibComponentBuilder() {}

        /**
         * Both modules default to new instances when unset. ribDetailDependencies and
         * mainComponent have no default, and build throws IllegalStateException if either was not
         * set.
         */
        public RibDetailMembersInjector build() {
            if (ribModule == null) {
                this.ribModule = new RibModule();
            }
            if (ribDetailModule == null) {
                this.ribDetailModule = new RibDataModule();
            }
            Preconditions.checkBuilderRequirement(ribDetailDependencies, RibViewHolder.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new RibComponentImpl(ribModule, ribDetailModule, ribDetailDependencies, mainComponent, null);
        }

        public RibComponentBuilder(BuilderMarker marker) {
            this();
        }

        /**
         * A null argument is rejected here with NullPointerException rather than at build.
         */
        public RibComponentBuilder mainComponent(MainComponent mainComponentParam) {
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        /**
         * A null argument is rejected here with NullPointerException rather than at build.
         */
        public RibComponentBuilder ribDetailDependencies(RibViewHolder ribDetailDependenciesParam) {
            this.ribDetailDependencies = Preconditions.checkNotNull(ribDetailDependenciesParam);
            return this;
        }
    }
}
