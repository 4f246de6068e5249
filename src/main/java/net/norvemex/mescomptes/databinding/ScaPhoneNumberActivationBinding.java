/*
 * Binds the activity_af90_sca_required_phone_number_activation layout, a LinearLayout whose only
 * references are two included sub-layouts. bind finds each include's root view by id and converts
 * it with FragmentPhoneActivationBinding.bind or ToolbarBinding.bind. Callers reach the inner
 * views through those nested bindings, and an absent include makes bind throw naming its id.
 * inflate creates the hierarchy detached, optionally adds it to the parent, then binds it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ScaPhoneNumberActivationBinding implements ViewBinding {

    public final LinearLayout root;
    public final FragmentPhoneActivationBinding phoneActivationLayout;
    public final ToolbarBinding toolbarLayout;

    public ScaPhoneNumberActivationBinding(
            final LinearLayout root,
            final FragmentPhoneActivationBinding phoneActivationLayout,
            final ToolbarBinding toolbarLayout) {
        this.root = root;
        this.phoneActivationLayout = phoneActivationLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public static ScaPhoneNumberActivationBinding bind(final View rootView) {
        int i = R.id.phoneActivationLayout;
        final View phoneActivationLayout = ViewBindings.findChildViewById(rootView, i);
        if (phoneActivationLayout != null) {
            // The nested bind runs before the toolbar lookup, so a failure inside the phone
            // activation include surfaces first.
            final FragmentPhoneActivationBinding phoneActivationLayoutBinding =
                    FragmentPhoneActivationBinding.bind(phoneActivationLayout);
            i = R.id.toolbarLayout;
            final View toolbarLayout = ViewBindings.findChildViewById(rootView, i);
            if (toolbarLayout != null) {
                final ToolbarBinding toolbarLayoutBinding =
                        ToolbarBinding.bind(toolbarLayout);
                return new ScaPhoneNumberActivationBinding(
                        (LinearLayout) rootView,
                        phoneActivationLayoutBinding,
                        toolbarLayoutBinding);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * With a null parent and false, the root is neither attached nor given parent layout
     * parameters.
     */
    public static ScaPhoneNumberActivationBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot set to true requires a non-null parent for addView.
     */
    public static ScaPhoneNumberActivationBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root =
                inflater.inflate(R.layout.activity_af90_sca_required_phone_number_activation, parent,
                        false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
