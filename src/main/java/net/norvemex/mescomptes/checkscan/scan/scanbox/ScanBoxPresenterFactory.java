/*
 * Derives the FAQ view from the view holder through the repository module; a null result throws
 * NullPointerException.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView;

public final class ScanBoxPresenterFactory {
  public static ScanBoxView providePresenter(ValueHolder<ScanBoxView> presenterHolder) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxRepositoryModule.provideFaqFromDecorator(presenterHolder));
  }
}
