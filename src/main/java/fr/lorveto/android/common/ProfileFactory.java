/*
 * Obtains a CookieCleaner from CommonModule.provideCommonHelper, throwing NullPointerException if
 * the module returns null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory {
  public static CookieCleaner provideProfile(CommonModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCommonHelper());
  }
}
