/*
 * A menu row that inflates its own layout and fills an icon, a label, an optional description and
 * an optional badge from XML attributes. The icon gets a default tint, and setIconColor or
 * setTextLabel can change the icon tint or the label after construction.
 */
package com.talnora.fpl.bnpp.keypass.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talnora.fpl.bnpp.keypass.R;

public class ItemMenuView extends ConstraintLayout
{
    public ImageView iconView;
    public TextView labelView;

    @SuppressLint("CustomViewStyleable")
    public ItemMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // All four attributes are read before recycle, because the TypedArray must not be used
        // after it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView, 0, 0);
        String label = a.getString(R.styleable.ItemMenuView_label);
        String description = a.getString(R.styleable.ItemMenuView_description);
        Drawable icon = a.getDrawable(R.styleable.ItemMenuView_icon);
        Drawable badge = a.getDrawable(R.styleable.ItemMenuView_badge);
        a.recycle();

        // init views
        View customView = View.inflate(this.getContext(), R.layout.view_item_menu, null);

        this.addView(customView);

        iconView = customView.findViewById(R.id.item_menu_icon);
        labelView = customView.findViewById(R.id.item_menu_label);
        TextView descriptionView = customView.findViewById(R.id.item_menu_description);
        ImageView badgeView = customView.findViewById(R.id.item_menu_badge);

        // settings params
        if (iconView != null)
        {
            iconView.setImageDrawable(icon);
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.item_menu_icon_color));
        }
        if (labelView != null)
            labelView.setText(label);

        // The description is shown only when it is non-empty; otherwise the visibility set in the
        // layout is left as it is.
        if(description != null && !description.equals("")) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }

        // The badge is made visible only when the badge attribute was given.
        if (badge != null)
        {
            badgeView.setImageDrawable(badge);
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the color filter of the icon.
     *
     * @param color The color to apply.
     */
    public void setIconColor(@ColorInt int color)
    {
        // Relies on iconView having been found in the inflated layout.
        iconView.setColorFilter(color);
    }

    /**
     * Set text for the label.
     *
     * @param text The text to set.
     */
    public void setTextLabel(String text)
    {
        labelView.setText(text);
    }
}
