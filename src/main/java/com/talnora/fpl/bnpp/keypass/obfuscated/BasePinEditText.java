/*
 * An EditText base type for PIN entry fields. Each constructor passes its arguments to the
 * matching EditText constructor, and the editor-action and pre-IME key overrides hand events to
 * the platform unchanged.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BasePinEditText extends EditText {
    private KeyboardListener keyboardListener;

    public BasePinEditText(Context context) {
        super(context);
    }

    public BasePinEditText(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public BasePinEditText(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    /**
     * View has a four-argument constructor taking a default style resource only from API 21, so
     * this overload is marked for that level.
     */
    @TargetApi(21)
    public BasePinEditText(Context context, AttributeSet attr, int style, int style2) {
        super(context, attr, style, style2);
    }

    @Override
    public void onEditorAction(int code) {
        super.onEditorAction(code);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Keeps only the last listener given; passing null clears the reference.
     */
    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public interface KeyboardListener {

    }
}
