/*
 * Shows a horizontal row with an icon and a text label, set up from XML attributes. Both
 * constructors lead into initView, which inflates the row layout into this view and gives it touch
 * feedback and padding. It then binds the two child views and reads the styled attributes to set
 * the icon, its tint, content description and padding, and the text. setText replaces the label
 * later, and setEnabled(false) turns the icon grey.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;
import com.talnora.fpl.bnpp.paylib.presentation.utils.PicassoImages;

public class EnrolledItemView extends LinearLayout {
    @BindView(R.id.home_enrolled_ic)
    public ImageView iconIv;

    @BindView(R.id.home_enrolled_text)
    public TextView textTv;

    public EnrolledItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Inflation must happen before ButterKnife.bind, because binding looks up the child ids in the
     * layout just inflated. Binding must happen before the attribute block, because that block
     * writes into iconIv and textTv.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflaterUtils.createThemedInflater(context).inflate(R.layout.paylib__view_enrolled_item, this, true);
        setOrientation(HORIZONTAL);

        TypedValue outValue = new TypedValue();
        // Resolving the theme's selectableItemBackground gives the resource id of the platform's
        // press-feedback drawable, which becomes the whole row's background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);

        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.paylib__enrolled_item_padding_vertical);
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.paylib__enrolled_item_padding_horizontal);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        ButterKnife.bind(this);

        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.paylib__EnrolledItemView, defStyle, 0);
        try {
            int iconResId = ta.getResourceId(R.styleable.paylib__EnrolledItemView_paylib__icon, 0);
            // Both icon padding and tint default to true when the attribute is left out of the
            // XML.
            boolean addPadding = ta.getBoolean(R.styleable.paylib__EnrolledItemView_paylib__icon_add_padding, true);
            boolean iconTint = ta.getBoolean(R.styleable.paylib__EnrolledItemView_paylib__icon_tint, true);
            String contentDescription = ta.getString(R.styleable.paylib__EnrolledItemView_paylib__content_description);
            String text = ta.getString(R.styleable.paylib__EnrolledItemView_paylib__text);
            iconIv.setImageResource(iconResId);

            if (iconTint) {
                iconIv.setColorFilter(ContextCompat.getColor(context, R.color.paylib__colorPrimary));
            }

            iconIv.setContentDescription(contentDescription);

            if (addPadding) {
                float scale = context.getResources().getDisplayMetrics().density;
                // Converts 5dp to pixels with rounding. At density 2.0 this is 5 * 2.0 + 0.5 =
                // 10.5, cast down to 10 px above and below the icon.
                int dpAsPixels = (int) (5 * scale + 0.5f);
                iconIv.setPadding(0, dpAsPixels, 0, dpAsPixels);
            }

            textTv.setText(text);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute or setting
            // a view throws.
            ta.recycle();
        }
    }

    /**
     * The icon is turned grayscale when the row is disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only disabling touches the icon; passing true updates the enabled state and leaves the
        // icon as it is.
        if (!enabled) {
            PicassoImages.toGrayscale(iconIv);
        }
    }

    public EnrolledItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    public void setText(String message) {
        textTv.setText(message);
    }
}
