/*
 * Binds the activity's views and click handlers from a root view and undoes that binding on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It attaches debouncing click listeners to the terminate button, the finish text and the
 * contact button, and keeps those three views so that unbind can remove their listeners. unbind
 * sets to null every field the constructor set and can succeed only once.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Holds the target activity and the three clickable views between construction and unbind.
 */
public class CheckbooksOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public CheckbooksOrderActivity target;

    public View terminateButtonView;

    public View finishTextView;

    public View contactAdvisorView;

    /**
     * Each lookup fails when the id is absent from source or the view has another type; the
     * description string names the field, and the method where there is one, for that failure.
     */
    public CheckbooksOrderActivity_ViewBinding(final CheckbooksOrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        target.orderViewFlipper = Utils.findRequiredViewAsType(source, R.id.orderViewFlipper, "field 'orderViewFlipper'", ViewFlipper.class);
        target.checkbooksOrderErrorTextView =
            Utils.findRequiredViewAsType(source, R.id.checkbooksOrderErrorTextView, "field 'checkbooksOrderErrorTextView'", TextView.class);
        target.checkbooksOrderInitLayout = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderInitLayout, "field 'checkbooksOrderInitLayout'", ViewGroup.class);
        target.checkbooksOrderValidationLayout =
            Utils.findRequiredViewAsType(source, R.id.checkbooksOrderValidationLayout, "field 'checkbooksOrderValidationLayout'", ViewGroup.class);
        target.checkbooksOrderSaveLayout = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderSaveLayout, "field 'checkbooksOrderSaveLayout'", ViewGroup.class);
        // Each clickable view is found once as a plain View, cast for the activity's field, and
        // kept here so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.terminateButton, "field 'terminateButton' and method 'onTerminateButtonClicked'");
        target.terminateButton = Utils.castView(view, R.id.terminateButton, "field 'terminateButton'", LoadingButton.class);
        terminateButtonView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap leads to a
        // single onTerminateButtonClicked call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTerminateButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.finishTextView, "field 'finishTextView' and method 'onFinish'");
        target.finishTextView = Utils.castView(view, R.id.finishTextView, "field 'finishTextView'", TextView.class);
        // Shares its name with the activity's TextView field but holds the View kept for unbind.
        finishTextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactAdvisorButton, "field 'contactAdvisorButton' and method 'onContactAdvisor'");
        target.contactAdvisorButton = Utils.castView(view, R.id.contactAdvisorButton, "field 'contactAdvisorButton'", Button.class);
        contactAdvisorView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactAdvisor();
            }
        });
    }

    @Override
    public void unbind() {
        CheckbooksOrderActivity target = this.target;

        // A second unbind finds target already null and throws instead of repeating the teardown.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the field resets, so the binding no longer refers to the activity
            // once this branch starts.
            this.target = null;

            target.toolbar = null;
            target.rootViewFlipper = null;
            target.orderViewFlipper = null;
            target.checkbooksOrderErrorTextView = null;
            target.checkbooksOrderInitLayout = null;
            target.checkbooksOrderValidationLayout = null;
            target.checkbooksOrderSaveLayout = null;
            target.terminateButton = null;
            target.finishTextView = null;
            target.contactAdvisorButton = null;

            // The listeners are removed from the kept views, which still hold them after the
            // activity's fields have been set to null.
            terminateButtonView.setOnClickListener(null);
            terminateButtonView = null;
            finishTextView.setOnClickListener(null);
            finishTextView = null;
            contactAdvisorView.setOnClickListener(null);
            contactAdvisorView = null;
        }
    }
}
