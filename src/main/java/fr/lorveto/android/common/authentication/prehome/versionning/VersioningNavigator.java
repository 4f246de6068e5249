/*
 * Navigation callbacks: placing a fragment in a container with an optional back-stack entry,
 * starting an intent, and showing messages or errors.
 */
package fr.lorveto.android.common.authentication.prehome.versionning;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface VersioningNavigator {

	void replaceFragment(Fragment fragment, boolean addToBackStack, int containerId);

	void startActivity(Intent intent);

	void showMessage(String message);

	void showError(String message);
}
