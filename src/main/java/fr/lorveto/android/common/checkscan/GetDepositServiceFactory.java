/*
 * Dagger factory that builds the CheckImageDataSource from an Android Context through
 * CheckScanModule.checkImageDataSource. GetDepositFactory wraps the result in an image cache.
 */
package fr.lorveto.android.common.checkscan;

import android.content.Context;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import javax.inject.Provider;

public final class GetDepositServiceFactory implements dagger.internal.Factory<CheckImageDataSource> {
  public final CheckScanModule module;

  public final Provider<Context> contextProvider;

  public GetDepositServiceFactory(CheckScanModule module, Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GetDepositServiceFactory create(CheckScanModule module,
      Provider<Context> contextProvider) {

    return new GetDepositServiceFactory(module, contextProvider);
  }

  @Override
  public CheckImageDataSource get() {
    // The Context is fetched from contextProvider at each get, so this factory keeps no Context
    // itself.
    return provideDepositService(module, contextProvider.get());
  }

  public static CheckImageDataSource provideDepositService(CheckScanModule instance, Context context) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.checkImageDataSource(context));
  }
}
