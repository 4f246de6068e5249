/*
 * Supplies the advice hub presenter. get takes an executor, view, interactor, device info manager
 * and feature flipper from their providers and passes them, through the static method, to
 * AdviceModule.providePresenter. DaggerAdviceComponent skips get and calls the static method with
 * values it builds itself.
 */
package net.norvemex.mescomptes.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AdvicePresenterFactory implements Factory<AdviceController> {
  private final AdviceModule module;

  private final Provider<Executor> executorProvider;

  /**
   * For presenter output to reach the screen, this must resolve to the same ExecutingAdviceView
   * that the fragment later registers itself in.
   */
  private final Provider<AdviceView> viewProvider;

  private final Provider<AdviceInteractor> interactorProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  public AdvicePresenterFactory(AdviceModule module, Provider<Executor> executorProvider,
      Provider<AdviceView> viewProvider, Provider<AdviceInteractor> interactorProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public AdviceController get() {
    // Each call queries every provider once, in argument order, and builds a new presenter.
    return providePresenter(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(),
        deviceInfoManagerProvider.get(), featureFlipperProvider.get());
  }

  public static AdviceController providePresenter(AdviceModule instance, Executor executor, AdviceView view,
      AdviceInteractor interactor, DeviceInfoManager deviceInfoManager, FeatureFlipper featureFlipper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor, view, interactor, deviceInfoManager, featureFlipper));
  }
}
