/*
 * Dagger factory for the grid PresenterLifecycle. get() resolves eight providers: executor, grid
 * view, RPIM interactor, device info manager, bitmap decoder, error presenter, password grid type
 * and error reporter. It passes them in that order to GridFactory.createGridPresenter. Unlike the
 * other factories here, the static create builds the presenter itself rather than a factory, and
 * no static method constructs the factory.
 */
package fr.lorveto.android.common.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.presenter.PresenterLifecycle;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GridPresenterFactory implements Factory<PresenterLifecycle> {
  public final GridFactory module;

  public final Provider<Executor> executor;

  public final Provider<GridView> gridView;

  public final Provider<RpimLoginInteractor> interactor;

  public final Provider<DeviceInfoManager> manager;

  public final Provider<GridBitmapDecoder> gridBitmapDecoder;

  public final Provider<ErrorPresenter> errorPresenter;

  public final Provider<PasswordGridType> passwordGrid;

  public final Provider<ErrorReporter> reporter;

  public GridPresenterFactory(GridFactory module, Provider<Executor> executor,
      Provider<GridView> gridView, Provider<RpimLoginInteractor> interactor,
      Provider<DeviceInfoManager> manager, Provider<GridBitmapDecoder> gridBitmapDecoder,
      Provider<ErrorPresenter> errorPresenter, Provider<PasswordGridType> passwordGrid,
      Provider<ErrorReporter> reporter) {
    this.module = module;
    this.executor = executor;
    this.gridView = gridView;
    this.interactor = interactor;
    this.manager = manager;
    this.gridBitmapDecoder = gridBitmapDecoder;
    this.errorPresenter = errorPresenter;
    this.passwordGrid = passwordGrid;
    this.reporter = reporter;
  }

  @Override
  public PresenterLifecycle get() {
    // Every provider is read on each call, so each get() asks the module for a presenter again
    // unless the module or the bindings return shared instances.
    return create(module, executor.get(), gridView.get(), interactor.get(), manager.get(),
        gridBitmapDecoder.get(), errorPresenter.get(), passwordGrid.get(), reporter.get());
  }

  /**
   * Static entry point that needs no Provider; its parameter order must match
   * createGridPresenter's, and each argument is passed through unchanged.
   */
  public static PresenterLifecycle create(GridFactory instance, Executor executor, GridView gridView,
      RpimLoginInteractor interactor, DeviceInfoManager manager,
      GridBitmapDecoder gridBitmapDecoder, ErrorPresenter errorPresenter,
      PasswordGridType passwordGrid, ErrorReporter reporter) {
    // A null presenter from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.createGridPresenter(executor, gridView, interactor, manager, gridBitmapDecoder,
            errorPresenter, passwordGrid, reporter));
  }
}
