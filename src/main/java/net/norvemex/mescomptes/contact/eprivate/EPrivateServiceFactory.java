/*
 * Supplies the EPrivateContactView held by an EPrivateViewHolder. get() and provideService both
 * read holder.getView() on each call and throw a NullPointerException if it is null, so the holder
 * must carry its view before injection.
 */
package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EPrivateServiceFactory implements Factory<EPrivateContactView> {
  public final EPrivateViewHolder holder;

  public EPrivateServiceFactory(EPrivateViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public EPrivateContactView get() {
    return provideService(holder);
  }

  public static EPrivateServiceFactory create(EPrivateViewHolder holder) {
    return new EPrivateServiceFactory(holder);
  }

  public static EPrivateContactView provideService(EPrivateViewHolder holder) {
    return Preconditions.checkNotNullFromProvides(holder.getView());
  }
}
