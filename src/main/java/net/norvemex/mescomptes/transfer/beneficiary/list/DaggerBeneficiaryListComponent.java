/*
 * Dagger component that fills a BeneficiaryListFragment's dependencies. builder() returns a
 * builder that requires a MainComponent and creates any of the seven modules left unset. build()
 * returns a BeneficiaryListComponentImpl whose injectMembers sets the fragment's fields through
 * AnalyticsInjector, MainActivityInjector and BeneficiaryListInjections. Most objects come from
 * create* methods that build a fresh graph on every call from the modules and MainComponent
 * getters, checking the getter results with checkNotNullFromComponent. Only the two view holders
 * sit behind DoubleCheck providers, so within one component the fragment and the presenters
 * receive the same holder instances.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import fr.lorveto.transfer.beneficiary.list.BeneficiaryListInteractorFactory;
import fr.lorveto.transfer.beneficiary.list.BeneficiaryListRepositoryFactory;
import fr.lorveto.transfer.beneficiary.list.DeleteBeneficiaryRepositoryFactory;
import fr.lorveto.transfer.beneficiary.list.ExecutingViewFactory;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher;
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryListDatasourceFactory;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryModule;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryRepositoryFactory;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerBeneficiaryListComponent {

  public static BeneficiaryListComponentBuilder builder() {
    return new BeneficiaryListComponentBuilder();
  }

  public static final class BeneficiaryListComponentImpl implements BeneficiaryListMembersInjector {
    /**
     * Memoized quick-access view holder. The same DelegatingBeneficiaryListView goes to the
     * fragment and, through createView, to the quick-access presenter.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView>> providerProvider;

    /**
     * Reads the main-thread executor from MainComponent on each get(); it is not memoized itself.
     */
    public Provider<MainThreadExecutor> shellProvider;

    /**
     * Memoized list-view holder, shared by the fragment and by createListFacade.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryListView>> presenterProvider;

    public final BeneficiaryListModule beneficiaryListModule;

    /**
     * Shares its simple name with beneficiaryListModule's type, hence the fully qualified type.
     */
    public final fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule listModule;

    public final BeneficiaryModule sharedBeneficiaryModule;

    /**
     * Used by createListRepository.
     */
    public final DeleteBeneficiaryRepositoryFactory listRepositoryModule;

    /**
     * Used by createPhoneNumberRepository.
     */
    public final PhoneCodeRepositoryFactory phoneNumberModule;

    /**
     * Used by createPhoneFormatRepository.
     */
    public final PhoneNumberRepositoryFactory2 profileModule;

    /**
     * Used for both the key-pass status data source and the status repository.
     */
    public final KeyPassStatusRepositoryFactory phoneProfileModule;

    public final MainComponent mainComponent;

    public final BeneficiaryListComponentImpl selfRef = this;

    public BeneficiaryListComponentImpl(BeneficiaryListModule beneficiaryListModuleParam,
        fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule listModuleParam,
        BeneficiaryModule sharedBeneficiaryModuleParam,
        DeleteBeneficiaryRepositoryFactory listRepositoryModuleParam,
        PhoneCodeRepositoryFactory phoneNumberModuleParam,
        PhoneNumberRepositoryFactory2 profileModuleParam,
        KeyPassStatusRepositoryFactory phoneProfileModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.beneficiaryListModule = beneficiaryListModuleParam;
      this.listModule = listModuleParam;
      this.sharedBeneficiaryModule = sharedBeneficiaryModuleParam;
      this.listRepositoryModule = listRepositoryModuleParam;
      this.phoneNumberModule = phoneNumberModuleParam;
      this.profileModule = profileModuleParam;
      this.phoneProfileModule = phoneProfileModuleParam;
      // initialize reads the fields mainComponent, listModule and beneficiaryListModule rather
      // than its parameters, so every field must be assigned before this call.
      initialize(beneficiaryListModuleParam, listModuleParam, sharedBeneficiaryModuleParam, listRepositoryModuleParam, phoneNumberModuleParam, profileModuleParam, phoneProfileModuleParam, mainComponentParam);
    }

    public final BatchManager createBatchRunner() {
      // Only the getEnvironment() result goes through checkNotNullFromComponent; the values of the
      // other four getters are passed straight through. A new BatchManager is built for each
      // injection.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final BeneficiaryListInteractor createBeneficiaryListInteractor() {
      // Each call builds a new beneficiary repository and a new delete repository for the
      // interactor.
      return BeneficiaryListInteractorFactory.proxyCreateBeneficiaryListInteractor(listModule, createBeneficiaryRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createListRepository());
    }

    public final BeneficiaryListLauncher createListInteractor() {
      // The argument order must match BeneficiaryListLauncherFactory.provideListInteractor:
      // session, executor, list view, interactor, error provider, formatter, feature flipper,
      // device info, transformer and status repository. A new interactor, formatter and
      // transformer are built on each call.
      return BeneficiaryListLauncherFactory.provideListInteractor(beneficiaryListModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createListFacade(), createBeneficiaryListInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), BeneficiaryProviderFactory.provideBeneficiary(beneficiaryListModule), createStatusRepository());
    }

    public final BeneficiaryRepository createBeneficiaryRepository() {
      // Builds a new data source and a new BeneficiaryMapper on each call; every MainComponent
      // value is null-checked first.
      return BeneficiaryRepositoryFactory.provideRepository(sharedBeneficiaryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createBeneficiaryDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFlagChecker()), createErrorMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BeneficiaryListView createListFacade() {
      // Passes the memoized list-view holder on, so every call starts from the same holder
      // instance that the fragment receives.
      return fr.lorveto.transfer.beneficiary.list.BeneficiaryViewFactory.proxyUnwrapBeneficiaryListView(listModule, presenterProvider.get());
    }

    public final BeneficiaryMapper createErrorMapper() {
      // Builds a new BeneficiaryMapper, configured only by the feature flipper.
      return new BeneficiaryMapper(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final DataSource<kotlin.Unit, BeneficiaryListResponse> createBeneficiaryDataSource() {
      // Builds the list data source from the shared beneficiary module and MainComponent's data
      // source factory.
      return BeneficiaryListDatasourceFactory.provideBeneficiaryListDatasource(sharedBeneficiaryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final DataSource<kotlin.Unit, JsonKeyPassStatusResponse> createKeyPassStatusDataSource() {
      // Builds the key-pass status data source that createStatusRepository consumes.
      return KeyPassStatusSourceFactory.provideSource(phoneProfileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final DeleteBeneficiaryRepository createListRepository() {
      // Builds the delete repository from the data source factory, the cache manager and the error
      // reporter.
      return BeneficiaryListRepositoryFactory.proxyCreateDeleteBeneficiaryRepository(listRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final IbanFormatter createFormatter() {
      // The formatter depends on the session store and the app resources.
      return new IbanFormatter(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final StatusInteractor createStatusInteractor() {
      // Wraps the status repository that createStatusRepository returns on this call.
      return new StatusInteractor(createStatusRepository());
    }

    public final StatusRepository createStatusRepository() {
      // The factory is asked again on each call, together with a newly built key-pass status data
      // source.
      return KeyPassStatusRepositoryFactory2.provideRepository(phoneProfileModule, createKeyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PayLibQuickAccessPresenter createPresenter() {
      // The argument order must match BeneficiaryListPresenterFactory.providePresenter: executor,
      // view, status interactor, device info, feature flipper, error provider, session and phone
      // number interactor.
      return BeneficiaryListPresenterFactory.providePresenter(beneficiaryListModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createView(), createStatusInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createPhoneNumberInteractor());
    }

    public final PayLibQuickAccessView createView() {
      // Resolves the memoized quick-access holder and returns what it decorates, which is the
      // holder itself.
      return PayLibQuickAccessViewFactory.provideView(beneficiaryListModule, providerProvider.get());
    }

    public final PhoneNumberRepository createPhoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final PhoneNumberInteractor createPhoneNumberInteractor() {
      // PhoneNumberInteractor receives the session repository, the phone number repository and the
      // phone number flow, in that order.
      return new PhoneNumberInteractor(createPhoneRepository(), createPhoneNumberRepository(), createPhoneFormatRepository());
    }

    public final PhoneNumberSessionRepository createPhoneRepository() {
      // Uses no module, only MainComponent values plus a status mapper from
      // PhoneNumberTransformerFactory.
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PhoneNumberFlow createPhoneFormatRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final void initialize(final BeneficiaryListModule beneficiaryListModuleParam,
        final fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule listModuleParam,
        final BeneficiaryModule sharedBeneficiaryModuleParam,
        final DeleteBeneficiaryRepositoryFactory listRepositoryModuleParam,
        final PhoneCodeRepositoryFactory phoneNumberModuleParam,
        final PhoneNumberRepositoryFactory2 profileModuleParam,
        final KeyPassStatusRepositoryFactory phoneProfileModuleParam,
        final MainComponent mainComponentParam) {
      // shellProvider is assigned first because both factories below capture it.
      this.shellProvider = new SharedManagerProvider(mainComponent);
      // DoubleCheck makes the holder be created once per component and then reused. That shared
      // instance is what links the fragment to the launcher's view.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(ExecutingViewFactory.create(listModule, shellProvider));
      // Memoized for the same reason: the fragment and the quick-access presenter must hold the
      // same DelegatingBeneficiaryListView.
      this.providerProvider = dagger.internal.DoubleCheck.provider(ExecutorDecoratorFactory.create(beneficiaryListModule, shellProvider));
    }

    public final BeneficiaryListFragment injectBeneficiaryList(BeneficiaryListFragment instance) {
      // Fields common to all screens are set first, through AnalyticsInjector and
      // MainActivityInjector, before the beneficiary-specific setters run.
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchRunner());
      // Building the launcher here resolves presenterProvider; the next line hands the fragment
      // that same memoized holder.
      BeneficiaryListInjections.setInteractor(instance, createListInteractor());
      BeneficiaryListInjections.setPresenterProvider(instance, presenterProvider.get());
      // Building the presenter here resolves providerProvider; the following setter hands the
      // fragment the same holder.
      BeneficiaryListInjections.setPresenter(instance, createPresenter());
      BeneficiaryListInjections.setViewProvider(instance, providerProvider.get());
      BeneficiaryListInjections.setFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      return instance;
    }

    @Override
    public void injectMembers(BeneficiaryListFragment instance) {
      // Delegates to injectBeneficiaryList and ignores the returned instance.
      injectBeneficiaryList(instance);
    }

    /**
     * Looks up the executor from MainComponent on each get() and throws if the lookup returns
     * null.
     */
    public static final class SharedManagerProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Module fields left null are created in build(). Only mainComponent is required and has its own
   * setter; the other fields are public and may be assigned directly beforehand.
   */
  public static final class BeneficiaryListComponentBuilder {
    public BeneficiaryListModule beneficiaryListModule;

    public fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule listModule;

    public BeneficiaryModule sharedBeneficiaryModule;

    public DeleteBeneficiaryRepositoryFactory listRepositoryModule;

    public PhoneCodeRepositoryFactory phoneNumberModule;

    public PhoneNumberRepositoryFactory2 profileModule;

    public KeyPassStatusRepositoryFactory phoneProfileModule;

    public MainComponent mainComponent;

    public BeneficiaryListComponentBuilder() {
    }

    public BeneficiaryListMembersInjector build() {
      if (beneficiaryListModule == null) {
        this.beneficiaryListModule = new BeneficiaryListModule();
      }
      if (listModule == null) {
        this.listModule = new fr.lorveto.transfer.beneficiary.list.BeneficiaryListModule();
      }
      if (sharedBeneficiaryModule == null) {
        this.sharedBeneficiaryModule = new BeneficiaryModule();
      }
      if (listRepositoryModule == null) {
        this.listRepositoryModule = new DeleteBeneficiaryRepositoryFactory();
      }
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (profileModule == null) {
        this.profileModule = new PhoneNumberRepositoryFactory2();
      }
      if (phoneProfileModule == null) {
        this.phoneProfileModule = new KeyPassStatusRepositoryFactory();
      }
      // Throws IllegalStateException if mainComponent() was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Module instances stay on the builder, so a second build() reuses the same modules but gets
      // new holders.
      return new BeneficiaryListComponentImpl(beneficiaryListModule, listModule, sharedBeneficiaryModule, listRepositoryModule, phoneNumberModule, profileModule, phoneProfileModule, mainComponent);
    }

    public BeneficiaryListComponentBuilder mainComponent(MainComponent mainComponent) {
      // The setter passes its argument through Preconditions.checkNotNull before storing it.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
