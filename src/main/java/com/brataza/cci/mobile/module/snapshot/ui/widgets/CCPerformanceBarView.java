/*
 * Draws a performance bar with a signed value label and a time-period caption. Callers set the
 * value, the scale, the labels and sizeOfMaxValue before drawing; these setters only store their
 * value and do not invalidate. onDraw first paints the background bar, and the relative bar then
 * reuses its rect, growing right from the centre for positive values and left for negative ones in
 * proportion to relValue over maxValue. The value label is rebuilt with an explicit sign,
 * right-aligned, and then restored to the caller's text, and the caption is drawn above the bar at
 * the left edge.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

import com.melretix.service.helper.ServiceHelper;

public class CCPerformanceBarView extends View {

    /**
     * Shared by every drawing step, so its colour and text size carry over from one step to the
     * next.
     */
    public final Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Rect rect = new Rect();
    public int barHeight = 30;
    public int marginFromLeft = 0;
    public int marginFromRight = 10;
    public float relValue;
    public float maxValue;
    public String formattedRelValueLabel;
    public String timePeriodLabel;
    public int upColor;
    public int downColor;
    public final int barBgColor = Color.parseColor("#f3f3f3");
    public int normalColor;
    public int bgColor;
    public int timePeriodColor;
    public float timePeriodLabelTextSize = 20;
    public float formattedRelValueLabelTextSize = 20;
    public float sizeOfMaxValue;
    public Context context;
    public AttributeSet attrs;
    public CCITextView cciTextView;

    public CCPerformanceBarView(Context context, int upColor, int downColor, int normalColor, int bgColor, int timePeriodColor, float timePeriodLabelTextSize) {
        super(context);

        this.upColor = upColor;
        this.downColor = downColor;
        this.normalColor = normalColor;
        this.bgColor = bgColor;
        this.timePeriodColor = timePeriodColor;
        this.timePeriodLabelTextSize = timePeriodLabelTextSize;
        this.formattedRelValueLabelTextSize = timePeriodLabelTextSize;

        init(context);
    }

    public CCPerformanceBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CCIPerformanceBarView);
        this.context = context;
        this.attrs = attrs;
        this.upColor = ta.getColor(R.styleable.CCIPerformanceBarView_onPerformanceBarColor, Color.BLACK);
        this.downColor = ta.getColor(R.styleable.CCIPerformanceBarView_offPerformanceBarColor, Color.BLACK);
        this.normalColor = ta.getColor(R.styleable.CCIPerformanceBarView_normalPerformanceBarColor, Color.BLACK);
        this.bgColor = ta.getColor(R.styleable.CCIPerformanceBarView_normalPerformanceBarBgColor, Color.BLACK);
        this.timePeriodColor = ta.getColor(R.styleable.CCIPerformanceBarView_timePeriodTextColor, Color.BLACK);
        float size = ta.getDimension(R.styleable.CCIPerformanceBarView_timePeriodTextSize, 20);
        ta.recycle();
        this.timePeriodLabelTextSize = size;
        this.formattedRelValueLabelTextSize = size;
        init(context);
    }

    /**
     * Reads no attributes, so all colours stay 0.
     */
    public CCPerformanceBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Takes effect only when called after construction, because init overwrites barHeight with 9
     * dp.
     */
    public void setBarHeight(float barHeight) {
        this.barHeight = (int) barHeight;
    }

    public void setFormattedRelValueLabel(String formattedRelValueLabel) {
        this.formattedRelValueLabel = formattedRelValueLabel;
    }

    public void setTimePeriodLabel(String timePeriodLabel) {
        this.timePeriodLabel = timePeriodLabel;
    }

    public void setRelValue(float relValue) {
        this.relValue = relValue;
    }

    public int getUpColor() {
        return upColor;
    }

    public int getDownColor() {
        return downColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTimePeriodColor() {
        return timePeriodColor;
    }

    public void setMaxValue(float maxValue) {
        // A zero maximum becomes 5, so calculateBarWidth does not divide by zero after this call;
        // until it is called, maxValue is 0.
        this.maxValue = (maxValue == 0) ? 5 : maxValue;
    }

    /**
     * The subtraction and halving are integer steps. For example, a width of 400 minus a 100 px
     * dimension gives 150, which over a maxValue of 5 is 30 px per unit, so a relValue of -2.5
     * yields 75.
     */
    private float calculateBarWidth() {
        float perOneUnitWidth =
                (getWidth() - (int) (getResources().getDimension(R.dimen.barview_width))) / 2 / maxValue;
        return Math.abs(relValue) * perOneUnitWidth;
    }

    /**
     * this method will draw the performance bar which is just a background
     */
    private void drawBackgroundBar(Canvas canvas) {
        // draw background bar
        paint.setColor(bgColor);
        paint.setColor(bgColor);
        paint.setStrokeWidth(15);
        rect.left = marginFromLeft;
        rect.right = (int) (getWidth() - marginFromRight - sizeOfMaxValue);
        // Dividing by 1.1 pushes the bar down and leaves room for the caption above it; a height
        // of 100 and a barHeight of 27 give a top of 66 and a bottom of 93.
        rect.top = (int) ((getHeight() - barHeight) / 1.1);
        rect.bottom = rect.top + barHeight;
        canvas.drawRect(rect, paint);


    }

    /**
     * this method will draw the relative performance bar
     */
    private void drawRelativeBar(Canvas canvas) {

        // draw relative value bar
        paint.setStrokeWidth(1);
        // rect still holds the background bar, so this method must run after drawBackgroundBar;
        // left is the centre of the background.
        int left = rect.width() / 2;
        float barwidth = calculateBarWidth();
        rect.bottom = rect.top + barHeight;
        rect.top = (int) ((getHeight() - barHeight) / 1.1);

        if (relValue > 0) {
            // Half the computed width is drawn: with a centre at 190 and a width of 60, the bar
            // spans 190 to 220. A width that rounds to zero is widened to 1 px so the bar stays
            // visible.
            rect.left = marginFromLeft + left;
            rect.right = (int) (barwidth / 2 + marginFromLeft) + left;
            if (rect.left == rect.right) {
                rect.right = rect.right + 1;
            }

            paint.setColor(upColor);
        } else if (relValue == 0f) {
            // A zero value is drawn as a 1 px marker at the centre when marginFromLeft is 0.
            rect.left = marginFromLeft + left;
            rect.right = left + 1;
            paint.setColor(upColor);
        } else {

            rect.left = (int) (left - barwidth / 2 + marginFromLeft);
            rect.right = left + marginFromLeft;
            if (rect.left == rect.right) {
                rect.left = rect.left - 1;
            }
            paint.setColor(downColor);
        }


        canvas.drawRect(rect, paint);

    }

    /**
     * this method will initialize important variables
     */
    private void init(Context context) {
        // mContext must be set before dpToPixel reads it; the field initialiser has already run at
        // this point, so it does not clear this value.
        mContext = context;
        // init barheight
        barHeight = (int) dpToPixel(9f);
        cciTextView = new CCITextView(context);
        paint.setTextSize(formattedRelValueLabelTextSize);
        paint.setTypeface(cciTextView.getTypeface());
    }

    public Context mContext = null;

    public float dpToPixel(float dp) {

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float px = dp * metrics.density;

        return px;

    }

    /**
     * Requires a label of at least one character, because the first and last characters are always
     * taken. A leading + or - is kept; otherwise the sign comes from relValue, with no sign for
     * zero. The last character becomes a space-separated suffix, and the sum of the measured
     * widths of the pieces is returned. formattedRelValueLabel is overwritten with the rebuilt
     * text.
     */
    public float getTextSizeInWidth(String text) {
        String prefix = text.substring(0, 1);
        String postfix = text.substring(text.length() - 1);
        String number;

        if(prefix.equals("+") || prefix.equals("-")) {
            number = ServiceHelper.trimmed(text, 1, 1);
        } else {
            number = ServiceHelper.trimmed(text, 1, 0);
            if(relValue > 0) {
                prefix = "+";
            } else if(relValue == 0) {
                prefix = "";
            } else {
                prefix = "-";
            }
        }
        postfix = ServiceHelper.concat(" ", postfix);
        float prefixLengthInPixel = paint.measureText(prefix, 0, prefix.length());
        float postfixLengthInPixel = paint.measureText(postfix, 0, postfix.length());
        float numberLengthInPixel = paint.measureText(number, 0, number.length());
        formattedRelValueLabel = ServiceHelper.concatAll(prefix, number, postfix);
        return prefixLengthInPixel + postfixLengthInPixel + numberLengthInPixel;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundBar(canvas);
        drawRelativeBar(canvas);
        // The label is saved and restored so that each frame parses the caller's text and not the
        // already rebuilt label.
        String rawRelValueLabel = formattedRelValueLabel;
        float textSize =
                getTextSizeInWidth(formattedRelValueLabel);

        if (relValue > 0) {
            paint.setColor(upColor);
        } else if (relValue == 0f) {
            paint.setColor(upColor);
        } else {
            paint.setColor(downColor);
        }
        float center = (getHeight() + rect.top) / 2;
        // Subtracting the measured width aligns the label with the right edge; its baseline sits
        // midway between the bar top and the view bottom.
        canvas.drawText(formattedRelValueLabel, getWidth() - textSize, center, paint);
        formattedRelValueLabel = rawRelValueLabel;
        // From here on the paint keeps this size, so later frames measure the value label at
        // timePeriodLabelTextSize.
        paint.setTextSize(timePeriodLabelTextSize);
        paint.setColor(timePeriodColor);
        float newBottomHeight = rect.top - 10;
        // timePeriodLabel must be non-null before the first draw; its baseline is 10 px above the
        // bar.
        canvas.drawText(timePeriodLabel.toUpperCase(), 0, newBottomHeight, paint);
    }

    /**
     * Shortens the background bar at the right, which also moves its centre, and with it the
     * relative bar, to the left.
     */
    public void setSizeOfMaxValue(float v) {
        sizeOfMaxValue = v;

    }

    public void timePeriodLabelTextSize(float timePeriodLabelTextSize) {
        this.timePeriodLabelTextSize = timePeriodLabelTextSize;
    }

    public float getFormattedRelValueLabelTextSize() {
        return formattedRelValueLabelTextSize;
    }

}
