/*
 * Dagger factory that yields the beneficiary list's BeneficiaryListLauncher. get() reads one value
 * from each of its ten providers and passes them, with the module, to the static
 * provideListInteractor. That method delegates to BeneficiaryListModule.provideInteractor and
 * rejects a null result with Preconditions.checkNotNullFromProvides.
 * DaggerBeneficiaryListComponent calls the static method directly with values it builds itself, so
 * the parameter order of both methods must stay in step with the module's.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BeneficiaryListLauncherFactory implements
    Factory<BeneficiaryListLauncher> {
  private final BeneficiaryListModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Despite its name, this supplies the BeneficiaryListView that is passed on as the list's view.
   */
  private final Provider<BeneficiaryListView> presenterProvider;

  private final Provider<BeneficiaryListInteractor> listInteractorProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<IbanFormatter> ibanFormatterProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  /**
   * In the component, this value comes from BeneficiaryProviderFactory, which gives a new
   * BeneficiaryInitials each time.
   */
  private final Provider<BeneficiaryStringTransformer> beneficiaryProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  public BeneficiaryListLauncherFactory(BeneficiaryListModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<Executor> executorProvider,
      Provider<BeneficiaryListView> presenterProvider,
      Provider<BeneficiaryListInteractor> listInteractorProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<IbanFormatter> ibanFormatterProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<BeneficiaryStringTransformer> beneficiaryProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.executorProvider = executorProvider;
    this.presenterProvider = presenterProvider;
    this.listInteractorProvider = listInteractorProvider;
    this.errorProvider = errorProvider;
    this.ibanFormatterProvider = ibanFormatterProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.beneficiaryProvider = beneficiaryProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  /**
   * The providers are read on every call. Because module.provideInteractor always constructs new
   * objects, each get() returns a distinct launcher.
   */
  @Override
  public BeneficiaryListLauncher get() {
    return provideListInteractor(module, sessionStoreProvider.get(), executorProvider.get(), presenterProvider.get(), listInteractorProvider.get(), errorProvider.get(), ibanFormatterProvider.get(), featureFlipperProvider.get(), deviceInfoManagerProvider.get(), beneficiaryProvider.get(), statusRepositoryProvider.get());
  }

  /**
   * Static so the component can call it without a factory instance. The parameter named
   * BeneficiaryListInteractor shadows its type name inside this method.
   */
  public static BeneficiaryListLauncher provideListInteractor(
      BeneficiaryListModule module, SessionStore sessionStore, Executor executor,
      BeneficiaryListView beneficiaryListView,
      BeneficiaryListInteractor BeneficiaryListInteractor, ErrorProvider errorProvider,
      IbanFormatter ibanFormatter, FeatureFlipper featureFlipper,
      DeviceInfoManager deviceInfoManager,
      BeneficiaryStringTransformer beneficiaryStringTransformer,
      StatusRepository statusRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // the launcher is returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(sessionStore, executor, beneficiaryListView, BeneficiaryListInteractor, errorProvider, ibanFormatter, featureFlipper, deviceInfoManager, beneficiaryStringTransformer, statusRepository));
  }
}
