/*
 * Assembles the object graphs for the PISP screens. A root object wraps a MainComponent and one
 * lazily created PispTransferState, and each of its factory methods returns a child graph for one
 * activity. Construction starts at builder(), which needs a MainComponent before build(); the
 * caller then asks the root for a child, passing that screen's own inputs, and hands the activity
 * to the child's single interface method. That method fills the activity's fields and builds new
 * presenters, interactors, repositories and data sources on every call, from MainComponent
 * services and the child's inputs. The transfer state is the only object shared by the children of
 * one root, so every screen of a flow reads and writes the same instance.
 */
package net.norvemex.mescomptes.pisp;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.pisp.PispTransferState;
import fr.lorveto.pisp.account.AccountChargeBearerRepositoryFactory;
import fr.lorveto.pisp.account.AccountInfrastructureFactory;
import fr.lorveto.pisp.account.AccountModule;
import fr.lorveto.pisp.account.AccountRepositoryFactory;
import fr.lorveto.pisp.account.AccountSecondInfrastructureFactory;
import fr.lorveto.pisp.account.PispAccountSelectorModule;
import fr.lorveto.pisp.account.infrastructure.AccountEntryPoint;
import fr.lorveto.pisp.account.infrastructure.AccountListPresenter;
import fr.lorveto.pisp.account.infrastructure.AccountSelectionPresenter;
import fr.lorveto.pisp.account.infrastructure.TransferPresenter;
import fr.lorveto.pisp.account.interactor.AccountSelectionInteractor;
import fr.lorveto.pisp.account.interactor.TransferInteractor;
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepository;
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository;
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository2;
import fr.lorveto.pisp.account.repository.accountchargebearer.JsonPispTransferRequestAccountChargeBearerResponse;
import fr.lorveto.pisp.confirmation.ConfirmationDataSourceProvider;
import fr.lorveto.pisp.confirmation.PispConfirmationDataSourceProvider;
import fr.lorveto.pisp.confirmation.PispConfirmationInfrastructureProvider;
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationController;
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationPresenter;
import fr.lorveto.pisp.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.pisp.confirmation.repository.ConfirmationRepository;
import fr.lorveto.pisp.confirmation.repository.JsonPispConfirmationResponse;
import fr.lorveto.pisp.confirmation.repository.PispConfirmationRequest;
import fr.lorveto.pisp.error.ErrorViewHolder;
import fr.lorveto.pisp.error.PispErrorInfrastructureProvider;
import fr.lorveto.pisp.error.cancel.CancelErrorDataSourceProvider;
import fr.lorveto.pisp.error.cancel.CancelErrorFallbackDataSourceProvider;
import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;
import fr.lorveto.pisp.error.cancel.interactor.CancelInteractor;
import fr.lorveto.pisp.error.cancel.repository.sca.ScaCancelRepository;
import fr.lorveto.pisp.error.cancel.repository.transferRequest.TransferRequestCancelRepository;
import fr.lorveto.pisp.error.infrastructure.ErrorController;
import fr.lorveto.pisp.error.infrastructure.ErrorPresenter;
import fr.lorveto.pisp.error.interactor.ErrorInteractor;
import fr.lorveto.pisp.preparation.PispPreparationDataSourceProvider;
import fr.lorveto.pisp.preparation.PispPreparationInfrastructureProvider;
import fr.lorveto.pisp.preparation.PispPreparationScaDataSourceProvider;
import fr.lorveto.pisp.preparation.PreparationDataSources;
import fr.lorveto.pisp.preparation.TransferRequestValidateDataSourceProvider;
import fr.lorveto.pisp.preparation.infrastructure.PispPreparationController;
import fr.lorveto.pisp.preparation.infrastructure.ScaPresenter;
import fr.lorveto.pisp.preparation.interactor.PispPreparationInteractor;
import fr.lorveto.pisp.preparation.interactor.delegate.ScaAuthInteractor;
import fr.lorveto.pisp.preparation.interactor.delegate.SmsGenerationInteractor;
import fr.lorveto.pisp.preparation.interactor.delegate.TransferRequestValidateInteractor;
import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse;
import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse;
import fr.lorveto.pisp.preparation.repository.datasources.PispScaRequest;
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateRequest;
import fr.lorveto.pisp.preparation.repository.helper.KeypassActivatedOnDeviceChecker;
import fr.lorveto.pisp.preparation.repository.repositories.PispScaRepository;
import fr.lorveto.pisp.preparation.repository.repositories.ScaGenerationRepository;
import fr.lorveto.pisp.preparation.repository.repositories.TransferRequestValidateRepository;
import fr.lorveto.pisp.validation.PispScaValidateDataSourceProvider;
import fr.lorveto.pisp.validation.PispValidationInfrastructureProvider;
import fr.lorveto.pisp.validation.PispValidationInteractorAltProvider;
import fr.lorveto.pisp.validation.PispValidationInteractorProvider;
import fr.lorveto.pisp.validation.PispValidationSecondaryInfrastructureProvider;
import fr.lorveto.pisp.validation.ScaValidateDataSourceFactory;
import fr.lorveto.pisp.validation.ValidationModule;
import fr.lorveto.pisp.validation.ValidationViewHolder;
import fr.lorveto.pisp.validation.ValidationViewModule;
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter;
import fr.lorveto.pisp.validation.infrastructure.presenters.BaseValidationPresenter;
import fr.lorveto.pisp.validation.infrastructure.presenters.ValidationPresenter;
import fr.lorveto.pisp.validation.init.InitScreen;
import fr.lorveto.pisp.validation.init.PispValidationInitInfrastructureProvider;
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenter;
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper;
import fr.lorveto.pisp.validation.init.interactor.InitInteractor;
import fr.lorveto.pisp.validation.init.interactor.helper.InitDataMapper;
import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor;
import fr.lorveto.pisp.validation.interactor.helper.DelayManager;
import fr.lorveto.pisp.validation.repository.JsonPispScaValidateResponse;
import fr.lorveto.pisp.validation.repository.ScaValidateRepository;
import fr.lorveto.pisp.validation.repository.PispScaValidateRequest;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.pisp.accounts.PispAccountActivity;
import net.norvemex.mescomptes.pisp.accounts.PispAccountActivityInjector;
import net.norvemex.mescomptes.pisp.accounts.PispAccountComponent;
import net.norvemex.mescomptes.pisp.accounts.PispAccountSelectorActivity;
import net.norvemex.mescomptes.pisp.accounts.PispAccountSelectorActivityInjector;
import net.norvemex.mescomptes.pisp.accounts.PispAccountSelectorComponent;
import net.norvemex.mescomptes.pisp.confirmation.ActivityInjector;
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivity;
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivityInjector;
import net.norvemex.mescomptes.pisp.error.ErrorActivityListener;
import net.norvemex.mescomptes.pisp.error.PispErrorActivity;
import net.norvemex.mescomptes.pisp.error.PispErrorActivityInjector;
import net.norvemex.mescomptes.pisp.preparation.PispPreparationActivity;
import net.norvemex.mescomptes.pisp.preparation.PispPreparationActivityInjector;
import net.norvemex.mescomptes.pisp.preparation.PispPreparationCallback;
import net.norvemex.mescomptes.pisp.validation.localkeypass.LocalKeyPassValidationCallback;
import net.norvemex.mescomptes.pisp.validation.localkeypass.PispLocalKeyPassValidationActivity;
import net.norvemex.mescomptes.pisp.validation.localkeypass.PispLocalKeyPassValidationActivityInjector;
import net.norvemex.mescomptes.pisp.validation.remotekeypass.PispRemoteKeyPassValidationActivity;
import net.norvemex.mescomptes.pisp.validation.remotekeypass.PispRemoteKeyPassValidationActivityInjector;
import net.norvemex.mescomptes.pisp.validation.remotekeypass.PispRemoteKeyPassValidationListener;
import net.norvemex.mescomptes.pisp.validation.simple.PispSimpleValidationActivity;
import net.norvemex.mescomptes.pisp.validation.simple.PispSimpleValidationActivityInjector;
import net.norvemex.mescomptes.pisp.validation.simple.PispSimpleValidationListener;
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationActivity;
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationActivityInjector;
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationCallback;

