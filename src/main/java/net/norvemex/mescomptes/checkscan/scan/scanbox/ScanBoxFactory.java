/*
 * Builds the FAQ screen controller from an executor and the FAQ presenter through the repository
 * module. Fails with NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenterImpl;

import java.util.concurrent.Executor;

public final class ScanBoxFactory {
  public static ScanBoxPresenter createPresenter(Executor executor,
      ScanBoxPresenterImpl scanInteractor) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxRepositoryModule.provideFaqController(executor, scanInteractor));
  }
}
