/*
 * Assembles the object graph for three PayPal mobile payment screens: the eligibility check, the
 * card selection and the selected cards summary activities. A caller gives a MainComponent to the
 * builder, calls build(), then asks the resulting component for a per-screen injector. When inject
 * is called, that injector fills the activity's inherited base fields and then its screen-specific
 * controller or infrastructures. Nearly every object is built fresh on each factory call, from
 * objects that MainComponent hands out. The state kept across calls is the module instances and
 * the EligibilityState provider held by PaypalComponentImpl, which every injector reaches through
 * its parent, so all three screens built from one component receive the same EligibilityState
 * instance.
 */
package net.norvemex.mescomptes.mobilepayments.paypal;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ThreadSleeper;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.paypal.mobile_payment.CardSelectionStateFactory;
import fr.lorveto.paypal.mobile_payment.MobilePaymentFactory;
import fr.lorveto.paypal.mobile_payment.EligibilityState;
import fr.lorveto.paypal.mobile_payment.cardselection.CardSelectionInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.cardselection.CardSelectionPresenter;
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionController;
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionViewUpdater;
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardTransformer;
import fr.lorveto.paypal.mobile_payment.cardselection.interactor.CardSelectionInteractor;
import fr.lorveto.paypal.mobile_payment.eligibility.EligibilityCoordinator;
import fr.lorveto.paypal.mobile_payment.eligibility.EligibilityInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityInteractorProxy;
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityResponsePresenter;
import fr.lorveto.paypal.mobile_payment.eligibility.interactor.EligibilityInteractor;
import fr.lorveto.paypal.mobile_payment.eligibility.repository.EligibilityCardRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.eligibility.repository.EligibilityRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalCustomerTypeResolver;
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityRepository;
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.SelectedCardsInitializationInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.SelectedCardsPresenter;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsController;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsNavigator;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor.SelectedCardsInteractor;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository.PaypalInitializationRepository;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository.InitializationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository.PaypalInitializationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.KeyPassValidationInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.KeypassValidationViewHolder;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationPresenter;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationStarter;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.interactor.KeypassValidationInteractor;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.KeypassValidationRepository;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.KeypassValidationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.KeyPassValidationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.PaypalFinalisationRepository;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.FinalisationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.KeyPassFinalisationRepositoryFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.SelectedCardsSummaryInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.SummaryViewHolder;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryController;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryPresenter;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.interactor.SummaryInteractor;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.CardSelectionInjector2;
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.PaypalCardSelectionActivity;
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity;
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityInjector2;
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.ConfirmationUrls;
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.PaypalSelectedCardsSummaryActivity;
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.ActivityFieldInjector;
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.SelectedCardsSummaryInjector;
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.StringProviderFactory;

/**
 * Holds no state of its own; builder() is its only member, and the real component is the private
 * nested PaypalComponentImpl returned by the builder.
 */
public final class PaypalComponent {
    /**
     * Returns a new builder on each call, so separate callers never share module defaults or a
     * half-configured MainComponent.
     */
    public static PaypalComponentBuilder builder() {
        return new PaypalComponentBuilder();
    }

    /**
     * Collects the inputs for one PaypalComponentImpl. Only mainDependencies has a setter, so the
     * three module fields start null and are filled with new default instances inside build().
     */
    public static final class PaypalComponentBuilder {
        /**
         * Module passed to MobilePaymentFactory.create in init, the source of the shared
         * EligibilityState provider; it is not stored on the component afterwards.
         */
        private CardSelectionStateFactory paypalModule;

        /**
         * Module used by the parent's createProfileDataSource and createStatusRepository to build
         * the KeyPass status data source and repository.
         */
        private KeyPassStatusRepositoryFactory profileModule;

        /**
         * Module used to obtain both the SharedPreferences and the Gson instance that back
         * PreferencesStorage in the summary screen.
         */
        private KeypassRewriteModule keyPassModule;

