/*
 * Wires, with Dagger, the objects for a multi-step appointment creation flow. A builder assembles
 * a root component from a required MainComponent and two optional modules. The root hands out one
 * subcomponent per screen: confirmation, choice, subject and summary. Each subcomponent is given
 * that screen's view holder, and when it is handed the screen's activity or fragment it fills that
 * screen's inherited members from MainComponent and sets its controller, which wraps an
 * interactor, which wraps a presenter built from the view holder. The only cross-screen state is
 * the AppointmentCreateData behind the root's gatewayProvider; the objects these methods construct
 * are otherwise built anew on each call, apart from the per-subcomponent factory fields.
 */
package net.norvemex.mescomptes.contact.appointments.create.part;

import net.norvemex.mescomptes.contact.appointments.create.part.confirmation.AppointmentPartCreateConfirmationActivity;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateDataFactory;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateProviderFactory;
import net.norvemex.mescomptes.GreenThemedActivityInjector;

/**
 * Entry point holding the static builder() and the root and screen component classes; it keeps no
 * state of its own.
 */
public final class AppointmentPartComponent2 {
  /**
   * Returns a fresh builder on each call, so separate builders never share modules or a
   * MainComponent.
   */
  public static AppointmentPartBuilder builder() {
    return new AppointmentPartBuilder();
  }

  /**
   * Collects the root's inputs; only mainComponent must be supplied, and the two module fields
   * fall back to new instances in build().
   */
  public static final class AppointmentPartBuilder {
    /**
     * Public and assignable before build(); if left null, build() puts a new default instance
     * here, so the builder keeps that instance for any later build().
     */
    public AppointmentCreateDataFactory appointmentCreateModule;

    /**
     * Same rule as appointmentCreateModule: optional, defaulted in build(), then passed to the
     * root's two repository factory methods.
     */
    public fr.lorveto.android.common.contact.ContactRepositoryFactory contactModule;

    /**
     * Required input; every app-wide dependency the screens receive is read from this object at
     * the moment it is needed.
     */
    public net.norvemex.mescomptes.main.MainComponent mainComponent;

    public AppointmentPartBuilder() {}

    /**
     * Rejects null at once with a NullPointerException, so a missing MainComponent fails here
     * rather than deep inside a screen; returns this for chaining.
     */
    public AppointmentPartBuilder setMainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Fills defaults, checks the one required input, then builds the root; each call creates a
     * separate root with its own shared appointment data.
     */
    public net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent build() {
      if (appointmentCreateModule == null) {
        this.appointmentCreateModule = new AppointmentCreateDataFactory();
      }
      if (contactModule == null) {
        this.contactModule = new fr.lorveto.android.common.contact.ContactRepositoryFactory();
      }
      // Throws IllegalStateException if mainComponent was never set; the public field can also be
      // assigned null directly, and that is caught here too.
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
      // A second build() gives a second gatewayProvider, so two roots never share
      // AppointmentCreateData even when built from the same builder.
      return new AppointmentPartComponentImpl(appointmentCreateModule, contactModule, mainComponent);
    }
  }

  /**
   * Root of the flow; it owns the shared appointment data and builds the contact and appointment
   * repositories that several screens need.
   */
  public static final class AppointmentPartComponentImpl implements net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent {
    /**
     * Kept as given and queried on each factory call; nothing read from it is stored by this
     * class.
     */
    public final net.norvemex.mescomptes.main.MainComponent mainComponent;

    /**
     * Needed after construction because createContactRepository and createAppointmentRepository
     * pass it to their static factories on every call.
     */
    public final fr.lorveto.android.common.contact.ContactRepositoryFactory contactModule;

    public final AppointmentPartComponentImpl componentImpl = this;

    /**
     * Set once in initialize; each subcomponent calls get(), the first call creates the data and
     * later calls return that same object, with DoubleCheck guarding against two threads creating
     * it at once.
     */
    public javax.inject.Provider<AppointmentCreateData> gatewayProvider;

    /**
     * appointmentCreateModule is not stored in a field; it is used only inside initialize to build
     * gatewayProvider, so the two fields are assigned first and the provider last.
     */
    public AppointmentPartComponentImpl(AppointmentCreateDataFactory appointmentCreateModule, fr.lorveto.android.common.contact.ContactRepositoryFactory contactModule, net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.contactModule = contactModule;
      initialize(appointmentCreateModule, contactModule, mainComponentParam);
    }

