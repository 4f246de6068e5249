/*
 * Builds the object graphs for the digitized PIN screens. A builder yields one parent component
 * holding the main component and a memoized ContractInfo; the parent hands out four child
 * components, and each child assembles one screen's view model. Children reach the parent's state
 * through static accessors and take every other dependency from the main component, rebuilding
 * each repository, interactor and use case on every view model request. Callers must set the main
 * component, call build(), ask the parent for a child, then ask that child for its view model.
 */
package net.norvemex.mescomptes.digitizedpin;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.pin_digitized.ContractInfo;
import fr.lorveto.pin_digitized.ContractInfoFactory;
import fr.lorveto.pin_digitized.PinBlockDecryptor;
import fr.lorveto.pin_digitized.PinDigitizedFactory;
import fr.lorveto.pin_digitized.display.presentation.DigitizedPinDisplayViewModel;
import fr.lorveto.pin_digitized.encryption.data.PinEncryptionRepository;
import fr.lorveto.pin_digitized.encryption.di.DigitizedPinEncryptionProvider;
import fr.lorveto.pin_digitized.encryption.di.EncryptionDataFactory;
import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptionInteractor;
import fr.lorveto.pin_digitized.sms.presentation.DigitizedPinSmsViewModel;
import fr.lorveto.pin_digitized.waiting.domain.DigitizedPinWaitingInteractor;
import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatusViewModel;
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationRepository;
import fr.lorveto.pin_digitized.warning.authentication.di.AuthenticationDataFactory;
import fr.lorveto.pin_digitized.warning.authentication.di.AuthenticationModule;
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationTypeChecker;
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationUseCase;
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository;
import fr.lorveto.pin_digitized.warning.authenticationstatus.di.AuthenticationStatusFactory;
import fr.lorveto.pin_digitized.warning.authenticationstatus.di.AuthenticationStatusRepositoryModule;
import fr.lorveto.pin_digitized.warning.authenticationstatus.domain.AuthenticationStatusInteractor;
import fr.lorveto.pin_digitized.warning.presentation.DigitizedPinWarningViewModel;
import fr.lorveto.shared.android.coroutines.Sleeper;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import javax.inject.Provider;
import net.norvemex.mescomptes.digitizedpin.pindisplay.PinDisplayViewModelProvider;
import net.norvemex.mescomptes.digitizedpin.sms.SmsPresenterProvider;
import net.norvemex.mescomptes.digitizedpin.waiting.PinWaitingViewModelProvider;
import net.norvemex.mescomptes.digitizedpin.warning.DigitizedPinWarningPresenterProvider;
import net.norvemex.mescomptes.main.MainComponent;

import kotlin.Unit;

public final class DigitizedPinComponentHolder {
  /**
   * Returns a new builder for {@link DigitizedPinComponent}.
   */
  public static DigitizedPinComponentBuilder builder() {
    // Null selects the constructor taking the marker type; the argument is ignored, so the builder
    // starts with both fields unset.
    return new DigitizedPinComponentBuilder(null);
  }

  /**
   * A builder for {@link DigitizedPinComponent}.
   */
  public static final class DigitizedPinComponentBuilder {
    /**
     * Optional: build() substitutes a new ContractInfoFactory when this is still null. There is no
     * setter, so a specific factory can only be supplied by assigning the field directly.
     */
    public ContractInfoFactory contractInfoFactory;

    /**
     * Required: build() throws IllegalStateException while this is null.
     */
    public MainComponent mainComponent;

    public DigitizedPinComponentBuilder() {
    }

    /**
     * The marker argument only selects this overload and is discarded.
     */
    public DigitizedPinComponentBuilder(DigitizedPinFactory marker) {
      this();
    }

