/*
 * Builds the object graph behind the keypass transaction screens and injects the pending, history
 * and detail activities with it. The Builder collects three module objects and a required
 * MainComponent, then hands them to TransactionComponentImpl. In the impl, create methods call one
 * another to assemble each view model from the bottom up: TrustSdk client, then data sources,
 * repositories, interactors, transformers and view models. Platform and app-wide objects come from
 * mainComponent, and each is null-checked. No create method caches its result, so every call
 * rebuilds its whole dependency chain.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionHistoryViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.KeypassRewritePendingTransactionsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionContextHtmlBuilder;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionDateTransformer;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionModelTransformer;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionStatusLabels;
import fr.lorveto.shared.android.darkmode.AppDelegateWrapper;
import fr.lorveto.shared.android.darkmode.DarkModeController;
import fr.lorveto.shared.android.darkmode.DarkModeFollowSystemResolver;
import fr.lorveto.shared.android.darkmode.WebSettingsWrapper;
import fr.lorveto.shared.android.darkmode.repository.DarkModeRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.keypassrewrite.transaction.detail.DetailViewModelInjector;
import net.norvemex.mescomptes.keypassrewrite.transaction.detail.KeypassRewriteTransactionDetailActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.history.HistoryViewModelInjector;
import net.norvemex.mescomptes.keypassrewrite.transaction.history.KeypassRewriteHistoryTransactionsActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.KeypassRewritePendingTransactionsActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.PendingTransactionsInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class KeypassRewriteTransactionComponent {

    /**
     * The null marker is harmless here, because the marker overload only delegates to the
     * no-argument constructor.
     */
    public static Builder newBuilder() {
        return new Builder(null);
    }

    /**
     * Callers may set the module fields directly, but only mainComponent has a setter, and that
     * setter rejects null at once. Any module left null is given a default in build.
     */
    public static final class Builder {
        public Builder() {
        }

        /**
         * This overload ignores its marker argument and behaves exactly like the no-argument
         * constructor.
         */
        public Builder(BuilderAccessMarker unused) {
            this();
        }
        
        /**
         * A null value here means build will create a new default TaDataSourceFactory.
         */
        public TaDataSourceFactory tasdkWrapperModule;

        public KeypassRewriteModule keypassModule;

        public TransactionTransformerProvider transactionModule;

        /**
         * This is the only required input; build fails if it was never set.
         */
        public MainComponent mainComponent;

        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Defaults are stored back into the builder's fields, so a second build call reuses the
         * same module objects. For example, two builds without setters share one
         * KeypassRewriteModule. The module defaults are filled before the mainComponent check, so
         * a missing mainComponent still fails after the defaults are assigned.
         */
        public TransactionActivityInjector build() {
            if (tasdkWrapperModule == null) {
                this.tasdkWrapperModule = new TaDataSourceFactory();
            }
            if (keypassModule == null) {
                this.keypassModule = new KeypassRewriteModule();
            }
            if (transactionModule == null) {
                this.transactionModule = new TransactionTransformerProvider();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The result is typed as the TransactionActivityInjector interface, and the marker
            // argument is passed as null.
            return new TransactionComponentImpl(tasdkWrapperModule, keypassModule, transactionModule, mainComponent, null);
        }
    }

    public static final class TransactionComponentImpl implements net.norvemex.mescomptes.keypassrewrite.transaction.TransactionActivityInjector {
        public final TransactionComponentImpl self = this;

        /**
         * The four dependency fields are final and set once in the constructor. Every create
         * method reads them.
         */
        public final MainComponent mainComponent;

        public final TaDataSourceFactory tasdkWrapperModule;

        public final KeypassRewriteModule keypassModule;

        public final TransactionTransformerProvider transactionModule;

        public TransactionComponentImpl(TaDataSourceFactory tasdkWrapperModule, KeypassRewriteModule keypassModule, TransactionTransformerProvider transactionModule, MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.tasdkWrapperModule = tasdkWrapperModule;
            this.keypassModule = keypassModule;
            this.transactionModule = transactionModule;
        }

        /**
         * The marker is dropped, and construction continues in the four-argument constructor.
         */
        public TransactionComponentImpl(TaDataSourceFactory tasdkWrapperModule, KeypassRewriteModule keypassModule, TransactionTransformerProvider transactionModule, MainComponent mainComponent, ComponentAccessMarker unused) {
            this(tasdkWrapperModule, keypassModule, transactionModule, mainComponent);
        }

        /**
         * Each call goes back to WtaClientFactory with the module and the context.
         * checkNotNullFromComponent fails if mainComponent returns a null context.
         */
        public final com.alremex.bfi.activation.high.TrustSdk createTasdkClient() {
            return WtaClientFactory.provideWtaClient(tasdkWrapperModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final EndPointResolver createBellaRenInteractor() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * The rating presenter gets its own NotationInteractor from createNotationInteractor,
         * along with two executors and the feature flipper from mainComponent.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final BatchManager createBatchManager() {
            // Only the environment is null-checked. The app code, cache size and retry values are
            // passed straight from mainComponent.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * All three view models call this, so each view model gets its own mapper and its own
         * AnalyticsInteractor chain.
         */
        public final TaErrorMessageMapper createKeypassRewriteManager() {
            return new TaErrorMessageMapper(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), createAnalyticsInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final AnalyticsLabels createAnalyticsDomain() {
            return new AnalyticsLabels(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()));
        }

        /**
         * Each call builds a new AnalyticsLabels and a new AnalyticsRepository.
         */
        public final AnalyticsInteractor createAnalyticsInteractor() {
            return new AnalyticsInteractor(createAnalyticsDomain(), createAnalyticsRepository());
        }

        /**
         * Comes from the keypass module and the context. It is separate from
         * mainComponent.getPreferences(), which the dark-mode repository uses.
         */
        public final SharedPreferences createSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final PreferencesStorage createSharedPreferencesStore() {
            // The Gson instance comes from the same keypass module as the preferences, so both
            // parts of the store follow that module.
            return new PreferencesStorage(createSharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        public final ProfileInteractor createPreferencesProvider() {
            return new ProfileInteractor(createSharedPreferencesStore());
        }

        public final ProfileDataSource createProfileDataSource() {
            // Uses its own createTasdkClient call, separate from the one made for the transaction
            // data source.
            return ProfileDataSourceFactory.provideProfileDataSource(tasdkWrapperModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), createTasdkClient());
        }

        public final TaProfileInteractor createProfileInteractor() {
            // Builds a full profile chain: repository, data source and TrustSdk client. It also
            // builds the preferences-backed ProfileInteractor and a fresh TaSdkLogFormatter.
            return new TaProfileInteractor(createProfileRepository(), createPreferencesProvider(), new TaSdkLogFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final ProfileRepository createProfileRepository() {
            return new ProfileRepository(createProfileDataSource(), new TaSdkLogFormatter());
        }

        public final TransactionDataSource createTransactionDataSource() {
            // Takes the same DataSource from mainComponent as the profile side, but gets its own
            // client call.
            return TransactionDataSourceFactory.provideTransactionDataSource(tasdkWrapperModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), createTasdkClient());
        }

        public final TransactionRepository createTransactionRepository() {
            return new TransactionRepository(createTransactionDataSource(), new TaSdkLogFormatter());
        }

        public final TransactionInteractor createTransactionInteractor() {
            // One call here reaches createTasdkClient twice. One path runs through the repository
            // to the transaction data source, and the other through the profile interactor to the
            // profile data source.
            return new TransactionInteractor(createTransactionRepository(), createProfileInteractor());
        }

        public final TransactionDateTransformer createAmountTransformer() {
            // Combines a new DateFormatter with mainComponent's versioning object.
            return new TransactionDateTransformer(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        public final TransactionStatusLabels createDateTransformer() {
            return new TransactionStatusLabels(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final TransactionModelTransformer createTransactionTransformer() {
            // The middle argument is the TemplateIdMapper that TransformerFactory gets from this
            // component's transactionModule. It is not a fresh provider.
            return new TransactionModelTransformer(createAmountTransformer(), TransformerFactory.provideTransformer(transactionModule), createDateTransformer());
        }

        public final TransactionHistoryViewModel createHistoryViewModel() {
            // Needs mainComponent's analytics and coroutine scope, and both are null-checked. The
            // rest is built fresh here.
            return new TransactionHistoryViewModel(createTransactionInteractor(), createKeypassRewriteManager(), createTransactionTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
        }

        public final TransactionDetailViewModel createDetailViewModel() {
            // Unlike history and pending, the detail view model takes the HTML builder instead of
            // the model transformer, and it also takes AnalyticsLabels.
            return new TransactionDetailViewModel(createTransactionInteractor(), createAnalyticsDomain(), createKeypassRewriteManager(), createDetailAmountTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
        }

        public final TransactionContextHtmlBuilder createDetailAmountTransformer() {
            // Brings in the full dark-mode chain, so building a detail view model also reads
            // mainComponent's preferences and resources.
            return new TransactionContextHtmlBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), new TaSdkLogFormatter(), createDarkModeController(), Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final AnalyticsRepository createAnalyticsRepository() {
            return new AnalyticsRepository(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        }

        public final DarkModeController createDarkModeController() {
            // The two wrappers are created directly, while the repository and the follow-system
            // resolver come from the create methods below.
            return new DarkModeController(createDarkModeRepository(), new AppDelegateWrapper(), new WebSettingsWrapper(), createDarkModeManager());
        }

        public final DarkModeRepository createDarkModeRepository() {
            // Backed by mainComponent.getPreferences(), not by the keypass SharedPreferences from
            // createSharedPreferences.
            return new DarkModeRepository(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        public final DarkModeFollowSystemResolver createDarkModeManager() {
            return new DarkModeFollowSystemResolver(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final KeypassRewritePendingTransactionsViewModel createPendingViewModel() {
            // Pending is the only view model here that receives the navigation object directly.
            return new KeypassRewritePendingTransactionsViewModel(createTransactionInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), createKeypassRewriteManager(), createTransactionTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()));
        }

        /**
         * The green activity's members come from the main component's own member injection (base,
         * authenticated, green-themed and green), then the view model last.
         */
        public final KeypassRewriteHistoryTransactionsActivity injectHistoryActivity(KeypassRewriteHistoryTransactionsActivity instance) {
            mainComponent.injectGreenActivity(instance);
            // Each injection builds a new view model, so injecting the same activity twice
            // replaces the earlier instance.
            HistoryViewModelInjector.setHistoryViewModel(instance, createHistoryViewModel());
            return instance;
        }

        /**
         * Pending takes only the base activity's members, not the session, authentication and
         * green ones of the history and detail screens.
         */
        public final KeypassRewritePendingTransactionsActivity injectPendingActivity(KeypassRewritePendingTransactionsActivity instance) {
            mainComponent.injectBaseActivity(instance);
            // As in history, the view model is set only after the main component has done its own
            // injection.
            PendingTransactionsInjector.setPendingViewModel(instance, createPendingViewModel());
            return instance;
        }

        public final KeypassRewriteTransactionDetailActivity injectDetailActivity(KeypassRewriteTransactionDetailActivity instance) {
            // Uses the same order as history: the green-activity members first, then the detail
            // view model.
            mainComponent.injectGreenActivity(instance);
            DetailViewModelInjector.setDetailViewModel(instance, createDetailViewModel());
            return instance;
        }

        /**
         * The three interface methods delegate to the inject methods and discard the returned
         * instance.
         */
        @Override
        public void injectPendingTransactions(KeypassRewritePendingTransactionsActivity activity) {
            injectPendingActivity(activity);
        }

        @Override
        public void injectHistoryTransactions(KeypassRewriteHistoryTransactionsActivity activity) {
            injectHistoryActivity(activity);
        }

        @Override
        public void injectTransactionDetail(KeypassRewriteTransactionDetailActivity activity) {
            injectDetailActivity(activity);
        }
    }
}
