/*
 * An EditText that shows a clear icon at its right edge while focused with text, and can switch to
 * an error look that blanks the text so an error hint shows. init makes the view its own touch,
 * focus and text-change handler. The overridden setters only store outside listeners, which run
 * after the view's own handling. Gaining focus restores the normal style and shows the keyboard,
 * while losing it hides the icon and the keyboard. The error style saves the current text in
 * textBeforeErrorDisplay, and a later touch-up puts it back, but only when an outside touch
 * listener is set.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brataza.cci.tx.service.utilities.TxFontsHolder;

import fr.lorveto.android.common.cci.R;

public class CustomClearableEditText extends EditText implements
        View.OnTouchListener, View.OnFocusChangeListener, CCTextWatcherAdapter.TextWatcherListener {

    public static final String TAG = "CustomClearableEditText";
    /**
     * Icon used in the normal style; onTouch measures the tap zone with its intrinsic width even
     * while the error icon is showing.
     */
    public Drawable xD;
    public Drawable closeButton, errorcloseButton;
    public OnFocusChangeListener focusChangeListener;
    public OnTouchListener touchListener;
    /**
     * onColorEditText is both hint and text color in the normal style; errorDrawable and
     * editTextBg are resource ids where 0 means leave the background alone.
     */
    public int onColorEditText = Color.BLACK, offColorEditText, editTextBg, errorDrawable;
    public String fontFaceEditText;
    /**
     * 0 means fall back to onColorEditText, so a fully transparent black cannot be picked as a
     * custom color.
     */
    public int customTextColor = 0;
    /**
     * Only the attribute constructor fills this; with the other constructors setNormalStyle sets
     * the hint to "".
     */
    public String hintText = "";
    public int errorColor;
    public String textBeforeErrorDisplay = null; //text displayed before showing an error hint
    public ClearableEditTextListener listener;
    public CCTextWatcherAdapter ccTextWatcherAdapter;

    private int getCustomTextColor() {
        return customTextColor;
    }

    /**
     * getIdentifier returns 0 when the platform has no drawable of that name, which selects the
     * library's own close image.
     */
    private int getDefaultClearIconId() {
        int resId = getResources().getIdentifier("clear_watchlist", "drawable", "android");
        if (resId == 0) {
            resId = R.drawable.cci_tx_close_image;
        }
        return resId;
    }

    private void init() {
        // Slot 2 is the right drawable, so a right drawable given in XML wins over closeButton;
        // closeButton is only filled in the attribute constructor, and the other constructors fall
        // back to the default icon.
        xD = getCompoundDrawables()[2];
        if (xD == null) {
            if (closeButton != null) {
                xD = closeButton;
            } else {
                xD = getResources().getDrawable(getDefaultClearIconId());
            }
        }
        // setCompoundDrawables uses the bounds already on the drawable, so they must be set here
        // or the icon would not show at its size.
        xD.setBounds(0, 0, xD.getIntrinsicWidth(), xD.getIntrinsicHeight());
        setClearIconVisible(false);
        // The super setters are needed because this class's overrides only store outside
        // listeners; storing this view there would make onTouch call itself.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        // The adapter is kept in a field so changeText can detach and reattach the same instance.
        this.ccTextWatcherAdapter = new CCTextWatcherAdapter(this, this);
        addTextChangedListener(this.ccTextWatcherAdapter);
        // setImeOptions replaces any IME options from XML with this single flag, which keeps the
        // keyboard out of full-screen extract mode.
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public CustomClearableEditText(Context context) {
        super(context);
        init();
    }

    public CustomClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hint from XML is saved before styling so setNormalStyle can bring it back after an
        // error hint replaced it.
        if (getHint() != null) {
            hintText = String.valueOf(getHint());
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomClearableEditText);
        fontFaceEditText = typedArray.getString(
                R.styleable.CustomClearableEditText_fontFaceEditText);
        onColorEditText = typedArray.getColor(
                R.styleable.CustomClearableEditText_onColorEditText,
                Color.BLACK);
        offColorEditText = typedArray.getColor(
                R.styleable.CustomClearableEditText_offColorEditText,
                Color.BLACK);
        errorDrawable = typedArray.getResourceId(R.styleable.CustomClearableEditText_errorDrawable,0);
        editTextBg = typedArray.getResourceId(R.styleable.CustomClearableEditText_editTextBg,0);
        errorcloseButton = typedArray.getDrawable(R.styleable.CustomClearableEditText_errorcloseButton);
        closeButton = typedArray.getDrawable(R.styleable.CustomClearableEditText_closeButton);
        errorColor = typedArray.getColor(R.styleable.CustomClearableEditText_errorColor,
                Color.BLACK);
        if (fontFaceEditText != null) {
            this.setTypeface(TxFontsHolder.getInstance().getTypeFace(
                    fontFaceEditText));

        }
        // The attributes are read and recycled before init, so init can already use closeButton.
        typedArray.recycle();
        init();

    }

    public CustomClearableEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the other three compound drawables are passed back
        // unchanged.
        Drawable erasableImageIcon = visible ? xD : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], erasableImageIcon,
                getCompoundDrawables()[3]);
    }

    public void changeText(String text){
        // With the watcher removed, setText does not reach onTextChanged, so style and icon stay
        // as they are.
        removeTextChangedListener(ccTextWatcherAdapter);
        setText(text);
        addTextChangedListener(ccTextWatcherAdapter);
    }

    public void hideClearIcon() {
        setClearIconVisible(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setNormalStyle();
            CCKeyBoardStatus.showKeyBoardForView(v);
        } else {
            setClearIconVisible(false);
            CCKeyBoardStatus.hideKeyBoard(v);
        }
        if (focusChangeListener != null) {
            // The outside listener runs after the style and keyboard changes.
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // For example, with width 400, right padding 16 and a 48-wide icon, only x above 336
            // counts as a tap on the icon.
            boolean tappedX = event.getX() > (getWidth() - getPaddingRight() - xD
                    .getIntrinsicWidth());
            if (tappedX) {
                // Every event in the icon zone is consumed by returning true, so the outside
                // listener never sees it; the text is cleared only on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String oldText = getText().toString();
                    setText("");
                    // switch the error style back to normal
                    setNormalStyle();
                    setClearIconVisible(false);
                    if (listener != null){
                        listener.didClearText((EditText) v, oldText);
                    }
                }
                return true;
            }
        }
        if (touchListener != null) {
            if(event.getAction() == MotionEvent.ACTION_UP){
                // This is the only place the text saved by setErrorStyle is restored, after which
                // the saved copy is dropped.
                if(this.textBeforeErrorDisplay != null){
                    this.setText(this.textBeforeErrorDisplay);
                    this.textBeforeErrorDisplay = null;
                }
            }
            return touchListener.onTouch(v, event);
        } else {
            // Returning false lets EditText's own touch handling, such as cursor placement, run.
            return false;
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // The focus check means text set while unfocused leaves style and icon alone; empty text
        // hides the icon.
        if (isFocused()) {
            setNormalStyle();
            setClearIconVisible(isNotEmpty(text));
        }
    }

    public void setNormalStyle() {
        if (editTextBg != 0) {
            setBackgroundResource(editTextBg);
        }
        // xD is put on the right whether or not the field has text; onTextChanged later shows or
        // hides it by content.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], xD,
                getCompoundDrawables()[3]);
        this.setHintTextColor(onColorEditText);
        if (getCustomTextColor() == 0) {
            this.setTextColor(onColorEditText);
        } else {
            this.setTextColor(getCustomTextColor());
        }
        // Putting back hintText replaces any error hint set by setErrorState.
        setHint(hintText);
    }

    /* Setting the error hint text. */
    public void setErrorState(String hint, boolean showIcon){
        // The error style is always applied; showIcon only decides whether the error hint and its
        // color are set.
        setErrorStyle();
        if (showIcon) {
            this.setHint(hint);
            this.setHintTextColor(errorColor);
        }
    }

    private void setErrorStyle() {
        this.textBeforeErrorDisplay = this.getText().toString(); // copy the string to the linked variable, we need it restored later on
        this.setText(""); //delete the text from the field so the hint is shown
        // Paddings are saved because a new background resource can bring its own padding.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        if (errorDrawable != 0) {
            this.setBackgroundResource(errorDrawable);
        }
        // The paddings from before the background change are put back on their own sides.
        this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.setTextColor(errorColor);
        if (errorcloseButton == null) {
            // The default icon is loaded lazily once and then reused on later error displays.
            errorcloseButton = getResources().getDrawable(getDefaultClearIconId());
        }
        errorcloseButton
                .setBounds(0, 0, errorcloseButton.getIntrinsicWidth(), errorcloseButton.getIntrinsicHeight());
        // The error icon takes the right slot while xD stays in its field for setNormalStyle to
        // put back.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], errorcloseButton,
                getCompoundDrawables()[3]);
    }

    public void setListener(ClearableEditTextListener listener){
        this.listener = listener;
    }

    public void setCustomTextColor(int color) {
        this.customTextColor = color;

    }

    public static boolean isEmpty(final CharSequence cs) {
        // True for null or zero length; isNotEmpty is its negation.
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    public interface ClearableEditTextListener {
        /**
         * Fires when the clear icon on the edittext is pressed
         *
         * @param editText the edittext containing the string
         * @param oldText the contents of the text cleared
         */
        void didClearText(EditText editText, String oldText);
    }
}
