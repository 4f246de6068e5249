/*
 * Connects the four view fields of LifeInsuranceAdvanceDetailActivity to views found by id under a
 * root view, and unbind sets them back to null.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceAdvanceDetailActivity_ViewBinding implements Unbinder {
    public LifeInsuranceAdvanceDetailActivity activity;

    @UiThread
    public LifeInsuranceAdvanceDetailActivity_ViewBinding(LifeInsuranceAdvanceDetailActivity activity, View root) {
        this.activity = activity;

        // Each lookup checks that the id exists and that the view has the given type, and fails
        // with the quoted field name otherwise.
        activity.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.advanceDetailViewFlipper = Utils.findRequiredViewAsType(root, R.id.advanceDetailViewFlipper, "field 'advanceDetailViewFlipper'", ViewFlipper.class);
        activity.advancesDetailEmptyLayout = Utils.findRequiredViewAsType(root, R.id.advancesDetailEmptyLayout, "field 'advancesDetailEmptyLayout'", TextView.class);
        activity.advancesDetailRecyclerView = Utils.findRequiredViewAsType(root, R.id.advancesDetailRecyclerView, "field 'advancesDetailRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceAdvanceDetailActivity activity = this.activity;
        // Unbind works once: the first call nulls the activity reference, so a second call throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.toolbar = null;
        activity.advanceDetailViewFlipper = null;
        activity.advancesDetailEmptyLayout = null;
        activity.advancesDetailRecyclerView = null;
    }
}