/**
 * Acts as a namespace for builder() and the nested root, child and builder classes. Nothing shown
 * here creates an instance of the outer class itself.
 */
public final class DaggerPispComponent {
  /**
   * Each call returns a new Builder. Two separate builds therefore produce two roots with two
   * independent transfer states, even when both are given the same MainComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root graph. It owns the MainComponent that supplies every external service and the memoized
   * transfer state provider, and its eight factory methods create child graphs that keep a
   * reference back to it.
   */
  public static final class PispComponentImpl implements PispComponent {
    /**
     * Assigned once, inside initialize() during construction. From then on every get() returns the
     * same PispTransferState for the life of this root. The field is not final, so it is null only
     * for the moment between field initialization and that assignment.
     */
    public Provider<PispTransferState> pispProvider;

    /**
     * Self-reference handed to each child constructor. Through it a child reaches both the shared
     * transfer state provider and the MainComponent, without the root exposing anything else.
     */
    public final PispComponentImpl pispComponentImpl = this;

    /**
     * Source of every service the children use. The children call its getters again each time they
     * build an object and store none of the results, so MainComponent alone decides whether
     * repeated getter calls return the same object.
     */
    public final MainComponent mainComponent;

    /**
     * Stores the MainComponent and then runs initialize(). Both fields are set before the
     * constructor returns, so any child created later sees a non-null MainComponent and a non-null
     * provider.
     */
    public PispComponentImpl(PispModuleFactory pispModuleFactoryParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(pispModuleFactoryParam, mainComponentParam);
    }

    /**
     * Sets up the single piece of root-level state. A maintainer adding another shared object
     * would place its memoized provider here, next to pispProvider.
     */
    public final void initialize(final PispModuleFactory pispModuleFactoryParam,
        final MainComponent mainComponentParam) {
      // DoubleCheck wraps the provider from PispServiceProvider. The transfer state is created on
      // the first get(), and that same instance is returned on every later call. Creation happens
      // under a lock, so even concurrent first calls produce one instance. Until some child asks
      // for it, no transfer state exists.
      this.pispProvider = DoubleCheck.provider(PispServiceProvider.create(pispModuleFactoryParam));
    }

    /**
     * Builds the preparation child. A null data-source bundle or a null status factory is rejected
     * with NullPointerException before any child object exists, so a bad argument surfaces here
     * and not during injection.
     */
    @Override
    public PispPreparationCallback preparationComponent(PreparationDataSources preparationDataSourcesParam,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactoryParam) {
      Preconditions.checkNotNull(preparationDataSourcesParam);
      Preconditions.checkNotNull(keyPassStatusRepositoryFactoryParam);
      // Each call makes a new child. Children made from the same root share only pispProvider and
      // the MainComponent; every other object they build is private to one injection.
      return new PispPreparationSubcomponentImpl(pispComponentImpl, preparationDataSourcesParam, keyPassStatusRepositoryFactoryParam);
    }

    /**
     * Returns the error child for the given view holder. A null holder throws NullPointerException
     * at once, before it can reach the presenter infrastructure.
     */
    @Override
    public ErrorActivityListener errorComponent(ErrorViewHolder errorViewHolderParam) {
      Preconditions.checkNotNull(errorViewHolderParam);
      // The child keeps the holder and wraps it into presenter infrastructure later, on each
      // injection.
      return new PispErrorSubcomponentImpl(pispComponentImpl, errorViewHolderParam);
    }

    /**
     * Returns the account child. Its AccountModule feeds the account repository, the charge bearer
     * data source and the transfer presenter's infrastructure.
     */
    @Override
    public PispAccountComponent accountComponent(AccountModule accountModuleParam) {
      Preconditions.checkNotNull(accountModuleParam);
      // Nothing is built yet. The child builds its whole graph only when the activity calls
      // inject().
      return new PispAccountSubcomponentImpl(pispComponentImpl, accountModuleParam);
    }

    /**
     * Returns the account selector child. The module is null-checked here because the child passes
     * it to AccountSecondInfrastructureFactory during injection.
     */
    @Override
    public PispAccountSelectorComponent accountSelectorComponent(PispAccountSelectorModule pispAccountSelectorModuleParam) {
      Preconditions.checkNotNull(pispAccountSelectorModuleParam);
      return new PispAccountSelectorSubcomponentImpl(pispComponentImpl, pispAccountSelectorModuleParam);
    }

    /**
     * Returns the simple validation child. Both arguments must be non-null or NullPointerException
     * is thrown here. The InitScreen becomes the target of the init presenter.
     */
    @Override
    public PispSimpleValidationListener simpleValidationComponent(InitScreen initScreenParam,
        ValidationViewHolder validationViewHolderParam) {
      Preconditions.checkNotNull(initScreenParam);
      Preconditions.checkNotNull(validationViewHolderParam);
      return new PispSimpleValidationSubcomponentImpl(pispComponentImpl, initScreenParam, validationViewHolderParam);
    }

    /**
     * Takes only a ValidationViewModule. The local key child builds validation and cancellation
     * controllers but no init chain, so it needs no InitScreen.
     */
    @Override
    public LocalKeyPassValidationCallback localKeypassValidationComponent(ValidationViewModule validationViewModuleParam) {
      Preconditions.checkNotNull(validationViewModuleParam);
      return new PispLocalKeyPassValidationSubcomponentImpl(pispComponentImpl, validationViewModuleParam);
    }

    /**
     * Needs an InitScreen as well as a ValidationViewModule, because the remote key child injects
     * an init controller alongside the validation and cancellation controllers.
     */
    @Override
    public PispRemoteKeyPassValidationListener remoteKeypassValidationComponent(InitScreen initScreenParam,
        ValidationViewModule validationViewModuleParam) {
      Preconditions.checkNotNull(initScreenParam);
      Preconditions.checkNotNull(validationViewModuleParam);
      return new PispRemoteKeyPassValidationSubcomponentImpl(pispComponentImpl, initScreenParam, validationViewModuleParam);
    }