    /**
     * AppointmentCreateProviderFactory.create captures the module, and wrapping it in
     * DoubleCheck.provider turns a per-call provider into one that remembers its first result.
     */
    public final void initialize(final AppointmentCreateDataFactory appointmentCreateModule, final fr.lorveto.android.common.contact.ContactRepositoryFactory contactModule, final net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
      // Cached so that every step of the flow shares the same appointment data
      this.gatewayProvider = dagger.internal.DoubleCheck.provider(AppointmentCreateProviderFactory.create(appointmentCreateModule));
    }

    /**
     * Rejects a null view holder with a NullPointerException, then returns a new subcomponent tied
     * to this root; calling it twice gives two subcomponents that still share gatewayProvider.
     */
    @Override
    public net.norvemex.mescomptes.contact.appointments.create.part.confirmation.ConfirmationInjector createConfirmationComponent(net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationViewHolder module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ConfirmationSubcomponent(componentImpl, module);
    }

    /**
     * Same pattern for the choice screen: null check, then a new ChoiceSubcomponent bound to this
     * root and the given view holder.
     */
    @Override
    public net.norvemex.mescomptes.contact.appointments.create.part.choice.ChoiceListener createChoiceComponent(net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceViewHolder module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ChoiceSubcomponent(componentImpl, module);
    }

    /**
     * Same pattern for the subject screen; the subcomponent reads gatewayProvider from this root
     * when its interactor is built.
     */
    @Override
    public net.norvemex.mescomptes.contact.appointments.create.part.subject.SubjectFragmentListener createSubjectComponent(net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectViewHolder module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SubjectSubcomponent(componentImpl, module);
    }

    /**
     * Same pattern for the summary screen; nothing is built until the returned listener is handed
     * a fragment.
     */
    @Override
    public net.norvemex.mescomptes.contact.appointments.create.part.summary.SummarySelectionListener createSummaryComponent(net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryViewHolder module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SummarySubcomponent(componentImpl, module);
    }

