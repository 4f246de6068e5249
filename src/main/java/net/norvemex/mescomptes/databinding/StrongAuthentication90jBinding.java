/*
 * Binds the activity_strong_authentication_90j layout and exposes only its root view, so bind
 * needs no child lookups. inflate(LayoutInflater) forwards to the three-argument inflate. That
 * method inflates the layout, may attach it to a parent, and passes the root to bind, which wraps
 * it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class StrongAuthentication90jBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public StrongAuthentication90jBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static StrongAuthentication90jBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true the view is added to viewGroup, which must then be non-null.
     */
    public static StrongAuthentication90jBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which is what bind wraps.
        View inflate = layoutInflater.inflate(R.layout.activity_strong_authentication_90j, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static StrongAuthentication90jBinding bind(View view) {
        // With no children to check, a null view is the only case reported as missing, thrown as a
        // NullPointerException with the message rootView. A root that is not a ConstraintLayout
        // throws ClassCastException at the cast instead.
        if (view != null) {
            return new StrongAuthentication90jBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
