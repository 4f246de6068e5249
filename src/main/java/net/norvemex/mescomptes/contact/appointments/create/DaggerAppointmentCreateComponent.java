/*
 * Builds the object graph for an appointment-creation screen and its summary and confirmation
 * screens, and fills the fields of those three activities. Builder gathers one required
 * MainComponent and three optional modules, and build() creates AppointmentCreateComponentImpl,
 * whose constructor wires every provider once through initialize. Each inject method then sets the
 * shared base-activity fields from mainComponent and afterwards the screen-specific ones.
 * summaryInjector() and confirmationInjector() create child components that keep a reference to
 * the parent and read its mainComponent and providers, so memoized parent providers such as
 * contactInteractorProvider hand the same instance to all three screens of one parent component.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.contact.ContactDataSourceFactory;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSyncRepositoryFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsUseCaseFactory;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.AppointmentCreateConfirmationActivity;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationMembersInjector;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.AppointmentCreateConfirmationModule;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationFieldInjector;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationLoader;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationPresenterFactory;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationViewDecoratorFactory;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationViewFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorChoiceController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorTypeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.BranchController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.BranchControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.CommentController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.CommentControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.DateController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.DateControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.MailControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.PhoneControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.RecallControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.SubjectControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TimeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TimeControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TypeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TypeControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.controllers.ValidationController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.ValidationControllerFactory;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentCreateSummaryActivity;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentSummaryInjector;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentSummaryModule;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentSummaryActivityInjector;
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentSummaryPresenter;
import net.norvemex.mescomptes.contact.appointments.create.summary.SummaryListener;
import net.norvemex.mescomptes.contact.appointments.create.summary.PresenterFactory;
import net.norvemex.mescomptes.contact.appointments.create.summary.ViewDecoratorFactory;
import net.norvemex.mescomptes.contact.appointments.create.summary.ViewFactory;

/**
 * Dagger component for appointment creation, with its summary and confirmation subcomponents.
 */
public final class DaggerAppointmentCreateComponent {
  /**
   * Static entry point: a fresh Builder is returned on each call, so separate builds never share
   * builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent component: mainComponent and contactModule are kept as fields because the create*
   * methods and both child components read them after construction, while every Provider field is
   * assigned exactly once inside initialize.
   */
  public static final class AppointmentCreateComponentImpl implements AppointmentCreateComponent {
    public Provider<AppointmentCreatePresenter> appointmentCreatePresenterProvider;

    public Provider<net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper> appointmentUtilsProvider;

    /**
     * Passed to the child components so they can reach this component's providers and factory
     * methods.
     */
    public final AppointmentCreateComponentImpl self = this;

    public Provider<fr.lorveto.shared.android.network.cache.CacheManager> networkCacheProvider;

    /**
     * Supplies every shared dependency, both through the Get*Provider classes and through direct
     * getter calls in the create* and inject methods; child components read it as
     * appointmentCreateComponentImpl.mainComponent.
     */
    public final net.norvemex.mescomptes.main.MainComponent mainComponent;

    /**
     * Stored because createContactRepository needs it on each call, long after initialize has
     * finished.
     */
    public final ContactRepositoryFactory contactModule;

    /**
     * Memoized with DoubleCheck in initialize, so one ValueHolder exists per parent component;
     * presenterProvider is built from it and the activity receives the same instance in
     * injectAppointmentCreateActivity.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AppointmentCreateView>> executorDecoratorProvider;

    /**
     * Memoized, and read by this component and by both child components, so the create, summary
     * and confirmation screens built from one parent component all receive the same
     * AppointmentDataHolder instance.
     */
    public Provider<fr.lorveto.core.interactors.contact.AppointmentDataHolder> contactInteractorProvider;

    /**
     * Supplies the Executor handed to the presenter factory; each get() asks mainComponent again.
     */
    public Provider<Executor> executorProvider;

    public Provider<fr.lorveto.core.repository.contact.ContactConstantsRepository> contactCacheRepositoryProvider;

    public Provider<fr.lorveto.core.repository.contact.ContactEventRepository> contactRemoteRepositoryProvider;

    /**
     * Holds the AppointmentCreateView built from executorDecoratorProvider; DoubleCheck ensures
     * the presenter factory always receives the same view for this component.
     */
    public Provider<AppointmentCreateView> presenterProvider;

    /**
     * Feeds the main-thread executor to this component's decorator and to the decorators of both
     * child components, which read this field in their own initialize.
     */
    public Provider<fr.lorveto.shared.android.MainThreadExecutor> sharedAndroidProvider;

