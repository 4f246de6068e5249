/*
 * Contract a pre-home screen implements so other code can drive its loading and progress display,
 * size and visibility, error messages and activity launches.
 */
package fr.lorveto.android.common.authentication.prehome;

import android.content.Intent;

public interface PreHomeView {
    void dismissDialog();

    void hideKeyboard();

    void setLoading(boolean loading);

    void setProgress(float progress);

    void setSize(int width, int height);

    void setVisible(boolean visible);

    void showContent();

    void showError(String msg);

    void showProgress();

    void startActivity2(Intent intent);

    void startActivityForResult2(Intent intent, boolean beforeFlip);
}