    /**
     * Sets the required {@link MainComponent} dependency.
     */
    public DigitizedPinComponentBuilder setMainComponent(MainComponent mainComponent) {
      // checkNotNull throws NullPointerException on null, so a missing main component is reported
      // at this call instead of at build time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns a new {@link DigitizedPinComponent} built from the explicitly set modules and/or
     * components and implicitly created default modules.
     *
     * @throws IllegalStateException if any module or component (but not subcomponent) is not set or
     *     can't be constructed automatically
     */
    public DigitizedPinComponent build() {
      // Defaulting happens here rather than in the constructor, so a factory assigned at any point
      // before build() takes precedence.
      if (contractInfoFactory == null) {
        this.contractInfoFactory = new ContractInfoFactory();
      }
      // Throws IllegalStateException naming MainComponent if it was never set; this check runs
      // after the factory default, which therefore cannot fail it.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Null selects the three-argument constructor, which delegates to the two-argument one that
      // stores the main component and runs initialize.
      return new DigitizedPinComponentImpl(contractInfoFactory, mainComponent, null);
    }
  }

  /**
   * Parent component shared by the four screen children. Every getter returns a new child bound to
   * this instance, so children of one parent share its ContractInfo, while a second parent built
   * from the same builder settings creates its own.
   */
  public static final class DigitizedPinComponentImpl implements DigitizedPinComponent {
    public final MainComponent mainComponent;

    /**
     * Passed to each child so that it holds this exact parent and reads its fields through the
     * static accessors below.
     */
    public final DigitizedPinComponentImpl self = this;

    /**
     * Null until initialize runs in the constructor. Afterwards, get() creates the ContractInfo on
     * the first call and returns that same object on every later call.
     */
    public Provider<ContractInfo> pinServiceProvider;

    public DigitizedPinComponentImpl(ContractInfoFactory contractInfoFactory,
        MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      // The main component is stored first; initialize receives it as well but uses only the
      // factory.
      initialize(contractInfoFactory, mainComponent);
    }

    public DigitizedPinComponentImpl(ContractInfoFactory contractInfoFactory,
        MainComponent mainComponent, DigitizedPinDisplayModule marker) {
      this(contractInfoFactory, mainComponent);
    }

    /**
     * Static accessor through which every child reads the main component; for example,
     * PinDisplayComponentImpl.createEncryptionRepository calls it five times for one repository.
     */
    public static MainComponent getMainComponent(DigitizedPinComponentImpl component) {
      return component.mainComponent;
    }

    /**
     * Children call get() on the returned provider each time they build a graph, and all of them
     * receive the single memoized ContractInfo.
     */
    public static Provider<ContractInfo> getPinServiceProvider(DigitizedPinComponentImpl component) {
      return component.pinServiceProvider;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ContractInfoFactory contractInfoFactory,
        final MainComponent mainComponent) {
      // DoubleCheck wraps the factory so that the first get() creates the ContractInfo under
      // synchronization and later calls return the cached object. For example, the SMS child's
      // createAuthUseCase and createAuthStatusUseCase both call get() and receive the same
      // instance.
      this.pinServiceProvider =
          DoubleCheck.provider(PinDigitizedFactory.create(contractInfoFactory));
    }

    @Override
    public PinDisplayViewModelProvider getPinDisplayComponent() {
      // A new child is returned on each call and nothing is cached; null selects the overload with
      // the marker parameter.
      return new PinDisplayComponentImpl(self, null);
    }

    @Override
    public SmsPresenterProvider getSmsComponent() {
      // A new SMS child is built on each call; null selects the marker overload.
      return new SmsComponentImpl(self, null);
    }

    @Override
    public PinWaitingViewModelProvider getWaitingComponent() {
      // A new waiting child is built on each call; null selects the marker overload.
      return new WaitingComponentImpl(self, null);
    }

    @Override
    public DigitizedPinWarningPresenterProvider getWarningComponent() {
      // A new warning child is built on each call; null selects the marker overload.
      return new WarningComponentImpl(self, null);
    }
  }

