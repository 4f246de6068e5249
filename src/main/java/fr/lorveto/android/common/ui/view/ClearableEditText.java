/*
 * An edit text that shows a clear icon in the right compound drawable slot while it holds text and
 * is enabled, and clears the text when that icon is pressed. Each constructor calls readAttributes
 * before initListeners: readAttributes picks clearIconRes, and initListeners then loads that
 * drawable and attaches the internal touch listener and text watcher. The text watcher updates
 * hasText and redraws the icon. The touch listener handles presses on the icon area and forwards
 * every other touch to the listener kept by the overridden setOnTouchListener.
 */
package fr.lorveto.android.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import fr.lorveto.android.common.AccountTitleStrings;
import fr.lorveto.android.common.ResourceIds2;

public class ClearableEditText extends TextInputEditText {

    private static final int CLEAR_ICON_DEFAULT = AccountTitleStrings.CLEAR_ICON_DEFAULT;
    private static final int CLEAR_ICON_ALTERNATE = AccountTitleStrings.CLEAR_ICON_ALTERNATE;

    private static final int CLEAR_ICON_ATTR = ResourceIds2.CLEAR_ICON_ATTR;
    private static final int[] STYLE_ATTRS = ResourceIds2.STYLE_ATTRS;

    public interface OnClearListener {
        void onClear();
    }

    public OnClearListener onClearListener;
    /**
     * Holds the outside listener. The listener actually registered on the View is the internal
     * ClearTouchListener, which forwards to this one.
     */
    public OnTouchListener touchListener;
    public Drawable clearDrawable;
    /**
     * Written only by ClearTextWatcher, so text set before the watcher was attached, such as text
     * applied during the super constructor, does not make the icon appear until the next edit.
     */
    public boolean hasText;
    /**
     * readAttributes may replace this with the alternate icon, so initListeners must run
     * afterwards to load the chosen drawable.
     */
    public int clearIconRes = CLEAR_ICON_DEFAULT;
    /**
     * When true, a press on the icon skips setText("") but still notifies onClearListener.
     */
    public boolean doNotReallyClear = false;
    /**
     * When true, touches outside the icon are swallowed and never reach touchListener.
     */
    public boolean consumeTouches = false;

    public ClearableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
        initListeners();
    }

    public ClearableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
        initListeners();
    }

    public void setDoNotReallyClear(boolean doNotReallyClear) {
        this.doNotReallyClear = doNotReallyClear;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The icon is shown only while the view is enabled, so it must be re-evaluated here.
        updateClearIcon();
    }

    /**
     * Only stores the listener, so the internal ClearTouchListener stays registered and can
     * forward events to it.
     */
    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    private void setClearDrawable(int clearIconRes) {
        // A resource that cannot be loaded leaves clearDrawable null, so updateClearIcon shows
        // nothing and the touch hit test never runs.
        clearDrawable = ContextCompat.getDrawable(getContext(), clearIconRes);
        if (clearDrawable != null) {
            // Bounds must be set because setCompoundDrawables draws each drawable with its own
            // bounds.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
    }

    public void readAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, STYLE_ATTRS);

        // If the clear icon attribute is set, the alternate icon is used instead of the default one.
        final int N = array.getIndexCount();
        // getIndexCount covers only attributes actually set, so the mere presence of
        // CLEAR_ICON_ATTR switches the icon and its value is never read.
        for (int i = 0; i < N; ++i) {
            int attr = array.getIndex(i);

            if (attr == CLEAR_ICON_ATTR) { // attribute present: use the alternate icon
                clearIconRes = CLEAR_ICON_ALTERNATE;
                break;
            }

        }
        // The TypedArray is recycled after reading so it returns to the shared pool.
        array.recycle();
    }

    public final void initListeners() {
        setClearDrawable(clearIconRes);
        // Goes through super because this class's setOnTouchListener would only store the
        // listener.
        super.setOnTouchListener(new ClearTouchListener());
        super.addTextChangedListener(new ClearTextWatcher());
    }

    public final void updateClearIcon() {
        // Example: text present but the view disabled gives null, which removes the icon.
        final Drawable rightDrawable = (hasText && isEnabled()) ? clearDrawable : null;

        // Slots 0, 1 and 3 (left, top, bottom) are read back unchanged, so only the right drawable
        // is replaced.
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    public class ClearTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Index 2 is the right slot, which is non-null only while updateClearIcon is showing
            // the icon.
            final Drawable rightDrawable = getCompoundDrawables()[2];

            // Only x is tested. With a width of 400, a right padding of 16 and an icon 48 wide, a
            // down press counts as a hit when x > 336.
            if ((rightDrawable != null)
                    && (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    && (motionEvent.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()))) {

                if (!doNotReallyClear) {
                    setText("");
                }
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
                // Consuming the press keeps both the outside listener and the default text
                // handling from seeing it.
                return true;
            }

            if (consumeTouches) {
                return true;
            }

            // With no outside listener this returns false, which lets the view handle the touch
            // normally.
            return touchListener != null && touchListener.onTouch(view, motionEvent);
        }
    }

    public class ClearTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Also runs after the setText("") issued by the touch listener, so clearing the text
            // hides the icon.
            hasText = editable.length() != 0;
            updateClearIcon();
        }

    }
}
