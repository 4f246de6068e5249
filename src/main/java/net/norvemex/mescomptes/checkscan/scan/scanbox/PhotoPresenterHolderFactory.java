/*
 * Creates the photo screen's scan view holder from the main thread executor through the photo
 * module. Each get fetches the executor from the provider and builds a new holder. Any sharing
 * comes only from the DoubleCheck wrapper that the component adds.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class PhotoPresenterHolderFactory implements Factory<ValueHolder<ScanBoxScanView>> {
  private final Provider<MainThreadExecutor> sharedProvider;

  public PhotoPresenterHolderFactory(Provider<MainThreadExecutor> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ValueHolder<ScanBoxScanView> get() {
    return provideHolder(sharedProvider.get());
  }

  public static PhotoPresenterHolderFactory create(Provider<MainThreadExecutor> sharedProvider) {
    return new PhotoPresenterHolderFactory(sharedProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException.
   */
  public static ValueHolder<ScanBoxScanView> provideHolder(MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxPhotoModule.provideScanDecorator(shared));
  }
}