    public Provider<fr.lorveto.core.repository.contact.ContactListRepository> contactLocalRepositoryProvider;

    public Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionProvider;

    /**
     * Assembled from contactsModule and the four repository providers; no DoubleCheck is added
     * here, so any caching depends on the factory itself.
     */
    public Provider<fr.lorveto.core.interactors.contact.AppointmentInteractor> contactsInteractorProvider;

    public Provider<fr.lorveto.shared.featureflipper.FeatureFlipper> featureFlipperProvider;

    public Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> datasourceProvider;

    public Provider<fr.lorveto.android.common.contact.utils.SegmentResourceProvider> contactUtilsProvider;

    public Provider<fr.lorveto.core.common.ErrorProvider> coreCommonProvider;

    public Provider<fr.lorveto.core.repository.contact.AppointmentRepository> contactRepositoryProvider;

    public Provider<fr.lorveto.shared.session.SessionStore> sessionProvider;

    /**
     * Feeds both appointmentUtilsProvider and the presenter factory with resources from
     * mainComponent.
     */
    public Provider<android.content.res.Resources> resourcesProvider;

    /**
     * contactsModule is used only while initialize runs and is not kept; appointmentCreateModule
     * is likewise not stored.
     */
    public AppointmentCreateComponentImpl(AppointmentCreateModule appointmentCreateModule, ContactRepositoryFactory contactModule,
        ContactsModule contactsModule, net.norvemex.mescomptes.main.MainComponent mainComponent) {
      // Both fields are assigned before initialize runs, so any create* method that is later
      // called sees them set.
      this.mainComponent = mainComponent;
      this.contactModule = contactModule;
      // Must run in the constructor: inject and the child-component constructors read the Provider
      // fields, which stay null until this call.
      initialize(appointmentCreateModule, contactModule, contactsModule, mainComponent);
    }

