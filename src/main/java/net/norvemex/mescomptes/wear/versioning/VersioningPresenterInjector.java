/*
 * Writes the given use case straight into the presenter's field, without a null check.
 */
package net.norvemex.mescomptes.wear.versioning;

import net.norvemex.mescomptes.splashscreen.SplashPresenter;

public final class VersioningPresenterInjector {
  public static void setVersioningUseCase(VersioningPresenter instance,
      SplashPresenter versioningUseCase) {
    instance.versioningUseCase = versioningUseCase;
  }
}
