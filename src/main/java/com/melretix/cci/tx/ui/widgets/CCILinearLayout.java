/*
 * Sets the layout's background according to an integer state. When the XML names a background
 * resource, that drawable is applied once at construction, and changeState afterwards only toggles
 * the view's selected flag. Without it, changeState sets one of three drawables read from
 * attributes directly.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.lorveto.android.common.cci.R;

public class CCILinearLayout extends LinearLayout {

    public static final int STATE_UP = 1;
    public static final int STATE_DOWN = 2;
    public static final int STATE_NORMAL = 3;
    public Drawable upColor, downColor, normalColor;
    public int backgroundResourceId;

    public CCILinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CCILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CCILinearLayout);
        upColor = a.getDrawable(R.styleable.CCILinearLayout_onColorLinearLayout);
        downColor = a.getDrawable(R.styleable.CCILinearLayout_offColorLinearLayout);
        normalColor = a.getDrawable(R.styleable.CCILinearLayout_normalColorLinearLayout);
        // A result of 0 means the attribute was absent, and this field then also decides whether
        // tryDefaultDrawables takes over.
        backgroundResourceId = a.getResourceId(R.styleable.CCILinearLayout_layout_bg_drawable, 0);
        a.recycle();
        if (backgroundResourceId != 0) {
            setBackgroundResource(backgroundResourceId);
        }

    }

    /**
     * Returns true when a background resource was set at construction, after marking the view
     * selected for STATE_UP and unselected for every other value. Otherwise it returns false and
     * changes nothing.
     */
    private boolean tryDefaultDrawables(int state) {
        boolean applied = backgroundResourceId != 0;
        if (applied) {
            switch (state) {
                case STATE_UP:
                    this.setSelected(true);
                    break;
                case STATE_DOWN:
                    this.setSelected(false);
                    break;
                case STATE_NORMAL:
                    this.setSelected(false);
                    break;
                default:
                    this.setSelected(false);

            }
        }
        return applied;

    }

    public void changeState(int state) {

        // When a background resource exists, the selected flag has already been updated, and the
        // three per-state drawables are never used.
        if (tryDefaultDrawables(state)) return;

        // An unknown state leaves the background unchanged. With the three-argument constructor,
        // all three drawables are null, so a known state clears the background.
        if (state == STATE_UP) {
            setBackgroundDrawable(upColor);
        } else if (state == STATE_DOWN) {
            setBackgroundDrawable(downColor);
        } else if (state == STATE_NORMAL) {
            setBackgroundDrawable(normalColor);
        }
    }

}
