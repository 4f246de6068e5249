/*
 * Builds the object graph that injects a PhoneActivationFragment from a MainComponent and three
 * modules. The builder creates default modules when none is set but requires the MainComponent,
 * and the component sets up one double-checked executor provider at construction. injectMembers
 * sets analytics, main-activity and activation fields, and builds a new ActivationPresenter on
 * every call from a tree of factory methods for status, activation and phone number repositories
 * and interactors. The ValueHolder of ActivationView is the one shared piece: the fragment's
 * viewDecorator and the presenter's view both come from the same cached provider.
 */
package net.norvemex.mescomptes.phonenumber.activation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationDecoratorFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationInteractorFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationPresenter;
import fr.lorveto.android.common.phonenumber.activation.ActivationPresenterFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationRepositoryFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationView;
import fr.lorveto.android.common.phonenumber.activation.ActivationViewFactory;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import javax.inject.Provider;

import kotlin.Unit;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Dagger Component for phone number activation.
 */
public final class ActivationComponent {

  /**
   * Returns a builder with no fields set, and only setMainComponent is required before build.
   */
  public static ActivationComponentBuilder newBuilder() {
    return new ActivationComponentBuilder();
  }

  public static final class ActivationComponentImpl implements ActivationMembersInjector {

    /**
     * Set once in initialize; it queries the MainComponent for the main thread executor on each
     * get.
     */
    public Provider<MainThreadExecutor> mainComponentProvider;
    /**
     * Wrapped in DoubleCheck, so the ValueHolder is created on the first get and the same one is
     * returned for the rest of this component's life.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> executorProvider;
    public final ActivationComponentImpl self = this;
    public final MainComponent mainComponent;
    /**
     * Read only by newLocalPhoneNumberRepository.
     */
    public final PhoneCodeRepositoryFactory phoneNumberModule;
    /**
     * Read only by newCachedPhoneNumberRepository.
     */
    public final PhoneNumberRepositoryFactory2 phoneNumberActivationModule;
    /**
     * Shared by the status repository and the key-pass status data source.
     */
    public final ProfileModule profileModule;

    public ActivationComponentImpl(PhoneCodeRepositoryFactory phoneNumberModule,
        PhoneNumberRepositoryFactory2 phoneNumberActivationModule, ProfileModule profileModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.phoneNumberModule = phoneNumberModule;
      this.phoneNumberActivationModule = phoneNumberActivationModule;
      this.profileModule = profileModule;

      // The providers must exist before any injection, because injectMembers and
      // newActivationExecutor both call executorProvider.get().
      initialize(phoneNumberModule, phoneNumberActivationModule, profileModule, mainComponent);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(PhoneCodeRepositoryFactory phoneNumberModule,
        PhoneNumberRepositoryFactory2 phoneNumberActivationModule, ProfileModule profileModule,
        MainComponent mainComponent) {
      // Wraps the MainComponent so its main thread executor is fetched, and null-checked, only
      // when get is called.
      this.mainComponentProvider = new MainComponentProvider(mainComponent);
      // Because of DoubleCheck, every get on executorProvider yields one ValueHolder per component
      // instance.
      this.executorProvider = DoubleCheck.provider(ActivationDecoratorFactory.create(mainComponentProvider));
    }

    @Override
    public void injectActivity(PhoneActivationFragment phoneActivationFragment) {
      injectMembers(phoneActivationFragment);
    }

    /**
     * Sets fields in order: the analytics setters, then the main-activity setters, then the
     * presenter and the view holder. A null from any checked MainComponent getter throws here.
     * Each call builds a new presenter and BatchManager but reuses the cached view holder, so two
     * fragments injected by the same component share it.
     */
    public final PhoneActivationFragment injectMembers(PhoneActivationFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, newBatchService());
      ActivationFieldInjector.injectPhoneNumberInteractor(instance, newActivationInteractor());
      // The presenter's ActivationView is built from this same holder, so the fragment and the
      // presenter work through one ValueHolder.
      ActivationFieldInjector.injectExecutor(instance, executorProvider.get());
      return instance;
    }

