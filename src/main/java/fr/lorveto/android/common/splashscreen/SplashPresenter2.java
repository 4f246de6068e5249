/*
 * Adds four methods to the loading and error view contract. Three of them take a Bundle and a
 * deep-link flag.
 */
package fr.lorveto.android.common.splashscreen;

import android.os.Bundle;

public interface SplashPresenter2 extends SplashView {

  void openNextScreen(Bundle bundle, boolean isDeepLink);

  void showMessage(String message);

  void navigateTo(Bundle bundle, boolean isDeepLink);

  void showScreen(String message, Bundle bundle, boolean isDeepLink);
}
