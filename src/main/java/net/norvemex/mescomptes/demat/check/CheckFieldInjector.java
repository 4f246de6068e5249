/*
 * Stores the built CheckHubPresenter in the fragment's checkHubPresenter field, replacing any
 * earlier value.
 */
package net.norvemex.mescomptes.demat.check;

import fr.lorveto.android.common.demat.check.CheckHubPresenter;

public final class CheckFieldInjector {
  public static void injectChecker(ChecksFragment checkImageDataSource,
      CheckHubPresenter checker) {
    checkImageDataSource.checkHubPresenter = checker;
  }
}