    /**
     * Returns the confirmation child. The same ConfirmationDataSourceProvider later feeds both the
     * presenter's infrastructure and the confirmation network data source, so one object
     * configures both sides.
     */
    @Override
    public ActivityInjector confirmationComponent(ConfirmationDataSourceProvider confirmationDataSourceProviderParam) {
      Preconditions.checkNotNull(confirmationDataSourceProviderParam);
      return new PispConfirmationSubcomponentImpl(pispComponentImpl, confirmationDataSourceProviderParam);
    }

    /**
     * Returns the SMS child. It pairs an InitScreen with a ValidationModule, and both are
     * null-checked before the child exists.
     */
    @Override
    public PispSmsValidationCallback smsValidationComponent(InitScreen initScreenParam,
        ValidationModule validationModuleParam) {
      Preconditions.checkNotNull(initScreenParam);
      Preconditions.checkNotNull(validationModuleParam);
      // The argument order is root, InitScreen, module. This matches the remote key child even
      // though the module type differs.
      return new PispSmsValidationSubcomponentImpl(pispComponentImpl, initScreenParam, validationModuleParam);
    }
  }

  /**
   * Child graph for the preparation activity. It combines the caller's PreparationDataSources, the
   * caller's KeyPassStatusRepositoryFactory and MainComponent services into a
   * PispPreparationController. It also builds the keypass status chain that the SCA authentication
   * and validate steps consult.
   */
  public static final class PispPreparationSubcomponentImpl implements PispPreparationCallback {
    public final PispPreparationSubcomponentImpl pispPreparationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Supplies the view infrastructure behind ScaPresenter. It is also the first argument of all
     * three preparation data-source providers, so one object configures both the screen and its
     * requests.
     */
    public final PreparationDataSources preparationDataSources;

    /**
     * Used twice for every status repository: once to make its data source and once to make the
     * repository that wraps it.
     */
    public final KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory;

    /**
     * Created once per child. The Gson and the SharedPreferences that PreferencesStorage receives
     * therefore both derive from the same module object on every injection this child performs.
     */
    public final KeypassRewriteModule keypassRewriteModule;

    /**
     * Creates the KeypassRewriteModule itself. The other two inputs arrive already null-checked by
     * preparationComponent.
     */
    public PispPreparationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        PreparationDataSources preparationDataSourcesParam,
        KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactoryParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.preparationDataSources = preparationDataSourcesParam;
      this.keyPassStatusRepositoryFactory = keyPassStatusRepositoryFactoryParam;
      this.keypassRewriteModule = new KeypassRewriteModule();
    }

    /**
     * Entry point the activity calls. Each call runs a full injection, so a second call replaces
     * every injected field with newly built objects. Only the transfer state stays the same
     * instance.
     */
    @Override
    public void bind(PispPreparationActivity activity) {
      injectPispPreparationActivity(activity);
    }

    /**
     * Top of the preparation chain. The activity receives only this controller, and the controller
     * reaches every other preparation object through the interactor.
     */
    public final PispPreparationController pispPreparationController() {
      return new PispPreparationController(pispPreparationInteractor());
    }

    /**
     * Combines four collaborators with the shared transfer state. scaPresenter() runs here and
     * again inside scaAuthInteractor() and transferRequestValidateInteractor(). One call therefore
     * yields three separate ScaPresenter objects, each with its own infrastructure built from
     * preparationDataSources.
     */
    public final PispPreparationInteractor pispPreparationInteractor() {
      return new PispPreparationInteractor(scaPresenter(), transferRequestValidateInteractor(), scaAuthInteractor(), smsGenerationInteractor(), pispComponentImpl.pispProvider.get());
    }

    /**
     * Wraps a newly built SCA data source. scaAuthInteractor is the only caller in this child.
     */
    public final PispScaRepository pispScaRepository() {
      return new PispScaRepository(pispScaDataSource());
    }

