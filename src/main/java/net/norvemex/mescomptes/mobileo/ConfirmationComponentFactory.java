/*
 * Builds the dependency graph for MobileoConfirmationActivity and injects it. The Builder requires
 * a ProductSignModule, a CancelContractModule and a MainComponent. ConfirmationComponentImpl then
 * fills the activity through the Base, BaseAuthenticated, Authenticated, GreenThemed and Green
 * activity injectors, and last sets its two controllers. The product-sign chain draws on
 * productSignModule and the contract-cancel chain on contractModule. Both take shared cache, data
 * source and error services from MainComponent. Every create method builds new objects on each
 * call, and nothing is cached.
 */
package net.norvemex.mescomptes.mobileo;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver;
import fr.lorveto.android.common.demat.waitingcontracts.contract.CancelContractModule;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractCancelHandler;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractPresenterCallbacks;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractsSourceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignPresenterFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSizeInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ConfirmationComponentFactory {
  public static Builder builder() {
    // Passing null resolves the call to the Builder(ProductSignComponentMarker) overload; all
    // three inputs start unset.
    return new Builder(null);
  }

  /**
   * Stores its three inputs and nothing else; each injection rebuilds the object graph from them.
   */
  public static final class ConfirmationComponentImpl implements ConfirmationComponent {
    public final MainComponent appComponent;

    public final ProductSignModule productSignModule;

    public final CancelContractModule contractModule;

    public final ConfirmationComponentImpl self = this;

    public ConfirmationComponentImpl(ProductSignModule productSignModuleParam,
        CancelContractModule contractModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.productSignModule = productSignModuleParam;
      this.contractModule = contractModuleParam;

    }

    // The marker argument is not used; it only selects this constructor.
    public ConfirmationComponentImpl(ProductSignModule productSignModuleParam,
        CancelContractModule contractModuleParam, MainComponent appComponentParam,
        ProductSignComponentImplMarker marker) {
      this(productSignModuleParam, contractModuleParam, appComponentParam);
    }

    /**
     * Delegates to injectConfirmationActivity; the returned instance is the same activity and is
     * ignored.
     */
    @Override
    public void inject(MobileoConfirmationActivity activity) {
      injectConfirmationActivity(activity);
    }

    /**
     * Creates a new BatchManager on every call, so the two injection points in
     * injectConfirmationActivity receive two separate instances. Only the environment is
     * null-checked; the other four values are passed as returned.
     */
    public final BatchManager createBatchWorker() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Combines MainComponent's data source factory with its endpoint resolver; both must be
     * non-null.
     */
    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * The notation interactor is built first, and then the two executors and the feature flipper
     * from MainComponent are checked in argument order.
     */
    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Needs both notation repositories from MainComponent; either one being null throws before
     * construction.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Takes three inputs: the presenter supplied by productSignModule, MainComponent's error
     * provider, and a new ContractScreenResolver from createWaitingContractsRepository.
     */
    public final ProductSignPresenter createProductSignRepository() {
      return new ProductSignPresenter(ProductSignPresenterFactory.provideProductSignPresenter(productSignModule), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), createWaitingContractsRepository());
    }

    /**
     * Top of the product-sign chain: the wrapper holds a ContractSizeInteractor, which holds a
     * ProductSignPresenter and a ContractSummaryRepository. The result becomes the activity's
     * controller field.
     */
    public final ProductSignInteractorWrapper createProductSignAdapter() {
      return new ProductSignInteractorWrapper(createProductSignInteractor());
    }

    /**
     * AbandonContractInteractor gets the ContractPresenterCallbacks first and the
     * AbandonContractRepository second, each built fresh.
     */
    public final AbandonContractInteractor createWaitingContractsInteractor() {
      return new AbandonContractInteractor(createContractRepository(), createContractService());
    }

    /**
     * Reads contractModule, not productSignModule, together with four MainComponent services; any
     * of those being null throws here.
     */
    public final AbandonContractRepository createContractService() {
      return ContractInteractorFactory.provideInteractor(contractModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Top of the contract-cancel chain; the result is stored in the activity's
     * annulerContratController field.
     */
    public final ContractCancelHandler createContractAdapter() {
      return new ContractCancelHandler(createWaitingContractsInteractor());
    }

    /**
     * Depends only on contractModule, so no MainComponent checks are involved.
     */
    public final ContractPresenterCallbacks createContractRepository() {
      return new ContractPresenterCallbacks(ContractsSourceFactory.provideContracts(contractModule));
    }

    /**
     * Passes the presenter first and the repository second. createProductSignRepository builds its
     * own new ContractScreenResolver on every call.
     */
    public final ContractSizeInteractor createProductSignInteractor() {
      return new ContractSizeInteractor(createProductSignRepository(), createProductSignService());
    }

    /**
     * Same pattern as createContractService but on productSignModule, with a fifth MainComponent
     * value, the local date converter, also required to be non-null.
     */
    public final ContractSummaryRepository createProductSignService() {
      return ProductSignInteractorFactory.provideProductSignInteractor(productSignModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getBnpOkHttpDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
    }

    /**
     * Reads the device info manager, which injectConfirmationActivity also injects separately, so
     * both reads must return non-null.
     */
    public final ContractScreenResolver createWaitingContractsRepository() {
      return new ContractScreenResolver(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
    }

    /**
     * Injection runs from the Base injectors through the Authenticated and Green ones, with the
     * two screen controllers last. createBatchWorker is called twice, so
     * BaseActivityInjector.injectBatch and GreenActivityInjector.injectBatchClient receive
     * distinct BatchManager objects.
     */
    public final MobileoConfirmationActivity injectConfirmationActivity(MobileoConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchWorker());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      // Every Preconditions.checkNotNullFromComponent argument must be non-null or injection stops at that point, leaving
      // later fields unset.
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchWorker());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // The product-sign controller is set before the contract one, and both graphs are built
      // fresh at this point.
      ConfirmationMembersInjector.injectProductSignPresenter(instance, createProductSignAdapter());
      ConfirmationMembersInjector.injectContractPresenter(instance, createContractAdapter());
      return instance;
    }
  }

  /**
   * build() requires all three inputs; the setters can be called in any order.
   */
  public static final class Builder {
    public ProductSignModule productSignModule;

    public CancelContractModule contractModule;

    public MainComponent appComponent;

    public Builder() {
    }

    // The marker argument is not used; it only selects this constructor.
    public Builder(ProductSignComponentMarker marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull rejects null at once instead of deferring it to build().
     */
    public Builder setProductSignModule(ProductSignModule productSignModule) {
      this.productSignModule = Preconditions.checkNotNull(productSignModule);
      return this;
    }

    public Builder setContractModule(CancelContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the inputs in declared order and throws IllegalStateException for the first missing
     * one. For example, with only appComponent set, the ProductSignModule check fails first. The
     * null marker selects the four-argument constructor.
     */
    public ConfirmationComponent build() {
      Preconditions.checkBuilderRequirement(productSignModule,ProductSignModule.class);
      Preconditions.checkBuilderRequirement(contractModule,CancelContractModule.class);
      Preconditions.checkBuilderRequirement(appComponent,MainComponent.class);
      return new ConfirmationComponentImpl(productSignModule,contractModule,appComponent,null);
    }
  }
}
