/*
 * Returns AppModule.getBearerToken, throwing NullPointerException through checkNotNullFromProvides
 * if it is null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Preconditions;

public final class ProviderStringFactory {
  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getBearerToken());
  }
}
