/*
 * Provides the LoginUserView by calling the module's createLoginPresenter with six dependencies:
 * an executor, the user interactor, the profile display mapper, the feature flipper, the device
 * info manager and the login display listener. get reads each provider once per call and passes
 * the results through unchanged. provideLoginPresenter does the same from values given directly. A
 * null presenter from the module causes checkNotNullFromProvides to throw, so callers always
 * receive a non-null LoginUserView.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.login.LoginDisplayListener;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class LoginPresenterFactory2 implements Factory<LoginUserView> {
  private final LoginPresenterFactory module;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<UserInteractor> interactorProvider;

  private final javax.inject.Provider<ProfileDisplayModelMapper> mapperProvider;

  private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

  private final javax.inject.Provider<DeviceInfoManager> deviceInfoManagerProvider;

  /**
   * The listener handed to the presenter; the presenter reaches the view through it.
   */
  private final javax.inject.Provider<LoginDisplayListener> listenerProvider;

  public LoginPresenterFactory2(LoginPresenterFactory module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<UserInteractor> interactorProvider,
      javax.inject.Provider<ProfileDisplayModelMapper> mapperProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider,
      javax.inject.Provider<DeviceInfoManager> deviceInfoManagerProvider,
      javax.inject.Provider<LoginDisplayListener> listenerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LoginUserView get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order. Each get makes six fresh provider calls, so whether instances are shared is decided
    // by the bindings, not here.
    return Preconditions.checkNotNullFromProvides(module.createLoginPresenter(executorProvider.get(), interactorProvider.get(), mapperProvider.get(), featureFlipperProvider.get(), deviceInfoManagerProvider.get(), listenerProvider.get()));
  }

  public static LoginUserView provideLoginPresenter(
      LoginPresenterFactory module,
      Executor executor,
      UserInteractor interactor,
      ProfileDisplayModelMapper mapper,
      FeatureFlipper featureFlipper,
      DeviceInfoManager deviceInfoManager,
      LoginDisplayListener loginListener) {
    // Same construction without providers, for callers that already hold the six values.
    return Preconditions.checkNotNullFromProvides(module.createLoginPresenter(executor, interactor, mapper, featureFlipper, deviceInfoManager, loginListener));
  }
}
