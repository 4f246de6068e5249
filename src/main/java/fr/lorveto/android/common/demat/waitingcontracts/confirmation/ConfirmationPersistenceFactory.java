package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.persistence.FileStorage;

/**
 * Gives the FileStorage built from the context for confirmation attachments.
 */
public final class ConfirmationPersistenceFactory {
  public static FileStorage provide(Context context) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an error here.
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.createAttachmentCache(context));
  }
}
