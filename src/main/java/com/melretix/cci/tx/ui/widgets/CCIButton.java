/*
 * Button that reads its look from custom XML attributes: background resources for up, down and
 * normal states, on and off text colors, a font face and an optional background drawable.
 * changeState works in one of two modes. If the background drawable attribute is set, it only
 * toggles the selected flag. Otherwise it swaps in the per-state background resource. Text color
 * is changed separately through changeTextColorState. The context-only constructor skips
 * readAttributes, so every ID stays 0 and changeState only logs warnings.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.TxFontsHolder;

import fr.lorveto.android.common.cci.R;

/**
 * The Class CCIButton represent a custom button with on_state, off_state and
 * simple state.
 */
public class CCIButton extends Button {

    public static final String TAG = "CCIButton";

    public final static int STATE_UP = 1;
    public final static int STATE_DOWN = 2;
    public final static int STATE_NORMAL = 3;
    public final static int TEXT_ON_COLOR = 4;
    public final static int TEXT_OFF_COLOR = 5;

    /**
     * Updated only when a state change is actually applied. An unset resource leaves the previous
     * value in place.
     */
    public int mState = STATE_NORMAL;

    /**
     * A value of 0 means the attribute was absent, and the matching state is then refused.
     */
    public int upColorID;
    public int downColorID;
    /**
     * A color attribute whose value is 0 is treated the same as an absent one and is never
     * applied.
     */
    public int onTextColor;
    public int offTextColor;
    public int normalColorID;
    public int backgroundResourceId;

    /**
     * Instantiates a new CCI button.
     *
     * @param context the context
     */
    public CCIButton(Context context) {
        super(context);
    }

    /**
     * Instantiates a new CCI button.
     *
     * @param context the context
     * @param attrs   the attrs of button
     */
    public CCIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CCIButton);
        upColorID = a.getResourceId(R.styleable.CCIButton_onColorButton, 0);
        downColorID = a.getResourceId(
                R.styleable.CCIButton_offColorButton, 0);
        onTextColor = a.getColor(
                R.styleable.CCIButton_onTextColorButton, 0);
        offTextColor = a.getColor(
                R.styleable.CCIButton_offTextColorButton, 0);
        normalColorID = a.getResourceId(
                R.styleable.CCIButton_normalColorButton, 0);
        // A non-null font name is looked up in the shared TxFontsHolder and the result is applied
        // as the typeface.
        final String customFont = a.getString(R.styleable.CCIButton_buttonFontFace);
        backgroundResourceId = a.getResourceId(R.styleable.CCIButton_button_bg_drawable, 0);
        // Applied at construction so the drawable is in place before any changeState call.
        if (backgroundResourceId != 0) {
            this.setBackgroundResource(backgroundResourceId);
        }
        if (customFont != null) {
            Typeface type = TxFontsHolder.getInstance(
            ).getTypeFace(customFont);
            this.setTypeface(type);
        }
        a.recycle();
    }

    /**
     * Instantiates a new CCI button.
     *
     * @param context  the context
     * @param attrs    the attrs of button
     * @param defStyle the def style
     */
    public CCIButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Change the state of the button.
     *
     * @param state wished next state for button.
     */
    public void changeState(int state) {
        // When a background drawable is configured, the per-state color resources are never used.
        if (tryDefaultDrawables(state)) return;
        if (state == STATE_UP) {
            if (upColorID != 0) {
                this.mState = state;
                setBackgroundResource(upColorID);
            } else {
                Logger.w(TAG, "STATE_UP style not set");
            }
        } else if (state == STATE_DOWN) {
            if (downColorID != 0) {
                this.mState = state;
                setBackgroundResource(downColorID);
            } else {
                Logger.w(TAG, "STATE_DOWN style not set");
            }
        } else if (state == STATE_NORMAL) {
            if (normalColorID != 0) {
                this.mState = state;
                setBackgroundResource(normalColorID);
            } else {
                Logger.w(TAG, "STATE_NORMAL style not set");
            }
        }
    }

    /**
     * Returns true whenever a background drawable is set, even for an unknown state. For example,
     * a call with state 7 clears the selection and leaves mState unchanged.
     */
    private boolean tryDefaultDrawables(int state) {
        boolean isSet = backgroundResourceId != 0;
        if (isSet) {
            switch (state) {
                case STATE_UP:
                    mState = STATE_UP;
                    // Selection is the only signal sent to the drawable, so a state-list
                    // background can pick its selected item for STATE_UP.
                    setSelected(true);
                    break;
                case STATE_DOWN:
                    mState = STATE_DOWN;
                    setSelected(false);
                    break;
                case STATE_NORMAL:
                    mState = STATE_NORMAL;
                    setSelected(false);
                    break;
                default:
                    setSelected(false);
                    break;
            }
        }
        return isSet;
    }

    /**
     * Change text color state.
     *
     * @param textColorState the next state text for button.
     */
    public void changeTextColorState(int textColorState) {
        // Values other than TEXT_ON_COLOR and TEXT_OFF_COLOR are ignored.
        if (textColorState == TEXT_ON_COLOR) {
            if (onTextColor != 0) {
                this.setTextColor(onTextColor);
            }

        } else if (textColorState == TEXT_OFF_COLOR) {
            if (offTextColor != 0) {
                this.setTextColor(offTextColor);
            }
        }
    }

    /**
     * Return the current state of the cci button.
     *
     * @return current cci button state
     */
    public int getState() {
        return mState;
    }

}
