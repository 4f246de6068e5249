package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the holder's view via the precondition wrapper.
 */
public final class EPrivateServiceFactory implements Factory<EPrivateContactView> {
  public static EPrivateContactView provideService(EPrivateViewHolder holder) {
    return Preconditions.checkNotNullFromProvides(holder.getView());
  }
}
