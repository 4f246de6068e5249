/*
 * Swaps the displayed image between two drawables read from the view's XML attributes, chosen by
 * the integer state passed to changeState.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import fr.lorveto.android.common.cci.R;

public class CCIImageView extends ImageView {

    public static final int STATE_UP = 1;
    public static final int STATE_DOWN = 2;
    public Drawable upImage, downImage;

    public CCIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CCIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styled attributes; with the three-argument constructor,
        // upImage and downImage stay null unless assigned directly.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CCIImageView);
        upImage = a.getDrawable(R.styleable.CCIImageView_upImage);
        downImage = a.getDrawable(R.styleable.CCIImageView_downImage);
        a.recycle();
    }

    /**
     * Any value other than STATE_UP or STATE_DOWN leaves the current image unchanged.
     */
    public void changeState(int state) {
        if (state == STATE_UP) {
            setImageDrawable(upImage);
        } else if (state == STATE_DOWN) {
            setImageDrawable(downImage);
        }
    }

}
