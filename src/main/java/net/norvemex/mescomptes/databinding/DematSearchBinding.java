/*
 * Binds a section with an error TextView, a ComposeView and a search Button inside a
 * ConstraintLayout root. bind looks up the error text, then the ComposeView, then the button, and
 * fails on the first missing id, naming its resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DematSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dematErrorTextView;

    @NonNull
    public final ComposeView filterButtonComposeView;

    /**
     * Not a separate child: bind fills it with the root itself, so when built by bind, layout and
     * rootView refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Button searchButton;

    public DematSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dematErrorTextView,
                              @NonNull ComposeView filterButtonComposeView, @NonNull ConstraintLayout layout, @NonNull Button searchButton) {
        this.rootView = rootView;
        this.dematErrorTextView = dematErrorTextView;
        this.filterButtonComposeView = filterButtonComposeView;
        this.layout = layout;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DematSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dematErrorTextView;
            TextView dematErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (dematErrorTextView == null) {
                break missingId;
            }

            id = R.id.filterButtonComposeView;
            ComposeView filterButtonComposeView = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonComposeView == null) {
                break missingId;
            }

            // No lookup is done for layout, so it cannot trigger the missing-id path. The cast
            // here throws ClassCastException for a non-ConstraintLayout root, before the search
            // button is looked up.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            return new DematSearchBinding((ConstraintLayout) rootView, dematErrorTextView,
                    filterButtonComposeView, layout, searchButton);
        }
        // id still holds the last id tried; for example, it is R.id.searchButton when only the
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