    /**
     * Same recipe as in PhoneNumberComponent: a new BatchManager on each call, with only the
     * environment null-checked.
     */
    public final BatchManager newBatchService() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    /**
     * Assembles a new ActivationPresenter from eight arguments: four built here (the activation
     * view, two phone number interactors, the status interactor) and four MainComponent values.
     * Each call rebuilds every nested repository.
     */
    public final ActivationPresenter newActivationInteractor() {
      return ActivationPresenterFactory.createActivationPresenter(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          newActivationExecutor(),
          newPhoneNumberInteractor(),
          newPhoneNumberCoreInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          newStatusInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager())
      );
    }

    /**
     * Status chain: a StatusInteractor over a StatusRepository over the key-pass status data
     * source.
     */
    public final StatusInteractor newStatusInteractor() {
      return new StatusInteractor(newStatusRepository());
    }

    /**
     * The repository gets the profile module, a new data source, the cache manager and the error
     * reporter.
     */
    public final StatusRepository newStatusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(
          profileModule,
          newProfileDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
      );
    }

    /**
     * A data source that takes Unit as input and yields a JsonKeyPassStatusResponse, built from
     * the profile module and the data source factory.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> newProfileDataSource() {
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Activation chain: a PhoneActivationInteractor over a new activation repository.
     */
    public final PhoneActivationInteractor newPhoneNumberInteractor() {
      return ActivationInteractorFactory.createActivationInteractor(newPhoneNumberRepository());
    }

    /**
     * Creates a new status mapper from PhoneNumberTransformerFactory on each call, alongside the
     * data source factory, cache manager and error reporter.
     */
    public final PhoneNumberActivationRepository newPhoneNumberRepository() {
      return ActivationRepositoryFactory.createActivationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Turns the shared ValueHolder into the ActivationView that is handed to the presenter.
     */
    public final ActivationView newActivationExecutor() {
      return ActivationViewFactory.provideActivationView(executorProvider.get());
    }

    /**
     * Passes three phone number sources in this constructor order: the session repository, the
     * module-based repository and the phone number flow.
     */
    public final PhoneNumberInteractor newPhoneNumberCoreInteractor() {
      return new PhoneNumberInteractor(
          newRemotePhoneNumberRepository(),
          newLocalPhoneNumberRepository(),
          newCachedPhoneNumberRepository()
      );
    }

    public final PhoneNumberSessionRepository newRemotePhoneNumberRepository() {
      // Takes the same inputs as the activation repository, plus the local date converter.
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PhoneNumberRepository newLocalPhoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final PhoneNumberFlow newCachedPhoneNumberRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberActivationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Adapts the MainComponent into a Provider of MainThreadExecutor for
     * ActivationDecoratorFactory. get queries the MainComponent each time and throws if it returns
     * null.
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

  /**
   * Holds the three modules and the MainComponent until build. The module fields have no setters,
   * so the defaults can only be overridden by assigning the fields directly.
   */
  public static final class ActivationComponentBuilder {
    public PhoneCodeRepositoryFactory phoneNumberModule;
    public PhoneNumberRepositoryFactory2 phoneNumberActivationModule;
    public ProfileModule profileModule;
    public MainComponent mainComponent;

    public ActivationComponentBuilder() {
    }

    public ActivationComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null right away, so this setter never leaves build a null MainComponent.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Any module still null gets a new default instance, but the MainComponent has no default and
     * build throws without it. For example, a builder where only setMainComponent was called
     * yields a component using three newly constructed modules.
     */
    public ActivationMembersInjector build() {
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberActivationModule == null) {
        this.phoneNumberActivationModule = new PhoneNumberRepositoryFactory2();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ActivationComponent.ActivationComponentImpl(phoneNumberModule, phoneNumberActivationModule, profileModule, mainComponent);
    }
  }
}