  /**
   * Builds the PIN display view model. Its two module objects are created once per child and
   * reused across repeated getViewModel calls, while the repository, decryptor and interactor are
   * rebuilt on every call.
   */
  public static final class PinDisplayComponentImpl implements PinDisplayViewModelProvider {
    /**
     * Passed to EncryptionDataFactory each time the encryption repository is built.
     */
    public final DigitizedPinEncryptionProvider encryptionModule;

    /**
     * Passed to CardLocalRepositoryFactory each time the PinBlockDecryptor is built.
     */
    public final CardRepositoryProvider cardHelper;

    public final PinDisplayComponentImpl self = this;

    public final DigitizedPinComponentImpl digitizedPinComponent;

    public PinDisplayComponentImpl(DigitizedPinComponentImpl digitizedPinComponent) {
      this.digitizedPinComponent = digitizedPinComponent;
      this.encryptionModule = new DigitizedPinEncryptionProvider();
      this.cardHelper = new CardRepositoryProvider();
    }

    public PinDisplayComponentImpl(DigitizedPinComponentImpl digitizedPinComponent,
        DigitizedPinSmsModule marker) {
      // The marker argument only selects this overload and is discarded.
      this(digitizedPinComponent);
    }

    @Override
    public DigitizedPinDisplayViewModel getViewModel() {
      // Arguments are evaluated left to right: the coroutine scope is checked, then the whole
      // encryption graph is built, then analytics is checked. A null analytics value therefore
      // throws only after the graph has been constructed.
      return new DigitizedPinDisplayViewModel(
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCoroutineScope()),
          createEncryptionUseCase(),
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getAnalytics())
      );
    }

    public final PinEncryptionRepository createEncryptionRepository() {
      // The module is combined with five main-component values, each null-checked in the order
      // cache manager, data source factory, error reporter, APIM data source, API URL; the first
      // null one throws NullPointerException.
      return EncryptionDataFactory.provideEncryptionData(encryptionModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }

    public final PinBlockDecryptor createCardRepository() {
      // Each call wraps a newly provided local card repository in a new PinBlockDecryptor.
      return new PinBlockDecryptor(CardLocalRepositoryFactory.provide(cardHelper));
    }

    public final DigitizedPinEncryptionInteractor createEncryptionUseCase() {
      // Combines a fresh repository and decryptor with the parent's shared ContractInfo and the
      // user credentials repository, which must be non-null.
      return new DigitizedPinEncryptionInteractor(createEncryptionRepository(), createCardRepository(), DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }
  }

  /**
   * Builds the SMS view model from two graphs, an authentication use case and an authentication
   * status interactor. The first graph pulls in a key pass status checker and the phone number
   * pieces. Every graph node is rebuilt on each getPresenter call; only the modules and the
   * parent's ContractInfo are reused.
   */
  public static final class SmsComponentImpl implements SmsPresenterProvider {
    /**
     * This and the five module fields below are created once in the constructor and passed to the
     * static factories, so every graph this child builds reuses them.
     */
    public final AuthenticationModule authModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2 phoneNumberHelper;

    public final KeyPassStatusRepositoryFactory profileModule;

    public final KeypassRewriteModule keyPassModule;

    public final AuthenticationStatusRepositoryModule authStatusModule;

    public final SmsComponentImpl self = this;

    public final DigitizedPinComponentImpl digitizedPinComponent;

    /**
     * All six modules are created here, so any factory method below can be called once
     * construction finishes.
     */
    public SmsComponentImpl(DigitizedPinComponentImpl digitizedPinComponent) {
      this.digitizedPinComponent = digitizedPinComponent;
      this.authModule = new AuthenticationModule();
      this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      this.phoneNumberHelper = new fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2();
      this.profileModule = new KeyPassStatusRepositoryFactory();
      this.keyPassModule = new KeypassRewriteModule();
      this.authStatusModule = new AuthenticationStatusRepositoryModule();
    }

    public SmsComponentImpl(DigitizedPinComponentImpl digitizedPinComponent,
        DigitizedPinWaitingModule marker) {
      // The marker argument only selects this overload and is discarded.
      this(digitizedPinComponent);
    }

    @Override
    public DigitizedPinSmsViewModel getPresenter() {
      // The auth use case and the auth status interactor are built independently, each with its
      // own repositories, although both receive the same ContractInfo from the parent. The
      // coroutine scope is checked before either graph is built, and analytics after both.
      return new DigitizedPinSmsViewModel(
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCoroutineScope()),
          createAuthUseCase(),
          createAuthStatusUseCase(),
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getAnalytics())
      );
    }

