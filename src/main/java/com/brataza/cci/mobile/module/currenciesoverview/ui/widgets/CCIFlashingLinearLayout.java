/*
 * Linear layout used as a quote cell that can switch its background between styled drawables
 * (normal, diagonal, left header, top header) and two solid flash colours for up and down moves.
 * All three constructors call initView, which reads seven styleable attributes once, falls back to
 * built-in defaults and stores the results in fields. Callers then pick a state through the
 * setters; getTextColor exposes the configured text colour.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.md.R;

public class CCIFlashingLinearLayout extends LinearLayout {

    public int cellItemBackground;
    public int cellItemDiagonalBackground;
    public int cellLeftHeaderBackground;
    public int cellTopHeaderBackground;
    public int cellFlashOnColor;
    public int cellFlashOffColor;
    public int cellTextColor;

    public CCIFlashingLinearLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public CCIFlashingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CCIFlashingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressWarnings("deprecation")
    private void initView(Context context, AttributeSet attributeSet) {
        // attributeSet is null from the one-argument constructor, so every value then comes from
        // the defaults given below.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CCIFlashingLinearLayout);
        this.cellItemBackground = typedArray.getResourceId(R.styleable.CCIFlashingLinearLayout_cellItemBackground,
                R.drawable.cci_currencies_gridview_item_border_selector);
        this.cellItemDiagonalBackground = typedArray.getResourceId(R.styleable.CCIFlashingLinearLayout_cellItemDiagonalBackground,
                R.drawable.cci_currencies_gridview_item_bottom_border_lightbg_selector);
        this.cellLeftHeaderBackground = typedArray.getResourceId(R.styleable.CCIFlashingLinearLayout_cellLeftHeaderBackground,
                R.drawable.cci_currencies_gridview_item_bottom_border_selector);
        this.cellTopHeaderBackground = typedArray.getResourceId(R.styleable.CCIFlashingLinearLayout_cellTopHeaderBackground,
                R.drawable.cci_currencies_gridview_item_left_border_selector);
        // The resource getColor overload is deprecated, hence the suppression on this method.
        this.cellFlashOnColor = typedArray.getColor(R.styleable.CCIFlashingLinearLayout_cellFlashOnColor,
                getResources().getColor(R.color.snapshot_header_security_perfPercenatge_color2));
        this.cellFlashOffColor = typedArray.getColor(R.styleable.CCIFlashingLinearLayout_cellFlashOffColor,
                getResources().getColor(R.color.snapshot_header_security_pervalue_color2));
        this.cellTextColor = typedArray.getColor(R.styleable.CCIFlashingLinearLayout_cellTextColor, Color.WHITE);
        // Released only after every value has been copied into fields; the array must not be read
        // after this.
        typedArray.recycle();
    }

    /**
     * Value of the cellTextColor attribute. If attribute was not defined in the
     * layout, it defaults to white.
     */
    public int getTextColor() {
        return cellTextColor;
    }

    /**
     * The resource setters restore a drawable background, while setCellBackgroundUp and
     * setCellBackgroundDown replace it with a flat colour until one of these is called again.
     */
    public void setCellBackgroundDiagonal() {
        setBackgroundResource(cellItemDiagonalBackground);
    }

    public void setCellBackgroundDown() {
        // Flat off colour, from cellFlashOffColor or the default snapshot colour.
        setBackgroundColor(cellFlashOffColor);
    }

    public void setCellBackgroundLeftHeader() {
        setBackgroundResource(cellLeftHeaderBackground);
    }

    public void setCellBackgroundNormal() {
        setBackgroundResource(cellItemBackground);
    }

    public void setCellBackgroundTopHeader() {
        setBackgroundResource(cellTopHeaderBackground);
    }

    public void setCellBackgroundUp() {
        // Flat on colour, from cellFlashOnColor or its default.
        setBackgroundColor(cellFlashOnColor);
    }
}