        /**
         * Required app-wide dependency source; unlike the three modules it has no default, so
         * build() fails if it was never set.
         */
        private MainComponent mainDependencies;

        /**
         * Private so that PaypalComponent.builder() is the only way to obtain a builder.
         */
        private PaypalComponentBuilder() {
        }

        /**
         * Rejects null at once with a NullPointerException from checkNotNull, so the error
         * surfaces at the call site rather than later in build(). A second call replaces the first
         * value. Returns this so it can be chained with build().
         */
        public PaypalComponentBuilder setMainDependencies(MainComponent mainDependencies) {
            this.mainDependencies = Preconditions.checkNotNull(mainDependencies);
            return this;
        }

        /**
         * Fills each missing module with a default, verifies mainDependencies and returns the
         * component behind the PaypalComponent3 interface. If build() is called twice on the same
         * builder, the second call finds the modules already non-null and reuses them, so both
         * components share the same module objects but get separate EligibilityState providers.
         */
        public PaypalComponent3 build() {
            if (paypalModule == null) {
                this.paypalModule = new CardSelectionStateFactory();
            }
            if (profileModule == null) {
                this.profileModule = new KeyPassStatusRepositoryFactory();
            }
            if (keyPassModule == null) {
                this.keyPassModule = new KeypassRewriteModule();
            }
            // Runs after the defaults are assigned and throws IllegalStateException when
            // setMainDependencies was never called; the module fields stay filled even when this
            // check fails.
            Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
            // Module order here must match the constructor's parameter order, since two of the
            // parameters are plain module objects passed positionally.
            return new PaypalComponentImpl(paypalModule, profileModule, keyPassModule, mainDependencies);
        }
    }

    /**
     * Root component. Its fields are read directly by the three nested injector classes through
     * their parent reference, so renaming or making them final affects those classes too.
     */
    private static final class PaypalComponentImpl implements PaypalComponent3 {
        /**
         * Reference to this component, handed to each injector as its parent; it equals this.
         */
        private PaypalComponentImpl self = this;

        /**
         * Read by createPreferences and by the summary injector's createPreferencesStorage for the
         * Gson instance.
         */
        private KeypassRewriteModule keyPassModule;

        /**
         * Every dependency not built locally is read from here, usually through
         * checkNotNullFromComponent, which throws NullPointerException if MainComponent returns
         * null.
         */
        private MainComponent mainDependencies;

        /**
         * Same object as the builder's profileModule, kept for building the status data source and
         * repository.
         */
        private KeyPassStatusRepositoryFactory profile;

        /**
         * The only memoized binding in this component. The first get() creates the
         * EligibilityState, and every later get(), from any injector built by this component,
         * returns that same instance.
         */
        private Provider<EligibilityState> mobilePaymentProvider;

        /**
         * Stores the three dependencies that later factory methods need, then calls init.
         * paypalModule is not kept as a field because only init uses it.
         */
        private PaypalComponentImpl(CardSelectionStateFactory paypalModule, KeyPassStatusRepositoryFactory profileModule, KeypassRewriteModule keyPassModule, MainComponent mainDependencies) {
            this.mainDependencies = mainDependencies;
            this.profile = profileModule;
            this.keyPassModule = keyPassModule;
            // Must run after the assignments above only by convention; init reads nothing but its
            // parameters, but the factory methods it enables rely on the stored fields.
            init(paypalModule, profileModule, keyPassModule, mainDependencies);
        }

        /**
         * Builds a new status data source on each call, from profile and MainComponent's data
         * source factory; a null factory from MainComponent throws NullPointerException here.
         */
        private DataSource<Unit, JsonKeyPassStatusResponse> createProfileDataSource() {
            return KeyPassStatusSourceFactory.provideSource(profile, Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()));
        }

