/*
 * An image view that hands its measured width and height in pixels to an optional listener after
 * each measure pass, so other code can react to the size the image is given.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CardImageView extends androidx.appcompat.widget.AppCompatImageView {

    public MeasureListener measureListener;

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMeasureListener(MeasureListener measureListener) {
        this.measureListener = measureListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first is what sets getMeasuredWidth and getMeasuredHeight. With no
        // listener nothing is reported. Measuring can run more than once per layout, so the
        // listener may fire repeatedly.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onMeasured(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public interface MeasureListener {
        void onMeasured(int width, int height);
    }
}
