/*
 * Dagger factory for the CheckImageCache, built by CheckScanModule.checkImageCache around the
 * CheckImageDataSource that GetDepositServiceFactory supplies. The cache then feeds the
 * DepositSource factory in this package.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import javax.inject.Provider;

public final class GetDepositFactory implements dagger.internal.Factory<CheckImageCache> {
  public final CheckScanModule module;

  public final Provider<CheckImageDataSource> serviceProvider;

  public GetDepositFactory(CheckScanModule module, Provider<CheckImageDataSource> serviceProvider) {

    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static GetDepositFactory create(CheckScanModule module,
      Provider<CheckImageDataSource> serviceProvider) {

    return new GetDepositFactory(module, serviceProvider);
  }

  @Override
  public CheckImageCache get() {
    // Every get pulls a data source from serviceProvider and asks the module again, so any reuse
    // of instances depends on the module or provider, not on this class.
    return provideGetDeposit(module, serviceProvider.get());
  }

  public static CheckImageCache provideGetDeposit(CheckScanModule instance,
      CheckImageDataSource checkImageDataSource) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.checkImageCache(checkImageDataSource));
  }
}
