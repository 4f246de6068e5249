/*
 * Static provider that builds the password-verification presenter. It hands an executor, grid
 * view, password grid interactor, device info manager, bitmap decoder, error presenter and grid
 * type to the given factory's createPresenter.
 */
package fr.lorveto.android.common.grid.verifypassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.authentication.interactor.PasswordGridInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.presenter.PresenterLifecycle;

import java.util.concurrent.Executor;

public final class VerifyPasswordPresenterFactory2 {
  /**
   * The factory comes in as a plain argument, not from a Provider, so the caller must resolve all
   * eight inputs itself. A null from createPresenter raises NullPointerException here instead of
   * being handed on.
   */
  public static PresenterLifecycle providePresenter(
      VerifyPasswordPresenterFactory factory,
      Executor backgroundExecutor,
      GridView gridView,
      PasswordGridInteractor passwordGridInteractor,
      DeviceInfoManager deviceInfoManager,
      GridBitmapDecoder bitmapDecoder,
      ErrorPresenter errorPresenter,
      PasswordGridType passwordGridType) {
    // The result of createPresenter is passed through Preconditions.checkNotNullFromProvides before it is returned. Each
    // argument is handed to createPresenter in the order it is received.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(backgroundExecutor, gridView, passwordGridInteractor,
        deviceInfoManager, bitmapDecoder, errorPresenter, passwordGridType));
  }
}
