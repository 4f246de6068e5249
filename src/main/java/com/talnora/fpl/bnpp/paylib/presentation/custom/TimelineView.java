/*
 * Compound view that inflates a timeline layout showing a step name and a formatted step count.
 * init inflates the layout with a themed inflater, binds the two text views, then reads the name
 * and both numbers from XML attributes. Each setter updates one number and reformats the count
 * text from both stored fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

public class TimelineView extends FrameLayout {

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.stepName)
    public TextView mStepNameTextView;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.stepNumbers)
    public TextView mStepNumbersTextView;

    /**
     * Kept so the setters can format the step text after construction.
     */
    public Context context;
    public int currentStep;
    public int maxStep;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        LayoutInflaterUtils.createThemedInflater(context).inflate(R.layout.paylib__customview_timeline, this, true);
        // Binding must follow inflation, because the text views only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.paylib__TimelineView, defStyleAttr, 0);

        try {
            String stepName = typedArray.getString(R.styleable.paylib__TimelineView_paylib__stepName);
            // Missing attributes default to 0. These XML values are stored in
            // currentStep/maxStep, so a later setter formats the other number from its field,
            // which keeps the XML value unless set.
            int curStep = typedArray.getInt(R.styleable.paylib__TimelineView_paylib__currentStep, 0);
            int maxSt = typedArray.getInt(R.styleable.paylib__TimelineView_paylib__maxStep, 0);
            currentStep = curStep;
            maxStep = maxSt;
            mStepNameTextView.setText(stepName);
            // Uses the local XML values rather than the fields; both hold the same numbers at this
            // point.
            mStepNumbersTextView.setText(context.getString(R.string.paylib__stepNumberText, curStep, maxSt));
        } finally {
            // Recycling in finally releases the attribute array even if reading it or setting the
            // text throws.
            typedArray.recycle();
        }
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        mStepNumbersTextView.setText(context.getString(R.string.paylib__stepNumberText, currentStep, maxStep));
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
        mStepNumbersTextView.setText(context.getString(R.string.paylib__stepNumberText, currentStep, maxStep));
    }
}
