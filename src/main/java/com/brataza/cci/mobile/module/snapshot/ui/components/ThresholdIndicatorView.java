/*
 * Compound view that inflates a threshold layout into itself and shows a lower and an upper
 * threshold value with labels, or a single no-data label when neither value exists. The value
 * setters only store strings. Nothing reaches the screen until updateValues runs, which picks
 * placeholder text per value and switches between the value container and the no-data label. Label
 * setters write to their text views at once, falling back to a not-available string resource on
 * null or empty input.
 */
package com.brataza.cci.mobile.module.snapshot.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

public class ThresholdIndicatorView extends LinearLayout {
    public CCITextView tvNoDataLabel;
    public CCITextView tvLowerThresholdValue;
    public CCITextView tvUpperThresholdValue;
    public CCITextView tvLowerThresholdLabel;
    public CCITextView tvUpperThresholdLabel;
    public LinearLayout thresholdValueContainer;

    /**
     * Staged threshold text. It is public and may be assigned directly, but the text views reflect
     * it only after updateValues.
     */
    public String lowerThreshold;
    public String upperThreshold;

    public ThresholdIndicatorView(Context context) {
        super(context);
        this.initView(context);
    }

    public ThresholdIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ThresholdIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public ThresholdIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    /**
     * Every constructor calls this after super, so the child views exist before any setter runs.
     * Because inflate is given this as root, it attaches the layout and returns this view, so the
     * lookups search the inflated children. A missing id yields null and later setters would fail.
     */
    private void initView(Context context) {
        View view = LinearLayout.inflate(context, R.layout.cci_snapshot_threshold_indicator_layout, this);
        this.tvNoDataLabel = (CCITextView)view.findViewById(R.id.cci_ss_no_data_label);
        this.tvUpperThresholdLabel = (CCITextView)view.findViewById(R.id.cci_ss_upper_threshold_label);
        this.tvLowerThresholdLabel = (CCITextView)view.findViewById(R.id.cci_ss_lower_threshold_label);
        this.tvUpperThresholdValue = (CCITextView)view.findViewById(R.id.cci_ss_upper_threshold_value);
        this.tvLowerThresholdValue = (CCITextView)view.findViewById(R.id.cci_ss_lower_threshold_value);
        this.thresholdValueContainer = (LinearLayout)view.findViewById(R.id.cci_ss_threshold_value_container);
    }

    /**
     * The flag comes from updateValues. When it is true, the placeholder resource replaces the
     * stored string, so null or empty text is never shown raw.
     */
    private void setUpperThresholdValueText(boolean thresholdValueNotAvailable) {
        if(thresholdValueNotAvailable) {
            this.tvUpperThresholdValue.setText(R.string.cci_nc);
        } else {
            this.tvUpperThresholdValue.setText(this.upperThreshold);
        }

    }

    private void setLowerThresholdValueText(boolean thresholdValueNotAvailable) {
        if(thresholdValueNotAvailable) {
            this.tvLowerThresholdValue.setText(R.string.cci_nc);
        } else {
            this.tvLowerThresholdValue.setText(this.lowerThreshold);
        }

    }

    /**
     * Exactly one of the two areas is visible afterwards. True hides the whole value container,
     * false hides the no-data label.
     */
    private void setVisibleNoDataView(boolean visible) {
        if(visible) {
            this.tvNoDataLabel.setVisibility(View.VISIBLE);
            this.thresholdValueContainer.setVisibility(View.GONE);
        } else {
            this.tvNoDataLabel.setVisibility(View.GONE);
            this.thresholdValueContainer.setVisibility(View.VISIBLE);
        }

    }

    public String getLowerThresholdValue() {
        return this.lowerThreshold;
    }

    public String getUpperThresholdValue() {
        return this.upperThreshold;
    }

    public void setLowerThresholdLabel(String lowerThresholdLabel) {
        boolean isNotAvailable = lowerThresholdLabel == null || lowerThresholdLabel.isEmpty();
        if(isNotAvailable) {
            this.tvLowerThresholdLabel.setText(R.string.cci_snapshot_n_a);
        } else {
            this.tvLowerThresholdLabel.setText(lowerThresholdLabel);
        }

    }

    public void setLowerThresholdValue(String lowerThresholdValue) {
        this.lowerThreshold = lowerThresholdValue;
    }

    /**
     * Resolves the resource id to its string through getResources. An unknown id throws
     * Resources.NotFoundException.
     */
    public void setNoDataLabel(int noDataLabel) {
        this.setNoDataLabel(this.getResources().getString(noDataLabel));
    }

    public void setNoDataLabel(String noDataLabel) {
        this.tvNoDataLabel.setText(noDataLabel);
    }

    public void setUpperThresholdLabel(String upperThresholdLabel) {
        boolean isNotAvailable = upperThresholdLabel == null || upperThresholdLabel.isEmpty();
        if(isNotAvailable) {
            this.tvUpperThresholdLabel.setText(R.string.cci_snapshot_n_a);
        } else {
            this.tvUpperThresholdLabel.setText(upperThresholdLabel);
        }

    }

    public void setUpperThresholdValue(String upperThresholdValue) {
        this.upperThreshold = upperThresholdValue;
    }

    /**
     * Empty strings count as missing, just like null. Example: upper "120" and lower null show
     * "120" and the cci_nc placeholder, with the container visible. If both are null or empty, the
     * no-data label shows instead, though both value views still receive placeholder text.
     */
    public void updateValues() {
        boolean isUpperThresholdNotAvailable = this.upperThreshold == null || this.upperThreshold.isEmpty();
        boolean isLowerThresholdNotAvailable = this.lowerThreshold == null || this.lowerThreshold.isEmpty();
        boolean areBothThresholdNotAvailable = isUpperThresholdNotAvailable && isLowerThresholdNotAvailable;
        this.setUpperThresholdValueText(isUpperThresholdNotAvailable);
        this.setLowerThresholdValueText(isLowerThresholdNotAvailable);
        this.setVisibleNoDataView(areBothThresholdNotAvailable);
    }
}