    /**
     * Argument order for all three preparation providers is: data sources, API URL, feature flag,
     * data source factory, APIM data source. The cancel providers in other children use a
     * different order, so match each provider's signature when editing.
     */
    public final DataSource<PispScaRequest, JsonPispScaResponse> pispScaDataSource() {
      // Each checkNotNullFromComponent throws NullPointerException when MainComponent returns
      // null. A missing service therefore surfaces when this method runs during injection, not
      // when the root is built. The isFeatureEnabled() result is passed without a check.
      return PispPreparationScaDataSourceProvider.provideScaDataSource(preparationDataSources, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    /**
     * Pairs MainComponent's device info manager with a new StatusFacade. It is built only inside
     * scaAuthInteractor, so SCA authentication gets a status chain of its own.
     */
    public final KeypassActivatedOnDeviceChecker keypassActivatedOnDeviceChecker() {
      return new KeypassActivatedOnDeviceChecker(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()), statusFacade());
    }

    /**
     * Built fresh on every call, over new infrastructure from preparationDataSources. No two
     * callers in this child receive the same presenter.
     */
    public final ScaPresenter scaPresenter() {
      return new ScaPresenter(PispPreparationInfrastructureProvider.provideInfrastructure(preparationDataSources));
    }

    /**
     * Receives the same transfer state as the other preparation interactors, because pispProvider
     * memoizes it. What one step writes there is visible to the others.
     */
    public final ScaAuthInteractor scaAuthInteractor() {
      return new ScaAuthInteractor(scaPresenter(), pispScaRepository(), keypassActivatedOnDeviceChecker(), pispComponentImpl.pispProvider.get());
    }

    /**
     * Calls statusFacade() independently of keypassActivatedOnDeviceChecker. Validation and SCA
     * authentication therefore check keypass status through different StatusFacade objects, each
     * with its own repositories.
     */
    public final TransferRequestValidateInteractor transferRequestValidateInteractor() {
      return new TransferRequestValidateInteractor(scaPresenter(), transferRequestValidateRepository(), statusFacade(), pispComponentImpl.pispProvider.get());
    }

    /**
     * Wraps a newly built validate data source. transferRequestValidateInteractor is its only
     * caller.
     */
    public final TransferRequestValidateRepository transferRequestValidateRepository() {
      return new TransferRequestValidateRepository(pispTransferRequestValidateDataSource());
    }

    public final DataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse> pispTransferRequestValidateDataSource() {
      // A separate provider method builds this data source from the same five inputs, in the same
      // order, as the SCA data source.
      return TransferRequestValidateDataSourceProvider.provideValidateDataSource(preparationDataSources, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    /**
     * Needs no presenter and no status check. It sends through scaGenerationRepository and reads
     * the shared transfer state.
     */
    public final SmsGenerationInteractor smsGenerationInteractor() {
      return new SmsGenerationInteractor(scaGenerationRepository(), pispComponentImpl.pispProvider.get());
    }

    public final ScaGenerationRepository scaGenerationRepository() {
      // Wraps a data source whose reply is Unit, so the repository gets no response body back from
      // it.
      return new ScaGenerationRepository(scaGenerationDataSource());
    }

    public final DataSource<String, Unit> scaGenerationDataSource() {
      // The request type is String and the reply is Kotlin's Unit. The same five inputs as the
      // other preparation providers go in, in the same order.
      return PispPreparationDataSourceProvider.provideDataSource(preparationDataSources, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    /**
     * Built from the caller's status factory and the MainComponent data source factory. Every
     * statusRepository() call makes a new one.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
      return KeyPassStatusSourceFactory.provideSource(keyPassStatusRepositoryFactory, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()));
    }

    /**
     * Wraps the status data source with the cache manager and error reporter. Worked count:
     * statusChecker() and keyPassStatusChecker() each call this, and statusFacade() runs twice per
     * injection. One bind() therefore builds four StatusRepository objects, each with its own data
     * source.
     */
    public final StatusRepository statusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(keyPassStatusRepositoryFactory, keyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Thin wrapper over a new StatusChecker. The facade, not the checker, is what the validate
     * interactor and the device checker receive.
     */
    public final StatusFacade statusFacade() {
      return new StatusFacade(statusChecker());
    }

    /**
     * Serializes with the Gson from GsonFactory and stores into the preferences from
     * sharedPreferences(). Both come from keypassRewriteModule.
     */
    public final PreferencesStorage preferencesStorage() {
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
    }

    public final StatusChecker statusChecker() {
      // The eight arguments must keep the StatusChecker constructor's order. The repository and
      // the KeyPassStatusChecker passed here are separate objects, and each wraps its own
      // StatusRepository.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getKeyPassStore()), statusRepository(), profileInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()), keyPassStatusChecker());
    }

    /**
     * Profile reads and writes go through a new PreferencesStorage built on this call.
     */
    public final ProfileInteractor profileInteractor() {
      return new ProfileInteractor(preferencesStorage());
    }

    /**
     * Reads the same KeyPassStore getter as statusChecker(), but gets a StatusRepository of its
     * own.
     */
    public final KeyPassStatusChecker keyPassStatusChecker() {
      return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getKeyPassStore()));
    }

    /**
     * Delegates to SharedPreferencesFactory with the child's module and the MainComponent context.
     * A null context throws NullPointerException during injection.
     */
    public final SharedPreferences sharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keypassRewriteModule, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getContext()));
    }

    public final BatchManager batchManager() {
      // Only the environment goes through checkNotNullFromComponent. The app code, maximum cache
      // size, retry count and maximum retries are passed unchecked, in that order.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    /**
     * Returns an EndPointResolver built from the data source factory and MainComponent's endpoint
     * resolver. It feeds BaseActivityInjector.injectBellaRen.
     */
    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    /**
     * Combines the notation tag and save repositories. In this child it is called only by
     * ratingPresenter().
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    /**
     * Rating presenter for the base activity. It takes two executors and the feature flipper from
     * MainComponent, plus a new notation interactor.
     */
    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Fills the activity's fields in a fixed sequence: the BaseActivityInjector members first,
     * then the authenticated, themed and Green injectors, and the preparation controller last.
     * Every value is fetched or built during this call. A null MainComponent service throws
     * partway through and leaves the earlier fields set. Returns the same instance it was given.
     */
    public final PispPreparationActivity injectPispPreparationActivity(PispPreparationActivity instance) {
      // First of two BatchManager objects built in this injection. injectBatchClient below
      // receives a different one.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      // Session store and resettable cache pass straight from MainComponent. They are shared with
      // other screens only if MainComponent returns the same objects.
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      // injectFeatureSettings receives the main-thread executor from MainComponent. Keep that
      // pairing when editing.
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      // injectThemeSource receives MainComponent's navigator.
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      // Second BatchManager of this injection, built separately from the one given to injectBatch.
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      // The flow-specific controller is injected only after every shared member, so it is the last
      // field set on a successful injection.
      PispPreparationActivityInjector.injectController(instance, pispPreparationController());
      return instance;
    }
  }

  /**
   * Child graph for the error activity. It injects an ErrorController driven by an ErrorInteractor
   * that can reach MainComponent's logout interactor, the shared transfer state and an
   * ErrorPresenter over the caller's view holder.
   */
  public static final class PispErrorSubcomponentImpl implements ErrorActivityListener {
    public final PispErrorSubcomponentImpl pispErrorSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * View holder from errorComponent. It is wrapped into presenter infrastructure again on each
     * errorPresenter() call.
     */
    public final ErrorViewHolder errorViewHolder;

    public PispErrorSubcomponentImpl(PispComponentImpl pispComponentImpl,
        ErrorViewHolder errorViewHolderParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.errorViewHolder = errorViewHolderParam;
    }

    /**
     * Activity-facing entry point. Each call runs the complete injection and rebuilds the
     * controller chain.
     */
    @Override
    public void handle(PispErrorActivity activity) {
      injectPispErrorActivity(activity);
    }

    /**
     * Gives the controller a new ErrorController.Delayer on every call, so each controller has its
     * own delayer object.
     */
    public final ErrorController errorController() {
      return new ErrorController(errorInteractor(), new ErrorController.Delayer());
    }

    /**
     * The arguments are the logout interactor, the transfer state and the presenter, in that
     * order. A null logout interactor from MainComponent throws NullPointerException during
     * injection.
     */
    public final ErrorInteractor errorInteractor() {
      return new ErrorInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLogoutInteractor()), pispComponentImpl.pispProvider.get(), errorPresenter());
    }

    /**
     * Infrastructure comes from PispErrorInfrastructureProvider applied to the stored view holder.
     */
    public final ErrorPresenter errorPresenter() {
      return new ErrorPresenter(PispErrorInfrastructureProvider.provideInfrastructure(errorViewHolder));
    }

