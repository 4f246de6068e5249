/*
 * Turns a provider of the scan view holder into the scan view that the photo module derives from
 * it. Because get asks the holder provider on every call, the photo component wraps this factory
 * in DoubleCheck over a memoized holder provider. That yields one view bound to the shared holder.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView;

import javax.inject.Provider;

public final class PhotoPresenterFactory implements Factory<ScanBoxScanView> {
  private final Provider<ValueHolder<ScanBoxScanView>> presenterHolderProvider;

  public PhotoPresenterFactory(Provider<ValueHolder<ScanBoxScanView>> presenterHolderProvider) {
    this.presenterHolderProvider = presenterHolderProvider;
  }

  @Override
  public ScanBoxScanView get() {
    return providePresenter(presenterHolderProvider.get());
  }

  public static PhotoPresenterFactory create(Provider<ValueHolder<ScanBoxScanView>> presenterHolderProvider) {
    return new PhotoPresenterFactory(presenterHolderProvider);
  }

  /**
   * Throws NullPointerException if the photo module returns null.
   */
  public static ScanBoxScanView providePresenter(ValueHolder<ScanBoxScanView> presenterHolder) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxPhotoModule.provideScanFromDecorator(presenterHolder));
  }
}
