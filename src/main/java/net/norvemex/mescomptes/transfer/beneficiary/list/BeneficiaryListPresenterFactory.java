/*
 * Dagger factory for the PayLib quick-access presenter. get() reads one value from each of its
 * eight providers and passes them, with the module, to the static providePresenter. That method
 * delegates to BeneficiaryListModule.providePresenter, so the result is an ExecutorBoundPresenter
 * around a new PayLibQuickAccessPresenterImpl. DaggerBeneficiaryListComponent.createPresenter
 * calls the static method directly with values it builds itself, including the view from
 * PayLibQuickAccessViewFactory and fresh status and phone-number interactors.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BeneficiaryListPresenterFactory implements
    Factory<PayLibQuickAccessPresenter> {
  private final BeneficiaryListModule module;

  private final Provider<Executor> executorProvider;

  /**
   * Supplies the view the presenter reports to. In the component this is the
   * DelegatingBeneficiaryListView, so presenter output is replayed on the main-thread executor.
   */
  private final Provider<PayLibQuickAccessView> payLibQuickAccessViewProvider;

  private final Provider<StatusInteractor> statusInteractorProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<PhoneNumberInteractor> phoneNumberInteractorProvider;

  public BeneficiaryListPresenterFactory(BeneficiaryListModule module,
      Provider<Executor> executorProvider,
      Provider<PayLibQuickAccessView> payLibQuickAccessViewProvider,
      Provider<StatusInteractor> statusInteractorProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<PhoneNumberInteractor> phoneNumberInteractorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.payLibQuickAccessViewProvider = payLibQuickAccessViewProvider;
    this.statusInteractorProvider = statusInteractorProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.errorProvider = errorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.phoneNumberInteractorProvider = phoneNumberInteractorProvider;
  }

  /**
   * The providers are read at call time, so each get() builds a new presenter and a new wrapper.
   */
  @Override
  public PayLibQuickAccessPresenter get() {
    return providePresenter(module, executorProvider.get(), payLibQuickAccessViewProvider.get(), statusInteractorProvider.get(), deviceInfoManagerProvider.get(), featureFlipperProvider.get(), errorProvider.get(), sessionStoreProvider.get(), phoneNumberInteractorProvider.get());
  }

  /**
   * Static so the component can call it without building a factory instance.
   */
  public static PayLibQuickAccessPresenter providePresenter(BeneficiaryListModule module,
      Executor executor, PayLibQuickAccessView payLibQuickAccessView,
      StatusInteractor statusInteractor, DeviceInfoManager deviceInfoManager,
      FeatureFlipper featureFlipper, ErrorProvider errorProvider, SessionStore sessionStore,
      PhoneNumberInteractor phoneNumberInteractor) {
    // The result passes through Preconditions.checkNotNullFromProvides, and the dependencies go on to the module in its
    // own parameter order, which differs from none here but must stay aligned if either signature
    // changes.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(executor, payLibQuickAccessView, statusInteractor, deviceInfoManager, featureFlipper, errorProvider, sessionStore, phoneNumberInteractor));
  }
}
