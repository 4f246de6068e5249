/*
 * Stateless static helpers around InputMethodManager that show or hide the soft keyboard for a
 * given view or activity. They also set the activity window's soft input mode. Nothing is cached
 * between calls, so each helper looks up the service again.
 */
package com.melretix.cci.tx.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class CCKeyBoardStatus {
    /**
     * 隐藏软键盘 hide keyboard
     */
    public static void hideKeyboardFocus(Activity cciActivity) {
        // When no view in the activity has focus, nothing is hidden. HIDE_NOT_ALWAYS leaves the
        // keyboard open if it was opened explicitly rather than implicitly.
        View view = cciActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) cciActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public static void showKeyBoardForView(View view) {
        // The keyboard is requested only if the view actually takes focus. If requestFocus fails,
        // the call does nothing.
        if (view.requestFocus()) {
            InputMethodManager inputMng = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMng.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 显示软键盘 (show SoftKeyBoard)
     *
     * @param view
     */
    public static void showKeyBoard(View view) {
        // Unlike showKeyBoardForView, this does not request focus first and uses SHOW_FORCED
        // instead of SHOW_IMPLICIT.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // This has an effect only once the view is attached and focused.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The hide runs only when the input method manager reports an active view. It uses the
        // view's window token with no flags.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the focused view, leaving it shown if it already is.
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view is used as the target so the request still has a
        // view to name.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setSoftKeyboard(Activity activity) {
        // ADJUST_PAN makes the window pan to keep the focused field visible instead of resizing
        // its layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Hides the keyboard for the activity's window, if it is shown.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
