/*
 * Creates the FAQ screen's view holder from the main thread executor through the repository
 * module. Each get fetches the executor from the provider and builds a new holder. Sharing comes
 * only from the DoubleCheck wrapper that the FAQ component adds.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class PresenterHolderFactory implements Factory<ValueHolder<ScanBoxView>> {
  private final Provider<MainThreadExecutor> sharedProvider;

  public PresenterHolderFactory(Provider<MainThreadExecutor> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ValueHolder<ScanBoxView> get() {
    return provideHolder(sharedProvider.get());
  }

  public static PresenterHolderFactory create(Provider<MainThreadExecutor> sharedProvider) {
    return new PresenterHolderFactory(sharedProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException.
   */
  public static ValueHolder<ScanBoxView> provideHolder(MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxRepositoryModule.provideFaqDecorator(shared));
  }
}
