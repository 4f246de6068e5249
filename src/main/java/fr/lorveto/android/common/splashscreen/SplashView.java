/*
 * A view contract for showing and hiding a loading state and for displaying an ErrorDisplayModel.
 */
package fr.lorveto.android.common.splashscreen;

import fr.lorveto.shared.error.ErrorDisplayModel;

public interface SplashView {
  void showLoading();

  void showError(ErrorDisplayModel errorDisplayModel);

  void hideLoading();
}