    /**
     * Each call builds a new controller from the manager and resources of mainComponent.
     * Preconditions.checkNotNullFromComponent is applied to each getter result before it is passed on.
     */
    public final BranchController createBranchController() {
      return BranchControllerFactory.newBranchController(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Each call creates a new summary component with its own module and its own memoized view
     * decorator, while it still shares this component's memoized providers.
     */
    @Override
    public AppointmentSummaryInjector summaryInjector() {
      return new AppointmentCreateSummaryComponentImpl(self);
    }

    /**
     * A new BatchManager is built on every call. Only the app code is passed through
     * Preconditions.checkNotNullFromComponent; the environment, cache size and retry values are passed as returned.
     */
    public final fr.lorveto.batch.BatchManager createBatchClient() {
      return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * A new controller is built on every call, with only mainComponent's resources as input.
     */
    public final CommentController createCommentController() {
      return CommentControllerFactory.newCommentController(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * A new controller is built per call from resources and analytics; each value is null-checked
     * before it is passed on.
     */
    public final ValidationController createValidationController() {
      return ValidationControllerFactory.newValidationController(Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
    }

    /**
     * Delegates to injectAppointmentCreateActivity, which also returns the instance for callers
     * that need it.
     */
    @Override
    public void inject(AppointmentCreateActivity arg0) {
      injectAppointmentCreateActivity(arg0);
    }

    /**
     * Like summaryInjector, each call returns a fresh confirmation component tied to this parent.
     */
    @Override
    public ConfirmationMembersInjector confirmationInjector() {
      return new AppointmentCreateConfirmationComponentImpl(self);
    }

    /**
     * The only input is the accessibility announcer from mainComponent; a new controller is built
     * on each call.
     */
    public final DateController createDateController() {
      return DateControllerFactory.newDateController(Preconditions.checkNotNullFromComponent(mainComponent.getAccessibilityAnnouncer()));
    }

    /**
     * Builds a new interactor per call from the two notation repositories; its only caller here is
     * createNotationService.
     */
    public final fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Built with a direct constructor rather than a factory, taking only resources.
     */
    public final AdvisorTypeController createAdvisorTypeController() {
      return new AdvisorTypeController(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Combines the stored contactModule with three null-checked network objects from
     * mainComponent; each call yields a new result, and the summary component calls it once per
     * summary interactor.
     */
    public final fr.lorveto.core.repository.contact.ContactUpdateRepository createContactRepository() {
      return ContactDataSourceFactory.provideDataSource(contactModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppointmentCreateModule appointmentCreateModule, ContactRepositoryFactory contactModule,
        ContactsModule contactsModule, net.norvemex.mescomptes.main.MainComponent mainComponent) {
      // The Get*Provider wrappers only capture mainComponent, so building them performs no lookup
      // yet.
      this.executorProvider = new GetExecutorProvider(mainComponent);
      this.datasourceProvider = new GetDataSourceFactoryProvider(mainComponent);
      this.networkCacheProvider = new GetCacheManagerProvider(mainComponent);
      this.exceptionProvider = new GetErrorReporterProvider(mainComponent);
      this.sessionProvider = new GetSessionProvider(mainComponent);
      this.featureFlipperProvider = new GetFeatureFlipperProvider(mainComponent);

      // All four repository providers share contactModule and the same datasource, cache and error
      // providers; they differ in which of session and feature flipper they also receive.
      this.contactRepositoryProvider = ContactFlipperRepositoryFactory.create(contactModule, this.datasourceProvider, this.networkCacheProvider, this.exceptionProvider, this.sessionProvider, this.featureFlipperProvider);
      this.contactCacheRepositoryProvider = ContactSessionRepositoryFactory.create(contactModule, this.datasourceProvider, this.sessionProvider, this.networkCacheProvider, this.exceptionProvider);
      this.contactLocalRepositoryProvider = ContactSyncRepositoryFactory.create(contactModule, this.datasourceProvider, this.networkCacheProvider, this.exceptionProvider);
      this.contactRemoteRepositoryProvider = ContactEventRepositoryFactory.create(contactModule, this.datasourceProvider, this.networkCacheProvider, this.sessionProvider, this.featureFlipperProvider, this.exceptionProvider);
      // Needs all four repository providers above plus the session provider, which is why it is
      // placed after them.
      this.contactsInteractorProvider = ContactsUseCaseFactory.create(contactsModule, this.contactRepositoryProvider, this.contactCacheRepositoryProvider, this.sessionProvider, this.contactLocalRepositoryProvider, this.contactRemoteRepositoryProvider);
      this.sharedAndroidProvider = new GetSharedAndroidProvider(mainComponent);

      // DoubleCheck.provider wraps the factory so that the first get() result is cached and
      // returned on every later get().
      this.executorDecoratorProvider = dagger.internal.DoubleCheck.provider(ExecutorDecoratorFactory.create(appointmentCreateModule, this.sharedAndroidProvider));

      // Chained on the memoized decorator, so the view and the activity share one ValueHolder.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(AppointmentCreateViewModelFactory.create(appointmentCreateModule, this.executorDecoratorProvider));

      this.coreCommonProvider = new GetErrorProviderProvider(mainComponent);

      this.resourcesProvider = new GetResourcesProvider(mainComponent);

      // Depends only on the module, so it could sit anywhere in this method; DoubleCheck makes its
      // instance shared with both child components.
      this.contactInteractorProvider = dagger.internal.DoubleCheck.provider(ContactInteractorFactory.create(appointmentCreateModule));

      this.contactUtilsProvider = new GetContactUtilsProvider(mainComponent);

      // Not memoized; it reads resources through resourcesProvider on demand.
      this.appointmentUtilsProvider = net.norvemex.mescomptes.contact.utils.ResourceHelperFactory.create(this.resourcesProvider);

      // Last step because it consumes nearly every provider above; DateFormatterFactory.create()
      // is supplied inline rather than stored in a field. The result is memoized, so repeated
      // injections from this component receive one presenter.
      this.appointmentCreatePresenterProvider = dagger.internal.DoubleCheck.provider(AppointmentCreatePresenterFactory.create(appointmentCreateModule, this.executorProvider, this.contactsInteractorProvider, this.presenterProvider, this.coreCommonProvider, DateFormatterFactory.create(), this.resourcesProvider, this.contactInteractorProvider, this.sessionProvider, this.contactUtilsProvider, this.appointmentUtilsProvider));
    }

    /**
     * Takes the same two inputs as createBranchController but uses a direct constructor.
     */
    public final AdvisorChoiceController createAdvisorChoiceController() {
      return new AdvisorChoiceController(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final TypeController createTypeController() {
      return TypeControllerFactory.newTypeController(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    /**
     * Fills base-activity fields first, then the fields of this screen. createBatchClient is
     * called twice, so injectBatch and injectBatchClient each receive a separate BatchManager.
     * Presenter, decorator and contact interactor come from memoized providers and are reused,
     * while each controller is new on every call.
     */
    public final AppointmentCreateActivity injectAppointmentCreateActivity(AppointmentCreateActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The first get() here builds the whole presenter chain, including the view and the
      // decorator that the next line then returns from cache.
      AppointmentCreateInjector.injectPresenter(instance, appointmentCreatePresenterProvider.get());
      AppointmentCreateInjector.injectDecorator(instance, executorDecoratorProvider.get());
      AppointmentCreateInjector.injectBranchController(instance, createBranchController());
      AppointmentCreateInjector.injectTypeController(instance, createTypeController());
      // The subject, mail, phone and recall controllers take no arguments, so they are built
      // without any lookup in mainComponent.
      AppointmentCreateInjector.injectSubjectController(instance, SubjectControllerFactory.newSubjectController());
      AppointmentCreateInjector.injectCommentController(instance, createCommentController());
      AppointmentCreateInjector.injectDateController(instance, createDateController());
      AppointmentCreateInjector.injectAdvisorTypeController(instance, createAdvisorTypeController());
      AppointmentCreateInjector.injectTimeController(instance, createTimeController());
      AppointmentCreateInjector.injectAdvisorChoiceController(instance, createAdvisorChoiceController());
      AppointmentCreateInjector.injectMailController(instance, MailControllerFactory.newMailController());
      AppointmentCreateInjector.injectPhoneController(instance, PhoneControllerFactory.newPhoneController());
      AppointmentCreateInjector.injectRecallController(instance, RecallControllerFactory.newRecallController());
      AppointmentCreateInjector.injectValidationController(instance, createValidationController());
      // Same memoized instance that the presenter received and that the child components will use.
      AppointmentCreateInjector.injectContactInteractor(instance, contactInteractorProvider.get());
      return instance;
    }

    /**
     * Only analytics is needed; a new controller is built per call.
     */
    public final TimeController createTimeController() {
      return TimeControllerFactory.newTimeController(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
    }

    /**
     * Built per call from the data-source factory and the endpoint resolver, both null-checked.
     */
    public final fr.lorveto.bellaren.EndPointResolver createBellaRenService() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * createNotationInteractor runs first, so each call also builds a fresh interactor and fresh
     * notation repositories wiring.
     */
    public final fr.lorveto.android.common.notation.RatingPresenter createNotationService() {
      return new fr.lorveto.android.common.notation.RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Each nested Get*Provider defers the call to mainComponent until get() runs and passes the
     * result through Preconditions.checkNotNullFromComponent. It does not hold on to the value.
     */
    public static final class GetContactUtilsProvider implements Provider<fr.lorveto.android.common.contact.utils.SegmentResourceProvider> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetContactUtilsProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.android.common.contact.utils.SegmentResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils());
      }
    }

    /**
     * Backs resourcesProvider; each get() reads mainComponent afresh, so any caching rests with
     * mainComponent.
     */
    public static final class GetResourcesProvider implements Provider<Resources> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetResourcesProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
      }
    }

    public static final class GetErrorProviderProvider implements Provider<fr.lorveto.core.common.ErrorProvider> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetErrorProviderProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.core.common.ErrorProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider());
      }
    }

    /**
     * Backs sharedAndroidProvider, which the decorators of this component and of both child
     * components are built on.
     */
    public static final class GetSharedAndroidProvider implements Provider<fr.lorveto.shared.android.MainThreadExecutor> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetSharedAndroidProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.android.MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }

    public static final class GetFeatureFlipperProvider implements Provider<fr.lorveto.shared.featureflipper.FeatureFlipper> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetFeatureFlipperProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.featureflipper.FeatureFlipper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
      }
    }

    public static final class GetSessionProvider implements Provider<fr.lorveto.shared.session.SessionStore> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetSessionProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.session.SessionStore get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
      }
    }

    public static final class GetErrorReporterProvider implements Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetErrorReporterProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.android.network.exception.ErrorReporter get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
      }
    }