    /**
     * Builds a new contact repository per call from contactModule and four MainComponent values;
     * checkNotNullFromComponent throws a NullPointerException if MainComponent returns null for
     * any of them. Arguments are positional, so their order must match the factory's parameters.
     */
    public final fr.lorveto.core.repository.contact.ContactConstantsRepository createContactRepository() {
      return fr.lorveto.android.common.contact.ContactSessionRepositoryFactory.provideSessionRepository(contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Builds a new appointment repository per call; this factory takes the session store after the
     * error reporter and also takes the feature flipper, so its argument order differs from
     * createContactRepository's.
     */
    public final fr.lorveto.core.repository.contact.AppointmentRepository createAppointmentRepository() {
      return fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory.provideFlipperRepository(contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }
  }

  /**
   * Confirmation screen: fills the activity's inherited members and gives it a controller whose
   * interactor sees the shared appointment data.
   */
  public static final class ConfirmationSubcomponent implements net.norvemex.mescomptes.contact.appointments.create.part.confirmation.ConfirmationInjector {
    public final AppointmentPartComponentImpl componentImpl;

    public final ConfirmationSubcomponent self = this;

    /**
     * The view holder is the only per-screen input; everything else comes through componentImpl.
     */
    public ConfirmationSubcomponent(AppointmentPartComponentImpl componentImpl, net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationViewHolder module) {
      this.componentImpl = componentImpl;
      this.confirmationInfra = module;
    }

    /**
     * Assigned in the constructor although declared below it; createRepository reads it to obtain
     * the confirmation view.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationViewHolder confirmationInfra;

    /**
     * Pairs the shared AppointmentCreateData with a fresh presenter; if no other screen has called
     * get() yet, this call is the one that creates the shared data.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.confirmation.interactor.AppointmentConfirmationInteractor createInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.create.confirmation.interactor.AppointmentConfirmationInteractor(componentImpl.gatewayProvider.get(), createRepository());
    }

    /**
     * This wrapper is the object placed in the activity's controller field, so the chain is
     * controller, then interactor, then presenter, then view.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationInteractorWrapper createInfrastructure() {
      return new net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationInteractorWrapper(createInteractor());
    }

    /**
     * Builds a new BatchManager from the environment plus four settings; only the environment goes
     * through checkNotNullFromComponent, and the other four values are passed as MainComponent
     * returns them.
     */
    public final fr.lorveto.batch.BatchManager createBatchClient() {
      return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    /**
     * New NotationInteractor per call, built from the tag and save repositories MainComponent
     * provides.
     */
    public final fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
    }

    /**
     * Each RatingPresenter gets its own NotationInteractor, two executors and the feature flipper
     * from MainComponent.
     */
    public final fr.lorveto.android.common.notation.RatingPresenter createNotationHelper() {
      return new fr.lorveto.android.common.notation.RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * New EndPointResolver per call from the data source factory and endpoint resolver.
     */
    public final fr.lorveto.bellaren.EndPointResolver createBellaRenHelper() {
      return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
    }

    /**
     * Despite its name this returns the confirmation presenter; the view comes from
     * ConfirmationFactory.provideView(confirmationInfra), and each call gets a new DateFormatter.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.AppointmentConfirmationPresenter createRepository() {
      return new net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.AppointmentConfirmationPresenter(new fr.lorveto.shared.android.formatter.DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationFactory.provideView(confirmationInfra), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Interface entry point; it only forwards to the method below, which does the work.
     */
    @Override
    public void inject(AppointmentPartCreateConfirmationActivity confirmationSubComponent) {
      injectAppointmentPartCreateConfirmationActivity(confirmationSubComponent);
    }

    /**
     * Sets members in layers, from base activity members through the authenticated, green-themed
     * and green layers, with the controller last; each static injector call is a setter.
     * injectBatch and injectBatchClient receive two separately built BatchManager objects. The
     * same instance is returned.
     */
    public final AppointmentPartCreateConfirmationActivity injectAppointmentPartCreateConfirmationActivity(AppointmentPartCreateConfirmationActivity instance) {
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatchClient());
      fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
      fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationHelper());
      fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
      // Building the controller here builds the whole interactor chain, so the shared appointment
      // data exists by the time this call returns.
      instance.controller = createInfrastructure();
      return instance;
    }
  }

  /**
   * Choice screen: injects the fragment and builds a controller whose interactor combines the
   * shared data with advisor, slot and contact lookups.
   */
  public static final class ChoiceSubcomponent implements net.norvemex.mescomptes.contact.appointments.create.part.choice.ChoiceListener {
    public final AppointmentPartComponentImpl componentImpl;

    public final ChoiceSubcomponent self = this;

    public ChoiceSubcomponent(AppointmentPartComponentImpl componentImpl, net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceViewHolder module) {
      this.componentImpl = componentImpl;
      this.choiceInfra = module;
    }

    /**
     * Created once per subcomponent and reused by each createAvailableAdvisorsRepository call,
     * which still returns a new repository every time.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepositoryFactory advisorsRepository = new net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepositoryFactory();

    /**
     * Same role as advisorsRepository, for the slot repository built in
     * createAvailableSlotsRepository.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepositoryFactory slotsRepository = new net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepositoryFactory();

    /**
     * Read only by createRepository, which turns it into the choice view through
     * ChoiceInfrastructureModuleFactory.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceViewHolder choiceInfra;

    /**
     * Takes seven collaborators in a fixed order; the contact repository passed here is a separate
     * instance from the one createCommonInteractor builds for its own use.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.interactor.AppointmentChoiceInteractor createInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.create.choice.interactor.AppointmentChoiceInteractor(componentImpl.gatewayProvider.get(), createCommonInteractor(), createAvailableAdvisorsRepository(), createAvailableSlotsRepository(), componentImpl.createContactRepository(), new fr.lorveto.shared.android.formatter.DateFormatter(), createRepository());
    }

    /**
     * The controller set on the fragment; it holds the interactor, which holds the presenter.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceController createInfrastructure() {
      return new net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceController(createInteractor());
    }

    /**
     * Same recipe as in ConfirmationSubcomponent; a new BatchManager per call.
     */
    public final fr.lorveto.batch.BatchManager createBatchClient() {
      return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    /**
     * Combines the session store, a feature check and the root's two repositories; each of those
     * repositories is built fresh for this interactor.
     */
    public final net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor createCommonInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), createMenuInteractor(), componentImpl.createAppointmentRepository(), componentImpl.createContactRepository());
    }

    /**
     * Built from the feature flipper and session store, both null-checked through
     * checkNotNullFromComponent.
     */
    public final net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor createMenuInteractor() {
      return new net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Factory field plus three MainComponent values and a new DateFormatter; a new repository each
     * call.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepository createAvailableSlotsRepository() {
      return net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepositoryFactory2.provide(slotsRepository, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), new fr.lorveto.shared.android.formatter.DateFormatter());
    }

