/*
 * Builds the object graph for the contacts screen and injects it into a ContactsFragment. A caller
 * gets a builder, supplies the three modules that have no default, and calls build. build fills in
 * defaults for the other six modules and creates ContactsComponentImpl. The impl keeps the modules
 * and a MainComponent and sets up three cached holder providers in initialize. On inject it walks
 * a tree of factory methods that combine module objects with values read from MainComponent. Apart
 * from those three holders, nothing in the impl caches: every method calls its dependency methods
 * again on each call, so a dependency reached by two paths is built twice.
 */
package net.norvemex.mescomptes.contact.contacts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFeedRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSyncRepositoryFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcController;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcDecoratorFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcInteractorFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcListener;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcModule;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcPresenterFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcPresenterProviderFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcRepositoryFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcUseCaseFactory;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcView;
import fr.lorveto.android.common.contact.contacts.ChatEntryView;
import fr.lorveto.android.common.contact.contacts.ContactsActions;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory2;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterFactory;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterProviderFactory;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterView;
import fr.lorveto.android.common.contact.contacts.ContactsUseCaseFactory;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.android.common.contact.contacts.ContactsViewDecoratorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsViewFactory;
import fr.lorveto.android.common.contact.contacts.PresenterDecoratorFactory;
import fr.lorveto.android.common.contact.contacts.PresenterFactory;
import fr.lorveto.android.common.contact.contacts.StockInTradeDetailsFactory;
import fr.lorveto.android.common.contact.contacts.StockInTradeUseCaseFactory;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory;
import fr.lorveto.android.common.contact.stockintrade.StockIntradeRepositoryFactory;
import fr.lorveto.android.common.formatter.PhoneNumberFormatterFactory;
import fr.lorveto.assistance.entryvisibility.AssistanceEntryVisibilityViewModel;
import fr.lorveto.assistance.entryvisibility.EntryVisibilityChecker;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcInteractor;
import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.core.repository.contact.RetailRepository;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqInteractorRunner;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqViewPresenter;
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqTokenInteractor;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.GeographicalPilotFactory;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.GeographicalPilotPresenter;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.PilotAvailabilityPresenter;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure.GeographicalPilotController;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor.CjMecontentAvailabilityInteractor;
import fr.lorveto.bellaren.network.repository.bnp.AttendanceCrcRepository;
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;
import net.norvemex.mescomptes.contact.faq.FaqGatewayFactory;
import net.norvemex.mescomptes.contact.faq.FaqViewHolder;
import net.norvemex.mescomptes.main.MainComponent;

public final class ContactsComponent {
  /**
   * Passes null as the marker. The marker only selects the overloaded constructor, which then
   * behaves like the no-argument one.
   */
  public static ContactsComponentBuilder newBuilder() {
    return new ContactsComponentBuilder(null);
  }

  /**
   * Collects modules before build. The fields are public, so a caller may also assign the six
   * optional modules directly. Any that are still null are replaced with a fresh default in build.
   */
  public static final class ContactsComponentBuilder {
    public ContactsModule contactsModule;
    public ContactRepositoryFactory contactModule;
    public ContactsInteractorFactory contactsCoreModule;
    public AttendanceCrcModule attendanceCrcModule;
    public RetailRepositoryFactory stockInTradeModule;
    public AuthRepositoryProvider authModule;
    public GeographicalPilotPresenter geoPilotModule;
    public FaqViewHolder faqModule;
    public MainComponent mainModule;

    public ContactsComponentBuilder() {}

    /**
     * The marker argument is never stored or read; this only delegates to the no-argument
     * constructor.
     */
    public ContactsComponentBuilder(ContactsBuilderMarker marker) {
      this();
    }

