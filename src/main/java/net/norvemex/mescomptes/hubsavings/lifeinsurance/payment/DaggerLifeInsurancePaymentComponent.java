/*
 * Builds the dependencies of the life-insurance payment flow from a MainComponent and writes them
 * into a LifeInsurancePaymentActivity, which receives four view models: a common one, step 1, a
 * payment status one and step 3. The builder takes the MainComponent, and build returns a
 * PaymentActivityListener whose handleActivity runs injectPaymentActivity. The constructor calls
 * initialize, which sets up the only cached dependency, an OperationAmounts held by a DoubleCheck
 * provider. As a result, the step-1 chain (through the checkout interactor) and the step-3 chain
 * (through the balance interactor) hold the same OperationAmounts. Every other provide call
 * constructs new objects, including the four repositories built from MainComponent's data sources.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.lifeinsurance.LifeInsuranceCacheRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceFormattedRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceRemoteRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceRepositoryFactory;
import fr.lorveto.lifeinsurance.LifeInsuranceSessionRepositoryFactory;
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentCommonViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1ViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentStatusViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep3ViewModel;
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInteractor;
import fr.lorveto.lifeinsurance.interactor.payment.PaymentOptionsInteractor;
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInfosInteractor;
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository;
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository;
import fr.lorveto.lifeinsurance.repository.ContractRepository;
import fr.lorveto.lifeinsurance.repository.OperationAmounts;
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.util.ResourceStringProvider;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerLifeInsurancePaymentComponent {
    public static LifeInsurancePaymentComponentBuilder builder() {
        return new LifeInsurancePaymentComponentBuilder();
    }

    public static final class LifeInsurancePaymentComponentBuilder {
        public MainComponent application;

        public LifeInsurancePaymentComponentBuilder() {
        }

        public LifeInsurancePaymentComponentBuilder setApplication(MainComponent application) {
            // Throws a NullPointerException on null; calling again replaces the stored component.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public PaymentActivityListener build() {
            // Throws IllegalStateException when setApplication was skipped, so a component is
            // never built without its parent.
            Preconditions.checkBuilderRequirement(this.application, MainComponent.class);
            return new LifeInsurancePaymentComponentImpl(application);
        }
    }

    public static final class LifeInsurancePaymentComponentImpl implements PaymentActivityListener {
        // Cached provider shared by the checkout and balance interactors
        public Provider<OperationAmounts> repositoryProvider;

        public final LifeInsurancePaymentComponentImpl self = this;

        public final MainComponent applicationComponent;

        public LifeInsurancePaymentComponentImpl(MainComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            // Must run here, before any injection, because provideCheckoutInteractor and
            // provideBalanceInteractor call repositoryProvider.get() and would throw a
            // NullPointerException while it is still null.
            initialize(applicationComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final MainComponent mainComponent) {
            // DoubleCheck runs the factory at most once: the first get creates the
            // OperationAmounts, and later gets, from any thread, return that same object for this
            // component's lifetime, so every activity injected by one component shares it.
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(LifeInsuranceRepositoryFactory.create());
        }

        @Override
        public void handleActivity(LifeInsurancePaymentActivity target) {
            injectPaymentActivity(target);
        }

        public final LifeInsurancePaymentActivity injectPaymentActivity(LifeInsurancePaymentActivity instance) {
            // This BatchManager is separate from the one built again further down for the green
            // layer.
            BaseActivityInjector.injectBatch(instance, provideBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, provideBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, provideNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, provideBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLoginFeature()));
            // The common and step-1 view models each get their own PaymentInfosRepository, through
            // providePaymentInteractor and provideCheckoutInteractor respectively.
            LifeInsurancePaymentActivityInjector.injectPaymentPresenter(instance, providePaymentPresenter());
            LifeInsurancePaymentActivityInjector.injectPaymentHandler(instance, providePaymentHandler());
            // The status view model takes no dependencies, so it is constructed directly, new for
            // each activity.
            LifeInsurancePaymentActivityInjector.injectPaymentMapper(instance, new PaymentStatusViewModel());
            // Built through provideBalanceInteractor, which reads the same cached OperationAmounts
            // as the step-1 chain above.
            LifeInsurancePaymentActivityInjector.injectNotificationService(instance, provideNotificationService());
            return instance;
        }

        /**
         * Takes five values and, unlike the other payment repositories, no life-insurance data
         * source. Each injection calls it twice: once for the common view model and once for the
         * checkout interactor.
         */
        public final PaymentInfosRepository provideAccountRepository() {
            return LifeInsuranceSessionRepositoryFactory.provide(Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()), applicationComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager()));
        }

        /**
         * Wraps a fresh PaymentInfosRepository and feeds only the common view model.
         */
        public final PaymentInfosInteractor providePaymentInteractor() {
            return new PaymentInfosInteractor(provideAccountRepository());
        }

        public final LifeInsurancePaymentCommonViewModel providePaymentPresenter() {
            // The common view model gets only the coroutine scope and this interactor, none of the
            // formatters used by step 1.
            return new LifeInsurancePaymentCommonViewModel(Preconditions.checkNotNullFromComponent(applicationComponent.getCoroutineScope()), providePaymentInteractor());
        }

        /**
         * Argument order: data source factory, feature flag, data source, error reporter, API URL,
         * cache manager. It matches the remote factory's order except that the remote factory
         * takes the data source after the API URL.
         */
        public final AntiMoneyLauderingRepository provideContractRepository() {
            return LifeInsuranceCacheRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager())
            );
        }

        /**
         * Same factory and argument order as the characteristic component's
         * provideLocalRepository; here only the checkout interactor uses it.
         */
        public final ContractRepository provideLocalRepository() {
            return LifeInsuranceFormattedRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager()),
                    new DateFormatter()
            );
        }

        /**
         * Called by both provideCheckoutInteractor and provideBalanceInteractor, so one injection
         * creates two separate ContractDistributionsRepository instances.
         */
        public final ContractDistributionsRepository provideRemoteRepository() {
            return LifeInsuranceRemoteRepositoryFactory.provide(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()),
                    applicationComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getLifeInsuranceDataSource()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getCacheManager())
            );
        }

        public final PaymentInteractor provideCheckoutInteractor() {
            // Seven arguments in order: the account, remote, local and contract repositories, the
            // shared OperationAmounts, the session store and a new EndPointResolver. Only the
            // OperationAmounts comes from the cached provider; every other argument is built or
            // fetched anew on each call.
            return new PaymentInteractor(provideAccountRepository(), provideRemoteRepository(), provideLocalRepository(), provideContractRepository(), repositoryProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()), provideBellaRenHelper());
        }

        /**
         * Throws a NullPointerException if MainComponent returns null Resources.
         */
        public final ResourceStringProvider provideUtilHelper() {
            return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(applicationComponent.getResources()));
        }

        public final LifeInsurancePaymentStep1ViewModel providePaymentHandler() {
            // Step 1 is the only payment view model given formatters: a new CurrencyFormatter,
            // DateFormatter and string provider alongside the checkout interactor.
            return new LifeInsurancePaymentStep1ViewModel(Preconditions.checkNotNullFromComponent(applicationComponent.getCoroutineScope()), provideCheckoutInteractor(), new CurrencyFormatter(), new DateFormatter(), provideUtilHelper());
        }

        public final BatchManager provideBatchHelper() {
            // Only the environment is null-checked; the other four values are passed on as
            // returned.
            return new BatchManager(Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()), applicationComponent.getAppCode(), applicationComponent.getMaxCacheSize(), applicationComponent.getRetryCount(), applicationComponent.getMaxRetries());
        }

        public final EndPointResolver provideBellaRenHelper() {
            // Used both for the base layer and as the last argument of the checkout interactor, as
            // a new instance each time.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(applicationComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(applicationComponent.getEndpointResolver()));
        }

        public final PaymentOptionsInteractor provideBalanceInteractor() {
            // Takes a new remote repository and the cached OperationAmounts, so the balance and
            // checkout interactors hold the same OperationAmounts but separate remote
            // repositories.
            return new PaymentOptionsInteractor(provideRemoteRepository(), repositoryProvider.get());
        }

        public final LifeInsurancePaymentStep3ViewModel provideNotificationService() {
            // The step-3 view model needs only the coroutine scope and the balance interactor.
            return new LifeInsurancePaymentStep3ViewModel(Preconditions.checkNotNullFromComponent(applicationComponent.getCoroutineScope()), provideBalanceInteractor());
        }

        public final NotationInteractor provideNotationInteractor() {
            // Creates a new interactor on each call over the tag and save repositories from
            // MainComponent.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter provideNotationHelper() {
            // Built from a fresh notation interactor, two executors and the feature flipper, all
            // but the interactor read from MainComponent.
            return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(applicationComponent.getExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlipper()));
        }
    }
}
