/*
 * Wires the notification screens' objects with Dagger. A builder takes the main component, fills
 * in default modules and creates a parent component that keeps one lazily created, memoized
 * entities manager. The parent hands out two injectors, one per screen, each holding a per-screen
 * module and a back reference to the parent. On inject, an injector first lets the main component
 * inject the activity's own members, then builds a fresh graph of repositories, interactors,
 * presenters and controllers and writes the controllers onto the activity. Apart from the entities
 * manager, the main component's values and a few per-injector fields, each dependency is built
 * anew on every request, so two call paths never receive the same instance of it.
 */
package net.norvemex.mescomptes.profile.notification;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.NotificationStatusChecker;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.bellaren.gtea.common.GteaCommonModule;
import fr.bellaren.gtea.common.RepositoryGetFactory;
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository;
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository;
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository;
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository;
import fr.bellaren.gtea.common.repository.get.JsonNotificationItemMapper;
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferences;
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsController;
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsPresenter;
import net.norvemex.mescomptes.family.settings.interactor.FamilyNotificationSettingsInteractor;
import net.norvemex.mescomptes.family.settings.interactor.*;
import net.norvemex.mescomptes.gtea.GteaClientFactory;
import net.norvemex.mescomptes.gtea.GteaUpdateFactory2;
import net.norvemex.mescomptes.gtea.GteaUpdateFactory;
import net.norvemex.mescomptes.gtea.NotificationDeviceFactory;
import net.norvemex.mescomptes.gtea.NotificationDeviceRepository;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.notifications.FamilySettingsInfrastructureFactory;
import net.norvemex.mescomptes.notifications.GteaCreateRepositoryFactory;
import net.norvemex.mescomptes.notifications.GteaUpdateRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationCacheRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationContextFactory;
import net.norvemex.mescomptes.notifications.NotificationDatasourceRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationFullRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationInfrastructureFactory;
import net.norvemex.mescomptes.notifications.NotificationListRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationPresenter;
import net.norvemex.mescomptes.notifications.NotificationRepositoryFactory;
import net.norvemex.mescomptes.notifications.NotificationRepositoryFactory2;
import net.norvemex.mescomptes.notifications.NotificationRepositoryProvider;
import net.norvemex.mescomptes.notifications.NotificationSettingsFactory;
import net.norvemex.mescomptes.notifications.NotificationViewHolder;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationCategoryController;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemController;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemsPresenter;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsPresenter;
import net.norvemex.mescomptes.notifications.interactor.GetNotificationsItemsInteractorDelegate;
import net.norvemex.mescomptes.notifications.interactor.NotificationCategoriesInteractor;
import net.norvemex.mescomptes.notifications.interactor.NotificationCategoryBuilder;
import net.norvemex.mescomptes.notifications.interactor.NotificationItemMapper;
import net.norvemex.mescomptes.notifications.interactor.NotificationPreferenceInteractor;
import net.norvemex.mescomptes.notifications.interactor.NotificationSettingsInteractor;
import net.norvemex.mescomptes.notifications.interactor.NotificationStatusInteractor;
import net.norvemex.mescomptes.notifications.interactor.NotificationsEnabledInteractor;
import net.norvemex.mescomptes.notifications.interactor.SetNotificationItemInteractor;
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository;
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository;
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository2;
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager;
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository;
import net.norvemex.mescomptes.profile.notification.family.NotificationFamilySettingsActivity;
import net.norvemex.mescomptes.profile.notification.family.NotificationFamilySettingsInjector;
import net.norvemex.mescomptes.profile.notification.family.SettingsActivityListener;

/**
 * Holds only nested types and the static entry point; callers start with builder(), must call
 * setMainDependencies, and then call build.
 */
public final class NotificationDaggerComponent {

