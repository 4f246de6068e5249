/*
 * A TextView that shows signed decimal strings using a comma as the separator (such as "1,25" or
 * "-0,50 %"). It prefixes each value with an arrow or a plus sign and colours it by direction.
 * Each setText variant sorts the value into one of four cases: negative (leading '-'), zero (exact
 * literal matches), positive, or invalid/placeholder. It then builds the prefixed string and calls
 * changeState. Last, it joins the result to the suffix through ServiceHelper.join with a space
 * separator and hands that to TextView.setText. changeState uses a stateful text colour list when
 * one is set, and otherwise the up, down or normal colour read from the layout attributes.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.TxFontsHolder;

import fr.lorveto.android.common.cci.R;

import com.melretix.service.helper.ServiceHelper;

public class CCITextView extends TextView {

    /**
     * STATE_UP, STATE_DOWN and STATE_NORMAL are the codes changeState accepts; DRAWABLE_RIGHT and
     * DRAWABLE_LEFT are the codes changeDrawableImage accepts.
     */
    public static final int STATE_UP = 1;
    public static final int STATE_DOWN = 2;
    public static final int STATE_NORMAL = 3;
    public static final int DRAWABLE_RIGHT = 4;
    public static final int DRAWABLE_LEFT = 5;

    /**
     * Assigned only in readAttributes. It is used to load the placeholder strings that the text
     * setters compare against or display.
     */
    public Context context;

    /**
     * Each colour falls back to Color.BLACK when its attribute is absent from the layout.
     */
    public int upColor;
    public int downColor;
    public int normalColor;

    /**
     * Resource id of the compound drawable, 0 when the attribute is absent. It is used only by
     * changeDrawableImage.
     */
    public int drawableImage;
    /**
     * Created in readAttributes with the no-argument constructor, so it posts to the looper of the
     * thread that built the view.
     */
    public Handler handler;

    /**
     * This constructor applies the app-wide font only when Config names one. It does not call
     * readAttributes, so the colours stay 0 and context and handler stay null.
     */
    public CCITextView(Context context) {

        super(context);
        String appFontName = Config.getInstance().getAppFontName();
        if (appFontName != null) {
            setTypeface(TxFontsHolder.getInstance().getTypeFace(appFontName));
        }
    }

    /**
     * 用于创建带属性格式的TextView。
     *
     * @param context
     * @param attrs
     */
    public CCITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Shared by the two- and three-argument constructors. The fontFace value goes to TxFontsHolder
     * exactly as read, and the TypedArray is recycled only after every attribute has been read,
     * since it must not be used afterwards.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        handler = new Handler();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CCITextView, defStyle, 0);
        String fontname = attributes.getString(R.styleable.CCITextView_fontFace);
        upColor = attributes.getColor(R.styleable.CCITextView_onColor, Color.BLACK);
        downColor = attributes.getColor(R.styleable.CCITextView_offColor, Color.BLACK);
        normalColor = attributes.getColor(R.styleable.CCITextView_normalColor, Color.BLACK);
        drawableImage = attributes.getResourceId(R.styleable.CCITextView_drawableImage, 0);
        Typeface typeFace = TxFontsHolder.getInstance().getTypeFace(fontname);
        setTypeface(typeFace);
        attributes.recycle();
    }


    /**
     * This constructor reads the same attributes as the two-argument one, with defStyle applied.
     */
    public CCITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * 判断资源文件中默认定义的字体颜色的状态(如：选择动作、刷新动作等)是否有效
     *
     * @param state
     * @return
     */
    private boolean applyDefaultsIfAvailable(int state) {
        // A stateful colour list takes precedence over the explicit colours. STATE_UP maps to
        // selected, while STATE_DOWN and STATE_NORMAL both map to unselected, so those two share a
        // colour. Returning true tells changeState to stop.
        if (getTextColors() != null && getTextColors().isStateful()) {
            if (state == STATE_UP) {
                setSelected(true);
            } else {
                setSelected(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Rejects null, empty, and the three placeholder strings, comparing case-insensitively.
     * Callers can then safely read charAt(0).
     */
    private boolean isValidValue(String value) {
        return value != null
                && !value.equals("")
                && value.length() > 0
                && !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_nc))
                && !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_newconst_na))
                && !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_newconst_nadot));
    }

    /**
     * Exact literal matches only: "0,000", "-0,00" and "0,0" are not treated as zero here, so
     * "0,0" is handled as a positive value.
     */
    private boolean isZero(String value) {
        return value.equals("0,00") || value.equals("0,00 %") || value.equals("0");
    }

    /**
     * 更改价格或百分比的属性显示
     *
     * @param state
     */
    public void changeState(int state) {
        if (applyDefaultsIfAvailable(state)) {
            return;
        }

        // Any other state code leaves the current text colour unchanged.
        if (state == STATE_UP) {
            setTextColor(upColor);

        } else if (state == STATE_DOWN) {
            setTextColor(downColor);
        } else if (state == STATE_NORMAL) {
            setTextColor(normalColor);
        }
    }


    /**
     * 更改图片显示状态
     *
     * @param {int}state
     */
    public void changeDrawableImage(int state) {
        // The update is posted to the handler, so it runs later on that handler's thread. Only one
        // side gets drawableImage and the other three slots are cleared with 0. Any other state
        // code does nothing.
        if (state == DRAWABLE_LEFT) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setCompoundDrawablesWithIntrinsicBounds(drawableImage, 0, 0, 0);
                }

            });
        } else if (state == DRAWABLE_RIGHT) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableImage, 0);
                }

            });

        }
    }


    /**
     * The mask drops the alpha byte, so an upColor of 0xFF00FF00 gives "#00FF00".
     */
    public String getHexFontColor() {
        return String.format("#%06X", (0xFFFFFF & upColor));
    }

    /**
     * Negative values keep their minus sign and get the down arrow. Zero literals always display
     * as "0,00", even for input "0,00 %". Example: "1,25" with suffix "%" gives the up arrow plus
     * " 1,25", joined with "%". Invalid input shows the nc placeholder in the normal colour.
     */
    public void setText(String value, String postPostFix) {
        String result = "";
        CharSequence charSequence;
        if (isValidValue(value)) {
            if (value.charAt(0) != '-') {
                if (!isZero(value)) {
                    result = Config.getInstance().getArrowUp() + " " + value;
                    changeState(STATE_UP);
                } else {
                    result = "0,00";
                    changeState(STATE_NORMAL);
                }
            } else {
                result = Config.getInstance().getArrowDown() + " " + value;
                changeState(STATE_DOWN);
            }
        } else {
            result = context.getApplicationContext().getString(R.string.CCITx_cci_nc);
            changeState(STATE_NORMAL);
        }
        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    /**
     * No placeholder check here: null or empty shows "0,00" in the normal colour. Only "0,00" and
     * "0,00 %" count as zero, so "0" is displayed as "+0" in the up colour.
     */
    public void setTextWithoutArrow(String value, String postPostFix) {
        String result = "";
        CharSequence charSequence;
        if (value != null && !value.equals("") && value.length() > 0) {
            if (value.charAt(0) == '-') {
                changeState(STATE_DOWN);
                result = value;
            } else {
                if (!value.equals("0,00") && !value.equals("0,00 %")) {
                    changeState(STATE_UP);
                    result = "+" + value;
                } else {
                    changeState(STATE_NORMAL);
                    result = "0,00";
                }
            }
        } else {
            changeState(STATE_NORMAL);
            result = "0,00";
        }

        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    /**
     * Negative zeros "-0,00" and "-0,000" are shown unchanged but in the normal colour. "+0,00",
     * "0,000" and "+0,000" are replaced by "0,00". isNeedPlus is unboxed on the positive branch,
     * so a null there throws NullPointerException.
     */
    public void setTextPlusMinus(String value, String postPostFix,
                                 Boolean isNeedPlus) {
        String result = "";
        CharSequence charSequence;
        if (value != null && !value.equals("") && value.length() > 0) {
            if (!value.equals("0,00")) {
                if (value.charAt(0) == '-') {
                    if (!value.equals("0,00") && !value.equals("0,000")
                            && !value.equals("-0,00")
                            && !value.equals("-0,000")) {
                        changeState(STATE_DOWN);
                    } else {
                        changeState(STATE_NORMAL);
                    }
                    result = value;
                } else {
                    if (!value.equals("0,00") && !value.equals("0,000")
                            && !value.equals("+0,00")
                            && !value.equals("+0,000")) {
                        if (isNeedPlus) {
                            result = ServiceHelper.concat("+", value);
                        } else {
                            result = value;
                        }
                        changeState(STATE_UP);
                    } else {
                        changeState(STATE_NORMAL);
                        result = "0,00";
                    }
                }
            } else {
                changeState(STATE_NORMAL);
                result = "0,00";
            }
        } else {
            changeState(STATE_NORMAL);
            result = "0,00";
        }

        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    /**
     * The same classification as setText, but positives get a "+" instead of an arrow and
     * negatives get no arrow. The placeholder test is written out inline and matches isValidValue.
     */
    public void setTextValue(String value, String postPostFix) {
        String result = "";
        CharSequence charSequence;
        if (value != null
                && !value.equals("")
                && value.length() > 0
                && !value.equalsIgnoreCase(context
                .getApplicationContext().getString(R.string.CCITx_cci_nc))
                && !value
                .equalsIgnoreCase(context
                        .getApplicationContext().getString(
                                R.string.CCITx_cci_newconst_na))
                && !value
                .equalsIgnoreCase(context
                        .getApplicationContext().getString(
                                R.string.CCITx_cci_newconst_nadot))) {

            if (value.charAt(0) != '-') {
                if (value.equals("0,00") || value.equals("0,00 %")

                        || value.equals("0")) {
                    result = "0,00";
                    changeState(STATE_NORMAL);
                } else {
                    result = "+" + value;
                    changeState(STATE_UP);

                }
            } else {
                changeState(STATE_DOWN);
                result = value;
            }

        } else {
            result = context.getApplicationContext().getString(R.string.CCITx_cci_nc);
            changeState(STATE_NORMAL);
        }
        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    public void setTextValueWithArrow(String value, String postPostFix) {

        // Starting at "0,00" lets the zero branch keep it without assigning it again.
        String result = "0,00";
        CharSequence charSequence;
        if (value != null && !value.equals("") && value.length() > 0
                && !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_nc)) &&
                !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_newconst_na)) &&
                !value.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_newconst_nadot))) {
            if (value.charAt(0) == '-') {
                result = Config.getInstance().getArrowDown() + " " + value;
                changeState(STATE_DOWN);

            } else {
                if (value.equals("0,00") || value.equals("0,00 %") || value.equals("0")) {
                    changeState(STATE_NORMAL);

                } else {
                    // Example: "2,5" becomes the up arrow, a space and "+2,5".
                    result = Config.getInstance().getArrowUp() + " " + "+" + value;
                    changeState(STATE_UP);

                }
            }
        } else {
            result = context.getApplicationContext().getString(R.string.CCITx_cci_nc);
            changeState(STATE_NORMAL);

        }
        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    /**
     * The arrow alone carries the sign, so the minus is removed: "-1,20" becomes the down arrow, a
     * space and "1,20".
     */
    public void setTextWithArrowOnly(String value, String postPostFix) {
        String result = "";
        CharSequence charSequence;
        if (isValidValue(value)) {
            if (value.charAt(0) != '-') {
                if (!isZero(value)) {

                    result = Config.getInstance().getArrowUp() + " " + value;
                    changeState(STATE_UP);

                } else {
                    result = "0,00";
                    changeState(STATE_NORMAL);

                }
            } else {
                if (value.length() > 1) {
                    // removing - symbol
                    value = value.substring(1);

                    result = Config.getInstance().getArrowDown() + " " + value;
                    changeState(STATE_DOWN);
                } else {
                    // A lone "-" shows "0,00" and leaves the colour as it was, because changeState
                    // is not called.
                    result = "0,00";
                }
            }
        } else {
            result = context.getApplicationContext().getString(R.string.CCITx_cci_nc);
            changeState(STATE_NORMAL);
        }
        charSequence = ServiceHelper.join(result, " ", postPostFix);
        super.setText(charSequence);
    }

    /**
     * Shows only the arrow and a trailing space with no suffix. A zero value clears the text and
     * sets the normal colour.
     */
    public void setArrow(String value) {
        String result = "";
        if (isValidValue(value)) {
            if (value.charAt(0) == '-') {
                result = Config.getInstance().getArrowDown() + " ";
                changeState(STATE_DOWN);
            } else if (!isZero(value)) {
                result = Config.getInstance().getArrowUp() + " ";
                changeState(STATE_UP);

            } else {
                changeState(STATE_NORMAL);
            }
        } else {
            changeState(STATE_NORMAL);
        }
        super.setText(result);
    }

}
