/*
 * Builds the attachment FileStorage from an Android Context through
 * ValidationProvider.createAttachmentWriter, and throws NullPointerException if the writer is
 * null.
 */
package fr.lorveto.demat.subscription.validation;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class PersistenceFactory {
  public static FileStorage proxyProvidePersistence(ValidationProvider instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createAttachmentWriter(context));
  }
}
