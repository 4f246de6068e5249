/*
 * Wires Af90ScaRequiredAddPhoneNumberActivity from a MainComponent, an AddPhoneNumberViewHolder
 * and two phone number modules. The builder needs the view holder and the main component, creates
 * the two modules itself when they are unset, and returns an AddPhoneNumberInjector whose inject
 * method runs injectActivity. That method sets the base and green-locked members, then the
 * controller: an AddPhoneNumberController over an interactor that joins phone number data access
 * with the add-number presenter. No provide method keeps its result in a field, so every injection
 * builds the graph again.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberViewHolder;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.interactor.AddPhoneNumberInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class AddPhoneNumberComponent {
  public static AddPhoneNumberComponentBuilder builder() {
    // The argument is ignored, so this returns a builder whose fields are all null.
    return new AddPhoneNumberComponentBuilder(null);
  }

  /**
   * Holds the modules and the main component and never changes after construction. One instance
   * can inject any number of activities and calls the provide methods again each time.
   */
  public static final class AddPhoneNumberComponentImpl implements AddPhoneNumberInjector {
    public final AddPhoneNumberComponentImpl addPhoneNumberComponentImpl = this;

    public final MainComponent appComponent;

    /**
     * Read by providePhoneNumberDataSource; the builder supplies a default when unset.
     */
    public final PhoneCodeRepositoryFactory phoneNumberModule;

    /**
     * Read by providePhoneNumberStore; the builder supplies a default when unset.
     */
    public final PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    /**
     * Given to AddPhoneNumberFactory in provideAddPhoneGateway; build requires it.
     */
    public final AddPhoneNumberViewHolder addPhoneNumberService;

    public AddPhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneNumberModule,
        PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule,
        AddPhoneNumberViewHolder addPhoneNumberService,
        MainComponent appComponent) {
      this.appComponent = appComponent;
      this.phoneNumberModule = phoneNumberModule;
      this.phoneNumberRepositoryModule = phoneNumberRepositoryModule;
      this.addPhoneNumberService = addPhoneNumberService;
    }

    /**
     * Sets the members one after another and returns the same instance. A null from any checked
     * main-component getter throws NullPointerException partway, leaving the earlier members set
     * and the later ones not.
     */
    public final Af90ScaRequiredAddPhoneNumberActivity injectActivity(Af90ScaRequiredAddPhoneNumberActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatch());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      // Despite its name, providePhoneNumberNotation uses no phone number object: it builds a
      // RatingPresenter from the notation repositories, the executors and the feature flipper.
      BaseActivityInjector.injectNotation(instance, providePhoneNumberNotation());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      // Builds the whole add-number chain and stores it in the activity's controller field.
      AddPhoneNumberMembersInjector.injectPhoneNumberInfrastructure(instance, provideAddPhoneInfrastructure());
      return instance;
    }

    // Overload called by the builder; the extra argument is not used.
    public AddPhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneNumberModule,
        PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule,
        AddPhoneNumberViewHolder addPhoneNumberService,
        MainComponent appComponent,
        AddPhoneNumberActivityModule activityModule) {
      this(phoneNumberModule, phoneNumberRepositoryModule, addPhoneNumberService, appComponent);
    }

    /**
     * The entry point of AddPhoneNumberInjector; it discards the returned instance.
     */
    @Override
    public void inject(Af90ScaRequiredAddPhoneNumberActivity activity) {
      injectActivity(activity);
    }

    public final EndPointResolver provideBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    public final PhoneNumberRepository providePhoneNumberDataSource() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * Only the environment is null-checked; the other four getter results are passed on unchecked.
     */
    public final BatchManager provideBatch() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Arguments are evaluated left to right: the session repository, then
     * providePhoneNumberDataSource, then the flow. So getDataSourceFactory is called three times
     * inside this one method, and a fourth time in provideBellaRen.
     */
    public final PhoneNumberInteractor providePhoneNumberInteractor() {
      return new PhoneNumberInteractor(providePhoneNumberRepository(), providePhoneNumberDataSource(), providePhoneNumberStore());
    }

    public final RatingPresenter providePhoneNumberNotation() {
      return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * providePhoneNumberRepository also reads the cache manager and the error reporter, so each of
     * those getters runs twice per injection.
     */
    public final PhoneNumberFlow providePhoneNumberStore() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberRepositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Built the same way as in the no-option component's mail chain: a status mapper from a static
     * factory plus four main-component getters.
     */
    public final PhoneNumberSessionRepository providePhoneNumberRepository() {
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Top of the chain that injectPhoneNumberInfrastructure stores in the activity.
     */
    public final AddPhoneNumberController provideAddPhoneInfrastructure() {
      return new AddPhoneNumberController(provideAddPhoneInteractor());
    }

    /**
     * Combines the main component's resources and error mapper with the object that
     * AddPhoneNumberFactory builds from the view holder.
     */
    public final AddPhoneNumberPresenter provideAddPhoneGateway() {
      return new AddPhoneNumberPresenter(Preconditions.checkNotNullFromComponent(appComponent.getResources()), AddPhoneNumberFactory.provideAddPhoneNumber(addPhoneNumberService), Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
    }

    /**
     * The phone number interactor, with its three data sources, is built before the presenter.
     */
    public final AddPhoneNumberInteractor provideAddPhoneInteractor() {
      return new AddPhoneNumberInteractor(providePhoneNumberInteractor(), provideAddPhoneGateway());
    }
  }

  /**
   * Setters reject null at once. The fields stay public, and build fills the two modules that have
   * no setters with defaults.
   */
  public static final class AddPhoneNumberComponentBuilder {
    public PhoneCodeRepositoryFactory phoneNumberModule;

    public PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    public AddPhoneNumberViewHolder addPhoneNumberService;

    public MainComponent appComponent;

    public AddPhoneNumberComponentBuilder() {
    }

    // Overload used by builder(); the argument is not used.
    public AddPhoneNumberComponentBuilder(AddPhoneNumberComponentModule componentModule) {
      this();
    }

    /**
     * checkNotNull throws NullPointerException here, so the failure does not wait for build.
     */
    public AddPhoneNumberComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddPhoneNumberComponentBuilder setAddPhoneNumberService(
        AddPhoneNumberViewHolder addPhoneNumberService) {
      this.addPhoneNumberService = Preconditions.checkNotNull(addPhoneNumberService);
      return this;
    }

    /**
     * Defaults are set before the required checks. A build that throws IllegalStateException for a
     * missing view holder or main component still leaves the two new modules in this builder for
     * the next attempt.
     */
    public AddPhoneNumberInjector build() {
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberRepositoryModule == null) {
        this.phoneNumberRepositoryModule = new PhoneNumberRepositoryFactory2();
      }
      Preconditions.checkBuilderRequirement(addPhoneNumberService, AddPhoneNumberViewHolder.class);
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // Null fills the ignored AddPhoneNumberActivityModule parameter. Each call returns a new
      // component over the same module objects.
      return new AddPhoneNumberComponentImpl(phoneNumberModule, phoneNumberRepositoryModule, addPhoneNumberService, appComponent, null);
    }
  }
}
