/*
 * Wires the appointment detail activity from the application-wide component plus three modules.
 * The builder supplies default modules and requires the main component. On each inject call, the
 * built object creates the presenter chain: repositories feed an appointment interactor, which
 * together with the view and helpers feeds the presenter. One view holder is created lazily per
 * built component and given both to the presenter, as its view, and to the activity, so the
 * activity can attach and detach itself. The remaining inject calls fill base-activity fields
 * straight from the main component.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSyncRepositoryFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsUseCaseFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;
import net.norvemex.mescomptes.main.MainComponent;

public final class AppointmentDetailComponent {

  /**
   * Each call starts a fresh builder; build fills any module left unset with a default.
   */
  public static AppointmentDetailComponentBuilder builder() {
    return new AppointmentDetailComponentBuilder();
  }

  /**
   * Only appComponent has a setter here; build fills each of the three module fields with a new
   * default instance when it is null.
   */
  public static final class AppointmentDetailComponentBuilder {
    public AppointmentDetailModule detailModule;

    public fr.lorveto.android.common.contact.ContactRepositoryFactory repositoryModule;

    public ContactsModule contactsModule;

    public MainComponent appComponent;

    public AppointmentDetailComponentBuilder() {
    }

    public AppointmentDetailComponentBuilder appComponent(MainComponent appComponent) {
      // A null main component is rejected here with a NullPointerException, rather than failing
      // later during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppointmentDetailMembersInjector build() {
      if (detailModule == null) {
        this.detailModule = new AppointmentDetailModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new fr.lorveto.android.common.contact.ContactRepositoryFactory();
      }
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      // Throws IllegalStateException if appComponent was never called, so no component is built
      // without its parent.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new AppointmentDetailComponentImpl(detailModule, repositoryModule, contactsModule, appComponent);
    }
  }

  /**
   * Holds the modules and main component for one activity's injection. Every inject call builds
   * new repositories, a new interactor and a new presenter, while the view holder is kept for the
   * life of this object.
   */
  public static final class AppointmentDetailComponentImpl implements AppointmentDetailMembersInjector {
    public final AppointmentDetailModule detailModule;

    public final ContactsModule contactsModule;

    public final fr.lorveto.android.common.contact.ContactRepositoryFactory repositoryModule;

    public final MainComponent appComponent;

    public final AppointmentDetailComponentImpl self = this;

    /**
     * Looks up the executor from the main component on each get; it is only consulted when the
     * view holder is first created.
     */
    public Provider<MainThreadExecutor> sharedContextProvider;

    public Provider<com.elnovex.executordecorator.ValueHolder<AppointmentDetailView>> viewWrapperProvider;

    public AppointmentDetailComponentImpl(AppointmentDetailModule detailModule,
        fr.lorveto.android.common.contact.ContactRepositoryFactory repositoryModule,
        ContactsModule contactsModule,
        MainComponent appComponent) {

      this.appComponent = appComponent;
      this.detailModule = detailModule;
      this.contactsModule = contactsModule;
      this.repositoryModule = repositoryModule;
      initialize(detailModule, repositoryModule, contactsModule, appComponent);
    }

    public final void initialize(final AppointmentDetailModule detailModule,
        final fr.lorveto.android.common.contact.ContactRepositoryFactory repositoryModule,
        final ContactsModule contactsModule,
        final MainComponent appComponent) {

      this.sharedContextProvider = new AppContextProvider(appComponent);
      // DoubleCheck caches the first holder, so createView and the activity's viewWrapper field
      // receive the same instance. Without caching, the activity would attach to one holder while
      // the presenter reported to another, and every callback would find no view.
      this.viewWrapperProvider = dagger.internal.DoubleCheck.provider(ViewWrapperFactory.create(detailModule, sharedContextProvider));
    }

    @Override
    public void inject(AppointmentDetailActivity activity) {
      injectAppointmentDetailActivity(activity);
    }

    /**
     * Fills the inherited fields first, then the screen's own presenter and holder. Both the
     * presenter's view and the holder come from the cached provider, so the order of the last two
     * calls doesn't matter.
     */
    public final AppointmentDetailActivity injectAppointmentDetailActivity(AppointmentDetailActivity
        instance) {

      BaseActivityInjector.injectBatch(instance, createBatchService());
      // Each checkNotNullFromComponent call throws a NullPointerException if the main component
      // returns null for that dependency.
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      AppointmentDetailInjector.setPresenter(instance, createPresenter());
      AppointmentDetailInjector.setViewWrapper(instance, viewWrapperProvider.get());
      return instance;
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Builds the rating presenter from a new notation interactor, the main component's two
     * executors and its feature flipper.
     */
    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Combines the data source factory with the main component's endpoint resolver.
     */
    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final AppointmentDisplayHelper createContactUtils() {
      return new AppointmentDisplayHelper(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Builds a new presenter chain. The module wraps a synchronous presenter in one that runs its
     * requests on the executor from getExecutor, and the view passed in is the shared holder.
     */
    public final AppointmentDetailActions createPresenter() {
      return PresenterFactory.providePresenter(detailModule, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), createContactsInteractor(), createView(), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(appComponent.getResources()), new DateFormatter(), createContactUtils());
    }

    public final ContactListRepository createContactRepository() {
      return ContactSyncRepositoryFactory.provideSyncRepository(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Returns the AppointmentRepository built by the flipper repository factory. It adds the
     * session store and feature flipper to the data source, cache and error reporter.
     */
    public final AppointmentRepository createContactDetailRepository() {
      return ContactFlipperRepositoryFactory.provideFlipperRepository(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final ContactEventRepository createContactSummaryRepository() {
      return ContactEventRepositoryFactory.provideEventRepository(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Returns a ContactConstantsRepository from the session repository factory, which takes no
     * feature flipper.
     */
    public final ContactConstantsRepository createAppointmentRepository() {
      return ContactSessionRepositoryFactory.provideSessionRepository(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final AppointmentInteractor createContactsInteractor() {
      // Assembles the interactor from four new repositories and the session store; each call
      // creates all of them afresh.
      return ContactsUseCaseFactory.provideUseCase(contactsModule, createContactDetailRepository(), createAppointmentRepository(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), createContactRepository(), createContactSummaryRepository());
    }

    public final BatchManager createBatchService() {
      // Only the environment is null-checked; the other four values are passed through as the main
      // component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    public final AppointmentDetailView createView() {
      // The module returns the holder itself as the view, so presenter calls reach whichever
      // activity is attached to it at that moment.
      return ViewFactory.provideView(detailModule, viewWrapperProvider.get());
    }

    /**
     * Defers reading the executor from the main component until get is called.
     */
    public static final class AppContextProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public AppContextProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
