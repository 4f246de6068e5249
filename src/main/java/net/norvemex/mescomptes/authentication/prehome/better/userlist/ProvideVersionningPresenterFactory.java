/*
 * Builds the versioning navigator by passing eleven dependencies to the module's
 * provideVersionningPresenter in the same order they arrive, and rejects a null result.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class ProvideVersionningPresenterFactory {
  /**
   * The class has no instance state and no get(), so the caller supplies the module and every
   * dependency, including the version-name string, directly.
   */
  public static VersioningNavigator provideVersionning(UserListModule instance, Executor executor,
      VersioningView versioningView, VersioningHandler versioningHandler,
      ConnectivityStatus connectivityStatus, VersioningInteractor versioningInteractor,
      ErrorProvider errorProvider, DeviceInfoManager deviceInfoManager,
      PaylibService paylibService, FeatureFlipper featureFlipper, StatusChecker statusChecker,
      String buildAndroidVersionName) {
    // With UserListModule as written, the result is a new ExecutorVersionningPresenter wrapping a
    // UserListVersioningPresenter, so the executor passed here decides where every navigator call
    // runs. A null result from the module would raise a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVersionningPresenter(executor, versioningView, versioningHandler, connectivityStatus, versioningInteractor, errorProvider, deviceInfoManager, paylibService, featureFlipper, statusChecker, buildAndroidVersionName));
  }
}
