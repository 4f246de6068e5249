/*
 * Gathers the styleable arrays that custom views pass to obtainStyledAttributes, each followed by
 * the index constants that read one attribute from the returned TypedArray. An index only makes
 * sense against its own array: HTML_TEXT and HTML_COLOR belong to LAYOUT_ATTRS even though they
 * come after the keyboard fields.
 */
package fr.lorveto.android.common;

/**
 * Attribute arrays of this module's custom views and the positions of their attributes.
 */
public final class ResourceIds2 {
    public static final int[] LAYOUT_ATTRS = R.styleable.HtmlTextView;
    // the chat bot's text input (TextKeyboardView)
    public static final int[] TextKeyboardView = R.styleable.TextKeyboardView;
    /**
     * An index into the TextKeyboardView array, not an attribute id.
     */
    public static final int TextKeyboardView_inputMaxSize = R.styleable.TextKeyboardView_inputMaxSize;
    public static final int HTML_TEXT = R.styleable.HtmlTextView_android_text;
    public static final int HTML_COLOR = R.styleable.HtmlTextView_htmlColor;

    public static final int[] STYLE_ATTRS = R.styleable.CommonClearableEditText;
    /**
     * Index of the alternate clear icon within STYLE_ATTRS.
     */
    public static final int CLEAR_ICON_ATTR = R.styleable.CommonClearableEditText_alternateClearIcon;

    public static final int[] passwordEditTextAttrs = R.styleable.PasswordEditText;
    /**
     * Each index below reads one attribute of the password field from a TypedArray obtained with
     * passwordEditTextAttrs.
     */
    public static final int passwordEditTextTextColor = R.styleable.PasswordEditText_passwordEditTextTextColor;
    public static final int passwordEditTextHintColor = R.styleable.PasswordEditText_passwordEditTextHintColor;
    public static final int passwordEditTextHint = R.styleable.PasswordEditText_passwordEditTextHint;
    public static final int passwordEditTextBackgroundVisible = R.styleable.PasswordEditText_passwordEditTextBackgroundVisible;
    public static final int passwordEditTextClearColor = R.styleable.PasswordEditText_passwordEditTextClearColor;
    public static final int passwordEditTextClearDescription = R.styleable.PasswordEditText_passwordEditTextClearDescription;
    public static final int passwordEditTextFingerprintColor = R.styleable.PasswordEditText_passwordEditTextFingerprintColor;
    public static final int passwordEditTextFingerprintDescription = R.styleable.PasswordEditText_passwordEditTextFingerprintDescription;

    public static final int[] STYLEABLE_TRANSFER_TARGET = R.styleable.TransferTargetView;
    /**
     * Index of the display mode attribute within STYLEABLE_TRANSFER_TARGET.
     */
    public static final int TRANSFER_TARGET_INDEX = R.styleable.TransferTargetView_transferTargetDisplayMode;

    private ResourceIds2() {
    }
}
