/*
 * Wraps a check-scan verification screen rooted at a LinearLayout, holding an included
 * amount-deposit section, an error container, an included toolbar and a ViewFlipper. inflate
 * builds the layout and passes the tree to bind. bind finds each child by id, binds both included
 * sections through their own bindings, and throws on the first id it cannot find. Every field of
 * an instance built by bind is therefore non-null, and getRoot returns the same LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanVerificationBinding implements ViewBinding {
    /**
     * Binding of the included amount-deposit section; its children are reached through it rather
     * than through a bare view.
     */
    public final AmountDepositBinding checkScanVerificationInclude;
    public final FrameLayout errorContainer;
    public final LinearLayout rootView;
    public final ToolbarBinding toolbarInclude;
    public final ViewFlipper viewFlipper;

    public CheckScanVerificationBinding(LinearLayout rootView, AmountDepositBinding checkScanVerificationInclude, FrameLayout errorContainer, ToolbarBinding toolbarInclude, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.checkScanVerificationInclude = checkScanVerificationInclude;
        this.errorContainer = errorContainer;
        this.toolbarInclude = toolbarInclude;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Lookups run in the order amount include, error container, toolbar include, view flipper, and
     * each include is bound as soon as it is found. For example, when the toolbar include is
     * missing, id was set to R.id.toolbarInclude just before the failing lookup, and the message
     * ends in that resource's name.
     */
    public static CheckScanVerificationBinding bind(View view) {
        // id always holds the id being looked up, so the failure message names the first missing
        // view rather than the last one.
        int id = R.id.checkScanVerificationInclude;
        View includeView = ViewBindings.findChildViewById(view, R.id.checkScanVerificationInclude);
        if (includeView != null) {
            AmountDepositBinding checkScanVerificationInclude = AmountDepositBinding.bind(includeView);
            id = R.id.errorContainerLayout;
            FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.errorContainerLayout);
            if (errorContainer != null) {
                id = R.id.toolbarInclude;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarInclude);
                if (toolbarView != null) {
                    ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbarView);
                    id = R.id.viewFlipper;
                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.viewFlipper);
                    if (viewFlipper != null) {
                        // The cast requires the root to be a LinearLayout; otherwise a
                        // ClassCastException is raised even though all children were found.
                        return new CheckScanVerificationBinding((LinearLayout) view, checkScanVerificationInclude, errorContainer, toolbarInclude, viewFlipper);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CheckScanVerificationBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attaching, the returned root is detached and has no parent-derived
        // layout parameters.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static CheckScanVerificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_check_scan_verification, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