    /**
     * Defaults are written back into the builder's own fields, so calling build twice on one
     * builder gives both components the same module objects. The three required modules are
     * checked after the defaults are filled. If one was never set, checkBuilderRequirement throws
     * IllegalStateException naming the missing class.
     */
    public ContactsInjector build() {
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      if (contactModule == null) {
        this.contactModule = new ContactRepositoryFactory();
      }
      if (contactsCoreModule == null) {
        this.contactsCoreModule = new ContactsInteractorFactory();
      }
      if (attendanceCrcModule == null) {
        this.attendanceCrcModule = new AttendanceCrcModule();
      }
      if (stockInTradeModule == null) {
        this.stockInTradeModule = new RetailRepositoryFactory();
      }
      if (authModule == null) {
        this.authModule = new AuthRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(geoPilotModule, GeographicalPilotPresenter.class);
      Preconditions.checkBuilderRequirement(faqModule, FaqViewHolder.class);
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      // The builder's contactModule goes into the ContactRepositoryFactory slot, which the impl
      // stores as authContactModule. The trailing null selects the marker constructor.
      return new ContactsComponentImpl(
          contactsModule,
          contactModule,
          contactsCoreModule,
          attendanceCrcModule,
          stockInTradeModule,
          authModule,
          geoPilotModule,
          faqModule,
          mainModule,
          null);
    }

    /**
     * Rejects null at once with NullPointerException from checkNotNull, instead of leaving it to
     * build. Returns the builder for chaining, and a later call replaces the earlier module.
     */
    public ContactsComponentBuilder setGeoPilotModule(GeographicalPilotPresenter geoPilotModule) {
      this.geoPilotModule = Preconditions.checkNotNull(geoPilotModule);
      return this;
    }

    /**
     * Same immediate null rejection and chaining as setGeoPilotModule.
     */
    public ContactsComponentBuilder setFaqModule(FaqViewHolder faqModule) {
      this.faqModule = Preconditions.checkNotNull(faqModule);
      return this;
    }

    /**
     * Same immediate null rejection and chaining; mainComponent is read by nearly every factory
     * method in the impl.
     */
    public ContactsComponentBuilder setMainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  /**
   * Holds one resolved graph. The three ValueHolder providers are created once in initialize and
   * cached by DoubleCheck, so every get on them returns the same holder for the life of this
   * component. mainComponent is queried again on each factory call rather than read once up front.
   */
  public static final class ContactsComponentImpl implements ContactsInjector {
    public final ContactsComponentImpl self = this;
    /**
     * Not cached itself: each get asks mainComponent again and throws NullPointerException if the
     * executor is null.
     */
    public Provider<MainThreadExecutor> appProvider;
    /**
     * Cached holder used both by the fragment's decorator field and by the ChatEntryView built in
     * contactsListExecutor.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ChatEntryView>> contactsListExecutorProvider;
    /**
     * Cached holder shared by the fragment's advisorDecorator field and by every ContactsView from
     * contactsNotifier, including the two created while building contactsRepository.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> contactsNotifierProvider;
    /**
     * Cached holder shared by the fragment's attendanceDecorator field and by the
     * AttendanceCrcView from attendanceCrcExecutor.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>> attendanceExecutorProvider;
    public final MainComponent mainComponent;
    public final AttendanceCrcModule attendanceCrcModule;
    public final GeographicalPilotPresenter geoPilotModule;
    public final FaqViewHolder faqModule;
    public final ContactsModule contactsModule;
    public final ContactsInteractorFactory contactsCoreModule;
    /**
     * Holds the builder's contactModule. All five contact repository methods near the end of the
     * class read it.
     */
    public final ContactRepositoryFactory authContactModule;
    public final RetailRepositoryFactory stockInTradeModule;
    public final AuthRepositoryProvider authModule;

    /**
     * Stores every module in a field before calling initialize. initialize itself works only from
     * its parameters, while the factory methods read the fields.
     */
    public ContactsComponentImpl(
        ContactsModule contactsModuleParam,
        ContactRepositoryFactory authContactModuleParam,
        ContactsInteractorFactory contactsCoreModuleParam,
        AttendanceCrcModule attendanceCrcModuleParam,
        RetailRepositoryFactory stockInTradeModuleParam,
        AuthRepositoryProvider authModuleParam,
        GeographicalPilotPresenter geoPilotModuleParam,
        FaqViewHolder faqModuleParam,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.attendanceCrcModule = attendanceCrcModuleParam;
      this.geoPilotModule = geoPilotModuleParam;
      this.faqModule = faqModuleParam;
      this.contactsModule = contactsModuleParam;
      this.contactsCoreModule = contactsCoreModuleParam;
      this.authContactModule = authContactModuleParam;
      this.stockInTradeModule = stockInTradeModuleParam;
      this.authModule = authModuleParam;

      initialize(
          contactsModuleParam,
          authContactModuleParam,
          contactsCoreModuleParam,
          attendanceCrcModuleParam,
          stockInTradeModuleParam,
          authModuleParam,
          geoPilotModuleParam,
          faqModuleParam,
          mainComponentParam);
    }

    /**
     * The marker is not used; this only forwards to the nine-argument constructor.
     */
    public ContactsComponentImpl(
        ContactsModule contactsModuleParam,
        ContactRepositoryFactory authContactModuleParam,
        ContactsInteractorFactory contactsCoreModuleParam,
        AttendanceCrcModule attendanceCrcModuleParam,
        RetailRepositoryFactory stockInTradeModuleParam,
        AuthRepositoryProvider authModuleParam,
        GeographicalPilotPresenter geoPilotModuleParam,
        FaqViewHolder faqModuleParam,
        MainComponent mainComponentParam,
        ContactsModuleMarker marker) {
      this(
          contactsModuleParam,
          authContactModuleParam,
          contactsCoreModuleParam,
          attendanceCrcModuleParam,
          stockInTradeModuleParam,
          authModuleParam,
          geoPilotModuleParam,
          faqModuleParam,
          mainComponentParam);
    }

    /**
     * appProvider must be assigned first, because the three decorator factories receive the
     * current field value; creating them earlier would hand them null. Each factory is wrapped in
     * DoubleCheck.provider, which creates its value on the first get and returns that same value
     * afterwards. Only the attendance factory also takes a module.
     */
    public final void initialize(
        final ContactsModule contactsModuleParam,
        final ContactRepositoryFactory authContactModuleParam,
        final ContactsInteractorFactory contactsCoreModuleParam,
        final AttendanceCrcModule attendanceCrcModuleParam,
        final RetailRepositoryFactory stockInTradeModuleParam,
        final AuthRepositoryProvider authModuleParam,
        final GeographicalPilotPresenter geoPilotModuleParam,
        final FaqViewHolder faqModuleParam,
        final MainComponent mainComponentParam) {
      this.appProvider =
          new ContactsComponentImpl.MainComponentProvider(mainComponentParam);
      this.contactsListExecutorProvider =
          DoubleCheck.provider(
              ContactsViewDecoratorFactory.create(appProvider));
      this.contactsNotifierProvider =
          DoubleCheck.provider(PresenterDecoratorFactory.create(appProvider));
      this.attendanceExecutorProvider =
          DoubleCheck.provider(
              AttendanceCrcDecoratorFactory.create(
                  attendanceCrcModuleParam, appProvider));
    }

    /**
     * Entry point declared by ContactsInjector. The returned fragment is dropped because the same
     * instance is modified in place.
     */
    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }

    /**
     * Fills the fragment in two groups. First come the fields set through AnalyticsInjector and
     * MainActivityInjector, mostly taken straight from mainComponent. Then come this screen's own
     * fields, set through ContactFieldSetters. Each value from mainComponent passes through
     * checkNotNullFromComponent, so a missing app-level service fails here with
     * NullPointerException. Injecting the same fragment twice replaces every presenter and
     * controller with newly built ones, while the three holders stay the same objects.
     */
    public final ContactsFragment injectContactsFragment(ContactsFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, batchService());
      ContactFieldSetters.injectContactsDecorator(instance, contactsListExecutorProvider.get());
      ContactFieldSetters.injectAdvisorDecorator(instance, contactsNotifierProvider.get());
      ContactFieldSetters.injectAttendanceDecorator(instance, attendanceExecutorProvider.get());
      ContactFieldSetters.injectAttendanceController(instance, attendanceCrcService());
      ContactFieldSetters.injectGeographicalPilotController(instance, geographicalPilotInfrastructure());
      ContactFieldSetters.injectInbentaAuthorizationController(instance, faqService());
      ContactFieldSetters.injectAssistanceEntryVisibilityViewModel(instance, entryVisibilityInteractor());
      // contactsListService and contactsRepository each call contactsCoreInteractor themselves.
      // Nothing here makes the presenter and advisorPresenter fields share that interactor.
      ContactFieldSetters.injectPresenter(instance, contactsListService());
      ContactFieldSetters.injectAdvisorPresenter(instance, contactsRepository());
      ContactFieldSetters.injectAppointmentActivityRouter(instance, appointmentsService());
      ContactFieldSetters.injectLoginFactory(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      return instance;
    }

    /**
     * Builds the ContactsPresenterView for the presenter field. It combines the shared
     * ChatEntryView, the result of a contactsCoreInteractor call and a new
     * EligibilityInteractorDelegate with the executor, device info, flipper and contact utilities
     * from mainComponent.
     */
    public final ContactsPresenterView contactsListService() {
      return ContactsPresenterProviderFactory.providePresenter(
          contactsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          contactsListExecutor(),
          ContactsComponentImpl.this.contactsCoreInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()),
          eligibilityInteractor());
    }

