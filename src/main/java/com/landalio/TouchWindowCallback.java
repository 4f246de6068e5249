package com.landalio;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.mobilesdk.EditTextHandler;
import com.landalio.mobilesdk.LogBridge;
import com.landalio.touchsdk.TouchSDK;

public class TouchWindowCallback implements Window.Callback {
    // State of the integrity checks spread through the callbacks below
    public static int guardValue = 11;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public final String prefix = StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x6662318b), (char) (XorShiftRandom.nextInt() ^ 0x6662311c), (char) (ClassicKeys.nextInt() ^ 0xcd889ca5));
    public Window.Callback delegate;
    public EditTextHandler editHandler;
    public TouchSDK touchSdk;
    public String label;
    public TouchWindowCallback(Window.Callback delegate, EditTextHandler handler, TouchSDK touchSdk, String label) {
        this.delegate = delegate;
        this.editHandler = handler;
        this.touchSdk = touchSdk;
        this.label = label;
    }

    public static int stepConstant() {
        return 1;
    }

    public static int modulusConstant() {
        return 2;
    }

    public static int fillerConstant() {
        return 43;
    }

    public Window.Callback getCallback() {
        if ((fillerConstant() + guardStep) * fillerConstant() % guardModulus != guardResult) {
            guardValue = 54;
            guardResult = 55;
        }
        return delegate;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = fillerConstant();
            guardResult = 83;
        }
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 44;
            guardResult = 3;
        }
        return this.delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        boolean handled = this.delegate.dispatchKeyShortcutEvent(event);
        if ((fillerConstant() + guardStep) * fillerConstant() % guardModulus != guardResult) {
            guardValue = 10;
            guardResult = fillerConstant();
        }
        return handled;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        boolean handled = this.delegate.dispatchPopulateAccessibilityEvent(event);
        int value = guardValue;
        if (value * (stepConstant() + value) % guardModulus != 0) {
            guardValue = fillerConstant();
            guardResult = fillerConstant();
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchSdk != null) {
            touchSdk.addTouchEvent(event);
            guardValue = 85;
        }
        return this.delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 40;
            guardResult = 29;
        }
        this.delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 31;
            guardResult = fillerConstant();
        }
        this.delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        if ((guardValue + stepConstant()) * guardValue % guardModulus != guardResult) {
            guardValue = fillerConstant();
            guardResult = fillerConstant();
        }
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.delegate.onContentChanged();
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = fillerConstant();
            guardResult = 36;
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        int value = guardValue;
        if ((guardStep + value) * value % modulusConstant() != guardResult) {
            guardValue = fillerConstant();
            guardResult = 49;
        }
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = fillerConstant();
            guardResult = 34;
        }
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean selected = this.delegate.onMenuItemSelected(featureId, item);
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 70;
            guardResult = fillerConstant();
        }
        return selected;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        boolean opened = this.delegate.onMenuOpened(featureId, menu);
        int value = guardValue;
        if (value * (guardStep + value) % modulusConstant() != 0) {
            guardValue = 53;
            guardResult = 4;
        }
        return opened;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 50;
            guardResult = fillerConstant();
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        boolean requested = this.delegate.onSearchRequested();
        if ((guardValue + stepConstant()) * guardValue % modulusConstant() != guardResult) {
            guardValue = fillerConstant();
            guardResult = 84;
        }
        return requested;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 76;
            guardResult = 77;
        }
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 69;
            guardResult = 94;
        }
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        String tag = StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6befb), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2b));
        String message = StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d60), (char) (Xoroshiro128.nextInt() ^ 0x41e6be89), (char) (SeedRng.nextInt() ^ 0x893e6ded)) + label + StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c62), (char) (XorShiftRandom.nextInt() ^ 0x666231b7)) + hasFocus;
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = 92;
            guardResult = 29;
        }
        LogBridge.v(tag, message + StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6beb2), (char) (Xoroshiro128.nextInt() ^ 0x41e6be35), (char) (SeedRng.nextInt() ^ 0x893e6deb)));
        if(editHandler != null) editHandler.onWindowFocusChanged(hasFocus);

        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 47;
            guardResult = fillerConstant();
        }
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
