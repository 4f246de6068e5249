/*
 * Builds the scan error presenter from an Android context through the photo module; a null result
 * throws NullPointerException.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanErrorPresenter;

public final class ScanBoxStorageFactory {
  public static CheckScanErrorPresenter provideScanBoxStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxPhotoModule.provideScanHelper(context));
  }
}
