/*
 * Hands out the string from AppModule.getLyfEnrollmentUrl. get() forwards to provide, which
 * rejects a null result with NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLyfEnrollmentUrl implements Factory<String> {
  public final AppModule component;

  public ProvideLyfEnrollmentUrl(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLyfEnrollmentUrl());
  }
}
