/*
 * Draws a horizontal bar split into coloured sections, one for each weighted account family, with
 * round end caps in the colours of the model's first and last entries. setDisplayModel stores the
 * model and asks for a redraw. onMeasure records the size. onDraw paints the two caps, then the
 * sections, then white separators between them. The view starts with a model built from an empty
 * list, and onDraw draws nothing while the model reports it is empty.
 */
package net.norvemex.mescomptes.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel;

public class VisualizationBarView extends View {
    public Paint paint;
    public RectF bounds;
    public SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel displayModel;
    /**
     * One TypedValue is reused for every resolveColor call in onDraw.
     */
    public TypedValue typedValue = new TypedValue();

    public VisualizationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF(0, 0, 0, 0);
        displayModel = SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel.Companion.create(Collections.<SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel.AccountFamilyDisplayModel>emptyList());
    }

    /**
     * The entry's colour is a theme attribute that must point to a colour resource. Its resourceId
     * is read through ContextCompat. A missing attribute gives a fully transparent colour.
     */
    @ColorInt
    public final int resolveColor(@AttrRes int attribute) {
        if (getContext().getTheme().resolveAttribute(attribute, typedValue, true)) {
            return ContextCompat.getColor(getContext(), typedValue.resourceId);
        } else {
            return Color.parseColor("#00000000");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (displayModel.getEmpty()) {
            return;
        }

        List<SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel.AccountFamilyDisplayModel> accountFamilyDisplayModels = displayModel.getList();

        // Each cap is a circle with a radius of half the height, set in at each end so it fits the
        // bounds exactly.
        float cornerRadius = bounds.height() / 2f;

        paint.setColor(resolveColor(accountFamilyDisplayModels.get(displayModel.getFirstIndex()).getColor()));

        canvas.drawCircle(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                paint);

        paint.setColor(resolveColor(accountFamilyDisplayModels.get(displayModel.getLastIndex()).getColor()));

        canvas.drawCircle(
                bounds.width() - cornerRadius,
                cornerRadius,
                cornerRadius,
                paint);

        // left is the x where the next section begins. It moves forward only for weighted entries.
        float left = 0;
        // This is the number of entries, not a width in pixels.
        int width = accountFamilyDisplayModels.size();

        // The space left after one cornerRadius per entry is shared out by weight. Each section
        // spans weight * remainder + cornerRadius: width 300, height 20 and two entries weighted
        // 0.5 give remainder 280, with sections ending at 150 and 300.
        float remainder = bounds.width() - width * cornerRadius;

        for (int index = 0; index < accountFamilyDisplayModels.size(); index++) {
            if (accountFamilyDisplayModels.get(index).getHasWeight()) {
                float right = accountFamilyDisplayModels.get(index).getWeight() * remainder + cornerRadius + left;

                paint.setColor(resolveColor(accountFamilyDisplayModels.get(index).getColor()));

                // The rectangle is clamped between the two cap centres, so the outer halves of the
                // caps stay round.
                canvas.drawRect(
                        Math.max(cornerRadius, left),
                        0,
                        Math.min(bounds.width() - cornerRadius, right),
                        bounds.height(),
                        paint);

                // A 4 px white separator is drawn at the start of each weighted entry after list
                // index 0.
                if (index > 0) {
                    paint.setColor(Color.WHITE);

                    canvas.drawRect(
                            left,
                            0,
                            left + 4f,
                            bounds.height(),
                            paint);
                }

                left = right;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        bounds.set(0, 0, specWidth, specHeight);
    }

    public void setDisplayModel(SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel displayModel) {
        this.displayModel = displayModel;
        invalidate();
    }
}
