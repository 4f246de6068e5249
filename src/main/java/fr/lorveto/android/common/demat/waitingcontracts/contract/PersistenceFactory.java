/*
 * Supplies a FileStorage by passing an Android Context to
 * WaitingContractsModule.provideAttachmentStore.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import javax.inject.Provider;

public final class PersistenceFactory implements Factory<FileStorage> {
  private final Provider<Context> contextProvider;

  public PersistenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileStorage get() {
    // The Context is taken from the provider on each get(); which Context that is depends on how
    // it is bound.
    return providePersistence(contextProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideAttachmentStore(android.content.Context)} */
  public static FileStorage providePersistence(Context context) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.provideAttachmentStore(context));
  }
}
