/*
 * Draws a risk scale as a row of horizontal segments and fills the segments up to the risk level
 * with one colour and the rest with another. setAllValues supplies the relative segment widths and
 * setRiskValue supplies the level; each setter stores its value and invalidates, so onDraw
 * repaints. onDraw lays the segments out from left to right inside the padding. drawHorizontalBar
 * paints each segment, rounds the outer end of segments 1 and 7, and calls drawTextInBlock to draw
 * the segment numbers. onMeasure takes the width from a dimension resource and derives the height
 * from the bar height and the padding.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.service.utils.FontsHolder;
import com.melretix.cci.mobile.module.md.R;

public class CCMorningStarRiskView extends View {
    public final RectF rectf;
    public final int securityTextSize = 50;
    public float[] values;
    public int horizBarBg;
    public float barHeight = 60.0F;
    public float separatorWidth = 5.0F;
    public float indicatorTextSize = 20.0F;
    public int indicatorColor;
    public int indicatorTextColor;
    public final Rect reusableRect = new Rect();
    public int risk;
    public Typeface font;

    public final Paint paint = new Paint();

    public CCMorningStarRiskView(Context context) {
        super(context);
        rectf = new RectF();
        this.init(context);
    }

    /**
     * Centres the text horizontally in rect but vertically in the whole view. For example, with
     * rect from 100 to 160 and text 20 px wide, textX is 130 - 10 = 120; with a view 60 px high
     * and text 14 px high, the baseline is 30 + 7 = 37.
     */
    private void drawTextInBlock(Canvas canvas, RectF rect, String text) {
        Paint paint = new Paint();
        float textsize = this.indicatorTextSize;
        paint.setTextSize(textsize);
        paint.setTypeface(font);
        paint.setColor(indicatorTextColor);
        Rect size = new Rect();
        paint.getTextBounds(text, 0, text.length(), size);
        int height = size.height();
        int width = size.width();
        float boxWidth = rect.right - rect.left;
        float centerX = boxWidth / 2.0F;
        float x = rect.left;
        float middle = centerX + x;
        float textX = middle - width / 2;
        int boxHeight = getHeight();
        float textY = (float) (boxHeight / 2) + height / 2;
        canvas.drawText(text, textX, textY, paint);
    }

    public void drawHorizontalBar(Canvas canvas, RectF rectf, String text) {

        // drawArc starts at 90 degrees and sweeps 180 degrees clockwise, which fills the left half
        // of the oval and gives a rounded left end; the rectangle then fills the right half.
        if (text.equalsIgnoreCase("1")) {
         canvas.drawArc(rectf, 90, 180, true, paint);
         RectF right= new RectF(rectf);
             // The flat half starts at the middle of rectf, measured from rectf.left.
             right.left = (rectf.left + (rectf.right - rectf.left)/2);
             canvas.drawRect(right, paint);
             drawTextInBlock(canvas,rectf, text);

        } else if (text.equalsIgnoreCase("7")) {

            // The negative sweep runs counter-clockwise through the right side, so here the right
            // half is rounded and the left half is a plain rectangle.
            canvas.drawArc(rectf, 90, -180, true, paint);
            RectF left;
            left=new RectF(rectf);

            left.right = (rectf.right-(rectf.right-rectf.left)/2);
            canvas.drawRect(left, paint);
            drawTextInBlock(canvas, rectf, text);

        }else{

            canvas.drawRect(rectf, paint);
        }
        // Segments 1 and 7 have already drawn their number above, so a middle segment shows its
        // number only when it equals the risk level.
        if (text.equalsIgnoreCase(String.valueOf(risk))) {
            drawTextInBlock(canvas, rectf, text);
        }

    }

    /**
     * Only this constructor reads the styled attributes, and each colour falls back to black when
     * unset. The other constructors leave the colours at 0 and font null unless the fields are
     * assigned.
     */
    public CCMorningStarRiskView(Context context, AttributeSet atrs) {
        super(context, atrs);
        rectf = new RectF();
        init(context);
        TypedArray ta = context.obtainStyledAttributes(atrs, R.styleable.CCMorningStarRiskView);
        this.horizBarBg = ta.getColor(R.styleable.CCMorningStarRiskView_risklevelIndicatorBg, Color.BLACK);
        this.indicatorColor = ta.getColor(R.styleable.CCMorningStarRiskView_risklevelIndicatorColor, Color.BLACK);
        this.indicatorTextColor = ta.getColor(R.styleable.CCMorningStarRiskView_risklevelTextColor, Color.BLACK);
        font = FontsHolder.getTypeFace(ta.getString(R.styleable.CCMorningStarRiskView_risklevelTextfontFace));
        ta.recycle();
    }

    public CCMorningStarRiskView(Context context, AttributeSet atrs, int defStyle) {
        super(context, atrs, defStyle);
        this.rectf = new RectF();
        this.init(context);
    }

    /**
     * Replaces the literal field defaults for bar height, text size and gap with dimension
     * resources.
     */
    public void init(Context context) {
        this.paint.setAntiAlias(true);
        barHeight = getResources().getDimension(R.dimen.cci_risk_view_height);
        indicatorTextSize = getResources().getDimension(R.dimen.cci_risk_view_text_size);
        separatorWidth = getResources().getDimension(R.dimen.cci_risk_view_item_gap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.values == null) {
            return;
        }
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int width = this.getWidth();
        int height = this.getHeight();
        int availableHeight = height - (paddingBottom + paddingTop);
        float offset = paddingLeft;
        this.reusableRect.setEmpty();
        // Centres the bar vertically in the padded area. For example, a height of 100, top and
        // bottom padding of 10 and a barHeight of 40 give 40 + 10 - 20 = 30, so the bar spans 30
        // to 70.
        int centerOffsetScaled = (int) (availableHeight / 2 + paddingTop - this.barHeight / 2.0F);
        this.reusableRect.set((int) offset, centerOffsetScaled, (int) ((float) (width - paddingRight)), (int) ((float) centerOffsetScaled + this.barHeight));
        // Removes the gaps first. A 300 px content width with seven values and a 5 px gap leaves
        // 300 - 30 = 270 px, so seven equal values get about 38.6 px each.
        float usefulWidth = (float) this.reusableRect.width() - (float) (this.values.length - 1) * this.separatorWidth;
        float totalCount = 0.0F;
        float[] rxFloat = values;
        for (float currentXWidth : rxFloat) {
            totalCount += currentXWidth;
        }
       int counter=0;
        rxFloat = values;

        for (float currentXWidth : rxFloat) {
            this.rectf.setEmpty();
            float barWidth =Math.abs(currentXWidth / totalCount * 100.0F);
            barWidth /= 100.0F;
            barWidth *= usefulWidth;
            this.rectf.set(offset, centerOffsetScaled, barWidth + offset, centerOffsetScaled + this.barHeight);
            // counter is still zero-based here, so a risk of 3 colours the first three segments. A
            // risk of 0 colours none, and a risk above the segment count colours all of them.
            if (counter < risk) {
                paint.setColor(indicatorColor);

            } else {
                paint.setColor(horizBarBg);
            }
            counter++;
            this.drawHorizontalBar(canvas, this.rectf, String.valueOf(counter));

            offset += barWidth + separatorWidth;


        }

        ViewGroup.LayoutParams param = getLayoutParams();
        // Changing the layout width asks for a new layout; the inequality check stops this from
        // repeating once the width matches.
        if (param != null && param.width != (int) usefulWidth) {
            param.width = (int) usefulWidth;
            setLayoutParams(param);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height floor is the larger of barHeight and securityTextSize plus the vertical
        // padding; for example, a barHeight of 40 and padding of 4 + 4 give 58.
        float barheight = Math.max(barHeight, securityTextSize);
        int topandbottom = getPaddingTop() + getPaddingBottom();
        float minw = barheight + topandbottom;
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int desiredHeight = (int) minw;
        int height;
        if (hSpecMode == MeasureSpec.EXACTLY) {
            height = hSpecSize;
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, hSpecSize);
            // desiredHeight already includes padding, so the result stays within the AT_MOST size.
        } else {
            height = desiredHeight;
        }
        // The width spec is ignored, and the width always comes from cci_risk_view_width.
        setMeasuredDimension((int) getResources().getDimension(R.dimen.cci_risk_view_width), height);
    }

    public void setAllValues(float[] values) {
        this.values = values;
        this.invalidate();
    }

    public void setRiskValue(int risk) {
        this.risk = risk;
        this.invalidate();
    }
}
