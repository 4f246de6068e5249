/*
 * Extends SplashView with callbacks for a versioning screen: title and text, messages, an error
 * display model, loading and progress state, showing or adding fragments into a container,
 * starting an intent, and finishing the activity.
 */
package fr.lorveto.android.common.authentication.prehome.versionning;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.lorveto.android.common.splashscreen.SplashView;
import fr.lorveto.shared.error.ErrorDisplayModel;

public interface VersioningView extends SplashView {

	void showTitle(String title);

	void showText(String text);

	void showMessage(String message);

	void showError2(ErrorDisplayModel error);

	void setLoading2(boolean loading);

	void hideProgress();

	void showFragment(Fragment fragment, boolean isAddBackStack, int resId);

	void addFragment(Fragment fragment, boolean isAddBackStack, int resId);

	void startActivity3(Intent intent);

	void finishActivity();
}
