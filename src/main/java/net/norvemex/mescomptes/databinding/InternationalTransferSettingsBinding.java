/*
 * Wraps the international-transfer settings screen rooted at a LinearLayout, holding an error
 * container, an included settings section, an included toolbar and a ViewFlipper. bind finds these
 * in that order, wraps both includes in their own bindings as they are found, and throws on the
 * first missing id, so a built instance has every field set. inflate inflates the layout, attaches
 * it only when asked, and then calls bind.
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

public final class InternationalTransferSettingsBinding implements ViewBinding {
    public final FrameLayout errorContainer;
    /**
     * The included settings section is held as its binding rather than as a bare view.
     */
    public final InternationTransferSwitchBinding includeSettings;
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final ViewFlipper viewFlipper;

    public InternationalTransferSettingsBinding(LinearLayout root, FrameLayout errorContainer, InternationTransferSwitchBinding includeSettings, ToolbarBinding toolbar, ViewFlipper viewFlipper) {
        this.root = root;
        this.errorContainer = errorContainer;
        this.includeSettings = includeSettings;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
    }

    /**
     * For example, if the error container and settings include are found but no view has
     * R.id.toolbar, id is R.id.toolbar at the throw and the message names that resource.
     */
    public static InternationalTransferSettingsBinding bind(View view) {
        int id = R.id.errorContainerLayout;
        FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.errorContainerLayout);
        if (errorContainer != null) {
            id = R.id.includeSettings;
            View settingsView = ViewBindings.findChildViewById(view, R.id.includeSettings);
            if (settingsView != null) {
                InternationTransferSwitchBinding settingsBinding = InternationTransferSwitchBinding.bind(settingsView);
                id = R.id.toolbar;
                // The toolbar here is found under R.id.toolbar, while other screens in this
                // package reach the same ToolbarBinding type through other ids.
                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    id = R.id.viewFlipper;
                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.viewFlipper);
                    if (viewFlipper != null) {
                        return new InternationalTransferSettingsBinding((LinearLayout) view, errorContainer, settingsBinding, toolbar, viewFlipper);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static InternationalTransferSettingsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and no attaching leave the returned root detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static InternationalTransferSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_international_transfer_settings, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since addView is called on
            // it.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
