/*
 * An edit text that keeps the soft keyboard away. It reports that it is not a text editor, and on
 * every focus change it hides any open keyboard through a focus listener that both constructors
 * install.
 */
package fr.lorveto.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardLessEditText extends AppCompatEditText {

    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }

    public KeyboardLessEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusListener(context);
    }

    public KeyboardLessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusListener(context);
    }

    /**
     * The context argument is not used, because the listener reads getContext itself. A later call
     * to setOnFocusChangeListener replaces this listener.
     */
    public final void initFocusListener(final Context context) {
        setOnFocusChangeListener(new FocusHideKeyboardListener());
    }

    public class FocusHideKeyboardListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Runs on both gaining and losing focus, because hasFocus is ignored, and hides the
            // keyboard for this view's window token.
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
