/*
 * Wires the profile transfer activity. The Builder takes the main component, defaults three module
 * objects, and builds the injector, whose inject fills the activity. Besides the common activity
 * dependencies, injection gives the activity an international and an instant transfer access
 * object, plus a view holder for each. The two holders come from providers wrapped in DoubleCheck,
 * so one holder of each kind exists per component: the activity receives it, and the matching
 * presenter or checker gets its view unwrapped from that same holder. The access objects are built
 * anew on every call: the main component's executor and a newly built presenter or checker are
 * passed to a factory method, and the international presenter pulls in status and phone-number
 * graphs built the same way.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessChecker;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessPresenter;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import kotlin.Unit;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.internationaltransfer.InternationalTransferResourceProvider;

import javax.inject.Provider;

public final class TransferComponent {
  /**
   * Passes null to the TransferModule constructor, which ignores it, so the builder starts empty.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Holds the builder's inputs and the three providers created in initialize; it is the
   * ProfileTransferInjector that build() returns.
   */
  public static final class TransferComponentImpl implements ProfileTransferInjector {
    /**
     * Set inside initialize while being passed to the first factory; the second factory reads it
     * afterwards, so both holders use the same executor provider.
     */
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;
    /**
     * Cached for the component's lifetime. Injection and internationalTransferAccessView() both
     * read it, which keeps the activity and the presenter on one holder.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView>>
        internationalTransferViewDecoratorProvider;
    /**
     * Cached the same way for the instant-transfer view holder, which injection and accessView()
     * share.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> accessViewDecoratorProvider;
    public final TransferComponentImpl componentImpl = this;
    public final MainComponent mainComponent;
    /**
     * Module objects from the builder, kept for the status, key-pass and phone-number factories
     * below.
     */
    public final ProfileModule profileModule;
    public final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
    public final PhoneNumberRepositoryFactory2 phoneNumberSessionModule;

    public TransferComponentImpl(PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        PhoneNumberRepositoryFactory2 phoneNumberSessionModule, ProfileModule profileModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.profileModule = profileModule;
      this.phoneCodeRepositoryFactory = phoneCodeRepositoryFactory;
      this.phoneNumberSessionModule = phoneNumberSessionModule;
      // Must run in the constructor, because the injection methods call get() on the providers it
      // assigns, and those fields are null until then.
      initialize(phoneCodeRepositoryFactory, phoneNumberSessionModule, profileModule, mainComponent);
    }

    public final void initialize(PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        PhoneNumberRepositoryFactory2 phoneNumberSessionModule, ProfileModule profileModule,
        MainComponent mainComponent) {
      // The assignment inside the argument stores the MainThreadExecutorProvider in the field
      // before DecoratedTransferProviderFactory.create receives it. DoubleCheck.provider makes the
      // first get() create the holder and every later get() return that same instance.
      internationalTransferViewDecoratorProvider = DoubleCheck.provider(
          DecoratedTransferProviderFactory.create(
              mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
      // Reads the field assigned in the previous statement; moved before it, this line would pass
      // null to the factory.
      accessViewDecoratorProvider =
          DoubleCheck.provider(ExecutorDecoratorFactory.create(mainThreadExecutorProvider));
    }

    /**
     * Fills the activity's fields and returns the same instance. The first sixteen calls set the
     * common activity dependencies and the last four set the transfer objects.
     */
    public final ProfileTransferActivity injectProfileTransferActivity(ProfileTransferActivity activity) {
      // One BatchManager is built here and a second one for the batch client; the two are not
      // shared.
      BaseActivityInjector.injectBatch(activity, batchManager());
      BaseActivityInjector.injectCelebrus(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseActivityInjector.injectBellaRen(activity, endPointResolver());
      GreenActivityInjector.injectErrorHandler(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      BaseActivityInjector.injectNotation(activity, ratingPresenter());
      BaseActivityInjector.injectRepository(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      AuthenticatedActivityInjector.injectManager(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      BaseAuthenticatedActivityInjector.injectSession(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenActivityInjector.injectFeatureFlipper(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectBatchClient(activity, batchManager());
      BaseActivityInjector.injectAnalytics(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      GreenThemedActivityInjector.injectThemeSource(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectPrehomeLogin(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Built first. Creating its presenter triggers the first get() on the international holder
      // provider, so the holder passed in the next step is the same one behind the presenter's
      // view.
      ProfileTransferActivityInjector.setInternationalTransferDecorator(activity,
          internationalTransferAccess());
      ProfileTransferActivityInjector.setInternationalTransferViewDecorator(activity,
          internationalTransferViewDecoratorProvider.get());
      // Likewise builds a checker whose view comes from the cached access-view holder that the
      // next step hands to the activity.
      ProfileTransferActivityInjector.setInstantTransferAccess(activity, instantTransferAccess());
      ProfileTransferActivityInjector.setAccessDecorator(activity, accessViewDecoratorProvider.get());
      return activity;
    }

    // The last parameter only tells this constructor apart from the one above.
    public TransferComponentImpl(PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
        PhoneNumberRepositoryFactory2 phoneNumberSessionModule, ProfileModule profileModule,
        MainComponent mainComponent, TransferHelper unused) {
      this(phoneCodeRepositoryFactory, phoneNumberSessionModule, profileModule, mainComponent);
    }

    @Override
    public void inject(ProfileTransferActivity activity) {
      injectProfileTransferActivity(activity);
    }

    public final BatchManager batchManager() {
      // Builds a new manager per call. The environment must be non-null; the other four settings
      // are passed unchecked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
      // Key-pass status data source, built through the profile module; it feeds
      // statusRepository().
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final InternationalTransferResourceProvider internationalTransferResourceProvider() {
      return new InternationalTransferResourceProvider(
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()));
    }

    public final AccessChecker instantTransferAccess() {
      // Passes the main component's executor and a new checker through the same static method that
      // InstantTransferAccessFactory.get() uses.
      return InstantTransferAccessFactory.provideInstantTransferAccess(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          instantTransferAccessChecker());
    }

    public final InstantTransferAccessChecker instantTransferAccessChecker() {
      // Its view argument is unwrapped from the cached holder, the same instance handed to the
      // activity.
      return new InstantTransferAccessChecker(accessView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    public final AccessView accessView() {
      // Keeps nothing itself, but every call unwraps the single holder kept by
      // accessViewDecoratorProvider.
      return AccessDecoratorFactory.provideAccessDecorator(accessViewDecoratorProvider.get());
    }

    public final InternationalTransferAccess internationalTransferAccess() {
      // Passes the main component's executor and a new presenter to InternationalTransferFactory;
      // each call builds a new presenter graph.
      return InternationalTransferFactory.proxyProvideInternationalTransferSettingsAccess(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          internationalTransferAccessPresenter());
    }

    public final InternationalTransferAccessPresenter internationalTransferAccessPresenter() {
      // Gathers eight collaborators. The status and phone-number interactors and the resource
      // provider are built fresh here; the rest come from the main component, null-checked.
      return new InternationalTransferAccessPresenter(internationalTransferAccessView(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), statusInteractor(),
          phoneNumberInteractor(), internationalTransferResourceProvider(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final InternationalTransferAccessView internationalTransferAccessView() {
      // Unwraps the cached international holder, so repeated calls unwrap the same instance.
      return DecoratedTransferFactory.proxyUnwrapInternationalTransferView(
          internationalTransferViewDecoratorProvider.get());
    }

    public final StatusInteractor statusInteractor() {
      // Status chain: the interactor wraps a repository built from the profile module, the
      // key-pass status source, the cache manager and the error reporter.
      return new StatusInteractor(statusRepository());
    }

    public final StatusRepository statusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule,
          keyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // A new notation interactor plus two executors and the feature flipper, rebuilt on each
      // call.
      return new RatingPresenter(notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final PhoneNumberFlow phoneNumberFlow() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberSessionModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PhoneNumberInteractor phoneNumberInteractor() {
      // Combines the session repository, the phone-number repository and the phone-number flow,
      // each built anew per call.
      return new PhoneNumberInteractor(phoneNumberSessionRepository(), phoneNumberRepository(),
          phoneNumberFlow());
    }

    public final PhoneNumberRepository phoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneCodeRepositoryFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final PhoneNumberSessionRepository phoneNumberSessionRepository() {
      // Uses a status mapper created on each call plus four main-component services, each
      // null-checked.
      return PhoneNumberApiFactory.createSessionRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          PhoneNumberTransformerFactory.createStatusMapper(),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Looks up the main-thread executor from the main component on every get() and holds no
     * executor itself; ExecutorDecoratorFactory calls it when creating the access-view holder.
     */
    public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws a NullPointerException if the main component has no main-thread executor.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Only the main component has a setter; the three module fields fall back to new instances in
   * build() unless they are assigned directly.
   */
  public static final class Builder {
    public PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
    public PhoneNumberRepositoryFactory2 phoneNumberSessionModule;
    public ProfileModule profileModule;
    public MainComponent mainComponent;

    public Builder() {
    }

    public ProfileTransferInjector build() {
      if (phoneCodeRepositoryFactory == null) {
        phoneCodeRepositoryFactory = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberSessionModule == null) {
        phoneNumberSessionModule = new PhoneNumberRepositoryFactory2();
      }
      if (profileModule == null) {
        profileModule = new ProfileModule();
      }
      // Throws IllegalStateException if mainComponent(...) was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null only selects the constructor with the marker parameter.
      return new TransferComponentImpl(phoneCodeRepositoryFactory, phoneNumberSessionModule,
          profileModule, mainComponent, null);
    }

    /**
     * Ignores its argument; builder() calls it with null.
     */
    public Builder(TransferModule unused) {
      this();
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null immediately with a NullPointerException.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
