package com.brataza.cci.mobile.module.marketoverview.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

/**
 * A read-only bar that shows the buy/sell split as the progress of a SeekBar, with a label on each
 * side.
 */
public class CCIBuySellRatio extends RelativeLayout {

    /**
     * The default scale is 0..100, so a progress value reads directly as a percentage, for example
     * 60 fills 60% in leftColor.
     */
    public static final int DEFAULT_MAX = 100;

    public SeekBar mSeekBar;
    public CCITextView mTxtBuy;
    public CCITextView mTxtSell;

    public int leftColor;
    public int rightColor;

    // Consumes every touch event so the seekbar cannot be moved by the user
    @SuppressLint("ClickableViewAccessibility")
    public OnTouchListener disableTouchListener = CCIBuySellRatio::consumeTouch;

    /**
     * No XML attributes are given on this path, so leftColor and rightColor take the defaults from
     * initAttributes before init applies them.
     */
    public CCIBuySellRatio(final Context context) {
        super(context);
        initAttributes(context, null, 0);
        init();
    }

    public CCIBuySellRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read before init, because init tints the drawable with leftColor
        // and rightColor.
        initAttributes(context, attrs, 0);
        init();
    }

    public CCIBuySellRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cci_market_overview_buy_sell_ratio, this, true);
        mSeekBar = (SeekBar) view.findViewById(R.id.cci_market_overview_buy_sell_ratio_seekbar_thumb);
        mTxtBuy = (CCITextView) view.findViewById(R.id.cci_market_overview_buy_sell_ratio_label_buy);
        mTxtSell = (CCITextView) view.findViewById(R.id.cci_market_overview_buy_sell_ratio_label_sell);
        mSeekBar.setMax(DEFAULT_MAX);
        // Touch is disabled from the start, so the user can never drag the ratio.
        setEnable(false);

        // The progress layer is tinted with leftColor and the background layer with rightColor.
        // The progress drawable must be a LayerDrawable, or the cast fails.
        LayerDrawable progressDrawable = (LayerDrawable) mSeekBar.getProgressDrawable();
        progressDrawable.findDrawableByLayerId(android.R.id.progress)
                .setColorFilter(leftColor, PorterDuff.Mode.SRC_IN);
        progressDrawable.findDrawableByLayerId(android.R.id.background)
                .setColorFilter(rightColor, PorterDuff.Mode.SRC_IN);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Colors not given in XML fall back to red on the left and green on the right.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CCIBuySellRatio, defStyleAttr, 0);
        leftColor = a.getColor(R.styleable.CCIBuySellRatio_leftColor, Color.RED);
        rightColor = a.getColor(R.styleable.CCIBuySellRatio_rightColor, Color.GREEN);
        // The TypedArray must be recycled once the colors are read.
        a.recycle();
    }

    /**
     * @param enable if true enable the touch on the seekbar, disable otherwise
     */
    public void setEnable(final boolean enable) {
        if (enable) {
            // Clearing the listener restores normal SeekBar touch handling.
            mSeekBar.setOnTouchListener(null);
        } else {
            mSeekBar.setOnTouchListener(disableTouchListener);
        }
    }

    /**
     * @param text the text of the buy label
     */
    public void setLeftText(final String text) {
        mTxtBuy.setText(text);
    }

    /**
     * @param max define the max limit for the quantity displayed in the seekbar
     */
    public void setMax(final int max) {
        // Changing max changes the scale for setVolumePercent, for example with max 1000 a value
        // of 600 fills 60%.
        mSeekBar.setMax(max);
    }

    /**
     * @param text the text of the sell label
     */
    public void setRightText(final String text) {
        mTxtSell.setText(text);
    }

    /**
     * @param progress the quantity to display in the seekbar; ignored if outside 0..max
     */
    public void setVolumePercent(final int progress) {
        // The bounds check uses the current max, so setMax must be called before passing values on
        // a different scale.
        final int max = mSeekBar.getMax();
        if (progress < 0 || progress > max) {
            // Out-of-range values are dropped silently and the previous progress stays on screen.
            return;
        }

        mSeekBar.setProgress(progress);
    }

    /**
     * Returning true marks each event as handled, so the SeekBar never receives it.
     */
    public static boolean consumeTouch(final View v, final MotionEvent event) {
        return true;
    }
}
