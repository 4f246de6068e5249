/*
 * Shows a card image with the PAN, expiry date and card type text laid over it, in a container
 * sized to the image as actually drawn. init inflates and binds the layout, then registers this
 * view as the image's measure listener. Each measure pass, or a successful asset load through
 * setAssetVisual, recomputes the drawable's displayed size from the image matrix, and
 * updateCardLayout resizes the percent-based container from it. The text fields stay invisible
 * until updateCardLayout has both bounds, and each field is placed by percent margins of that
 * container. While the view is disabled its children are drawn through a desaturating layer.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;
import com.talnora.fpl.bnpp.paylib.presentation.utils.PicassoImages;

import timber.log.Timber;

/**
 * Custom view to display the image of a card with text on top of it.
 */
public class EmbossableCardView extends FrameLayout implements CardImageView.MeasureListener {

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__embossable_card_visual)
    public CardImageView visual;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__embossable_card_pan)
    public TextView pan;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__embossable_card_expiry_date)
    public TextView expiryDate;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__embossable_card_type)
    public TextView cardType;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__embossable_card_container)
    public PercentRelativeLayout container;

    /**
     * Built in init with a zero-saturation color filter; dispatchDraw uses it to draw the children
     * in grayscale while the view is disabled.
     */
    public Paint grayscalePaint;

    /**
     * Displayed size of the drawable, with its origin at 0,0. It stays null until a drawable
     * exists at measure time or an asset load succeeds, and updateCardLayout does nothing while it
     * is null.
     */
    public Rect drawableBounds = null;
    /**
     * Measured size of the image view, set on every onMeasured call, including the one made from
     * init.
     */
    public Rect imageBounds = null;

    public EmbossableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EmbossableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * imageBounds is taken from the image view's own measured size, not from the arguments.
     * drawableBounds is refreshed only when a drawable is set; otherwise the previous value is
     * kept.
     */
    @Override public void onMeasured(int measuredWidth, int measuredHeight) {
        imageBounds = new Rect(0, 0, visual.getMeasuredWidth(), visual.getMeasuredHeight());

        if (visual.getDrawable() != null) {
            drawableBounds = computeImageBounds();
        }

        updateCardLayout();
    }

    @Override public void dispatchDraw(Canvas canvas) {
        if (!isEnabled()) {
            // Drawing the children into an offscreen layer composed with grayscalePaint applies
            // the saturation filter to everything drawn before restore.
            canvas.saveLayer(null, grayscalePaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * @return the {@link Rect} bounds of the drawable rendered by this view
     */
    public final Rect computeImageBounds() {
        // Only the matrix scale factors are read and translation is ignored, so the result is the
        // drawable's displayed size; for example, a 400x250 drawable scaled by 0.5 on both axes
        // gives a 200x125 rect. visual must already hold a drawable.
        float[] values = new float[9];
        visual.getImageMatrix().getValues(values);

        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];

        Drawable drawable = visual.getDrawable();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();

        dw = Math.round(dw * scaleX);
        dh = Math.round(dh * scaleY);

        return new Rect(0, 0, dw, dh);
    }

    public final void init(Context context) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        grayscalePaint = new Paint();
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        LayoutInflater inflater = LayoutInflaterUtils.createThemedInflater(context);
        View root = inflater.inflate(R.layout.paylib__customview_embossable_card, this, true);
        // Every bound field, including visual, is assigned here, so binding has to come before the
        // listener registration below.
        ButterKnife.bind(this, root);

        visual.setMeasureListener(this);
        // Calling onMeasured right away seeds imageBounds from whatever size the image view has
        // already measured.
        onMeasured(visual.getMeasuredWidth(), visual.getMeasuredHeight());

        // invisible at init because of relative layout size that is unknown
        // those fields will be made visible when layout known
        pan.setVisibility(View.INVISIBLE);
        expiryDate.setVisibility(View.INVISIBLE);
        cardType.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the margins of the corresponding field from the given bounds.
     * The bounds values must be expressed in percents of {@link #container}
     */
    public final void applyPercentBounds(PercentLayoutHelper.PercentLayoutInfo spec, Rect bounds) {
        // Bounds are whole percents, divided by 100 into the fractions the percent layout expects;
        // a left of 8 becomes 0.08F. Each Rect side is used as that side's margin, not as a
        // coordinate.
        spec.topMarginPercent = bounds.top / 100F;
        spec.bottomMarginPercent = bounds.bottom / 100F;
        spec.leftMarginPercent = bounds.left / 100F;
        spec.rightMarginPercent = bounds.right / 100F;
    }

    /**
     * Updates the {@link #container} size according to the difference between the size of the
     * {@link #drawableBounds} (from the asset) and {@link #imageBounds} (from the ImageView),
     * so that the fields are laid out over the displayed image with its aspect ratio preserved.
     */
    public final void updateCardLayout() {
        if (drawableBounds == null || imageBounds == null) {
            return;
        }

        // delta compares the aspect ratio of the image view with that of the displayed drawable.
        // It stays 0 when the drawable has zero width or height, which gives a zero-height
        // container.
        double delta = 0d;
        double ratioDrawable = drawableBounds.height() == 0 ? 0 : (double) drawableBounds.width() / drawableBounds.height();
        double ratioImage = imageBounds.height() == 0 ? 0 : (double) imageBounds.width() / imageBounds.height();

        if (ratioDrawable != 0) {
            delta = ratioImage / ratioDrawable;
        }

        int width;
        int height;
        // A delta above 1 means the view is relatively wider than the drawable, so the height is
        // kept and the width shrunk; otherwise the width is kept and the height shrunk. A 1000x500
        // view (ratio 2) with a drawable of ratio 1.6 gives delta 1.25 and an 800x500 container.
        if (delta > 1) {
            height = imageBounds.height();
            width = (int) (imageBounds.width() / delta);
        } else {
            height = (int) (imageBounds.height() * delta);
            width = imageBounds.width();
        }
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // The container is centered in this FrameLayout at the computed size.
        container.setLayoutParams(params);
        invalidate();

        // The fields become visible only here, after the container has a size.
        pan.setVisibility(VISIBLE);
        expiryDate.setVisibility(VISIBLE);
        cardType.setVisibility(VISIBLE);
    }

    public void setAssetVisual(final String path) {
        // The path is resolved relative to the app's assets through the android_asset file scheme.
        String file = "file:///android_asset/" + path;
        PicassoImages.loadWhenLaidOut(file, visual, 1, new Callback() {
            @Override
            public void onSuccess() {
                // On success the drawable is set, so its displayed size can be computed and the
                // layout updated. On failure the error is only logged and the previous layout
                // stays.
                drawableBounds = computeImageBounds();
                updateCardLayout();
            }

            @Override
            public void onError(Exception e) {
                Timber.e("error load image at path : file:///android_asset/%s", path);
            }
        });
    }

    public void setCardType(String cardtype) {
        cardType.setText(cardtype);
    }

    public void setExpiryDate(String expirydate) {
        expiryDate.setText(expirydate);
    }

    public void setPan(String pan) {
        this.pan.setText(pan);
    }

    /**
     * This changes the percent info held by the field's existing layout params in place, then
     * requests layout so the new margins apply. The cast requires the field's direct parent to be
     * a PercentRelativeLayout. The two setters below follow the same pattern.
     */
    public void setCardTypeBounds(Rect b) {
        PercentRelativeLayout.LayoutParams lp = (PercentRelativeLayout.LayoutParams) cardType.getLayoutParams();
        applyPercentBounds(lp.getPercentLayoutInfo(), b);
        cardType.requestLayout();
    }

    public void setExpiryDateBounds(Rect b) {
        PercentRelativeLayout.LayoutParams lp = (PercentRelativeLayout.LayoutParams) expiryDate.getLayoutParams();
        applyPercentBounds(lp.getPercentLayoutInfo(), b);
        expiryDate.requestLayout();
    }

    public void setPanBounds(Rect b) {
        PercentRelativeLayout.LayoutParams lp = (PercentRelativeLayout.LayoutParams) pan.getLayoutParams();
        applyPercentBounds(lp.getPercentLayoutInfo(), b);
        pan.requestLayout();
    }

    public void setTextColor(int color) {
        this.pan.setTextColor(color);
        this.expiryDate.setTextColor(color);
        this.cardType.setTextColor(color);
    }

}
