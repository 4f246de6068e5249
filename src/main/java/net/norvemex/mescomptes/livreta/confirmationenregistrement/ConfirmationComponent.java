/*
 * Wires the confirmation activity's dependencies: the builder collects a ProductSignModule and the
 * shared MainComponent, and build returns a component that fills the activity's fields on attach.
 * Most values come straight from MainComponent through Dagger's component null check. The rest
 * come from nested create methods: the product-sign wrapper holds a ContractSizeInteractor, which
 * combines a ProductSignPresenter with the module's ContractSummaryRepository. These methods keep
 * no state, so each attach constructs new instances of the types they build.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenterFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizeInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ConfirmationComponent {

    public static final class ConfirmationComponentImpl implements ActivityAttachable {
        public final ConfirmationComponentImpl self;
        /**
         * Both fields are set once in the constructor and read by every create method; neither is
         * null when the component comes from build.
         */
        public final MainComponent mainComponent;
        public final ProductSignModule productSignModule;

        public ConfirmationComponentImpl(ProductSignModule productSignModule, MainComponent mainComponent) {
            this.self = this;
            this.mainComponent = mainComponent;
            this.productSignModule = productSignModule;
        }

        /**
         * build calls this overload with null as the last argument; construction then proceeds
         * exactly as in the two-argument constructor.
         */
        public ConfirmationComponentImpl(ProductSignModule productSignModule, MainComponent mainComponent, ConfirmationEnregistrementHolder holder) {
            this(productSignModule, mainComponent);
        }

        @Override
        public void attach(LivretAConfirmationEnregistrementActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fields are set base injectors first, then the authenticated, green-themed and green
         * injectors, then the product-sign controller last. If a checked MainComponent getter
         * returns null, NullPointerException stops injection there and leaves the activity partly
         * filled. Returns the same instance it was given.
         */
        public final LivretAConfirmationEnregistrementActivity injectActivity(LivretAConfirmationEnregistrementActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchTask());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenInteractor());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotation());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            // createBatchTask runs a second time here, so the batch field and the batch client
            // receive two distinct BatchManager objects rather than one shared instance.
            GreenActivityInjector.injectBatchClient(instance, createBatchTask());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            ConfirmationProductSignInjector.injectProductSignInteractor(instance, createProductSign());
            return instance;
        }

        /**
         * Builds a new BatchManager on every call. Only the environment goes through the null
         * check; the app code, cache size and the two retry values are passed as MainComponent
         * returns them.
         */
        public final BatchManager createBatchTask() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Wraps a fresh NotationInteractor from createNotationInteractor, together with two
         * executors and the feature flipper taken from MainComponent.
         */
        public final RatingPresenter createNotation() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * Top of the product-sign chain. createWaitingContractsInteractor builds a
         * ContractSizeInteractor from createProductSignRepository, which itself calls
         * createWaitingContractsRepository, and from createWaitingContractsUseCase. The resulting
         * wrapper is what injectActivity stores as the activity's controller.
         */
        public final ProductSignInteractorWrapper createProductSign() {
            return new ProductSignInteractorWrapper(createWaitingContractsInteractor());
        }

        public final ContractSizeInteractor createWaitingContractsInteractor() {
            return new ContractSizeInteractor(createProductSignRepository(), createWaitingContractsUseCase());
        }

        /**
         * Returns a ProductSignPresenter built from the module's provided value, MainComponent's
         * error provider and a new ContractScreenResolver.
         */
        public final ProductSignPresenter createProductSignRepository() {
            return new ProductSignPresenter(ProductSignPresenterFactory.provideProductSignPresenter(this.productSignModule), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()), createWaitingContractsRepository());
        }

        public final EndPointResolver createBellaRenInteractor() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        public final ContractScreenResolver createWaitingContractsRepository() {
            return new ContractScreenResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
        }

        public final ContractSummaryRepository createWaitingContractsUseCase() {
            // Unlike the other create methods, returns whatever ProductSignInteractorFactory
            // produces from the module rather than calling a constructor here. It passes five
            // MainComponent values, each null-checked first.
            return ProductSignInteractorFactory.provideProductSignInteractor(this.productSignModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(this.mainComponent.getBnpOkHttpDataSource()), Preconditions.checkNotNullFromComponent(this.mainComponent.getLocalDateConverter()));
        }
    }

    /**
     * Collects the two required inputs; each setter rejects null at once with checkNotNull and
     * returns the builder so calls can be chained.
     */
    public static final class ConfirmationComponentBuilder {
        public ProductSignModule productSignModule;
        public MainComponent mainComponent;

        public ConfirmationComponentBuilder() {
        }

        /**
         * builder() passes null for marker; this overload only delegates to the no-argument
         * constructor.
         */
        public ConfirmationComponentBuilder(ConfirmationEnregistrementMarker marker) {
            this();
        }

        public ConfirmationComponentBuilder setProductSignModule(ProductSignModule productSignModule) {
            this.productSignModule = Preconditions.checkNotNull(productSignModule);
            return this;
        }

        public ConfirmationComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Both the module and MainComponent must be set. checkBuilderRequirement throws
         * IllegalStateException naming the missing class, so build fails early instead of
         * producing a component whose create methods would dereference null.
         */
        public ActivityAttachable build() {
            Preconditions.checkBuilderRequirement(this.productSignModule, ProductSignModule.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new ConfirmationComponentImpl(productSignModule, mainComponent, null);
        }
    }

    /**
     * Returns a new, empty builder on each call; nothing is shared between builders.
     */
    public static ConfirmationComponentBuilder builder() {
        return new ConfirmationComponentBuilder(null);
    }
}