    public final AuthenticationUseCase createAuthUseCase() {
      // Arguments are built in order: auth repository, type checker (which builds a phone number
      // interactor), shared ContractInfo, key pass status checker, then the credentials
      // repository, which is null-checked last.
      return new AuthenticationUseCase(createAuthRepository(), createAuthInteractor(), DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), createKeyPassStatusUseCase(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }

    public final DigitizedPinAuthenticationRepository createAuthRepository() {
      // Follows the same five-value pattern as the display child's encryption repository, with the
      // auth module in place of the encryption module.
      return AuthenticationDataFactory.provideAuthenticationData(authModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }

    public final AuthenticationStatusInteractor createAuthStatusUseCase() {
      // The ContractInfo is obtained before the status repository is built; both graphs built by
      // this child reuse authStatusModule.
      return new AuthenticationStatusInteractor(DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), createAuthStatusRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }

    public final DigitizedPinAuthenticationStatusRepository createAuthStatusRepository() {
      // isFeatureEnabled is read on every call and passed without a null check, unlike the five
      // values after it, so each new repository reflects the flag as it stands at build time.
      return AuthenticationStatusFactory.provideAuthenticationStatus(authStatusModule, DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }

    public final AuthenticationTypeChecker createAuthInteractor() {
      // Pairs the null-checked device info manager with a phone number interactor built fresh for
      // this checker.
      return new AuthenticationTypeChecker(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDeviceInfoManager()), createPhoneNumberInteractor());
    }

    public final StatusRepository createStatusRepository() {
      // Builds a new profile data source for each repository, combined with the profile module,
      // the cache manager and the error reporter.
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, createProfileRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }

    public final StatusChecker createKeyPassStatusUseCase() {
      // createStatusRepository runs twice for one StatusChecker: once directly, and once inside
      // createKeyPassStatusRepository. The checker and the KeyPassStatusChecker it receives
      // therefore hold two distinct StatusRepository objects, each with its own profile data
      // source. The key pass store is read from the main component twice as well.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getNavigation()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getKeyPassStore()), createStatusRepository(), createSharedPreferencesDataSource(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getSdkConfig()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getFeatureFlipper()), createKeyPassStatusRepository());
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> createProfileRepository() {
      // The profile data source is built from the profile module and the data source factory.
      return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()));
    }

    public final ProfileInteractor createSharedPreferencesDataSource() {
      // Wraps a new PreferencesStorage, so each ProfileInteractor has its own storage object.
      return new ProfileInteractor(createSharedPreferencesRepository());
    }

    public final PreferencesStorage createSharedPreferencesRepository() {
      // Both the SharedPreferences and the Gson come from the same keyPassModule held by this
      // child.
      return new PreferencesStorage(provideSharedPreferences(), GsonFactory.provideGson(keyPassModule));
    }

    public final SharedPreferences provideSharedPreferences() {
      // The context is null-checked before the keyPassModule factory turns it into
      // SharedPreferences.
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getContext()));
    }

    public final KeyPassStatusChecker createKeyPassStatusRepository() {
      // Receives its own StatusRepository, separate from the one passed directly to StatusChecker.
      return new KeyPassStatusChecker(createStatusRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getKeyPassStore()));
    }

    public final PhoneNumberInteractor createPhoneNumberInteractor() {
      // Arguments are built in order: session repository, phone number repository, phone number
      // flow, each new for this interactor.
      return new PhoneNumberInteractor(createPhoneNumberDataSource(), createPhoneNumberRepository(), createPhoneNumberStatusRepository());
    }

    public final PhoneNumberRepository createPhoneNumberRepository() {
      // Uses phoneNumberModule; the session repository and flow below use other factories.
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()));
    }

    public final PhoneNumberSessionRepository createPhoneNumberDataSource() {
      // A new status mapper is created on each call, alongside the null-checked factory, cache
      // manager, local date converter and error reporter.
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getLocalDateConverter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }

    public final PhoneNumberFlow createPhoneNumberStatusRepository() {
      // Uses phoneNumberHelper, which is held separately from phoneNumberModule.
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberHelper, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }
  }

  /**
   * Builds the waiting status view model from a polling interactor. This child holds one module
   * and rebuilds the interactor and its status repository on every viewModel call.
   */
  public static final class WaitingComponentImpl implements PinWaitingViewModelProvider {
    public final AuthenticationStatusRepositoryModule authStatusModule;

    public final WaitingComponentImpl self = this;

    public final DigitizedPinComponentImpl digitizedPinComponent;

    public WaitingComponentImpl(DigitizedPinComponentImpl digitizedPinComponent) {
      this.digitizedPinComponent = digitizedPinComponent;
      // This module is kept for the child's lifetime and reused by every status repository it
      // builds.
      this.authStatusModule = new AuthenticationStatusRepositoryModule();
    }

    public WaitingComponentImpl(DigitizedPinComponentImpl digitizedPinComponent,
        DigitizedPinWarningModule marker) {
      // The marker argument only selects this overload and is discarded.
      this(digitizedPinComponent);
    }

    @Override
    public DigitizedPinWaitingStatusViewModel viewModel() {
      // The coroutine scope is null-checked before the waiting interactor graph is built.
      return new DigitizedPinWaitingStatusViewModel(
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCoroutineScope()),
          createWaitingUseCase()
      );
    }

    public final DigitizedPinWaitingInteractor createWaitingUseCase() {
      // A new Sleeper is created for every interactor, next to a fresh status repository, the
      // shared ContractInfo and the null-checked credentials repository.
      return new DigitizedPinWaitingInteractor(createAuthStatusRepository(), DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), new Sleeper(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }

    public final DigitizedPinAuthenticationStatusRepository createAuthStatusRepository() {
      // Same construction as the SMS child's status repository: the feature flag is passed
      // unchecked, followed by five null-checked main-component values.
      return AuthenticationStatusFactory.provideAuthenticationStatus(authStatusModule, DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }
  }

  /**
   * Builds the warning view model from the same two graphs the SMS child builds, with its own
   * copies of the six modules and no analytics argument. The two children are independent, so
   * changing a factory method here leaves the SMS graph as it is.
   */
  public static final class WarningComponentImpl implements DigitizedPinWarningPresenterProvider {
    public final AuthenticationModule authModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2 phoneNumberHelper;

    public final KeyPassStatusRepositoryFactory profileModule;

    public final KeypassRewriteModule keyPassModule;

    public final AuthenticationStatusRepositoryModule authStatusModule;

    public final WarningComponentImpl self = this;

    public final DigitizedPinComponentImpl digitizedPinComponent;

    /**
     * All six modules are created per warning child, separate from any SMS child's modules.
     */
    public WarningComponentImpl(DigitizedPinComponentImpl digitizedPinComponent) {
      this.digitizedPinComponent = digitizedPinComponent;
      this.authModule = new AuthenticationModule();
      this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      this.phoneNumberHelper = new fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2();
      this.profileModule = new KeyPassStatusRepositoryFactory();
      this.keyPassModule = new KeypassRewriteModule();
      this.authStatusModule = new AuthenticationStatusRepositoryModule();
    }

    public WarningComponentImpl(DigitizedPinComponentImpl digitizedPinComponent,
        DigitizedPinNotificationModule marker) {
      // The marker argument only selects this overload and is discarded.
      this(digitizedPinComponent);
    }

    @Override
    public DigitizedPinWarningViewModel getPresentation() {
      // The coroutine scope is checked first, then the auth use case and the auth status
      // interactor are built independently, sharing only the ContractInfo.
      return new DigitizedPinWarningViewModel(
          Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCoroutineScope()),
          createAuthUseCase(),
          createAuthStatusUseCase()
      );
    }

    public final AuthenticationUseCase createAuthUseCase() {
      // Argument order matches the SMS child: repository, type checker, ContractInfo, key pass
      // status checker, credentials.
      return new AuthenticationUseCase(createAuthRepository(), createAuthInteractor(), DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), createKeyPassStatusUseCase(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }

    public final DigitizedPinAuthenticationRepository createAuthRepository() {
      // The auth module is combined with five null-checked values; the first null one throws
      // NullPointerException.
      return AuthenticationDataFactory.provideAuthenticationData(authModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }

    public final AuthenticationStatusInteractor createAuthStatusUseCase() {
      // The ContractInfo is fetched before the status repository is built.
      return new AuthenticationStatusInteractor(DigitizedPinComponentImpl.getPinServiceProvider(digitizedPinComponent).get(), createAuthStatusRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getUserCredentialsRepository()));
    }

    public final DigitizedPinAuthenticationStatusRepository createAuthStatusRepository() {
      // The feature flag is read at each call and passed without a null check.
      return AuthenticationStatusFactory.provideAuthenticationStatus(authStatusModule, DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApimDataSource()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getApiUrl()));
    }

    public final AuthenticationTypeChecker createAuthInteractor() {
      // Builds a new phone number interactor for each type checker.
      return new AuthenticationTypeChecker(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDeviceInfoManager()), createPhoneNumberInteractor());
    }

    public final StatusRepository createStatusRepository() {
      // Builds a new profile data source for each status repository.
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, createProfileRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }

    public final StatusChecker createKeyPassStatusUseCase() {
      // As in the SMS child, this builds two distinct StatusRepository objects per StatusChecker:
      // one direct, and one inside the KeyPassStatusChecker.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getNavigation()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getKeyPassStore()), createStatusRepository(), createSharedPreferencesDataSource(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getSdkConfig()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getFeatureFlipper()), createKeyPassStatusRepository());
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> createProfileRepository() {
      // Built from the profile module and the null-checked data source factory.
      return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()));
    }

    public final ProfileInteractor createSharedPreferencesDataSource() {
      // Each ProfileInteractor gets a new PreferencesStorage.
      return new ProfileInteractor(createSharedPreferencesRepository());
    }

    public final PreferencesStorage createSharedPreferencesRepository() {
      // The SharedPreferences and the Gson both come from this child's keyPassModule.
      return new PreferencesStorage(provideSharedPreferences(), GsonFactory.provideGson(keyPassModule));
    }

    public final SharedPreferences provideSharedPreferences() {
      // The context must be non-null, or NullPointerException is thrown.
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getContext()));
    }

    public final KeyPassStatusChecker createKeyPassStatusRepository() {
      // Receives its own StatusRepository, separate from the one given directly to StatusChecker.
      return new KeyPassStatusChecker(createStatusRepository(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getKeyPassStore()));
    }

    public final PhoneNumberInteractor createPhoneNumberInteractor() {
      // Session repository, repository and flow are each built new for this interactor.
      return new PhoneNumberInteractor(createPhoneNumberDataSource(), createPhoneNumberRepository(), createPhoneNumberStatusRepository());
    }

    public final PhoneNumberRepository createPhoneNumberRepository() {
      // Uses phoneNumberModule together with the data source factory.
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()));
    }

    public final PhoneNumberSessionRepository createPhoneNumberDataSource() {
      // A new status mapper is created on each call.
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getLocalDateConverter()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }

    public final PhoneNumberFlow createPhoneNumberStatusRepository() {
      // Uses phoneNumberHelper with the factory, cache manager and error reporter, all
      // null-checked.
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberHelper, Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(DigitizedPinComponentImpl.getMainComponent(digitizedPinComponent).getErrorReporter()));
    }
  }
}
