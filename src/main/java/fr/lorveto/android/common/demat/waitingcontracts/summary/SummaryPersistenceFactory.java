/*
 * Supplies the FileStorage that WaitingContractsModule.createAttachmentStorage builds from the
 * Android Context, and a null result throws in Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class SummaryPersistenceFactory {
  public static FileStorage provideSummaryPersistence(Context context) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.createAttachmentStorage(context));
  }
}