    /**
     * A new delegate on each call, built from versioning, feature flipper and session store.
     */
    public final EligibilityInteractorDelegate eligibilityInteractor() {
      return new EligibilityInteractorDelegate(
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Wraps the cached contactsListExecutorProvider holder, so the view seen by the presenter and
     * the fragment's decorator field refer to one holder.
     */
    public final ChatEntryView contactsListExecutor() {
      return ContactsViewFactory.provideView(
          ContactsComponentImpl.this.contactsListExecutorProvider.get());
    }

    /**
     * Geo chain, innermost first. GeographicalPilotFactory builds a value from geoPilotModule,
     * which PilotAvailabilityPresenter pairs with the error mapper.
     * CjMecontentAvailabilityInteractor adds the session store and flipper. This controller wraps
     * that interactor.
     */
    public final GeographicalPilotController geographicalPilotInfrastructure() {
      return new GeographicalPilotController(geographicalPilotInteractor());
    }

    public final CjMecontentAvailabilityInteractor geographicalPilotInteractor() {
      return new CjMecontentAvailabilityInteractor(
          geographicalPilotService(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final PilotAvailabilityPresenter geographicalPilotService() {
      return new PilotAvailabilityPresenter(
          GeographicalPilotFactory.create(geoPilotModule),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    /**
     * FAQ chain: FaqInteractorRunner wraps a FaqTokenInteractor. That interactor takes a
     * repository built from mainComponent data sources, the session store, and a FaqViewPresenter
     * whose gateway comes from faqModule.
     */
    public final FaqInteractorRunner faqService() {
      return new FaqInteractorRunner(faqInteractor());
    }

    public final FaqTokenInteractor faqInteractor() {
      return new FaqTokenInteractor(
          faqRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          faqInfrastructure());
    }

    public final FaqViewPresenter faqInfrastructure() {
      // faqModule passed checkBuilderRequirement in build, so proxyProvideGateway is never handed
      // a null module.
      return new FaqViewPresenter(FaqGatewayFactory.proxyProvideGateway(faqModule));
    }

    public final FaqTokenRepository faqRepository() {
      return FaqRepositoryFactory.create(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFaqDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * A new checker on each call from feature flipper and session store; entryVisibilityInteractor
     * is its caller.
     */
    public final EntryVisibilityChecker entryVisibilityService() {
      return new EntryVisibilityChecker(
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Pairs the IO dispatcher with a fresh checker; the result goes to the fragment's
     * assistanceEntryVisibilityViewModel field.
     */
    public final AssistanceEntryVisibilityViewModel entryVisibilityInteractor() {
      return new AssistanceEntryVisibilityViewModel(
          Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
          entryVisibilityService());
    }

    /**
     * Attendance chain by type. attendanceCrcService asks the module for a listener around this
     * AttendanceCrcController. The controller wraps the AttendanceCrcInteractor, which combines
     * the repository from attendanceCrcRepositoryBnp with the AttendanceCrcPresenter. That
     * presenter receives the view built on the cached attendance holder.
     */
    public final AttendanceCrcController attendanceCrcRepository() {
      return new AttendanceCrcController(attendanceCrcInteractor());
    }

    public final AttendanceCrcListener attendanceCrcService() {
      return AttendanceCrcPresenterFactory.providePresenter(
          attendanceCrcModule,
          attendanceCrcRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final AttendanceCrcInteractor attendanceCrcInteractor() {
      return AttendanceCrcUseCaseFactory.provideUseCase(
          attendanceCrcModule,
          attendanceCrcRepositoryBnp(),
          attendanceCrcCoreInteractor());
    }

    public final AttendanceCrcPresenter attendanceCrcCoreInteractor() {
      // Creates a new DateFormatter for each interactor, alongside the clock and resources from
      // mainComponent.
      return AttendanceCrcInteractorFactory.provideInteractor(
          attendanceCrcModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
          attendanceCrcExecutor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          new DateFormatter());
    }

    /**
     * Each call wraps the same cached holder from attendanceExecutorProvider, so it matches the
     * fragment's attendanceDecorator field.
     */
    public final AttendanceCrcView attendanceCrcExecutor() {
      return AttendanceCrcPresenterProviderFactory.provideAttendanceCrcPresenter(
          attendanceCrcModule, ContactsComponentImpl.this.attendanceExecutorProvider.get());
    }

    public final AttendanceCrcRepository attendanceCrcRepositoryBnp() {
      return AttendanceCrcRepositoryFactory.provideRepository(
          attendanceCrcModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment is null-checked. App code, cache size, retry count and max retries are
     * passed exactly as mainComponent returns them.
     */
    public final BatchManager batchService() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * A new router on each injection, built from feature flipper and session store.
     */
    public final AppointmentEntryRouter appointmentsService() {
      return new AppointmentEntryRouter(
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Builds the ContactsActions for advisorPresenter. In one call, contactsCoreInteractor runs
     * here and again through stockInTradeCoreInteractor, contactsInteractor and
     * stockInTradeRepository. contactInteractor runs here and again inside contactsInteractor, and
     * contactsNotifier likewise runs twice. Both ContactsView objects still wrap the one cached
     * holder.
     */
    public final ContactsActions contactsRepository() {
      return ContactsPresenterFactory.providePresenter(
          contactsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          contactsNotifier(),
          ContactsComponentImpl.this.contactsCoreInteractor(),
          PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          contactInteractor(),
          stockInTradeCoreInteractor(),
          aggregationRepository());
    }

    /**
     * Each call returns a view built on the same cached holder from contactsNotifierProvider.
     */
    public final ContactsView contactsNotifier() {
      return PresenterFactory.providePresenter(
          ContactsComponentImpl.this.contactsNotifierProvider.get());
    }

    /**
     * Combines four contact repositories, all built from authContactModule, with the session
     * store.
     */
    public final AppointmentInteractor contactInteractor() {
      return ContactsUseCaseFactory.provideUseCase(
          contactsModule,
          contactRemoteRepository(),
          contactLocalRepository(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          contactRepository(),
          contactEventRepository());
    }

    /**
     * Uses authModule, which is the default AuthRepositoryProvider unless the caller assigned one
     * on the builder.
     */
    public final AuthenticationRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(
          authModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Pairs the retail repository with the StockInTradePresenter from contactsInteractor, which
     * itself calls contactInteractor and contactsNotifier again.
     */
    public final StockInTradeInteractor stockInTradeCoreInteractor() {
      return StockInTradeUseCaseFactory.provideUseCase(
          contactsModule, stockInTradeCoreRepository(), contactsInteractor());
    }

    /**
     * Called from contactsListService, contactsRepository and stockInTradeRepository. Each call
     * asks the factory anew, with a freshly built contactsCoreRepository.
     */
    public final ContactInteractor contactsCoreInteractor() {
      return ContactsInteractorFactory2.provideInteractor(
          contactsCoreModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          contactsCoreRepository());
    }

    /**
     * isFeatureEnabled is passed without a null check, unlike the other mainComponent values. The
     * API URL and APIM data source are read only here.
     */
    public final RetailRepository stockInTradeCoreRepository() {
      return StockIntradeRepositoryFactory.provideRepository(
          stockInTradeModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    /**
     * Builds the StockInTradePresenter. Its phone number formatter comes from its own factory
     * call, separate from the one in contactsRepository.
     */
    public final StockInTradePresenter contactsInteractor() {
      return StockInTradeDetailsFactory.provideStockInTradeDetails(
          contactsModule,
          stockInTradeRepository(),
          contactInteractor(),
          PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          contactsNotifier(),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    /**
     * Wraps the result of its own contactsCoreInteractor call in a new transformer.
     */
    public final RetailAdvisorIconTransformer stockInTradeRepository() {
      return new RetailAdvisorIconTransformer(contactsCoreInteractor());
    }

    /**
     * The five contact repository methods all start from authContactModule plus data sources,
     * cache manager and error reporter. They differ in the factory method and in whether the
     * session store or flipper is added.
     */
    public final ContactInfoRepository contactsCoreRepository() {
      return ContactFeedRepositoryFactory.provideFeedRepository(
          authContactModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Adds the session store and feature flipper to the common inputs, with the error reporter
     * before them.
     */
    public final AppointmentRepository contactRemoteRepository() {
      return ContactFlipperRepositoryFactory.provideFlipperRepository(
          authContactModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Here the error reporter comes last, after the session store and flipper; argument order
     * differs between these factories, so match parameters by type when editing.
     */
    public final ContactEventRepository contactEventRepository() {
      return ContactEventRepositoryFactory.provideEventRepository(
          authContactModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Session store is placed before the cache manager, unlike in the neighbouring repository
     * methods.
     */
    public final ContactConstantsRepository contactLocalRepository() {
      return ContactSessionRepositoryFactory.provideSessionRepository(
          authContactModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final ContactListRepository contactRepository() {
      return ContactSyncRepositoryFactory.provideSyncRepository(
          authContactModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Adapts mainComponent to Provider so that factories taking a Provider can get the main thread
     * executor. Each get calls getMainThreadExecutor again and throws NullPointerException if it
     * returns null.
     */
    public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
