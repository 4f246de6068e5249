/*
 * Wires the object graphs for two authenticated screens from a MainComponent that supplies
 * app-wide services: a list of data authorizations with a subscription-control panel, and a
 * revocation flow. A caller gets the builder, sets the required MainComponent and builds a
 * component. That component creates a list or revocation subcomponent for each screen, and each
 * subcomponent's inject method fills the activity's fields by calling static injector helpers in a
 * fixed order. One ConnectionDetails instance is memoized at component level and shared by every
 * subcomponent that component creates. Otherwise the subcomponents keep no built objects, and each
 * getter calls its constructors or provider methods again on every call.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.ConsentRevocationFactory;
import fr.lorveto.aggregation.AggregationRepositoryFactory;
import fr.lorveto.aggregation.DonneesEtAutorisationsFactory;
import fr.lorveto.aggregation.DonneesEtAutorisationsGroupFactory;
import fr.lorveto.aggregation.DonneesEtAutorisationsInfrastructureFactory;
import fr.lorveto.aggregation.DonneesEtAutorisationsRepositoryFactory;
import fr.lorveto.aggregation.ListeDonneesEtAutorisationsRepositoryFactory;
import fr.lorveto.aggregation.DonneesViewHolder;
import fr.lorveto.aggregation.RevocationFactory;
import fr.lorveto.aggregation.StatusRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsController;
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DemandTransactionController;
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter;
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsRevocationController;
import fr.lorveto.aggregation.interactor.donneesetautorisations.DataAuthorizationInteractor;
import fr.lorveto.aggregation.interactor.donneesetautorisations.ThreadDelayManager;
import fr.lorveto.aggregation.interactor.donneesetautorisations.TransactionAuthorizationInteractor;
import fr.lorveto.aggregationrepository.ScaValidationRepositoryFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ConnectionDetails;
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRepository;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlDataSourceFactory2;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlRepositoryFactory;
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlViewHolder;
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlController;
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlPresenter;
import fr.lorveto.agpaylib.subscriptioncontrol.interactor.SubscriptionControlInteractor;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse;
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import javax.inject.Provider;
import kotlin.Unit;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DonneesEtAutorisationsComponent {
    /**
     * Passes a null marker only to select the marker-taking constructor, which ignores it and
     * delegates to the no-argument one, so the returned builder starts with no MainComponent set.
     */
    public static DonneesEtAutorisationsComponentBuilder builder() {
        return new DonneesEtAutorisationsComponentBuilder(null);
    }

    public static final class DonneesEtAutorisationsComponentBuilder {
        /**
         * Required before build() and null until mainComponent(...) stores a value.
         */
        public MainComponent mainComponent;

        public DonneesEtAutorisationsComponentBuilder() {
        }

        /**
         * The marker value is never read; callers may pass null, as builder() does.
         */
        public DonneesEtAutorisationsComponentBuilder(BuilderConstructorMarker marker) {
            this();
        }

        /**
         * Rejects null at once with a NullPointerException from Preconditions.checkNotNull and
         * returns this builder for chaining, e.g. builder().mainComponent(main).build(). A second
         * call replaces the stored component.
         */
        public DonneesEtAutorisationsComponentBuilder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public DonneesEtAutorisationsComponent2 build() {
            // Throws IllegalStateException if mainComponent(...) was never called, so no component
            // is built without its parent. Each build() call returns a new, independent component
            // with its own memoized ConnectionDetails.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new DonneesEtAutorisationsComponentImpl(this.mainComponent, null);
        }
    }

    /**
     * Component-level graph that keeps the parent MainComponent and the memoized ConnectionDetails
     * provider. It hands itself to every subcomponent it creates, and those subcomponents read
     * both values through the static accessors.
     */
    public static final class DonneesEtAutorisationsComponentImpl implements DonneesEtAutorisationsComponent2 {
        /**
         * Assigned in initialize() during construction. Because of the DoubleCheck wrapper, the
         * first get() creates the ConnectionDetails and every later get() returns that same
         * instance, so list and revocation subcomponents created from one component share it.
         */
        public Provider<ConnectionDetails> donneesRepositoryProvider;
        /**
         * Self reference passed as the parent to each subcomponent constructor.
         */
        public final DonneesEtAutorisationsComponentImpl component = this;
        /**
         * Source of every app-wide dependency; subcomponents reach it through getAppComponent
         * instead of holding their own reference.
         */
        public final MainComponent appComponent;

        public DonneesEtAutorisationsComponentImpl(MainComponent mainComponent) {
            this.appComponent = mainComponent;
            // Runs after appComponent is assigned and before any subcomponent can exist. Both
            // subcomponent kinds call get() on donneesRepositoryProvider, which would be null
            // without this step.
            initialize(mainComponent);
        }

        /**
         * Selected by build() with a null marker; the marker is ignored.
         */
        public DonneesEtAutorisationsComponentImpl(MainComponent mainComponent, ComponentImplConstructorMarker marker) {
            this(mainComponent);
        }

        // Accessors used by the subcomponents to reach the shared state of this component.
        public static Provider getDonneesRepositoryProvider(DonneesEtAutorisationsComponentImpl componentImpl) {
            // Returns the raw Provider type, which is why callers cast the result of get() to
            // ConnectionDetails.
            return componentImpl.donneesRepositoryProvider;
        }

        public static MainComponent getAppComponent(DonneesEtAutorisationsComponentImpl componentImpl) {
            return componentImpl.appComponent;
        }

        /**
         * Wraps the ConnectionDetails factory instance in a memoizing provider; creation is
         * deferred until the first get().
         */
        public final void initialize(MainComponent mainComponent) {
            this.donneesRepositoryProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DonneesEtAutorisationsFactory.getInstance());
        }

        @Override
        public ListeDonneesEtAutorisationsInjector createListeInjector(AggregationRepositoryFactory aggregationRepositoryFactory, SubscriptionControlViewHolder subscriptionControlViewHolder) {
            // Both arguments are checked here, so a null factory or view holder fails with
            // NullPointerException before any subcomponent exists rather than during injection.
            // Each call returns a new subcomponent.
            Preconditions.checkNotNull(aggregationRepositoryFactory);
            Preconditions.checkNotNull(subscriptionControlViewHolder);
            // The null marker only selects the forwarding constructor.
            return new ListeDonneesEtAutorisationsSubcomponentImpl(this.component, aggregationRepositoryFactory, subscriptionControlViewHolder, null);
        }

        @Override
        public RevocationDonneesEtAutorisationsInjector createRevocationInjector(DonneesViewHolder donneesViewHolder) {
            Preconditions.checkNotNull(donneesViewHolder);
            // Each call yields a new revocation subcomponent bound to this view holder and sharing
            // this component's ConnectionDetails.
            return new RevocationDonneesEtAutorisationsSubcomponentImpl(this.component, donneesViewHolder, null);
        }
    }

    /**
     * Graph for the list screen. It combines the caller-supplied aggregation factory and
     * subscription-control view holder with module objects it creates itself and with
     * MainComponent services, and inject() is its entry point through
     * ListeDonneesEtAutorisationsInjector.
     */
    public static final class ListeDonneesEtAutorisationsSubcomponentImpl implements ListeDonneesEtAutorisationsInjector {
        public final ListeDonneesEtAutorisationsSubcomponentImpl component = this;
        public final DonneesEtAutorisationsComponentImpl componentImpl;
        /**
         * Caller-supplied and passed to the status repository, list repository and presenter
         * provider methods, so all three are configured from the same factory instance.
         */
        public final AggregationRepositoryFactory aggregationModule;
        /**
         * Created per subcomponent; both the Gson and SharedPreferences provider calls receive
         * this instance.
         */
        public final KeypassRewriteModule keypassRewriteModule;
        /**
         * Created per subcomponent and passed to the subscription-control data source provider.
         */
        public final SubscriptionControlDataSourceFactory subscriptionControlModule;
        /**
         * Caller-supplied view holder that becomes the subscription-control presenter's repository
         * input.
         */
        public final SubscriptionControlViewHolder subscriptionControlParams;

        public ListeDonneesEtAutorisationsSubcomponentImpl(DonneesEtAutorisationsComponentImpl componentImpl, AggregationRepositoryFactory aggregationRepositoryFactory, SubscriptionControlViewHolder subscriptionControlViewHolder) {
            this.componentImpl = componentImpl;
            this.aggregationModule = aggregationRepositoryFactory;
            this.keypassRewriteModule = new KeypassRewriteModule();
            this.subscriptionControlModule = new SubscriptionControlDataSourceFactory();
            this.subscriptionControlParams = subscriptionControlViewHolder;
        }

        public ListeDonneesEtAutorisationsSubcomponentImpl(DonneesEtAutorisationsComponentImpl componentImpl, AggregationRepositoryFactory aggregationRepositoryFactory, SubscriptionControlViewHolder subscriptionControlViewHolder, ListeSubcomponentConstructorMarker marker) {
            this(componentImpl, aggregationRepositoryFactory, subscriptionControlViewHolder);
        }

        /**
         * The activity returned by injectListe is discarded; injection works by setting fields on
         * the instance passed in.
         */
        @Override
        public void inject(ListeDonneesEtAutorisationsActivity listeDonneesEtAutorisationsActivity) {
            injectListe(listeDonneesEtAutorisationsActivity);
        }

        /**
         * Builds a new BatchManager on every call from five MainComponent values, and only the
         * environment is null-checked. injectListe calls this twice, so the batch field and the
         * batch client field receive two distinct BatchManager objects.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getEnvironment()), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAppCode(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMaxCacheSize(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getRetryCount(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMaxRetries());
        }

        /**
         * Delegates to the aggregation factory's provider method. The cache manager, data source
         * factory and error reporter each throw NullPointerException through
         * checkNotNullFromComponent if their MainComponent getter returns null.
         */
        public final StatusRepository getStatusRepository() {
            return StatusRepositoryFactory.provideStatusRepository(this.aggregationModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()));
        }

        /**
         * Combines the data source from getSubscriptionControlDataSource with the cache manager
         * and error reporter from MainComponent.
         */
        public final SubscriptionControlRepository getSubscriptionControlRepository() {
            return new SubscriptionControlRepository(getSubscriptionControlDataSource(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()));
        }

        /**
         * The isFeatureEnabled value is forwarded without a null check. The data source factory,
         * API URL and getApimDataSource() value must be non-null.
         */
        public final DataSource<Unit, JsonSubscriptionControlResponse> getSubscriptionControlDataSource() {
            return SubscriptionControlDataSourceFactory2.provideSubscriptionControlDataSource(this.subscriptionControlModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Pairs the keypass SharedPreferences with a Gson taken from the same
         * keypassRewriteModule; a new storage object wraps them on each call.
         */
        public final PreferencesStorage getSharedPreferencesStore() {
            return new PreferencesStorage(getSharedPreferences(), GsonFactory.provideGson(this.keypassRewriteModule));
        }

        /**
         * Obtains its StatusRepository through a fresh getStatusRepository call instead of
         * receiving one from its caller.
         */
        public final KeyPassStatusChecker getSharedKeypassStatus() {
            return new KeyPassStatusChecker(getStatusRepository(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getKeyPassStore()));
        }

        /**
         * Fills the activity's fields in helper order: base activity, authenticated base,
         * authenticated, green-themed, green, and finally the screen's two controllers. A null
         * from any checked MainComponent getter throws NullPointerException and stops injection
         * partway, with the earlier fields already set. Returns the same activity it received.
         */
        public final ListeDonneesEtAutorisationsActivity injectListe(ListeDonneesEtAutorisationsActivity listeDonneesEtAutorisationsActivity) {
            BaseActivityInjector.injectBatch(listeDonneesEtAutorisationsActivity, getBatchManager());
            BaseActivityInjector.injectAnalytics(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(listeDonneesEtAutorisationsActivity, getEndPointResolver());
            BaseActivityInjector.injectRepository(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(listeDonneesEtAutorisationsActivity, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNavigator()));
            // Second getBatchManager call for this activity, so this field gets a different object
            // from the batch field above.
            GreenActivityInjector.injectBatchClient(listeDonneesEtAutorisationsActivity, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(listeDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getLoginFeature()));
            // Building this controller assembles the whole list pipeline during this call:
            // interactor, repositories, presenter and keypass status checker.
            DataAuthorizationsActivityInjector.injectDataAuthorizationsPresenter(listeDonneesEtAutorisationsActivity, getDonneesEtAutorisationsController());
            // Built independently of the list controller; the two share only MainComponent
            // services.
            DataAuthorizationsActivityInjector.injectSubscriptionControlPresenter(listeDonneesEtAutorisationsActivity, getSubscriptionControlController());
            return listeDonneesEtAutorisationsActivity;
        }

        /**
         * Combines the notation tag and save repositories from MainComponent; only
         * getRatingPresenter uses it.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * Wraps a fresh PreferencesStorage; keypassStatusManager passes the result into
         * StatusChecker.
         */
        public final ProfileInteractor keypassSharedPreferencesCache() {
            return new ProfileInteractor(getSharedPreferencesStore());
        }

        /**
         * Uses the application context from MainComponent; a null context fails here with
         * NullPointerException.
         */
        public final SharedPreferences getSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(this.keypassRewriteModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getContext()));
        }

        /**
         * Takes eight dependencies. getStatusRepository is called once directly and once more
         * inside getSharedKeypassStatus, so building one StatusChecker invokes the status provider
         * method twice.
         */
        public final StatusChecker keypassStatusManager() {
            return new StatusChecker(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNavigation()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getKeyPassStore()), getStatusRepository(), keypassSharedPreferencesCache(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getSdkConfig()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()), getSharedKeypassStatus());
        }

        /**
         * Combines the data source factory with MainComponent's endpoint resolver; the result is
         * injected through BaseActivityInjector.
         */
        public final EndPointResolver getEndPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * The presenter's model comes from provideDonneesEtAutorisations on the same
         * aggregationModule the repositories use, together with the feature flipper and the
         * local-date converter.
         */
        public final DonneesEtAutorisationsPresenter getDonneesEtAutorisationsPresenter() {
            return new DonneesEtAutorisationsPresenter(DonneesEtAutorisationsFactory.provideDonneesEtAutorisations(this.aggregationModule), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getLocalDateConverter()));
        }

        /**
         * Each call builds a new interactor graph through donneesEtAutorisationsInteractor.
         */
        public final DonneesEtAutorisationsController getDonneesEtAutorisationsController() {
            return new DonneesEtAutorisationsController(donneesEtAutorisationsInteractor());
        }

        /**
         * Passes aggregationModule plus five MainComponent values, and every one of those five is
         * null-checked before the provider runs.
         */
        public final ListeDonneesEtAutorisationsRepository httpDonneesRepository() {
            return ListeDonneesEtAutorisationsRepositoryFactory.provideRepository(this.aggregationModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Assembles ten collaborators, the last being the memoized ConnectionDetails, so this
         * interactor and any revocation interactor from the same parent component receive the same
         * object. One call invokes getStatusRepository three times: once directly, once in
         * keypassStatusManager, and once through getSharedKeypassStatus inside it.
         */
        public final DataAuthorizationInteractor donneesEtAutorisationsInteractor() {
            // The cast is required because getDonneesRepositoryProvider returns a raw Provider.
            return new DataAuthorizationInteractor(httpDonneesRepository(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getRepository()), getDonneesEtAutorisationsPresenter(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNetworkClient()), getStatusRepository(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getSessionStore()), keypassStatusManager(), (ConnectionDetails) DonneesEtAutorisationsComponentImpl.getDonneesRepositoryProvider(this.componentImpl).get());
        }

        /**
         * Uses a repository whose data source is rebuilt on each call and the presenter from
         * subscriptionControlInfrastructure, plus three MainComponent services.
         */
        public final SubscriptionControlInteractor subscriptionControlInteractor() {
            return new SubscriptionControlInteractor(getSubscriptionControlRepository(), subscriptionControlInfrastructure(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getSessionStore()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDeviceInfoManager()));
        }

        /**
         * Turns the caller-supplied view holder into the presenter's repository argument and pairs
         * it with the error mapper.
         */
        public final SubscriptionControlPresenter subscriptionControlInfrastructure() {
            return new SubscriptionControlPresenter(SubscriptionControlRepositoryFactory.provideSubscriptionControlRepository(this.subscriptionControlParams), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorMapper()));
        }

        /**
         * Each call returns a new controller around a new subscription-control interactor.
         */
        public final SubscriptionControlController getSubscriptionControlController() {
            return new SubscriptionControlController(subscriptionControlInteractor());
        }

        /**
         * Needs two executors and the feature flipper from MainComponent; each call also makes a
         * new NotationInteractor.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()));
        }
    }

    /**
     * Graph for the revocation screen. It creates its own four module objects and keeps the
     * caller's view holder, then builds a revocation controller whose interactor combines three
     * repositories, a view gateway and the shared ConnectionDetails.
     */
    public static final class RevocationDonneesEtAutorisationsSubcomponentImpl implements RevocationDonneesEtAutorisationsInjector {
        public final RevocationFactory revocationModule;
        /**
         * A fresh AggregationCode; its code string, read through EndpointStringProvider, is passed
         * to the revocation repository provider.
         */
        public final AggregationCode revocationParams;
        public final ScaValidationRepositoryFactory revocationRequestModule;
        public final ConsentRevocationFactory revocationPresenterModule;
        /**
         * Caller-supplied view holder; getDonneesGateway turns it into the infrastructure for
         * DemandTransactionController.
         */
        public final DonneesViewHolder revocationRequest;
        public final RevocationDonneesEtAutorisationsSubcomponentImpl component = this;
        public final DonneesEtAutorisationsComponentImpl componentImpl;

        /**
         * Module objects are created here per subcomponent, so two revocation screens never share
         * module instances.
         */
        public RevocationDonneesEtAutorisationsSubcomponentImpl(DonneesEtAutorisationsComponentImpl componentImpl, DonneesViewHolder donneesViewHolder) {
            this.componentImpl = componentImpl;
            this.revocationModule = new RevocationFactory();
            this.revocationParams = new AggregationCode();
            this.revocationRequestModule = new ScaValidationRepositoryFactory();
            this.revocationPresenterModule = new ConsentRevocationFactory();
            this.revocationRequest = donneesViewHolder;
        }

        /**
         * The marker is ignored; createRevocationInjector passes null.
         */
        public RevocationDonneesEtAutorisationsSubcomponentImpl(DonneesEtAutorisationsComponentImpl componentImpl, DonneesViewHolder donneesViewHolder, RevocationSubcomponentConstructorMarker marker) {
            this(componentImpl, donneesViewHolder);
        }

        /**
         * As on the list screen, the activity returned by injectRevocation is ignored.
         */
        @Override
        public void inject(RevocationDonneesEtAutorisationsActivity revocationDonneesEtAutorisationsActivity) {
            injectRevocation(revocationDonneesEtAutorisationsActivity);
        }

        /**
         * Same construction as in the list subcomponent; injectRevocation calls it twice, yielding
         * two separate BatchManager instances.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getEnvironment()), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAppCode(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMaxCacheSize(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getRetryCount(), DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMaxRetries());
        }

        /**
         * Runs the same shared injector sequence as the list screen, then sets only the revocation
         * controller. A null from any checked MainComponent getter throws and leaves the earlier
         * fields injected.
         */
        public final RevocationDonneesEtAutorisationsActivity injectRevocation(RevocationDonneesEtAutorisationsActivity revocationDonneesEtAutorisationsActivity) {
            BaseActivityInjector.injectBatch(revocationDonneesEtAutorisationsActivity, getBatchManager());
            BaseActivityInjector.injectAnalytics(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(revocationDonneesEtAutorisationsActivity, getEndPointResolver());
            BaseActivityInjector.injectRepository(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(revocationDonneesEtAutorisationsActivity, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(revocationDonneesEtAutorisationsActivity, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(revocationDonneesEtAutorisationsActivity, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getLoginFeature()));
            // Building this controller triggers construction of the three revocation repositories
            // and the gateway.
            RevocationActivityInjector.injectRevocationPresenter(revocationDonneesEtAutorisationsActivity, getDonneesEtAutorisationsRevocationController());
            return revocationDonneesEtAutorisationsActivity;
        }

        /**
         * Same construction as in the list subcomponent; getRatingPresenter uses it.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getNotationSaveRepository()));
        }

        public final EndPointResolver getEndPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * Built from revocationRequestModule with the cache manager, error reporter, API URL and
         * getApimDataSource() value, each null-checked before the call.
         */
        public final ScaValidationRepository getScaValidationRepository() {
            // The repository from getDataSourceFactory() is passed in two argument positions, matching
            // the parameter order of ProvideScaValidationRepositoryFactory.create.
            return fr.lorveto.aggregationrepository.DonneesEtAutorisationsFactory.create(this.revocationRequestModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Each call returns a new controller; revocationInteractor assembles its interactor.
         */
        public final DonneesEtAutorisationsRevocationController getDonneesEtAutorisationsRevocationController() {
            return new DonneesEtAutorisationsRevocationController(revocationInteractor());
        }

        public final DemandeTransactionRepository revocationRepository() {
            // The endpoint string argument comes from revocationParams through
            // EndpointStringProvider.provideString, which throws NullPointerException if the code
            // is null. Every MainComponent value here is null-checked as well.
            return DonneesEtAutorisationsGroupFactory.provideRepository(this.revocationModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApiUrl()), EndpointStringProvider.provideString(this.revocationParams), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Confirmation repository built from the consent revocation module with the same
         * MainComponent services as revocationRepository, but without an endpoint string.
         */
        public final DemandeTransactionConfirmationRepository revocationRemoteDataSource() {
            return DonneesEtAutorisationsRepositoryFactory.provideRepository(this.revocationPresenterModule, Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Argument order follows the interactor constructor: demand repository, SCA validation
         * repository, confirmation repository, gateway, shared ConnectionDetails, then a
         * ThreadDelayManager created new for each interactor.
         */
        public final TransactionAuthorizationInteractor revocationInteractor() {
            // The cast is needed because the accessor returns a raw Provider. The first get()
            // anywhere in the parent component creates the ConnectionDetails, and later calls
            // reuse it.
            return new TransactionAuthorizationInteractor(revocationRepository(), getScaValidationRepository(), revocationRemoteDataSource(), getDonneesGateway(), (ConnectionDetails) DonneesEtAutorisationsComponentImpl.getDonneesRepositoryProvider(this.componentImpl).get(), new ThreadDelayManager());
        }

        /**
         * Same construction as in the list subcomponent, with a new NotationInteractor on each
         * call.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DonneesEtAutorisationsComponentImpl.getAppComponent(this.componentImpl).getFeatureFlipper()));
        }

        /**
         * Wraps infrastructure built from the revocation view holder; each call returns a new
         * controller.
         */
        public final DemandTransactionController getDonneesGateway() {
            return new DemandTransactionController(DonneesEtAutorisationsInfrastructureFactory.provideInfrastructure(this.revocationRequest));
        }
    }
}
