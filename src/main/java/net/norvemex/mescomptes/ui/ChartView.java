/*
 * Draws a filled area chart of amounts over time, with a reference line, dots and a text label.
 * setData stores the series and picks the label and sign from amount. onMeasure records the view
 * size. onDraw turns each item into a point and fills the area between the curve and the zero line
 * in segments coloured by side, then draws the line, the dots and the label on top. The paints,
 * path and three PointF fields are working state shared by the helpers within one onDraw, so the
 * helpers depend on the order onDraw calls them in.
 */
package net.norvemex.mescomptes.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.MainWidgetDisplayModel.AmountChartDisplayModel;

public class ChartView extends View {

    /**
     * Set by setData. onDraw draws nothing while this is null or empty.
     */
    public List<AmountChartDisplayModel> items;
    public BigDecimal amount;
    public String label;
    /**
     * True only when amount is above zero. It chooses the label text, the label and line colours,
     * and the vertical offsets of the line, label and dates.
     */
    public boolean positive;
    public float textSize;
    public float textSpacing;
    /**
     * Width of the current label in textPaint. It sizes the label background.
     */
    public float labelWidth;
    public Paint textPaint;
    public Paint labelBackgroundPaint;
    public Paint linePaint;
    public Paint areaPaint;
    /**
     * Left edge of the area segment being built. fillSegment moves it to currentPoint after each
     * fill.
     */
    public PointF startPoint;
    public PointF currentPoint;
    /**
     * Keeps the real curve point while currentPoint briefly holds a baseline-crossing point.
     */
    public PointF savedPoint;
    public int viewWidth;
    public int viewHeight;
    public int lineWidth;
    public int dotOuterRadius;
    public int dotInnerRadius;
    public int positiveChartColor;
    public int negativeChartColor;
    public int positiveLabelColor;
    public int negativeLabelColor;
    public int oddBackgroundColor;
    public BigDecimal referenceAmount;
    public float verticalPadding;
    public float verticalSpacing;
    public List<PointF> positivePoints = new ArrayList<>();
    public List<PointF> negativePoints = new ArrayList<>();

    public Path path;

    /**
     * The y of a zero amount. The area segments are closed against this line.
     */
    public float baseline;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();

        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        areaPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // 12 dp converted to pixels, with text spacing a fifth of it: density 2 gives 24 px and
        // 4.8 px.
        textSize = 12f * resources.getDisplayMetrics().density;
        textSpacing = textSize / 5f;