    /**
     * Injector for the family notification settings screen, created by createFamilyComponent with
     * a NotificationViewHolder module. It keeps no objects between calls, so every inject rebuilds
     * everything under the settings controller, except the entities manager taken from the
     * parent's memoized provider.
     */
    private static final class FamilySettingsInjector implements SettingsActivityListener {
        private final FamilySettingsInjector selfComponent = this;
        private final NotificationComponentImpl componentOwner;
        /**
         * The per-screen module; its only use here is as the argument to
         * FamilySettingsInfrastructureFactory.provide when a NotificationSettingsPresenter is
         * built.
         */
        private final NotificationViewHolder notificationModule;

        private FamilySettingsInjector(
                NotificationComponentImpl notificationComponentImpl,
                NotificationViewHolder notificationModule) {
            this.componentOwner = notificationComponentImpl;
            this.notificationModule = notificationModule;
        }

        @Override
        public void inject(NotificationFamilySettingsActivity notificationFamilySettingsActivity) {
            injectFamilySettingsActivity(notificationFamilySettingsActivity);
        }

        private BatchManager createBatchClient() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(this.componentOwner.mainDependencies.getEnvironment()),
                    this.componentOwner.mainDependencies.getAppCode(),
                    this.componentOwner.mainDependencies.getMaxCacheSize(),
                    this.componentOwner.mainDependencies.getRetryCount(),
                    this.componentOwner.mainDependencies.getMaxRetries());
        }

        /**
         * Builds the items delegate from two repositories the parent creates afresh on each call
         * (getNotificationRepositoryB and getGteaGetRepository) plus a new mapper, so two calls
         * yield delegates that share no repository instance. The feature flipper comes from the
         * main component and is rejected with a NullPointerException if it is null.
         */
        private GetNotificationsItemsInteractorDelegate createNotificationInteractor() {
            return new GetNotificationsItemsInteractorDelegate(
                    NotificationComponentImpl.getNotificationRepositoryB(componentOwner),
                    NotificationComponentImpl.getGteaGetRepository(componentOwner),
                    new NotificationItemMapper(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        private NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getNotationSaveRepository()));
        }


        private RatingPresenter createGteaNotation() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }



        /**
         * Top of the family settings graph: the controller wraps the interactor from
         * createFamilySettingsInteractor, which reaches createFamilySettingsInteractorB,
         * createFamilySettingsRepository and, through B, createNotificationInteractor.
         */
        private NotificationSettingsController createFamilySettingsInfrastructure() {
            return new NotificationSettingsController(
                    createFamilySettingsInteractor());
        }

        /**
         * Fully qualified because the explicit import of the notifications package's
         * NotificationSettingsInteractor takes the simple name over the family package's wildcard
         * import. createFamilySettingsRepository runs here and again inside
         * createFamilySettingsInteractorB, so one graph holds two separate
         * NotificationSettingsPresenter objects, both built from this injector's module.
         */
        private net.norvemex.mescomptes.family.settings.interactor.NotificationSettingsInteractor createFamilySettingsInteractor() {
            return new net.norvemex.mescomptes.family.settings.interactor.NotificationSettingsInteractor(
                    NotificationComponentImpl.getNotificationRepositoryProvider(componentOwner).get(),
                    createFamilySettingsRepository(),
                    createFamilySettingsInteractorB());
        }

        /**
         * Constructor order: feature flipper, a new cache-backed preference repository, the shared
         * entities manager, a new presenter, a new items delegate, then new update and create
         * repositories from the parent. Of the objects built in this file, only the entities
         * manager is the same instance that other parts of the graph receive.
         */
        private FamilyNotificationSettingsInteractor createFamilySettingsInteractorB() {
            return new FamilyNotificationSettingsInteractor(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()),
                    NotificationComponentImpl.getNotificationRepositoryC(componentOwner),
                    NotificationComponentImpl.getNotificationRepositoryProvider(componentOwner).get(),
                    createFamilySettingsRepository(),
                    createNotificationInteractor(),
                    NotificationComponentImpl.getGteaUpdateRepository(componentOwner),
                    NotificationComponentImpl.getCreateNotificationRepository(componentOwner));
        }

        /**
         * Adapts the module through FamilySettingsInfrastructureFactory.provide; each call makes a
         * new presenter, though all of them start from the one module instance this injector
         * holds.
         */
        private NotificationSettingsPresenter createFamilySettingsRepository() {
            return new NotificationSettingsPresenter(FamilySettingsInfrastructureFactory.provide(notificationModule));
        }


        private EndPointResolver createBellaRenNotation() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getEndpointResolver())
                    );
        }

        /**
         * The green activity's members (base, authenticated, themed and green) come from the main
         * component's own member injection; the family settings controller is set last.
         */
        private NotificationFamilySettingsActivity injectFamilySettingsActivity(NotificationFamilySettingsActivity notificationFamilySettingsActivity) {
            this.componentOwner.mainDependencies.injectGreenActivity(notificationFamilySettingsActivity);
            // A complete settings graph is built for this one injection, so injecting the same
            // activity twice gives it a new controller that shares only the entities manager and
            // main-component values with the old one.
            NotificationFamilySettingsInjector.setSettings(notificationFamilySettingsActivity, createFamilySettingsInfrastructure());
            return notificationFamilySettingsActivity;
        }
    }

    /**
     * Injector for NewProfileNotificationActivity, created by createNotificationInjector with a
     * NotificationPresenter module. It is the only place in this file that assembles the network
     * status checker, the shared-preference repositories and the authentication repository, and it
     * builds two independent controllers per inject call.
     */
    private static final class NewProfileNotificationInjectorImpl implements NewProfileNotificationInjector {
        private final NewProfileNotificationInjectorImpl selfComponent = this;
        private final NotificationComponentImpl componentOwner;
        /**
         * One helper per injector, passed to every AuthenticationRepository this injector builds,
         * so repeated inject calls on the same injector reuse it.
         */
        private final AuthRepositoryProvider authenticationHelper = new AuthRepositoryProvider();
        /**
         * The per-screen module; NotificationContextFactory, NotificationInfrastructureFactory and
         * NotificationSettingsFactory each derive one constructor argument from it.
         */
        private final NotificationPresenter notificationInput;
        /**
         * Shared by every createGteaUpdate call of this injector; createGteaUpdate runs once per
         * NotificationStatusInteractor, which is built once per createNotificationInteractorD
         * call.
         */
        private final GteaUpdateFactory gteaJob = new GteaUpdateFactory();

        private NewProfileNotificationInjectorImpl(
                NotificationComponentImpl notificationComponentImpl,
                NotificationPresenter notificationInput) {
            this.componentOwner = notificationComponentImpl;
            this.notificationInput = notificationInput;
        }


        @Override
        public void inject(final NewProfileNotificationActivity newProfileNotificationActivity) {
            injectNewProfileNotificationActivity(newProfileNotificationActivity);
        }

        private BatchManager createBatchClient() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(this.componentOwner.mainDependencies.getEnvironment()),
                    this.componentOwner.mainDependencies.getAppCode(),
                    this.componentOwner.mainDependencies.getMaxCacheSize(),
                    this.componentOwner.mainDependencies.getRetryCount(),
                    this.componentOwner.mainDependencies.getMaxRetries());
        }

        /**
         * Each call creates a new checker from
         * NotificationContextFactory.provide(notificationInput). Per inject it runs four times:
         * directly from createNotificationInteractor and createNotificationInteractorM, and inside
         * createSharedPreferencesB, which createNotificationInteractorD and
         * createNotificationInteractorM each call once.
         */
        private NotificationStatusChecker createNetworkRepository() {
            return new NotificationStatusChecker(
                    NotificationContextFactory.provide(notificationInput));
        }

        /**
         * Combines a new network checker, the parent's list repository and device client (both new
         * per call) and three main-component values; session store, credentials and feature
         * flipper must be non-null or construction fails with a NullPointerException.
         */
        private NotificationsEnabledInteractor createNotificationInteractor() {
            return new NotificationsEnabledInteractor(
                    createNetworkRepository(),
                    NotificationComponentImpl.getNotificationRepositoryB(componentOwner),
                    NotificationComponentImpl.getGteaNotationClient(componentOwner),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getUserCredentialsRepository()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        /**
         * Like the family injector's createNotificationInteractor, but the remote repository comes
         * from this injector's createGteaRepository. Per inject it is built four times: directly
         * in createNotificationInteractorD, inside the SetNotificationItemInteractor that D
         * builds, inside the one createNotificationInfrastructureD builds, and inside
         * createNotificationInteractorM.
         */
        private GetNotificationsItemsInteractorDelegate createNotificationInteractorB() {
            return new GetNotificationsItemsInteractorDelegate(
                    NotificationComponentImpl.getNotificationRepositoryB(componentOwner),
                    createGteaRepository(),
                    new NotificationItemMapper(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        /**
         * Delegates to AggregationRepositoryFactory with this injector's single helper plus three
         * main-component values, each null-checked before the call.
         */
        private AuthenticationRepository createAuthenticationRepository() {
            return AggregationRepositoryFactory.provideAggregationRepository(
                    authenticationHelper,
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getErrorReporter())
                    );
        }

        /**
         * First controller written onto the activity; its interactor pulls in the widest part of
         * this injector's graph.
         */
        private NotificationCategoryController createNotificationInfrastructure() {
            return new NotificationCategoryController(
                    createNotificationInteractorD());
        }

        /**
         * Nine arguments, in order: authentication repository, entities manager, item setter,
         * items delegate, status interactor, categories interactor, enabled interactor, presenter
         * and preferences repository. Because the helpers build rather than share, this item
         * setter and the one inside createNotificationInfrastructureD are different objects, yet
         * both hold the same entities manager.
         */
        private NotificationSettingsInteractor createNotificationInteractorD() {
            return new NotificationSettingsInteractor(
                    createAuthenticationRepository(),
                    NotificationComponentImpl.getNotificationRepositoryProvider(componentOwner).get(),
                    createNotificationInteractorE(),
                    createNotificationInteractorB(),
                    createNotificationInteractorM(),
                    createNotificationInteractorF(),
                    createNotificationInteractor(),
                    createNotificationInfrastructureB(),
                    createSharedPreferencesB());
        }

        private NotificationsPresenter createNotificationInfrastructureB() {
            return new NotificationsPresenter(
                    NotificationInfrastructureFactory.provides(notificationInput),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getResources()));
        }

        /**
         * Second controller written onto the activity; it wraps its own
         * SetNotificationItemInteractor, separate from the one inside
         * createNotificationInteractorD.
         */
        private NotificationItemController createNotificationInfrastructureD() {
            return new NotificationItemController(
                    createNotificationInteractorE());
        }

        /**
         * Takes the items delegate, the scoped entities manager, the preference interactor, the
         * items presenter and the feature flipper; the delegate, preference interactor and
         * presenter are new on every call.
         */
        private SetNotificationItemInteractor createNotificationInteractorE() {
            return new SetNotificationItemInteractor(
                    createNotificationInteractorB(),
                    NotificationComponentImpl.getNotificationRepositoryProvider(componentOwner).get(),
                    createNotificationInteractorJ(),
                    createNotificationInfrastructureE(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        private NotificationItemsPresenter createNotificationInfrastructureE() {
            return new NotificationItemsPresenter(
                    NotificationSettingsFactory.provide(notificationInput));
        }

        private NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getNotationSaveRepository()));
        }


        private RatingPresenter createGteaNotation() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        /**
         * Categories come from the parent's datasource-backed repository and a new builder;
         * neither depends on this injector's module.
         */
        private NotificationCategoriesInteractor createNotificationInteractorF() {
            return new NotificationCategoriesInteractor(
                    NotificationComponentImpl.getNotificationRepository(componentOwner),
                    new NotificationCategoryBuilder());
        }

        /**
         * Same factory, arguments and order as NotificationComponentImpl.createGteaGetRepository,
         * using the parent's common module; isFeatureEnabled is passed without a null check, the
         * other main-component values with one.
         */
        private GetNotificationsRepository createGteaRepository() {
            return RepositoryGetFactory.provideGetRepository(
                    NotificationComponentImpl.getGteaCommonModule(componentOwner),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDataSourceFactory()),
                    componentOwner.mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getNotificationDataSource()),
                    new JsonNotificationItemMapper());
        }

        /**
         * Backed by the main component's preferences, with a new DateFormatter for date values.
         */
        private NotificationPreferences createSharedPreferences() {
            return new NotificationPreferences(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getPreferences()),
                    new DateFormatter());
        }

        /**
         * Layers the session store and a new network checker over a new NotificationPreferences;
         * called once by createNotificationInteractorD and once inside
         * createNotificationInteractorM, so each inject yields two such repositories.
         */
        private NotificationPreferencesRepository createSharedPreferencesB() {
            return new NotificationPreferencesRepository(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getSessionStore()),
                    createNetworkRepository(),
                    createSharedPreferences());
        }

        /**
         * The GTEA notification update repository, built by the gtea module's factory (mocked when
         * the data source factory is).
         */
        private NotificationGteaUpdateRepository createGteaUpdate() {
            return GteaUpdateFactory2.provide(
                    gteaJob,
                    componentOwner.mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDeviceInformationList()));
        }

        /**
         * Three new repositories from the parent: cache-backed preferences, update and create. The
         * family injector's createFamilySettingsInteractorB passes the same three, so both screens
         * build them with matching arguments.
         */
        private NotificationPreferenceInteractor createNotificationInteractorJ() {
            return new NotificationPreferenceInteractor(
                    NotificationComponentImpl.getNotificationRepositoryC(componentOwner),
                    NotificationComponentImpl.getGteaUpdateRepository(componentOwner),
                    NotificationComponentImpl.getCreateNotificationRepository(componentOwner));
        }

        /**
         * Uses the full repository from createNotificationRepositoryD, the update repository built
         * with this injector's gteaJob, its own preferences repository and items delegate, and the
         * session store and feature flipper from the main component.
         */
        private NotificationStatusInteractor createNotificationInteractorM() {
            return new NotificationStatusInteractor(
                    createNetworkRepository(),
                    NotificationComponentImpl.getNotificationRepositoryD(componentOwner),
                    createGteaUpdate(),
                    createSharedPreferencesB(),
                    createNotificationInteractorB(),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getFeatureFlipper()));
        }

        private EndPointResolver createBellaRenNotationB() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentOwner.mainDependencies.getEndpointResolver())
                    );
        }

        /**
         * As for the family settings screen, the main component injects the green activity's
         * members; the two field setters come last and write plain fields on the activity.
         */
        private NewProfileNotificationActivity injectNewProfileNotificationActivity(NewProfileNotificationActivity newProfileNotificationActivity) {
            this.componentOwner.mainDependencies.injectGreenActivity(newProfileNotificationActivity);
            // Each setter call starts its own full build, so the category controller and the item
            // controller share only the entities manager and main-component values.
            NewProfileNotificationFieldSetter.setInfrastructure(newProfileNotificationActivity, createNotificationInfrastructure());
            NewProfileNotificationFieldSetter.setNotificationDataSource(newProfileNotificationActivity, createNotificationInfrastructureD());
            return newProfileNotificationActivity;
        }
    }

    /**
     * Parent component: holds the main component, three modules and the memoized entities-manager
     * provider, and hands out the two per-screen injectors. Its static get helpers let the
     * injectors reach these; most of them call a create method and so return a new repository each
     * time.
     */
    private static final class NotificationComponentImpl implements NewProfileNotificationComponent {
        private final NotificationComponentImpl notificationComponentImpl = this;
        private final MainComponent mainDependencies;
        private final NotificationRepositoryProvider notificationsModule;
        private final GteaCommonModule gteaCommonModule;
        private final NotificationDeviceFactory gteaModule;
        /**
         * Assigned once in initialize during construction; the DoubleCheck wrapper makes every
         * get() on it return the same NotificationEntitiesManager for the life of this component.
         */
        private Provider<NotificationEntitiesManager> notificationRepositoryProvider;

        private NotificationComponentImpl(
                NotificationRepositoryProvider notificationRepositoryProvider,
                GteaCommonModule gteaCommonModule,
                NotificationRepositoryFactory notificationsAModule,
                NotificationDeviceFactory gteaModule,
                MainComponent maindependencies) {
            this.mainDependencies = maindependencies;
            this.notificationsModule = notificationRepositoryProvider;
            this.gteaCommonModule = gteaCommonModule;
            this.gteaModule = gteaModule;
            // notificationsAModule is not kept in a field; it reaches the graph only through the
            // provider that initialize builds from it.
            initialize(notificationRepositoryProvider, gteaCommonModule, notificationsAModule, gteaModule, maindependencies);
        }

        @Override
        public SettingsActivityListener createFamilyComponent(NotificationViewHolder notificationModule) {
            // Rejects a null module with a NullPointerException before any injector exists; each
            // call returns a new injector sharing this component and its entities manager.
            Preconditions.checkNotNull(notificationModule);
            return new FamilySettingsInjector(this.notificationComponentImpl, notificationModule);
        }

        @Override
        public NewProfileNotificationInjector createNotificationInjector(NotificationPresenter notificationInput) {
            // Same null rule as createFamilyComponent; a new injector per call, all backed by this
            // component.
            Preconditions.checkNotNull(notificationInput);
            return new NewProfileNotificationInjectorImpl(this.notificationComponentImpl, notificationInput);
        }

        /**
         * Built from the notifications module; not cached, so getCreateNotificationRepository
         * returns a new instance per call.
         */
        private CreateNotificationRepository createCreateNotificationRepository() {
            return GteaCreateRepositoryFactory.provide(
                    notificationsModule,
                    mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getNotificationDataSource()));
        }

        private NotificationDeviceRepository createGteaNotationClient() {
            return GteaClientFactory.provide(
                    gteaModule,
                    mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDeviceInformationList()));
        }

        /**
         * Datasource-backed categories repository; consumed only by createNotificationInteractorF
         * in the new-profile injector.
         */
        private NewProfileNotificationCategoriesRepository createNotificationRepository() {

            return NotificationDatasourceRepositoryFactory.provide(
                    notificationsModule,
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()));
        }

        /**
         * List repository used by both injectors' items delegates and by
         * createNotificationInteractor; it also needs device information and user credentials,
         * each null-checked.
         */
        private NewProfileNotificationRepository createNotificationRepositoryB() {

            return NotificationListRepositoryFactory.provide(
                    notificationsModule,
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDeviceInformationList()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getUserCredentialsRepository()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()));
        }

        private GetNotificationsRepository createGteaGetRepository() {

            return RepositoryGetFactory.provideGetRepository(
                    gteaCommonModule,
                    Preconditions.checkNotNullFromComponent(mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getNotificationDataSource()),
                    new JsonNotificationItemMapper());
        }

        /**
         * Cache-backed preference repository, consumed by NotificationPreferenceInteractor and
         * FamilyNotificationSettingsInteractor.
         */
        private NotificationPreferenceRepository createNotificationRepositoryC() {
            return NotificationCacheRepositoryFactory.provide(
                    notificationsModule,
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()));
        }

        /**
         * Full repository, needed only by NotificationStatusInteractor; takes the same
         * main-component values as createNotificationRepositoryB, in a different order.
         */
        private NewProfileNotificationRepository2 createNotificationRepositoryD() {

            return NotificationFullRepositoryFactory.provide(
                    notificationsModule,
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDeviceInformationList()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getUserCredentialsRepository()));
        }


        /**
         * Update repository passed to NotificationPreferenceInteractor and
         * FamilyNotificationSettingsInteractor; new per call.
         */
        private NotificationUpdateRepository createGteaUpdateRepository() {

            return GteaUpdateRepositoryFactory.provide(
                    notificationsModule,
                    mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainDependencies.getNotificationDataSource()));
        }

        // Only the entities manager is scoped: it is created once per component.
        private void initialize(NotificationRepositoryProvider notificationRepositoryProvider,
                                GteaCommonModule gteaCommonModule,
                                NotificationRepositoryFactory notificationsAModule,
                                NotificationDeviceFactory gteaModule,
                                MainComponent maindependencies) {
            // NotificationRepositoryFactory2 turns the module into a provider; DoubleCheck delays
            // creation until the first get() and then keeps returning that first instance.
            this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory2.create(notificationsAModule));
        }

        private static MainComponent getMainDependencies(NotificationComponentImpl instance) {
            return instance.mainDependencies;
        }

        private static GteaCommonModule getGteaCommonModule(NotificationComponentImpl instance) {
            return instance.gteaCommonModule;
        }

        /**
         * Returns the provider itself; callers invoke get(), which yields the component's single
         * entities manager.
         */
        private static Provider<NotificationEntitiesManager> getNotificationRepositoryProvider(NotificationComponentImpl instance) {
            return instance.notificationRepositoryProvider;
        }

        /**
         * This and every accessor below call a create method, so each call returns a new object.
         */
        private static CreateNotificationRepository getCreateNotificationRepository(NotificationComponentImpl instance) {
            return instance.createCreateNotificationRepository();
        }

        private static NotificationDeviceRepository getGteaNotationClient(NotificationComponentImpl instance) {
            return instance.createGteaNotationClient();
        }

        private static NewProfileNotificationCategoriesRepository getNotificationRepository(NotificationComponentImpl instance) {
            return instance.createNotificationRepository();
        }

        private static NewProfileNotificationRepository getNotificationRepositoryB(NotificationComponentImpl instance) {
            return instance.createNotificationRepositoryB();
        }

        private static GetNotificationsRepository getGteaGetRepository(NotificationComponentImpl instance) {
            return instance.createGteaGetRepository();
        }

        private static NewProfileNotificationRepository2 getNotificationRepositoryD(NotificationComponentImpl instance) {
            return instance.createNotificationRepositoryD();
        }

        private static NotificationPreferenceRepository getNotificationRepositoryC(NotificationComponentImpl instance) {
            return instance.createNotificationRepositoryC();
        }

        private static NotificationUpdateRepository getGteaUpdateRepository(NotificationComponentImpl instance) {
            return instance.createGteaUpdateRepository();
        }
    }

    /**
     * Collects the main component and optional modules; build must come after setMainDependencies.
     */
    public static final class NotificationComponentBuilder {
        private NotificationRepositoryProvider notificationModule;
        private GteaCommonModule gteaCommonModule;
        private NotificationRepositoryFactory notificationsAModule;
        private NotificationDeviceFactory gteaModule;
        private MainComponent mainDependencies;

        private NotificationComponentBuilder() {
        }

        public NewProfileNotificationComponent build() {
            // The four modules default to new instances; nothing in this builder assigns them
            // otherwise, so each build uses fresh modules.
            if (notificationModule == null) {
                this.notificationModule = new NotificationRepositoryProvider();
            }
            if (gteaCommonModule == null) {
                this.gteaCommonModule = new GteaCommonModule();
            }
            if (notificationsAModule == null) {
                this.notificationsAModule = new NotificationRepositoryFactory();
            }
            if (gteaModule == null) {
                this.gteaModule = new NotificationDeviceFactory();
            }
            // Throws IllegalStateException when setMainDependencies was never called; the module
            // defaults are filled in first.
            Preconditions.checkBuilderRequirement(mainDependencies, MainComponent.class);
            return new NotificationComponentImpl(notificationModule, gteaCommonModule, notificationsAModule, gteaModule, mainDependencies);
        }

        public NotificationComponentBuilder setMainDependencies(MainComponent maindependencies) {
            // Null is rejected here with a NullPointerException, so a null main component fails at
            // this call rather than at build.
            this.mainDependencies = Preconditions.checkNotNull(maindependencies);
            return this;
        }
    }

    /**
     * Each call starts a new builder; components built from separate builders get separate
     * entities managers.
     */
    public static NotificationComponentBuilder builder() {
        return new NotificationComponentBuilder();
    }

}
