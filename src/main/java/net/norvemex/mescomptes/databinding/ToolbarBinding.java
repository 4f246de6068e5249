/*
 * Wraps an app bar layout and its toolbar. bind casts the root to AppBarLayout, finds the single
 * Toolbar child by id, and returns a binding whose rootView and appBarLayout are the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppBarLayout rootView;

    public final Toolbar toolbar;

    public ToolbarBinding(AppBarLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        AppBarLayout appBarLayout = (AppBarLayout)rootView;
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
            return new ToolbarBinding((AppBarLayout)rootView, appBarLayout, 
                    toolbar);
        }
        // Reached only when the toolbar lookup returns null; id is never changed from
        // R.id.toolbar, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