        /**
         * Unscoped: each call creates a new status repository with its own new data source, while
         * the cache manager and error reporter come from MainComponent. Two calls therefore give
         * two repositories that share only what MainComponent shares.
         */
        private StatusRepository createStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(profile, createProfileDataSource(), Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()));
        }

        /**
         * Looks up SharedPreferences through keyPassModule using MainComponent's context; called
         * once for each PreferencesStorage that is built.
         */
        private SharedPreferences createPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(mainDependencies.getContext()));
        }

        /**
         * Creates the EligibilityState factory once and wraps it in Dagger's DoubleCheck, which
         * creates the value lazily on first get() and returns it thereafter under double-checked
         * locking. No EligibilityState exists until some interactor asks for one.
         */
        private void init(CardSelectionStateFactory paypalModule, KeyPassStatusRepositoryFactory profileModule, KeypassRewriteModule keyPassModule, MainComponent mainDependencies) {
            this.mobilePaymentProvider = DoubleCheck.provider(MobilePaymentFactory.create(paypalModule));
        }

        /**
         * Rejects a null for any of the three view-side arguments with NullPointerException before
         * building. Each call yields a new injector with its own module instances, but it shares
         * this component's EligibilityState provider.
         */
        @Override
        public SelectedCardsSummaryInjector selectedCardsComponent(SummaryViewHolder summaryViewHolder, SelectedCardsPresenter selectedCardsPresenter, KeypassValidationViewHolder keypassValidationViewHolder) {
            Preconditions.checkNotNull(summaryViewHolder);
            Preconditions.checkNotNull(selectedCardsPresenter);
            Preconditions.checkNotNull(keypassValidationViewHolder);
            return new SelectedCardsSummaryComponentImpl(self, summaryViewHolder, selectedCardsPresenter, keypassValidationViewHolder);
        }

        /**
         * Each call returns a new card selection injector bound to the given presenter; a null
         * presenter throws NullPointerException.
         */
        @Override
        public CardSelectionInjector2 cardSelectionComponent(CardSelectionPresenter presenter) {
            Preconditions.checkNotNull(presenter);
            return new CardSelectionComponentImpl(self, presenter);
        }

        /**
         * Each call returns a new eligibility injector bound to the given coordinator; a null
         * coordinator throws NullPointerException.
         */
        @Override
        public PaypalEligibilityInjector2 eligibilityComponent(EligibilityCoordinator eligibilityCoordinator) {
            Preconditions.checkNotNull(eligibilityCoordinator);
            return new EligibilityComponentImpl(self, eligibilityCoordinator);
        }

        /**
         * Injector for PaypalSelectedCardsSummaryActivity. It sets three screen infrastructures
         * (summary, initialization and KeyPass validation), each on its own object chain, that
         * meet only at the shared EligibilityState and at MainComponent's objects.
         */
        private static final class SelectedCardsSummaryComponentImpl implements SelectedCardsSummaryInjector {
            private final PaypalComponentImpl parent;

            /**
             * View holder wrapped by SelectedCardsSummaryInfrastructureFactory when the summary
             * presenter is built.
             */
            private SummaryViewHolder summaryViewHolder;

            private SelectedCardsSummaryComponentImpl parent_self = this;

            /**
             * Stores the parent and the three caller-supplied view objects; nothing is built until
             * inject runs.
             */
            private SelectedCardsSummaryComponentImpl(PaypalComponentImpl parent, SummaryViewHolder summaryViewHolder, SelectedCardsPresenter selectedCardsPresenter, KeypassValidationViewHolder keypassValidationViewHolder) {
                this.parent = parent;
                this.summaryViewHolder = summaryViewHolder;
                this.selectedCardsPresenter = selectedCardsPresenter;
                this.keypassValidationViewHolder = keypassValidationViewHolder;
            }

            /**
             * Presenter wrapped by SelectedCardsInitializationInfrastructureFactory for the
             * initialization navigator.
             */
            private SelectedCardsPresenter selectedCardsPresenter;

            /**
             * Module instance for this injector, passed to InitializationRepositoryFactory each
             * time an initialization repository is built.
             */
            private PaypalInitializationRepositoryFactory paypalInitializationRepositoryFactory = new PaypalInitializationRepositoryFactory();

            /**
             * View holder wrapped by KeyPassValidationInfrastructureFactory for the validation
             * presenter.
             */
            private KeypassValidationViewHolder keypassValidationViewHolder;

            /**
             * Module instance for this injector, used by KeyPassValidationRepositoryFactory.
             */
            private KeypassValidationRepositoryFactory keypassValidationRepositoryFactory = new KeypassValidationRepositoryFactory();

            /**
             * Module instance for this injector, used by KeyPassFinalisationRepositoryFactory.
             */
            private FinalisationRepositoryFactory finalisationRepositoryFactory = new FinalisationRepositoryFactory();

            /**
             * Supplies, through StringProviderFactory, the extra string argument that only the
             * finalisation repository receives.
             */
            private ConfirmationUrls confirmationUrls = new ConfirmationUrls();

            /**
             * Returns a finalisation repository, not an interactor. It passes MainComponent's
             * feature flag as read, without a null check, plus cache manager, data source factory,
             * error reporter, API data source, API URL and the confirmation string.
             */
            private PaypalFinalisationRepository createFinalisationInteractor() {
                return KeyPassFinalisationRepositoryFactory.create(finalisationRepositoryFactory, parent.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApimDataSource()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApiUrl()), StringProviderFactory.provideValue(confirmationUrls));
            }

            /**
             * Built from the same MainComponent inputs as the finalisation repository but without
             * the confirmation string; a new repository on each call.
             */
            private PaypalInitializationRepository createInitializationRepository() {
                return InitializationRepositoryFactory.create(paypalInitializationRepositoryFactory, parent.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApimDataSource()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApiUrl()));
            }

            /**
             * Wraps a newly built SelectedCardsInteractor, so each injection gets its own
             * initialization chain.
             */
            private SelectedCardsController createInitializationInfra() {
                return new SelectedCardsController(createInitializationInteractor());
            }

            /**
             * New validation repository per call, from the same MainComponent inputs as the
             * initialization repository.
             */
            private KeypassValidationRepository createKeyPassValidationRepository() {
                return KeyPassValidationRepositoryFactory.create(keypassValidationRepositoryFactory, parent.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApimDataSource()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApiUrl()));
            }

            /**
             * Wraps the caller's KeyPass validation view holder, converted by
             * KeyPassValidationInfrastructureFactory, in a presenter.
             */
            private KeypassValidationPresenter createKeyPassValidationPresenterInfra() {
                return new KeypassValidationPresenter(KeyPassValidationInfrastructureFactory.create(keypassValidationViewHolder));
            }

            /**
             * Calls parent.createStatusRepository() directly and again inside createStatusHelper,
             * so one StatusChecker ends up holding two distinct status repositories. It also gets
             * a new ProfileInteractor backed by newly looked-up preferences.
             */
            private StatusChecker createKeyPassStatusInfra() {
                return new StatusChecker(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNavigation()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getKeyPassStore()), parent.createStatusRepository(), createKeyPassStatusCache(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSdkConfig()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()), createStatusHelper());
            }

            /**
             * The validation interactor receives the shared EligibilityState, new validation and
             * finalisation repositories, a new presenter and its own StatusFacade.
             */
            private KeypassValidationStarter createKeyPassValidationInfra() {
                // ThreadSleeper is created new for each validation interactor.
                // createStatusFacade is called again here, so validation gets a different
                // StatusFacade from the one given to initialization.
                return new KeypassValidationStarter(new KeypassValidationInteractor(parent.mobilePaymentProvider.get(), createKeyPassValidationRepository(), createFinalisationInteractor(), createKeyPassValidationPresenterInfra(), createStatusFacade(), new ThreadSleeper()));
            }

            /**
             * Receives the shared EligibilityState first, then a new StatusFacade, initialization
             * repository, UserInteractor and navigator.
             */
            private SelectedCardsInteractor createInitializationInteractor() {
                // This StatusFacade is independent of the one used by the validation
                // interactor. Each builds its own StatusChecker, status repository and preferences
                // helper.
                return new SelectedCardsInteractor(parent.mobilePaymentProvider.get(), createStatusFacade(), createInitializationRepository(), createSessionInteractor(), createInitializationPresenterInfra());
            }

            /**
             * Wraps the caller's SelectedCardsPresenter, adapted by
             * SelectedCardsInitializationInfrastructureFactory, in a navigator.
             */
            private SelectedCardsNavigator createInitializationPresenterInfra() {
                return new SelectedCardsNavigator(SelectedCardsInitializationInfrastructureFactory.create(selectedCardsPresenter));
            }

            /**
             * The summary interactor shares the EligibilityState with the other two screen chains
             * and gets a new presenter.
             */
            private SummaryInteractor createSummaryInteractor() {
                return new SummaryInteractor(parent.mobilePaymentProvider.get(), createSummaryPresenterInfra());
            }

            /**
             * New controller over a new SummaryInteractor on each call.
             */
            private SummaryController createSummaryInfra() {
                return new SummaryController(createSummaryInteractor());
            }

            /**
             * Fills the activity in place; the instance returned by injectActivity is not needed
             * here.
             */
            @Override
            public void inject(PaypalSelectedCardsSummaryActivity injectee) {
                injectActivity(injectee);
            }

            /**
             * Sets the inherited fields from the most basic injector helper to the most specific,
             * then the three screen infrastructures. createBatchExecutor runs twice, so
             * injectBatch and injectBatchClient receive two different BatchManager objects built
             * from the same settings.
             */
            private PaypalSelectedCardsSummaryActivity injectActivity(PaypalSelectedCardsSummaryActivity instance) {
                BaseActivityInjector.injectBatch(instance, createBatchExecutor());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, createNotationHelper());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getLoginFeature()));
                // Whichever of these three builders first calls mobilePaymentProvider.get()
                // creates the shared EligibilityState, unless another screen from this component
                // already did.
                ActivityFieldInjector.injectSummaryInfrastructure(instance, createSummaryInfra());
                ActivityFieldInjector.injectInitializationInfrastructure(instance, createInitializationInfra());
                ActivityFieldInjector.injectKeyPassValidationInfrastructure(instance, createKeyPassValidationInfra());
                return instance;
            }

            /**
             * Each call builds a complete new StatusChecker chain, including preferences storage
             * and two status repositories.
             */
            private StatusFacade createStatusFacade() {
                return new StatusFacade(createKeyPassStatusInfra());
            }

            /**
             * Pairs a freshly looked-up SharedPreferences with the Gson from the parent's
             * keyPassModule.
             */
            private PreferencesStorage createPreferencesStorage() {
                return new PreferencesStorage(parent.createPreferences(), GsonFactory.provideGson(parent.keyPassModule));
            }

            /**
             * Passed as the cache argument to StatusChecker; a new instance with new storage on
             * each call.
             */
            private ProfileInteractor createKeyPassStatusCache() {
                return new ProfileInteractor(createPreferencesStorage());
            }

            /**
             * Gets its own status repository from the parent plus MainComponent's KeyPass store;
             * used only as StatusChecker's last argument.
             */
            private KeyPassStatusChecker createStatusHelper() {
                return new KeyPassStatusChecker(parent.createStatusRepository(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getKeyPassStore()));
            }

            /**
             * Creates a new DateFormatter, CardTypeDrawableMapper and account number formatter on
             * each call; the card selection injector builds the same transformer the same way.
             */
            private PaypalCardTransformer createCardSelectionInfra() {
                return new PaypalCardTransformer(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()), new DateFormatter(), new CardTypeDrawableMapper(), createFormatter());
            }

            /**
             * Resources reach the presenter twice, directly and inside the card transformer; both
             * come from the same MainComponent getter.
             */
            private SummaryPresenter createSummaryPresenterInfra() {
                return new SummaryPresenter(SelectedCardsSummaryInfrastructureFactory.create(summaryViewHolder), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()), createCardSelectionInfra());
            }

            /**
             * Combines MainComponent's data source factory and endpoint resolver into the object
             * injected by injectBellaRen.
             */
            private EndPointResolver createBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEndpointResolver()));
            }

            /**
             * Rating presenter for injectNotation, built from a new NotationInteractor, two
             * executors and the feature flipper.
             */
            private RatingPresenter createNotationHelper() {
                return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
            }

            /**
             * Reads the tag and save repositories from MainComponent; both are null-checked.
             */
            private NotationInteractor createNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Wraps MainComponent's user repository; passed to SelectedCardsInteractor.
             */
            private UserInteractor createSessionInteractor() {
                return new UserInteractor(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getUserRepository()));
            }

            /**
             * Formatter that depends only on Resources; a new one for each transformer.
             */
            private AccountNumberFormatter createFormatter() {
                return new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()));
            }

            /**
             * Only the environment is null-checked; app code, max cache size, retry count and max
             * retries are passed through as MainComponent returns them.
             */
            private BatchManager createBatchExecutor() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEnvironment()), parent.mainDependencies.getAppCode(), parent.mainDependencies.getMaxCacheSize(), parent.mainDependencies.getRetryCount(), parent.mainDependencies.getMaxRetries());
            }
        }

        /**
         * Injector for PaypalCardSelectionActivity. It builds the card and account repositories
         * and a card interactor around the shared EligibilityState. The activity lives in another
         * package and this class assigns instance.controller directly, so that field must stay
         * public.
         */
        private static final class CardSelectionComponentImpl implements CardSelectionInjector2 {
            private CardSelectionComponentImpl self = this;

            private final PaypalComponentImpl parent;

            /**
             * Shared within this injector by the card list, card session and card clock repository
             * factories.
             */
            private CardRepositoryModule cardRepositoryModule = new CardRepositoryModule();

            /**
             * Module passed to CardLocalRepositoryFactory for the local source handed to the card
             * list repository.
             */
            private CardRepositoryProvider cardRepositoryProvider = new CardRepositoryProvider();

            /**
             * Module used by AccountRepositoryFactory each time an account repository is built.
             */
            private AccountModule accountModule = new AccountModule();

            /**
             * Presenter adapted by CardSelectionInfrastructureFactory into the view updater.
             */
            private CardSelectionPresenter presenter;

            /**
             * Module used by InteractorFactory to produce the QuickActionsConfig for the accounts
             * interactor.
             */
            private AccountInteractorModule accountInteractorModule = new AccountInteractorModule();

            /**
             * Stores parent and presenter; all repositories are built later, during inject.
             */
            private CardSelectionComponentImpl(PaypalComponentImpl parent, CardSelectionPresenter presenter) {
                this.parent = parent;
                this.presenter = presenter;
            }

            /**
             * Assembles four new repositories, a new accounts interactor and a new DelayManager,
             * plus MainComponent's session store.
             */
            private CardInteractor createCardInteractor() {
                return new CardInteractor(createCardRepository(), createComptesInteractor(), createCardDetailsRepository(), createCardStatusRepository(), new DelayManager(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
            }

            /**
             * The card selection interactor shares EligibilityState with the other screens and
             * gets a new card interactor and view updater.
             */
            private CardSelectionInteractor createCardSelectionInteractor() {
                return new CardSelectionInteractor(createCardInteractor(), parent.mobilePaymentProvider.get(), createCardSelectionPresenterInfra());
            }

            /**
             * Each call yields a controller over a completely new card selection chain.
             */
            private CardSelectionController createCardSelectionInfra() {
                return new CardSelectionController(createCardSelectionInteractor());
            }

            /**
             * Fills the activity in place; the returned instance is not used.
             */
            @Override
            public void inject(PaypalCardSelectionActivity injectee) {
                injectActivity(injectee);
            }

            /**
             * Same base-field sequence as the summary injector, again with two separate
             * BatchManager objects. It ends by assigning the controller field directly instead of
             * through an injector helper.
             */
            private PaypalCardSelectionActivity injectActivity(PaypalCardSelectionActivity instance) {
                BaseActivityInjector.injectBatch(instance, createBatchExecutor());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, createNotationHelper());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getLoginFeature()));
                // Built last, so the base fields are already set when the controller's graph is
                // created.
                instance.controller = createCardSelectionInfra();
                return instance;
            }

            /**
             * Couples the adapted presenter with a new card transformer.
             */
            private CardSelectionViewUpdater createCardSelectionPresenterInfra() {
                return new CardSelectionViewUpdater(CardSelectionInfrastructureFactory.create(presenter), createCardSelectionRepositoryInfra());
            }

            /**
             * Same construction as the summary injector's createCardSelectionInfra, with new
             * formatters on each call.
             */
            private PaypalCardTransformer createCardSelectionRepositoryInfra() {
                return new PaypalCardTransformer(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()), new DateFormatter(), new CardTypeDrawableMapper(), createFormatter());
            }

            /**
             * Quick-actions configuration chosen by InteractorFactory from the module and
             * MainComponent's feature flipper.
             */
            private QuickActionsConfig createAccountInteractor() {
                return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
            }

            /**
             * New account repository per call, from data source factory, session store, cache
             * manager and error reporter.
             */
            private AccountRepository createAccountRepository() {
                return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()));
            }

            /**
             * createAccountRepository is called twice, so the first two parameters get two
             * separate repositories built from the same inputs, not one shared instance.
             */
            private AccountsInteractor2 createComptesInteractor() {
                return new AccountsInteractor2(createAccountRepository(), createAccountRepository(), createAccountInteractor(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
            }

            /**
             * Card list source that also receives a local repository built from
             * cardRepositoryProvider.
             */
            private CardListSource createCardRepository() {
                return CardRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardRepositoryProvider));
            }

            /**
             * Card session source; it reuses cardRepositoryModule and additionally needs Resources
             * and the session store.
             */
            private OppositionListSource createCardDetailsRepository() {
                return CardSessionRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()));
            }

            /**
             * Card clock source; it reuses cardRepositoryModule and is the only one of the three
             * card sources that takes MainComponent's clock.
             */
            private OppositionService createCardStatusRepository() {
                return CardClockRepositoryFactory.provide(cardRepositoryModule, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getClock()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()));
            }

            /**
             * Same BatchManager construction as the other injectors; only the environment is
             * null-checked.
             */
            private BatchManager createBatchExecutor() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEnvironment()), parent.mainDependencies.getAppCode(), parent.mainDependencies.getMaxCacheSize(), parent.mainDependencies.getRetryCount(), parent.mainDependencies.getMaxRetries());
            }

            /**
             * Rating interactor over MainComponent's tag and save repositories.
             */
            private NotationInteractor createNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Resources-only formatter used by createCardSelectionRepositoryInfra.
             */
            private AccountNumberFormatter createFormatter() {
                return new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResources()));
            }

            /**
             * Same endpoint resolver construction as in the other two injectors.
             */
            private EndPointResolver createBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEndpointResolver()));
            }

            /**
             * Rating presenter built from a new NotationInteractor on each injection.
             */
            private RatingPresenter createNotationHelper() {
                return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
            }
        }

        /**
         * Injector for PaypalEligibilityCheckActivity. It builds the eligibility repository,
         * customer type resolver and response presenter around the shared EligibilityState. As in
         * the card injector, instance.controller is assigned directly across packages, so that
         * field must stay public.
         */
        private static final class EligibilityComponentImpl implements PaypalEligibilityInjector2 {
            private EligibilityComponentImpl self = this;

            private final PaypalComponentImpl parent;

            /**
             * Coordinator adapted by EligibilityInfrastructureFactory into the response presenter.
             */
            private EligibilityCoordinator eligibilityCoordinator;

            /**
             * Module instance passed twice to build one eligibility repository: once to
             * EligibilityRepositoryFactory and once to EligibilityCardRepositoryFactory.
             */
            private PaypalEligibilityRepositoryFactory eligibilityRepository = new PaypalEligibilityRepositoryFactory();

            /**
             * Stores parent and coordinator; the eligibility chain is built during inject.
             */
            private EligibilityComponentImpl(PaypalComponentImpl parent, EligibilityCoordinator eligibilityCoordinator) {
                this.parent = parent;
                this.eligibilityCoordinator = eligibilityCoordinator;
            }

            /**
             * Resolver built from MainComponent's versioning source and session store; passed to
             * the interactor as its last argument.
             */
            private PaypalCustomerTypeResolver createEligibilityRepositoryInfra() {
                return new PaypalCustomerTypeResolver(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVersioning()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
            }

            /**
             * The eligibility interactor receives the same EligibilityState the later card
             * selection and summary interactors will receive from this component.
             */
            private EligibilityInteractor createEligibilityInteractor() {
                return new EligibilityInteractor(createEligibilityRepository(), parent.mobilePaymentProvider.get(), createEligibilityPresenterInfra(), createEligibilityRepositoryInfra());
            }

            /**
             * New proxy over a new interactor on each call.
             */
            private EligibilityInteractorProxy createEligibilityInfra() {
                return new EligibilityInteractorProxy(createEligibilityInteractor());
            }

            /**
             * Fills the activity in place; the returned instance is not used.
             */
            @Override
            public void inject(PaypalEligibilityCheckActivity injectee) {
                injectActivity(injectee);
            }

            /**
             * Same base-field sequence and double BatchManager creation as the other injectors,
             * followed by the screen controller.
             */
            private PaypalEligibilityCheckActivity injectActivity(PaypalEligibilityCheckActivity instance) {
                BaseActivityInjector.injectBatch(instance, createBatchExecutor());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, createNotationHelper());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(parent.mainDependencies.getLoginFeature()));
                // Set last, after every inherited field is filled.
                instance.controller = createEligibilityInfra();
                return instance;
            }

            /**
             * Wraps the adapted coordinator so the interactor can report results through it.
             */
            private EligibilityResponsePresenter createEligibilityPresenterInfra() {
                return new EligibilityResponsePresenter(EligibilityInfrastructureFactory.create(eligibilityCoordinator));
            }

            /**
             * Passes the feature flag without a null check, the usual null-checked MainComponent
             * dependencies, and a card repository built from the same module instance.
             */
            private PaypalEligibilityRepository createEligibilityRepository() {
                return EligibilityRepositoryFactory.create(eligibilityRepository, parent.mainDependencies.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApimDataSource()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getApiUrl()), EligibilityCardRepositoryFactory.create(eligibilityRepository));
            }

            /**
             * Same endpoint resolver construction as the other injectors.
             */
            private EndPointResolver createBellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEndpointResolver()));
            }

            /**
             * Rating presenter for injectNotation, built from a new interactor and MainComponent
             * executors.
             */
            private RatingPresenter createNotationHelper() {
                return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getFeatureFlipper()));
            }

            /**
             * Rating interactor; both repositories are null-checked.
             */
            private NotationInteractor createNotationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(parent.mainDependencies.getNotationSaveRepository()));
            }

            /**
             * Only the environment is null-checked; the four numeric or code settings are passed
             * as MainComponent returns them.
             */
            private BatchManager createBatchExecutor() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(parent.mainDependencies.getEnvironment()), parent.mainDependencies.getAppCode(), parent.mainDependencies.getMaxCacheSize(), parent.mainDependencies.getRetryCount(), parent.mainDependencies.getMaxRetries());
            }
        }
    }
}