    /**
     * Mirrors createAvailableSlotsRepository, using advisorsRepository as the factory object.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepository createAvailableAdvisorsRepository() {
      return net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepositoryFactory2.provide(advisorsRepository, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), new fr.lorveto.shared.android.formatter.DateFormatter());
    }

    /**
     * Despite its name this returns the choice presenter; it needs the error provider, a view
     * model mapper, the view from choiceInfra, resources and the session store.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoicePresenter createRepository() {
      return new net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoicePresenter(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider()), createViewModelFactory(), net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceInfrastructureModuleFactory.provideInstance(choiceInfra), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * New mapper per call, formatting with resources and its own DateFormatter.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.ChoiceViewModelMapper createViewModelFactory() {
      return new net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.ChoiceViewModelMapper(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), new fr.lorveto.shared.android.formatter.DateFormatter());
    }

    /**
     * Despite the listener name, this only injects the given fragment; calling it again replaces
     * the fragment's members with newly built objects.
     */
    @Override
    public void onSelected(net.norvemex.mescomptes.contact.appointments.create.part.choice.AppointmentChoiceFragment appointmentChoiceFragmentSubComponent) {
      injectAppointmentChoiceFragment(appointmentChoiceFragmentSubComponent);
    }

    /**
     * Sets the analytics members first, then the main-activity members, then the controller; the
     * fragment is returned unchanged apart from these fields.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.part.choice.AppointmentChoiceFragment injectAppointmentChoiceFragment(net.norvemex.mescomptes.contact.appointments.create.part.choice.AppointmentChoiceFragment instance) {
      fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, createBatchClient());
      instance.controller = createInfrastructure();
      return instance;
    }
  }

  /**
   * Subject screen: same shape as the choice screen, but its interactor needs only the shared
   * data, the common interactor and the presenter.
   */
  public static final class SubjectSubcomponent implements net.norvemex.mescomptes.contact.appointments.create.part.subject.SubjectFragmentListener {
    public final AppointmentPartComponentImpl componentImpl;

    public final SubjectSubcomponent self = this;

    public SubjectSubcomponent(AppointmentPartComponentImpl componentImpl, net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectViewHolder module) {
      this.componentImpl = componentImpl;
      this.subjectInfra = module;
    }

    /**
     * Turned into the subject view by SubjectInfrastructureFactory inside createRepository.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectViewHolder subjectInfra;

    /**
     * Wraps a newly built interactor; this is what the fragment receives as its controller.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectController2 createInfrastructure() {
      return new net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectController2(createInteractor());
    }

    /**
     * get() here returns the same AppointmentCreateData that the other screens of this root see.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.subject.interactor.SubjectInteractor createInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.create.subject.interactor.SubjectInteractor(componentImpl.gatewayProvider.get(), createCommonInteractor(), createRepository());
    }

    /**
     * Same BatchManager recipe as the other screens; a new instance per call.
     */
    public final fr.lorveto.batch.BatchManager createBatchClient() {
      return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    /**
     * Same construction as in ChoiceSubcomponent: session store, feature check and the two root
     * repositories, built fresh.
     */
    public final net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor createCommonInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), createMenuInteractor(), componentImpl.createAppointmentRepository(), componentImpl.createContactRepository());
    }

