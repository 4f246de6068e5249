/*
 * Binds the nine view fields of LifeInsuranceAdvanceFragment by id under a root view and wires a
 * click on the advances area to onAdvanceClicked. unbind nulls every field and removes the click
 * listener, which is why the clicked view is kept in a field.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceAdvanceFragment_ViewBinding implements Unbinder {
    public LifeInsuranceAdvanceFragment target;

    /**
     * Kept only so that unbind can detach the listener from this view.
     */
    public View advancesLayoutView;

    @UiThread
    public LifeInsuranceAdvanceFragment_ViewBinding(final LifeInsuranceAdvanceFragment target, View root) {
        this.target = target;

        target.rootViewFlipper = Utils.findRequiredViewAsType(root, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        target.advancesEmptyLayout = Utils.findRequiredViewAsType(root, R.id.advancesEmptyLayout, "field 'advancesEmptyLayout'", TextView.class);

        target.advancesRefundedTextView = Utils.findRequiredViewAsType(root, R.id.advancesRefundedTextView, "field 'advancesRefundedTextView'", TextView.class);
        target.advancesLoanedTextView = Utils.findRequiredViewAsType(root, R.id.advancesLoanedTextView, "field 'advancesLoanedTextView'", TextView.class);
        target.advancesToRefundTextView = Utils.findRequiredViewAsType(root, R.id.advancesToRefundTextView, "field 'advancesToRefundTextView'", TextView.class);
        target.advancesLastRateTextView = Utils.findRequiredViewAsType(root, R.id.advancesLastRateTextView, "field 'advancesLastRateTextView'", TextView.class);
        target.advancesStartDateTextView = Utils.findRequiredViewAsType(root, R.id.advancesStartDateTextView, "field 'advancesStartDateTextView'", TextView.class);
        target.advancesEndDateTextView = Utils.findRequiredViewAsType(root, R.id.advancesEndDateTextView, "field 'advancesEndDateTextView'", TextView.class);
        target.advancesRefundedProgressbar = Utils.findRequiredViewAsType(root, R.id.advancesRefundedProgressbar, "field 'advancesRefundedProgressbar'", ProgressBar.class);

        View view;
        // The message names the target method, so a missing advancesLayout id fails with a pointer
        // to onAdvanceClicked.
        view = Utils.findRequiredView(root, R.id.advancesLayout, "method 'onAdvanceClicked'");
        advancesLayoutView = view;
        // The debouncing listener drops clicks that come too close together, so a double tap does
        // not start the detail activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAdvanceClicked();
            }
        });

    }

    @Override
    public void unbind() {
        LifeInsuranceAdvanceFragment target = this.target;
        // The first unbind nulls target, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rootViewFlipper = null;
        target.advancesEmptyLayout = null;
        target.advancesRefundedTextView = null;
        target.advancesLoanedTextView = null;
        target.advancesToRefundTextView = null;
        target.advancesLastRateTextView = null;
        target.advancesStartDateTextView = null;
        target.advancesEndDateTextView = null;
        target.advancesRefundedProgressbar = null;

        // Removing the listener breaks the view's link to the anonymous listener, which holds the
        // fragment.
        advancesLayoutView.setOnClickListener(null);
        advancesLayoutView = null;
    }
}
