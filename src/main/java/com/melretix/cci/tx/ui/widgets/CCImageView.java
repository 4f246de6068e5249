/*
 * An ImageView that holds five drawables read from layout attributes and switches between them by
 * state code through changeImageState. Both constructors read the attributes, so the drawables are
 * fixed once the view is inflated.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import fr.lorveto.android.common.cci.R;

public class CCImageView extends ImageView {

    public static final int STATE_AEX = 1;
    public static final int STATE_PEX = 2;
    public static final int STATE_CAN = 3;
    public static final int STATE_REFUSED = 4;
    public static final int STATE_EXE = 5;

    /**
     * Each drawable is null when its attribute is missing from the layout, and showing a null
     * drawable clears the image.
     */
    public Drawable aexImage;
    public Drawable pexImage;
    public Drawable canImage;
    public Drawable refucedImage;
    public Drawable exeImage;

    public CCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * The TypedArray is recycled only after all five drawables have been read from it.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CCImageView, defStyle, 0);
        aexImage = attributes.getDrawable(R.styleable.CCImageView_aexImage);
        pexImage = attributes.getDrawable(R.styleable.CCImageView_pexImage);
        canImage = attributes.getDrawable(R.styleable.CCImageView_canImage);
        refucedImage = attributes.getDrawable(R.styleable.CCImageView_refucedImage);
        exeImage = attributes.getDrawable(R.styleable.CCImageView_exeImage);
        attributes.recycle();
    }

    /**
     * With this constructor the drawables are read from the XML attributes, honouring defStyle.
     */
    public CCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * 更改金额后面显示的图标
     *
     * @param state
     */
    public void changeImageState(int state) {
        // Any code outside STATE_AEX through STATE_EXE leaves the current image unchanged.
        if (state == STATE_AEX) {
            setImageDrawable(aexImage);
        } else if (state == STATE_PEX) {
            setImageDrawable(pexImage);
        } else if (state == STATE_CAN) {
            setImageDrawable(canImage);

        } else if (state == STATE_REFUSED) {
            setImageDrawable(refucedImage);
        } else if (state == STATE_EXE) {
            setImageDrawable(exeImage);
        }
    }

}