    public final net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor createMenuInteractor() {
      return new net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Returns the subject presenter, built from the view obtained from subjectInfra, resources and
     * the session store.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectPresenter createRepository() {
      return new net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectPresenter(net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectInfrastructureFactory.provideSubjectPresenter(subjectInfra), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Forwards to injectAppointmentSubjectFragment; no check stops a fragment from being injected
     * twice.
     */
    @Override
    public void onFragmentAttached(net.norvemex.mescomptes.contact.appointments.create.part.subject.AppointmentSubjectFragment appointmentSubjectFragmentSubComponent) {
      injectAppointmentSubjectFragment(appointmentSubjectFragmentSubComponent);
    }

    /**
     * Same member order as the choice fragment; setting the controller last builds the interactor
     * chain during this call.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.part.subject.AppointmentSubjectFragment injectAppointmentSubjectFragment(net.norvemex.mescomptes.contact.appointments.create.part.subject.AppointmentSubjectFragment instance) {
      fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, createBatchClient());
      instance.controller = createInfrastructure();
      return instance;
    }
  }

  /**
   * Summary screen: its interactor also needs a summary repository and a phone number interactor,
   * so it keeps three factory fields.
   */
  public static final class SummarySubcomponent implements net.norvemex.mescomptes.contact.appointments.create.part.summary.SummarySelectionListener {
    public final AppointmentPartComponentImpl componentImpl;

    public final SummarySubcomponent self = this;

    public SummarySubcomponent(AppointmentPartComponentImpl componentImpl, net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryViewHolder module) {
      this.componentImpl = componentImpl;
      this.summaryInfra = module;
    }

    /**
     * Factory object for the summary repository, created once per subcomponent and passed to
     * SummaryRepositoryFactory on each call.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentRepositoryFactory summaryRepository = new net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentRepositoryFactory();

    /**
     * Factory object passed to PhoneNumberRepositoryFactory in createPhoneNumberRepository.
     */
    public final fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberSource = new fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory();

    /**
     * Factory object passed to PhoneNumberServiceFactory in createPhoneNumberStore.
     */
    public final fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2 phoneNumberFormatter = new fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2();

    /**
     * Read only by createRepository to obtain the summary view.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryViewHolder summaryInfra;

    /**
     * New summary repository per call from summaryRepository, three MainComponent values and a new
     * DateFormatter.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentRepository createSummaryRepository() {
      return net.norvemex.mescomptes.contact.appointments.create.summary.repository.SummaryRepositoryFactory.provideSummaryRepository(summaryRepository, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), new fr.lorveto.shared.android.formatter.DateFormatter());
    }

    /**
     * Needs only the data source factory besides phoneNumberSource.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository createPhoneNumberRepository() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberSource, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()));
    }

    /**
     * Uses no factory field; it combines MainComponent values with a status mapper from
     * PhoneNumberTransformerFactory and the local date converter.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository createPhoneNumberGateway() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory.createSessionRepository(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory.createStatusMapper(), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLocalDateConverter()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Each call builds the gateway, repository and flow anew, so two interactors never share phone
     * number objects.
     */
    public final fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor createPhoneNumberInteractor() {
      return new fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor(createPhoneNumberGateway(), createPhoneNumberRepository(), createPhoneNumberStore());
    }

    /**
     * Five collaborators in a fixed order: summary repository, shared data, common interactor,
     * phone number interactor and presenter.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.interactor.AppointmentSummaryInteractor createInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.create.summary.interactor.AppointmentSummaryInteractor(createSummaryRepository(), componentImpl.gatewayProvider.get(), createCommonInteractor(), createPhoneNumberInteractor(), createRepository());
    }

    /**
     * The controller set on the summary fragment; it holds the whole chain built by
     * createInteractor.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryController createInfrastructure() {
      return new net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryController(createInteractor());
    }

    /**
     * Same BatchManager recipe as the other screens.
     */
    public final fr.lorveto.batch.BatchManager createBatchClient() {
      return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    /**
     * Builds the phone number flow from phoneNumberFormatter plus the data source factory, cache
     * manager and error reporter.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow createPhoneNumberStore() {
      return fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberFormatter, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Same construction as on the choice and subject screens; the root builds fresh repositories
     * for it.
     */
    public final net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor createCommonInteractor() {
      return new net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), createMenuInteractor(), componentImpl.createAppointmentRepository(), componentImpl.createContactRepository());
    }

    public final net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor createMenuInteractor() {
      return new net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Returns the summary presenter, which takes the error provider, resources, a new
     * DateFormatter, the view from summaryInfra and the session store.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryPresenter createRepository() {
      return new net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), new fr.lorveto.shared.android.formatter.DateFormatter(), net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryInfrastructureFactory.provideSummary(summaryInfra), dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
    }

    /**
     * Forwards to injectAppointmentSummaryFragment; the name describes the listener, not any
     * selection logic.
     */
    @Override
    public void onSelected(net.norvemex.mescomptes.contact.appointments.create.part.summary.AppointmentSummaryFragment addSummaryFragmentSubComponent) {
      injectAppointmentSummaryFragment(addSummaryFragmentSubComponent);
    }

    /**
     * Same member order as the other fragments; the controller is assigned last and the same
     * fragment is returned.
     */
    public final net.norvemex.mescomptes.contact.appointments.create.part.summary.AppointmentSummaryFragment injectAppointmentSummaryFragment(net.norvemex.mescomptes.contact.appointments.create.part.summary.AppointmentSummaryFragment instance) {
      fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, createBatchClient());
      instance.controller = createInfrastructure();
      return instance;
    }
  }
}