    public static final class GetCacheManagerProvider implements Provider<fr.lorveto.shared.android.network.cache.CacheManager> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetCacheManagerProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.android.network.cache.CacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
      }
    }

    public static final class GetDataSourceFactoryProvider implements Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetDataSourceFactoryProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public fr.lorveto.shared.android.network.datasource.DataSourceFactory get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
      }
    }

    /**
     * Backs executorProvider, which is handed only to the presenter factory in initialize.
     */
    public static final class GetExecutorProvider implements Provider<Executor> {
      public final net.norvemex.mescomptes.main.MainComponent mainComponent;

      public GetExecutorProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Executor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getExecutor());
      }
    }
  }

  /**
   * Child component for the confirmation screen: it owns a new module and one memoized view
   * decorator, and it reaches mainComponent, the factory methods and contactInteractorProvider
   * through the parent reference.
   */
  public static final class AppointmentCreateConfirmationComponentImpl implements ConfirmationMembersInjector {
    /**
     * This field is a raw Provider, so both of its readers cast the value to
     * com.elnovex.executordecorator.ValueHolder.
     */
    public Provider viewDecoratorProvider;

    public final AppointmentCreateConfirmationComponentImpl self = this;

    /**
     * The parent whose providers and create* methods this component reuses; it is fixed at
     * construction.
     */
    public final AppointmentCreateComponentImpl appointmentCreateComponentImpl;

    /**
     * Created per child component and passed to every confirmation factory call, so no two child
     * components share it.
     */
    public final AppointmentCreateConfirmationModule appointmentCreateConfirmationModule;

    /**
     * The module is assigned before initialize because initialize passes it to the decorator
     * factory.
     */
    public AppointmentCreateConfirmationComponentImpl(AppointmentCreateComponentImpl appointmentCreateComponentImpl) {
      this.appointmentCreateComponentImpl = appointmentCreateComponentImpl;
      this.appointmentCreateConfirmationModule = new AppointmentCreateConfirmationModule();
      initialize();
    }

    /**
     * The base-activity steps mirror the parent's injection and use the parent's factory methods,
     * so two BatchManager instances are again created per injection.
     */
    public final AppointmentCreateConfirmationActivity injectAppointmentCreateConfirmationActivity(AppointmentCreateConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, this.appointmentCreateComponentImpl.createBatchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, this.appointmentCreateComponentImpl.createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, this.appointmentCreateComponentImpl.createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, this.appointmentCreateComponentImpl.createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getLoginFeature()));
      // createConfirmationPresenter ends up calling viewDecoratorProvider.get(), so the
      // presenter's view and the decorator set on the next line wrap the same memoized
      // ValueHolder.
      ConfirmationFieldInjector.setPresenter(instance, createConfirmationPresenter());
      ConfirmationFieldInjector.setViewDecorator(instance, (com.elnovex.executordecorator.ValueHolder) viewDecoratorProvider.get());
      return instance;
    }

    @Override
    public void inject(AppointmentCreateConfirmationActivity arg0) {
      injectAppointmentCreateConfirmationActivity(arg0);
    }

    /**
     * A new loader is built per call with its own DateFormatter, while the contact interactor is
     * the parent's shared instance.
     */
    public final ConfirmationLoader createConfirmationPresenter() {
      return ConfirmationPresenterFactory.provide(this.appointmentCreateConfirmationModule, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getExecutor()), createConfirmationEventHandler(), new DateFormatter(), Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getErrorProvider()), this.appointmentCreateComponentImpl.contactInteractorProvider.get());
    }

    /**
     * Returned as Object and passed straight into the presenter factory; the view it builds wraps
     * the memoized decorator.
     */
    public final Object createConfirmationEventHandler() {
      return ConfirmationViewFactory.provide(this.appointmentCreateConfirmationModule, (com.elnovex.executordecorator.ValueHolder) this.viewDecoratorProvider.get());
    }

    /**
     * The decorator is built on the parent's sharedAndroidProvider and cached with DoubleCheck for
     * this child component's lifetime.
     */
    public final void initialize() {
      this.viewDecoratorProvider = dagger.internal.DoubleCheck.provider(ConfirmationViewDecoratorFactory.create(this.appointmentCreateConfirmationModule, this.appointmentCreateComponentImpl.sharedAndroidProvider));
    }
  }

  /**
   * Child component for the summary screen, built like the confirmation one; it additionally
   * builds a summary interactor and passes the session store and app review through to the
   * activity.
   */
  public static final class AppointmentCreateSummaryComponentImpl implements AppointmentSummaryInjector {
    public Provider<com.elnovex.executordecorator.ValueHolder<SummaryListener>> viewDecoratorProvider;

    public final AppointmentCreateSummaryComponentImpl self = this;

    /**
     * Read for mainComponent, sharedAndroidProvider, contactInteractorProvider and the create*
     * methods.
     */
    public final AppointmentCreateComponentImpl appointmentCreateComponentImpl;

    /**
     * A fresh module per child component, passed to each summary factory call.
     */
    public final AppointmentSummaryModule appointmentCreateSummaryModule;

    /**
     * As in the confirmation component, the module must be set before initialize reads it.
     */
    public AppointmentCreateSummaryComponentImpl(AppointmentCreateComponentImpl appointmentCreateComponentImpl) {
      this.appointmentCreateComponentImpl = appointmentCreateComponentImpl;
      this.appointmentCreateSummaryModule = new AppointmentSummaryModule();
      initialize();
    }

    /**
     * Same base-activity sequence as the parent, followed by the summary fields; presenter and
     * decorator share the memoized ValueHolder through createSummaryCallbacks.
     */
    public final AppointmentCreateSummaryActivity injectAppointmentCreateSummaryActivity(AppointmentCreateSummaryActivity instance) {
      BaseActivityInjector.injectBatch(instance, this.appointmentCreateComponentImpl.createBatchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, this.appointmentCreateComponentImpl.createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, this.appointmentCreateComponentImpl.createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, this.appointmentCreateComponentImpl.createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getLoginFeature()));
      AppointmentSummaryActivityInjector.injectPresenter(instance, createSummaryPresenter());
      AppointmentSummaryActivityInjector.injectViewDecorator(instance, viewDecoratorProvider.get());
      // Only the summary screen receives the app-review object, null-checked like the others.
      AppointmentSummaryActivityInjector.injectAppReview(instance, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getAppReview()));
      return instance;
    }

    @Override
    public void inject(AppointmentCreateSummaryActivity arg0) {
      injectAppointmentCreateSummaryActivity(arg0);
    }

    /**
     * Each call builds a new repository through the parent's createContactRepository and wraps it
     * with the summary module.
     */
    public final fr.lorveto.core.interactors.contact.CreateAppointmentInteractor createSummaryInteractor() {
      return net.norvemex.mescomptes.contact.appointments.create.summary.ContactInteractorFactory.provideContactInteractor(this.appointmentCreateSummaryModule, this.appointmentCreateComponentImpl.createContactRepository());
    }

    /**
     * Combines per-call objects (callbacks, DateFormatter, summary interactor) with the parent's
     * shared contact interactor and with objects fetched from mainComponent.
     */
    public final AppointmentSummaryPresenter createSummaryPresenter() {
      return PresenterFactory.providePresenter(this.appointmentCreateSummaryModule, Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getExecutor()), createSummaryCallbacks(), new DateFormatter(), Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getErrorProvider()), this.appointmentCreateComponentImpl.contactInteractorProvider.get(), createSummaryInteractor(), Preconditions.checkNotNullFromComponent(this.appointmentCreateComponentImpl.mainComponent.getSessionStore()));
    }

    /**
     * The view wraps the memoized decorator, so it matches the decorator injected into the
     * activity.
     */
    public final SummaryListener createSummaryCallbacks() {
      return ViewFactory.provideView(this.appointmentCreateSummaryModule, this.viewDecoratorProvider.get());
    }

    /**
     * Cached per child component, so repeated inject calls on the same summary component share one
     * decorator.
     */
    public final void initialize() {
      this.viewDecoratorProvider = dagger.internal.DoubleCheck.provider(ViewDecoratorFactory.create(this.appointmentCreateSummaryModule, this.appointmentCreateComponentImpl.sharedAndroidProvider));
    }
  }

  /**
   * Collects the inputs for build(); only mainComponent is required, and each module field that is
   * still null is filled with a default instance.
   */
  public static final class Builder {
    public ContactsModule contactsModule;

    public ContactRepositoryFactory contactModule;

    public net.norvemex.mescomptes.main.MainComponent mainComponent;

    public AppointmentCreateModule appointmentCreateModule;

    public Builder() {
    }

    /**
     * Defaults are written back into the builder fields, so a second build() on the same builder
     * reuses those module instances while creating a new component. checkBuilderRequirement throws
     * IllegalStateException when setMainComponent was never called.
     */
    public AppointmentCreateComponent build() {
      if (appointmentCreateModule == null) {
        this.appointmentCreateModule = new AppointmentCreateModule();
      }
      if (contactModule == null) {
        this.contactModule = new ContactRepositoryFactory();
      }
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
      // Creating the component also runs initialize, so every provider is ready before this
      // returns.
      return new AppointmentCreateComponentImpl(appointmentCreateModule, contactModule, contactsModule, mainComponent);
    }

    /**
     * A null argument fails here at once rather than later in build().
     */
    public Builder setMainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
      // Preconditions.checkNotNull is applied to the argument before it is stored, and the builder itself is
      // returned so that calls can be chained.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