    /**
     * Resolver for BaseActivityInjector.injectBellaRen. It is rebuilt on each injection from two
     * MainComponent getters.
     */
    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // Same construction as in every other child. The four numeric-style arguments are not
      // null-checked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractor() {
      // Feeds ratingPresenter() only.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Both executors and the feature flipper must be non-null in MainComponent, or this throws
      // during injection.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared injection sequence, ending with the error controller. Returns the activity
     * it received.
     */
    public final PispErrorActivity injectPispErrorActivity(PispErrorActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      // Injected after all shared members. It is the error screen's only flow-specific field.
      PispErrorActivityInjector.injectController(instance, errorController());
      return instance;
    }
  }

  /**
   * Child graph for the account activity. It injects an AccountEntryPoint over a
   * TransferInteractor, plus a CancelRunner for abandoning the request. Both read the same
   * transfer state, but share no other object.
   */
  public static final class PispAccountSubcomponentImpl implements PispAccountComponent {
    public final PispAccountSubcomponentImpl pispAccountSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Passed to three factories: the account repository, the charge bearer data source and the
     * transfer presenter's infrastructure.
     */
    public final AccountModule accountModule;

    public PispAccountSubcomponentImpl(PispComponentImpl pispComponentImpl,
        AccountModule accountModuleParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.accountModule = accountModuleParam;
    }

    /**
     * Activity-facing entry point. It runs the full injection on every call.
     */
    @Override
    public void inject(PispAccountActivity activity) {
      injectPispAccountActivity(activity);
    }

    /**
     * Gets MainComponent's session store as well as a newly built transfer interactor.
     */
    public final AccountEntryPoint accountEntryPoint() {
      return new AccountEntryPoint(transferInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
    }

    /**
     * The arguments are the transfer state, the account repository, the charge bearer repository
     * and the presenter, in that order.
     */
    public final TransferInteractor transferInteractor() {
      return new TransferInteractor(pispComponentImpl.pispProvider.get(), pispAccountRepository(), pispAccountChargeBearerRepository(), pispTransferPresenter());
    }

    public final TransferRequestAccountRepository pispAccountRepository() {
      // This factory takes module, data source factory, feature flag, API URL, APIM data source,
      // cache manager and error reporter, in that order. The preparation providers put the API URL
      // before the flag instead.
      return AccountRepositoryFactory.provideAccountRepository(accountModule, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorReporter()));
    }

    public final AccountChargeBearerRepository2 pispAccountChargeBearerRepository() {
      // Charge bearer replies go through the same cache manager and error reporter getters as the
      // account repository.
      return new AccountChargeBearerRepository2(pispAccountChargeBearerDataSource(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorReporter()));
    }

    public final DataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse> pispAccountChargeBearerDataSource() {
      // The request type is AccountChargeBearerRepository, as declared by the factory. This method
      // only forwards the module and four MainComponent values.
      return AccountChargeBearerRepositoryFactory.provideAccountChargeBearerRepository(accountModule, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final TransferPresenter pispTransferPresenter() {
      // A new CurrencyFormatter is created on each call. Resources come from MainComponent and
      // must be non-null.
      return new TransferPresenter(AccountInfrastructureFactory.provideAccountInfrastructure(accountModule), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResources()));
    }

    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    /**
     * Cancellation controller. It is built independently of the entry point and shares only the
     * transfer state with it.
     */
    public final CancelRunner cancelErrorInfrastructure() {
      return new CancelRunner(cancelErrorInteractor());
    }

    /**
     * Holds both cancel repositories and the transfer state, in that order.
     */
    public final CancelInteractor cancelErrorInteractor() {
      return new CancelInteractor(cancelErrorTransferRepository(), cancelErrorScaRepository(), pispComponentImpl.pispProvider.get());
    }

    public final TransferRequestCancelRepository cancelErrorTransferRepository() {
      // Transfer request cancellation, backed by the Fallback provider's data source.
      return new TransferRequestCancelRepository(cancelErrorTransferDataSource());
    }

    public final DataSource<String, Unit> cancelErrorTransferDataSource() {
      // Both cancel providers take API URL, data source factory, feature flag, APIM data source in
      // that order, which differs from the preparation providers.
      return CancelErrorFallbackDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ScaCancelRepository cancelErrorScaRepository() {
      // SCA cancellation, backed by CancelErrorDataSourceProvider. It is kept separate from the
      // transfer request cancel path.
      return new ScaCancelRepository(cancelErrorScaDataSource());
    }

    public final DataSource<String, Unit> cancelErrorScaDataSource() {
      // Built from the same four inputs as the transfer cancel data source, through a different
      // provider method.
      return CancelErrorDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final NotationInteractor notationInteractor() {
      // Notation interactor for the rating presenter. No other method in this child calls it.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Built anew per injection. Nothing from the account graph reaches it.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence, then two flow-specific injections: the entry point as controller,
     * then the cancellation controller.
     */
    public final PispAccountActivity injectPispAccountActivity(PispAccountActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispAccountActivityInjector.injectController(instance, accountEntryPoint());
      // Injected last, so a failure while building the cancel data sources leaves the entry point
      // already set.
      PispAccountActivityInjector.injectCancellationController(instance, cancelErrorInfrastructure());
      return instance;
    }
  }

  /**
   * Child graph for account selection. It injects an AccountSelectionPresenter over an interactor
   * that pairs the transfer state with an AccountListPresenter. This child builds no network data
   * source of its own.
   */
  public static final class PispAccountSelectorSubcomponentImpl implements PispAccountSelectorComponent {
    public final PispAccountSelectorSubcomponentImpl pispAccountSelectorSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Only read by accountListPresenter(), through AccountSecondInfrastructureFactory.
     */
    public final PispAccountSelectorModule pispAccountSelectorModule;

    public PispAccountSelectorSubcomponentImpl(PispComponentImpl pispComponentImpl,
        PispAccountSelectorModule pispAccountSelectorModuleParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.pispAccountSelectorModule = pispAccountSelectorModuleParam;
    }

    /**
     * Activity-facing entry point. Every call replaces the injected presenter with a new one.
     */
    @Override
    public void inject(PispAccountSelectorActivity activity) {
      injectPispAccountSelectorActivity(activity);
    }

    /**
     * This presenter is what the activity receives as its controller.
     */
    public final AccountSelectionPresenter accountSelectionPresenter() {
      return new AccountSelectionPresenter(accountSelectionInteractor());
    }

    public final AccountSelectionInteractor accountSelectionInteractor() {
      // The transfer state comes first, then the list presenter. The state is the same instance
      // the account and validation screens of this root use.
      return new AccountSelectionInteractor(pispComponentImpl.pispProvider.get(), accountListPresenter());
    }

    public final AccountListPresenter accountListPresenter() {
      // Uses the second infrastructure factory, unlike the account child's TransferPresenter. It
      // still takes a new CurrencyFormatter and MainComponent's resources.
      return new AccountListPresenter(AccountSecondInfrastructureFactory.provideAccountSecondInfrastructure(pispAccountSelectorModule), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResources()));
    }

    public final EndPointResolver bellaRenHelper() {
      // Resolver for the base activity, built from the data source factory and MainComponent's
      // endpoint resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // Environment is checked for null. The app code and the three cache and retry values pass
      // through as returned.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractor() {
      // Input to ratingPresenter(). It is rebuilt on every injection.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Rating presenter for this screen's base fields.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence and finishes with the selection presenter as the activity's
     * controller.
     */
    public final PispAccountSelectorActivity injectPispAccountSelectorActivity(
        PispAccountSelectorActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispAccountSelectorActivityInjector.injectController(instance, accountSelectionPresenter());
      return instance;
    }
  }

  /**
   * Child graph for simple validation. It injects an init controller that shows transfer details
   * from the shared state, plus a cancellation controller, and builds no SCA validate repository.
   */
  public static final class PispSimpleValidationSubcomponentImpl implements PispSimpleValidationListener {
    public final PispSimpleValidationSubcomponentImpl pispSimpleValidationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Target screen for the init presenter's infrastructure.
     */
    public final InitScreen initScreen;

    public PispSimpleValidationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        InitScreen initScreenParam, ValidationViewHolder validationViewHolderParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.initScreen = initScreenParam;
    }

    /**
     * Activity-facing entry point. It runs a full injection on every call.
     */
    @Override
    public void onSimpleValidated(PispSimpleValidationActivity activity) {
      injectPispSimpleValidationActivity(activity);
    }

    public final InitInteractor initInteractor() {
      // The mapper reads the transfer state and the presenter renders to initScreen. The
      // interactor connects the two.
      return new InitInteractor(initDataMapper(), pispValidationInitPresenter());
    }

    public final InitDataMapper initDataMapper() {
      // Takes the shared transfer state, so it sees whatever earlier screens of this root stored
      // there.
      return new InitDataMapper(pispComponentImpl.pispProvider.get());
    }

    public final InitPresenter pispValidationInitPresenter() {
      // New currency and date formatters on every call. The infrastructure comes from the stored
      // InitScreen.
      return new InitPresenter(PispValidationInitInfrastructureProvider.provideInfrastructure(initScreen), new CurrencyFormatter(), new DateFormatter());
    }

    public final InitPresenterHelper initPresenter() {
      // This helper is what the activity receives as its init controller.
      return new InitPresenterHelper(initInteractor());
    }

    public final EndPointResolver bellaRenHelper() {
      // Resolver for BaseActivityInjector.injectBellaRen.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // Fresh BatchManager. Two are built per injection.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final CancelRunner cancelErrorInfrastructure() {
      // Cancellation controller for abandoning the transfer from this screen.
      return new CancelRunner(cancelErrorInteractor());
    }

    public final CancelInteractor cancelErrorInteractor() {
      // The cancel interactor reads the same transfer state as the init mapper.
      return new CancelInteractor(cancelErrorTransferRepository(), cancelErrorScaRepository(), pispComponentImpl.pispProvider.get());
    }

    public final TransferRequestCancelRepository cancelErrorTransferRepository() {
      return new TransferRequestCancelRepository(cancelErrorTransferDataSource());
    }

    public final DataSource<String, Unit> cancelErrorTransferDataSource() {
      // The Fallback provider backs transfer request cancellation here, as in the other children.
      return CancelErrorFallbackDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ScaCancelRepository cancelErrorScaRepository() {
      return new ScaCancelRepository(cancelErrorScaDataSource());
    }

    public final DataSource<String, Unit> cancelErrorScaDataSource() {
      // SCA cancel data source, with the argument order shared by both cancel providers.
      return CancelErrorDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final NotationInteractor notationInteractor() {
      // Feeds the rating presenter only.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Needs two executors and the feature flipper from MainComponent.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence, then injects the init controller followed by the cancellation
     * controller.
     */
    public final PispSimpleValidationActivity injectPispSimpleValidationActivity(
        PispSimpleValidationActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispSimpleValidationActivityInjector.injectInitController(instance, initPresenter());
      PispSimpleValidationActivityInjector.injectCancellationController(instance, cancelErrorInfrastructure());
      return instance;
    }
  }

  /**
   * Child graph for the local key validation screen. It injects an OtpPresenter over a validation
   * interactor from the Alt provider, plus the cancellation controller. No init controller is
   * built.
   */
  public static final class PispLocalKeyPassValidationSubcomponentImpl implements LocalKeyPassValidationCallback {
    public final PispLocalKeyPassValidationSubcomponentImpl pispLocalKeyPassValidationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Feeds both the Alt interactor provider and the secondary presenter infrastructure.
     */
    public final ValidationViewModule validationViewModule;

    /**
     * One factory per child. Every validate data source this child builds uses it, across repeated
     * injections.
     */
    public final ScaValidateDataSourceFactory scaValidateDataSourceFactory;

    public PispLocalKeyPassValidationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        ValidationViewModule validationViewModuleParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.validationViewModule = validationViewModuleParam;
      // Created here, not passed in, so callers of localKeypassValidationComponent cannot supply
      // their own.
      this.scaValidateDataSourceFactory = new ScaValidateDataSourceFactory();
    }

    /**
     * Activity-facing entry point. Each call builds a new OTP presenter and cancellation
     * controller.
     */
    @Override
    public void onValidationRequested(PispLocalKeyPassValidationActivity activity) {
      injectPispLocalKeyPassValidationActivity(activity);
    }

    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final OtpPresenter otpPresenter() {
      // The OTP presenter wraps the interactor returned by validationInteractor(). It is the
      // activity's validation controller.
      return new OtpPresenter(validationInteractor());
    }

    public final BatchManager batchManager() {
      // Environment null-checked. The remaining four values are passed unchecked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final CancelRunner cancelErrorInfrastructure() {
      // Cancellation controller, built independently of the validation chain.
      return new CancelRunner(cancelErrorInteractor());
    }

    public final CancelInteractor cancelErrorInteractor() {
      // The arguments are the transfer cancel repository, the SCA cancel repository and the
      // transfer state.
      return new CancelInteractor(cancelErrorTransferRepository(), cancelErrorScaRepository(), pispComponentImpl.pispProvider.get());
    }

    public final TransferRequestCancelRepository cancelErrorTransferRepository() {
      return new TransferRequestCancelRepository(cancelErrorTransferDataSource());
    }

    public final DataSource<String, Unit> cancelErrorTransferDataSource() {
      // Transfer request cancel data source from the Fallback provider.
      return CancelErrorFallbackDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ScaCancelRepository cancelErrorScaRepository() {
      return new ScaCancelRepository(cancelErrorScaDataSource());
    }

    public final DataSource<String, Unit> cancelErrorScaDataSource() {
      // SCA cancel data source. It has the same inputs as the transfer cancel data source but
      // comes from another provider method.
      return CancelErrorDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final NotationInteractor notationInteractor() {
      // Input to the rating presenter.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Rating presenter for the base activity fields.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence, then injects the OTP presenter and finally the cancellation
     * controller.
     */
    public final PispLocalKeyPassValidationActivity injectPispLocalKeyPassValidationActivity(
        PispLocalKeyPassValidationActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispLocalKeyPassValidationActivityInjector.injectValidationController(instance, otpPresenter());
      PispLocalKeyPassValidationActivityInjector.injectCancellationController(instance, cancelErrorInfrastructure());
      return instance;
    }

    public final BaseValidationInteractor validationInteractor() {
      // Uses the Alt provider with the view module. A new DelayManager, the validate repository,
      // the transfer state and a BaseValidationPresenter go in, in that order.
      return PispValidationInteractorAltProvider.provideInteractor(validationViewModule, scaValidateRepository(), pispComponentImpl.pispProvider.get(), new DelayManager(), localKeyPassPresenter());
    }

    public final ScaValidateRepository scaValidateRepository() {
      // Wraps the validate data source built below.
      return new ScaValidateRepository(pispScaValidateDataSource());
    }

    public final DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> pispScaValidateDataSource() {
      // The arguments are factory, API URL, feature flag, data source factory, APIM data source,
      // in that order. The factory is the one object this child creates in its constructor.
      return PispScaValidateDataSourceProvider.provideDataSource(scaValidateDataSourceFactory, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final BaseValidationPresenter localKeyPassPresenter() {
      // Presenter over the secondary infrastructure built from the view module.
      return new BaseValidationPresenter(PispValidationSecondaryInfrastructureProvider.provideSecondaryInfrastructure(validationViewModule));
    }
  }

  /**
   * Child graph for the remote key validation screen. It matches the local key child for
   * validation and cancellation, and adds the init controller chain over initScreen.
   */
  public static final class PispRemoteKeyPassValidationSubcomponentImpl implements PispRemoteKeyPassValidationListener {
    public final PispRemoteKeyPassValidationSubcomponentImpl pispRemoteKeyPassValidationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    public final ValidationViewModule validationViewModule;

    /**
     * Created once in the constructor, so every validate data source of this child shares it.
     */
    public final ScaValidateDataSourceFactory scaValidateDataSourceFactory;

    /**
     * Target screen for the init presenter's infrastructure.
     */
    public final InitScreen initScreen;

    /**
     * Stores the view module, creates the data source factory and keeps the init screen. All three
     * are fixed for the life of the child.
     */
    public PispRemoteKeyPassValidationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        InitScreen initScreenParam, ValidationViewModule validationViewModuleParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.validationViewModule = validationViewModuleParam;
      this.scaValidateDataSourceFactory = new ScaValidateDataSourceFactory();
      this.initScreen = initScreenParam;
    }

    /**
     * Activity-facing entry point. It runs a complete injection on every call.
     */
    @Override
    public void onRemoteKeyPassValidated(PispRemoteKeyPassValidationActivity activity) {
      injectPispRemoteKeyPassValidationActivity(activity);
    }

    public final InitInteractor initInteractor() {
      // The init chain reads the transfer state through the mapper and shows it through the
      // presenter.
      return new InitInteractor(initDataMapper(), pispValidationInitPresenter());
    }

    public final InitDataMapper initDataMapper() {
      // Shared transfer state, the same instance the validation interactor receives.
      return new InitDataMapper(pispComponentImpl.pispProvider.get());
    }

    public final InitPresenter pispValidationInitPresenter() {
      // New formatters on each call. Infrastructure comes from the stored InitScreen.
      return new InitPresenter(PispValidationInitInfrastructureProvider.provideInfrastructure(initScreen), new CurrencyFormatter(), new DateFormatter());
    }

    public final InitPresenterHelper initPresenter() {
      // Injected as the activity's init controller.
      return new InitPresenterHelper(initInteractor());
    }

    public final EndPointResolver bellaRenHelper() {
      // Resolver for the base activity fields.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // One of two BatchManager objects per injection.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final CancelRunner cancelErrorInfrastructure() {
      // Cancellation controller for this screen.
      return new CancelRunner(cancelErrorInteractor());
    }

    public final CancelInteractor cancelErrorInteractor() {
      // Holds both cancel repositories and the shared transfer state.
      return new CancelInteractor(cancelErrorTransferRepository(), cancelErrorScaRepository(), pispComponentImpl.pispProvider.get());
    }

    public final TransferRequestCancelRepository cancelErrorTransferRepository() {
      return new TransferRequestCancelRepository(cancelErrorTransferDataSource());
    }

    public final DataSource<String, Unit> cancelErrorTransferDataSource() {
      // Transfer request cancel through the Fallback provider.
      return CancelErrorFallbackDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ScaCancelRepository cancelErrorScaRepository() {
      return new ScaCancelRepository(cancelErrorScaDataSource());
    }

    public final DataSource<String, Unit> cancelErrorScaDataSource() {
      // SCA cancel through CancelErrorDataSourceProvider.
      return CancelErrorDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final NotationInteractor notationInteractor() {
      // Feeds ratingPresenter() only.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Rating presenter for BaseActivityInjector.injectNotation.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence, then injects three flow-specific controllers: validation, init and
     * cancellation, in that order.
     */
    public final PispRemoteKeyPassValidationActivity injectPispRemoteKeyPassValidationActivity(
        PispRemoteKeyPassValidationActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispRemoteKeyPassValidationActivityInjector.injectValidationController(instance, otpPresenter());
      PispRemoteKeyPassValidationActivityInjector.injectInitController(instance, initPresenter());
      PispRemoteKeyPassValidationActivityInjector.injectCancellationController(instance, cancelErrorInfrastructure());
      return instance;
    }

    public final OtpPresenter otpPresenter() {
      // Validation controller over a newly built interactor.
      return new OtpPresenter(validationInteractor());
    }

    public final BaseValidationInteractor validationInteractor() {
      // Same Alt provider as the local key child, with remoteKeyPassPresenter() as the presenter.
      // Both key flows share this wiring.
      return PispValidationInteractorAltProvider.provideInteractor(validationViewModule, scaValidateRepository(), pispComponentImpl.pispProvider.get(), new DelayManager(), remoteKeyPassPresenter());
    }

    public final ScaValidateRepository scaValidateRepository() {
      // Repository over the validate data source below.
      return new ScaValidateRepository(pispScaValidateDataSource());
    }

    public final DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> pispScaValidateDataSource() {
      // Uses the child's single factory plus four MainComponent values, in the validate provider's
      // order.
      return PispScaValidateDataSourceProvider.provideDataSource(scaValidateDataSourceFactory, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final BaseValidationPresenter remoteKeyPassPresenter() {
      // Presenter over the secondary infrastructure built from this child's view module.
      return new BaseValidationPresenter(PispValidationSecondaryInfrastructureProvider.provideSecondaryInfrastructure(validationViewModule));
    }
  }

  /**
   * Child graph for the confirmation activity. It injects a ConfirmationController over a
   * ConfirmationInteractor, and the controller also gets MainComponent's logout interactor.
   */
  public static final class PispConfirmationSubcomponentImpl implements ActivityInjector {
    public final PispConfirmationSubcomponentImpl pispConfirmationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Feeds both presenter infrastructure and the confirmation data source.
     */
    public final ConfirmationDataSourceProvider confirmationDataSourceProvider;

    public PispConfirmationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        ConfirmationDataSourceProvider confirmationDataSourceProviderParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.confirmationDataSourceProvider = confirmationDataSourceProviderParam;
    }

    /**
     * Activity-facing entry point. It runs the full injection on every call.
     */
    @Override
    public void inject(PispConfirmationActivity activity) {
      injectPispConfirmationActivity(activity);
    }

    public final ConfirmationController confirmationController() {
      // Receives the logout interactor directly, in addition to the interactor chain.
      return new ConfirmationController(confirmationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLogoutInteractor()));
    }

    public final ConfirmationInteractor confirmationInteractor() {
      // The arguments are the presenter, the repository and the transfer state. The state carries
      // what the earlier screens of this root stored.
      return new ConfirmationInteractor(confirmationPresenter(), confirmationRepository(), pispComponentImpl.pispProvider.get());
    }

    public final ConfirmationPresenter confirmationPresenter() {
      // Infrastructure comes from PispConfirmationInfrastructureProvider applied to the caller's
      // provider object.
      return new ConfirmationPresenter(PispConfirmationInfrastructureProvider.provideInfrastructure(confirmationDataSourceProvider));
    }

    public final ConfirmationRepository confirmationRepository() {
      // Wraps the confirmation data source built below.
      return new ConfirmationRepository(confirmationRepositoryDataSource());
    }

    public final DataSource<PispConfirmationRequest, JsonPispConfirmationResponse> confirmationRepositoryDataSource() {
      // The arguments are provider, API URL, feature flag, data source factory, APIM data source.
      // A null from any checked getter throws NullPointerException during injection.
      return PispConfirmationDataSourceProvider.provideDataSource(confirmationDataSourceProvider, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final EndPointResolver bellaRenHelper() {
      // Resolver for the base activity fields.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // Environment checked. The app code and the three cache and retry values are passed through.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final NotationInteractor notationInteractor() {
      // Input to the rating presenter.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Rating presenter built from the notation interactor and three MainComponent services.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence and ends with the confirmation controller. Returns the activity it
     * received.
     */
    public final PispConfirmationActivity injectPispConfirmationActivity(PispConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispConfirmationActivityInjector.injectController(instance, confirmationController());
      return instance;
    }
  }

  /**
   * Child graph for SMS validation. It takes a ValidationModule, unlike the key flows, and so uses
   * the non-Alt interactor provider and the ValidationPresenter.
   */
  public static final class PispSmsValidationSubcomponentImpl implements PispSmsValidationCallback {
    public final PispSmsValidationSubcomponentImpl pispSmsValidationSubcomponentImpl = this;

    public final PispComponentImpl pispComponentImpl;

    /**
     * Feeds both PispValidationInteractorProvider and PispValidationInfrastructureProvider.
     */
    public final ValidationModule validationModule;

    /**
     * One validate data source factory per child, created in the constructor.
     */
    public final ScaValidateDataSourceFactory scaValidateDataSourceFactory;

    /**
     * Target screen for the init presenter.
     */
    public final InitScreen initScreen;

    public PispSmsValidationSubcomponentImpl(PispComponentImpl pispComponentImpl,
        InitScreen initScreenParam, ValidationModule validationModuleParam) {
      this.pispComponentImpl = pispComponentImpl;
      this.validationModule = validationModuleParam;
      this.scaValidateDataSourceFactory = new ScaValidateDataSourceFactory();
      this.initScreen = initScreenParam;
    }

    /**
     * Activity-facing entry point. Each call rebuilds the validation, init and cancellation
     * controllers.
     */
    @Override
    public void onSmsValidationRequested(PispSmsValidationActivity activity) {
      injectPispSmsValidationActivity(activity);
    }

    public final InitInteractor initInteractor() {
      // Init chain: the mapper over the transfer state, the presenter over initScreen.
      return new InitInteractor(initDataMapper(), pispValidationInitPresenter());
    }

    public final InitDataMapper initDataMapper() {
      // Reads the shared transfer state.
      return new InitDataMapper(pispComponentImpl.pispProvider.get());
    }

    public final InitPresenter pispValidationInitPresenter() {
      // New currency and date formatters on every call.
      return new InitPresenter(PispValidationInitInfrastructureProvider.provideInfrastructure(initScreen), new CurrencyFormatter(), new DateFormatter());
    }

    public final InitPresenterHelper initPresenter() {
      // Injected as the activity's init controller.
      return new InitPresenterHelper(initInteractor());
    }

    public final EndPointResolver bellaRenHelper() {
      // Resolver for the base activity fields.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEndpointResolver()));
    }

    public final BatchManager batchManager() {
      // Environment checked. The other four values are unchecked.
      return new BatchManager(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getEnvironment()), pispComponentImpl.mainComponent.getAppCode(), pispComponentImpl.mainComponent.getMaxCacheSize(), pispComponentImpl.mainComponent.getRetryCount(), pispComponentImpl.mainComponent.getMaxRetries());
    }

    public final OtpPresenter otpPresenter() {
      // Validation controller over the interactor from validationInteractor().
      return new OtpPresenter(validationInteractor());
    }

    public final CancelRunner cancelErrorInfrastructure() {
      // Cancellation controller for this screen.
      return new CancelRunner(cancelErrorInteractor());
    }

    public final CancelInteractor cancelErrorInteractor() {
      // Holds both cancel repositories and the transfer state.
      return new CancelInteractor(cancelErrorTransferRepository(), cancelErrorScaRepository(), pispComponentImpl.pispProvider.get());
    }

    public final TransferRequestCancelRepository cancelErrorTransferRepository() {
      return new TransferRequestCancelRepository(cancelErrorTransferDataSource());
    }

    public final DataSource<String, Unit> cancelErrorTransferDataSource() {
      // Transfer request cancel through the Fallback provider.
      return CancelErrorFallbackDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ScaCancelRepository cancelErrorScaRepository() {
      return new ScaCancelRepository(cancelErrorScaDataSource());
    }

    public final DataSource<String, Unit> cancelErrorScaDataSource() {
      // SCA cancel through CancelErrorDataSourceProvider.
      return CancelErrorDataSourceProvider.provideDataSource(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final NotationInteractor notationInteractor() {
      // Feeds ratingPresenter() only.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Rating presenter for the base fields.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * Runs the shared sequence, then injects validation, init and cancellation controllers, in
     * that order.
     */
    public final PispSmsValidationActivity injectPispSmsValidationActivity(PispSmsValidationActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getCelebrus()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getResettableCache()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getMainThreadExecutor()));
      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getNavigator()));
      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, batchManager());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getLoginFeature()));
      PispSmsValidationActivityInjector.injectValidationController(instance, otpPresenter());
      PispSmsValidationActivityInjector.injectInitController(instance, initPresenter());
      PispSmsValidationActivityInjector.injectCancellationController(instance, cancelErrorInfrastructure());
      return instance;
    }

    public final BaseValidationInteractor validationInteractor() {
      // The arguments are the module, the validate repository, the transfer state, a new
      // DelayManager and the ValidationPresenter, in the provider's order.
      return PispValidationInteractorProvider.provideInteractor(validationModule, scaValidateRepository(), pispComponentImpl.pispProvider.get(), new DelayManager(), validationPresenter());
    }

    public final ScaValidateRepository scaValidateRepository() {
      // Repository over the validate data source below.
      return new ScaValidateRepository(pispScaValidateDataSource());
    }

    public final DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> pispScaValidateDataSource() {
      // Same provider and argument order as the key validation children.
      return PispScaValidateDataSourceProvider.provideDataSource(scaValidateDataSourceFactory, Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApiUrl()), pispComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(pispComponentImpl.mainComponent.getApimDataSource()));
    }

    public final ValidationPresenter validationPresenter() {
      // Infrastructure comes from PispValidationInfrastructureProvider applied to the module.
      return new ValidationPresenter(PispValidationInfrastructureProvider.provideInfrastructure(validationModule));
    }
  }

  /**
   * Collects the root's two inputs. Only mainComponent has a setter, and pispModuleFactory falls
   * back to a default in build().
   */
  public static final class Builder {
    /**
     * Stays null unless assigned directly. build() then substitutes a new PispModuleFactory.
     */
    public PispModuleFactory pispModuleFactory;

    /**
     * Required input. build() throws IllegalStateException while it is null.
     */
    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * Fills in the default module factory, then checks mainComponent. The returned root creates
     * its transfer state lazily. Calling build() twice gives two roots with separate transfer
     * states but the same MainComponent.
     */
    public PispComponent build() {
      if (pispModuleFactory == null) {
        pispModuleFactory = new PispModuleFactory();
      }
      // Throws IllegalStateException naming MainComponent when the setter was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PispComponentImpl(pispModuleFactory, mainComponent);
    }

    /**
     * Fails fast with NullPointerException on a null argument. build() therefore only ever reports
     * a missing setter call, never a null value.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