        textPaint = new Paint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        labelBackgroundPaint = new Paint();
        labelBackgroundPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);

        lineWidth = getResources().getDimensionPixelSize(R.dimen.dimen_2dp);
        dotOuterRadius = getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
        dotInnerRadius = getResources().getDimensionPixelSize(R.dimen.dimen_3dp);

        positiveChartColor = resolveThemeColor(R.attr.colorPositiveChart);
        negativeChartColor = resolveThemeColor(R.attr.colorNegativeChart);

        positiveLabelColor = resolveThemeColor(R.attr.positiveLabelColor);
        negativeLabelColor = resolveThemeColor(R.attr.negativeLabelColor);

        oddBackgroundColor = ContextCompat.getColor(getContext(), R.color.oddBackgroundColor);

        // 16 dp of padding in pixels, with spacing a fifth of it. Both size the bottom margin that
        // holds the dates.
        verticalPadding = 16f * resources.getDisplayMetrics().density;
        verticalSpacing = verticalPadding / 5f;

        path = new Path();

        startPoint = new PointF();
        currentPoint = new PointF();
        savedPoint = new PointF();
    }

    /**
     * Closes the path down to the baseline under currentPoint, back along the baseline to
     * startPoint and up to it, then fills it with areaPaint. On odd segments it paints the same
     * shape again in the odd background colour. It then restarts the path at currentPoint and
     * moves startPoint there. When both points are equal nothing is drawn and the path is kept.
     */
    public final void fillSegment(Canvas canvas, Path path, PointF startPoint, PointF currentPoint, boolean isOdd) {
        if (!currentPoint.equals(startPoint)) {
            path.lineTo(currentPoint.x, baseline);
            path.lineTo(startPoint.x, baseline);
            path.lineTo(startPoint.x, startPoint.y);
            canvas.drawPath(path, areaPaint);

            if (isOdd) {
                linePaint.setColor(oddBackgroundColor);
                canvas.drawPath(path, linePaint);
            }

            path.reset();
            path.moveTo(currentPoint.x, currentPoint.y);

            startPoint.set(currentPoint);
        }
    }

    /**
     * A white disc under a coloured one leaves a white ring as wide as the outer radius minus the
     * inner radius.
     */
    public final void drawDot(Canvas canvas, PointF point, @ColorInt int color) {
        linePaint.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, dotOuterRadius, linePaint);
        linePaint.setColor(color);
        canvas.drawCircle(point.x, point.y, dotInnerRadius, linePaint);
    }

    /**
     * The background spans from labelX to labelX plus the text width plus two textSize, and is 2 *
     * textSize tall around textY. The text starts one textSize in. A negative label sits one
     * textSize lower.
     */
    public final void drawLabel(Canvas canvas, float labelX, float baseline) {
        float textX = labelX + textSize;

        linePaint.setAntiAlias(false);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);

        float textY;
        if (positive) {
            textY = baseline;
            linePaint.setColor(positiveLabelColor);
            labelBackgroundPaint.setColor(positiveLabelColor);
        } else {
            textY = baseline + textSize;
            linePaint.setColor(negativeLabelColor);
            labelBackgroundPaint.setColor(negativeLabelColor);
        }

        RectF rect = new RectF(labelX, textY - textSize, labelX + labelWidth + 2f * textSize, textY + textSize);
        canvas.drawRoundRect(rect, textSize, textSize, labelBackgroundPaint);

        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs on textY.
        float centerY = textY - (textPaint.descent() + textPaint.ascent()) / 2;

        canvas.drawText(label, textX, centerY, textPaint);
    }

    /**
     * onDraw passes upperMargin and chartHeight. A positive chart gets its line at upperMargin,
     * the y of amount. A negative chart gets it at upperMargin + chartHeight, the y of
     * referenceAmount.
     */
    public final void drawBaseline(Canvas canvas, float startY, float endY) {
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(false);

        if (positive) {
            linePaint.setColor(positiveLabelColor);
            canvas.drawLine(0, startY, viewWidth, startY, linePaint);
        } else {
            linePaint.setColor(negativeLabelColor);
            canvas.drawLine(0, endY + startY, viewWidth, endY + startY, linePaint);
        }
    }

    public final void drawDots(Canvas canvas) {
        // Anti-aliasing is turned back on because drawBaseline, which runs just before, turns it
        // off.
        linePaint.setAntiAlias(true);

        for (PointF point : positivePoints) {
            drawDot(canvas, point, positiveLabelColor);
        }

        // Negative dots are drawn after positive ones, so they end up on top where dots overlap.
        for (PointF point : negativePoints) {
            drawDot(canvas, point, negativeLabelColor);
        }
    }

    /**
     * resolveAttribute is asked to follow references, and typedValue.data is returned as the
     * colour. A missing attribute gives black.
     */
    public final int resolveThemeColor(int resid) {
        TypedValue typedValue = new TypedValue();
        if (getContext().getTheme().resolveAttribute(resid, typedValue, true)) {
            return typedValue.data;
        } else {
            return Color.BLACK;
        }
    }

    /**
     * amount must not be null. Only a value above zero counts as positive, so zero gets the
     * negative text. Measuring the label here keeps text measuring out of onDraw.
     */
    public void setData(List<AmountChartDisplayModel> items, BigDecimal amount, String positiveText, BigDecimal referenceAmount, String negativeText) {

        this.items = items;
        this.amount = amount;
        this.referenceAmount = referenceAmount;

        if (amount.floatValue() > 0) {
            positive = true;
            label = positiveText;
        } else {
            positive = false;
            label = negativeText;
        }

        labelWidth = textPaint.measureText(label);

        invalidate();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (items != null && items.size() > 0) {

            // The dot lists are rebuilt on every draw from the current items.
            positivePoints.clear();
            negativePoints.clear();

            // The vertical scale spans amount minus referenceAmount; if they are equal the scale
            // is flat.
            float amountDiffWithRef = amount.subtract(referenceAmount).floatValue();

            // The top margin leaves room for one line of label text. The bottom margin holds the
            // date row, and the chart height is what is left: density 2 and a view height of 300
            // give a bottom margin of 76.8 and a chart height of 223.2.
            float upperMargin = textSize + textSpacing;
            float lowerMargin = 2f * (verticalPadding + verticalSpacing);
            float chartHeight = viewHeight - lowerMargin;

            // With a single item the spacing is zero.
            float spacingX = items.size() > 1 ? (float) viewWidth / (items.size() - 1) : 0f;
            // A zero difference gives a zero scale instead of dividing by zero, and then every
            // point and the baseline sit at upperMargin.
            float scaleY = amountDiffWithRef != 0f ? chartHeight / amountDiffWithRef : 0f;
            // Together with the mapping below, amount lands at upperMargin, referenceAmount at
            // upperMargin + chartHeight, and zero here: amount 100, reference -100, chart height
            // 200 and top margin 20 give scale 1 and baseline 120.
            baseline = upperMargin + (amount.floatValue() * scaleY);

            path.reset();
            path.moveTo(0f, baseline);
            startPoint.set(0f, baseline);

            // isOdd flips at each primary date, so every other segment between primary dates gets
            // the odd background overlay.
            boolean isOdd = true;
            if (items.get(0).getAmount().floatValue() >= 0f) {
                areaPaint.setColor(positiveChartColor);
                currentPoint.set(0f, baseline);
            } else {
                areaPaint.setColor(negativeChartColor);
                // previousY then starts just above the baseline, so a first point on or below it
                // goes through the downward crossing branch.
                currentPoint.set(0f, baseline - 1f);
            }

            for (int i = 0; i < items.size(); i++) {

                float previousY = currentPoint.y;

                // x steps by spacingX per item. y is the item's distance below amount, scaled:
                // with the numbers above, an item of 0 gives y 120 and an item of 100 gives y 20.
                currentPoint.set(i * spacingX, upperMargin + ((amountDiffWithRef - items.get(i).getAmount().subtract(referenceAmount).floatValue()) * scaleY));

                // When the curve crosses the baseline, close the area at the crossing point and switch colour
                if (previousY < baseline && currentPoint.y >= baseline) {
                    savedPoint.set(currentPoint);
                    // Linear interpolation of the x where the segment meets the baseline:
                    // previousY 100, y 140, baseline 120, spacingX 50 and x 200 give 200 - 0.5 *
                    // 50 = 175. After the fill, savedPoint brings back the real point, so the new
                    // colour starts at the crossing.
                    currentPoint.set(currentPoint.x - (baseline - currentPoint.y) / (previousY - currentPoint.y) * spacingX, baseline);
                    path.lineTo(currentPoint.x, currentPoint.y);
                    fillSegment(canvas, path, startPoint, currentPoint, isOdd);
                    areaPaint.setColor(negativeChartColor);
                    currentPoint.set(savedPoint);
                }

                if (previousY >= baseline && currentPoint.y < baseline) {
                    savedPoint.set(currentPoint);
                    // Same interpolation for a curve rising back above the baseline, switching the
                    // fill to the positive colour.
                    currentPoint.set(currentPoint.x - (currentPoint.y - baseline) / (currentPoint.y - previousY) * spacingX, baseline);
                    path.lineTo(currentPoint.x, currentPoint.y);
                    fillSegment(canvas, path, startPoint, currentPoint, isOdd);
                    areaPaint.setColor(positiveChartColor);
                    currentPoint.set(savedPoint);
                }

                path.lineTo(currentPoint.x, currentPoint.y);

                // A primary date closes the current segment at its point and records a dot on the
                // side of the baseline it lies on.
                if (items.get(i).isPrimaryDate()) {
                    fillSegment(canvas, path, startPoint, currentPoint, isOdd);

                    if (currentPoint.y < baseline) {
                        positivePoints.add(new PointF(currentPoint.x, currentPoint.y));
                    } else {
                        negativePoints.add(new PointF(currentPoint.x, currentPoint.y));
                    }

                    // Dates are never drawn for the first two or last two items.
                    if (i > 1 && i < items.size() - 2) {
                        textPaint.setColor(Color.BLACK);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        String date = items.get(i).getDayAndMonth();
                        // Negative charts draw the dates one verticalSpacing lower than positive
                        // ones.
                        canvas.drawText(date, currentPoint.x, viewHeight - verticalSpacing * (positive ? 2 : 1), textPaint);
                    }
                    isOdd = !isOdd;
                }

            }

            // A last item that is not a primary date has not closed its segment yet, so the final
            // area is filled here.
            if (!items.get(items.size() - 1).isPrimaryDate()) {
                fillSegment(canvas, path, startPoint, currentPoint, isOdd);
            }

            // The line, dots and label are drawn after the areas so they stay on top.
            drawBaseline(canvas, upperMargin, chartHeight);
            drawDots(canvas);
            drawLabel(canvas, upperMargin, chartHeight);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setTypeface(@Nullable Typeface typeface) {
        // A null typeface leaves the current typefaces unchanged.
        if (typeface != null) {
            linePaint.setTypeface(typeface);
            textPaint.setTypeface(typeface);
        }
    }
}
