/*
 * Binds an empty-state LinearLayout with an action button, a message text and an included
 * quick-access block. bind looks up each child in order and wraps the root of the include with
 * PaylibQuickAccessBinding.bind. It stores the root LinearLayout twice, as root and as
 * emptyContainer.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class EmptyStatePaylibBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyText;

    /**
     * Sub-binding for the included quick-access block, built from the view found under
     * includePaylibQuickAccess.
     */
    @NonNull
    public final PaylibQuickAccessBinding quickAccess;

    public EmptyStatePaylibBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout emptyContainer, @NonNull TextView emptyText,
            @NonNull PaylibQuickAccessBinding quickAccess) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.quickAccess = quickAccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStatePaylibBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast sits between two lookups. A root that is a ViewGroup but not a LinearLayout
            // throws a ClassCastException only after actionButton is found, and before
            // emptyTextView is checked.
            LinearLayout emptyContainer = (LinearLayout) rootView;

            id = R.id.emptyTextView;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // A missing include is reported by its own id. Once found, its root is passed to
            // PaylibQuickAccessBinding.bind, which runs before the holder is built.
            id = R.id.includePaylibQuickAccess;
            View includePaylibQuickAccess = ViewBindings.findChildViewById(rootView, id);
            if (includePaylibQuickAccess == null) {
                break missingId;
            }
            PaylibQuickAccessBinding quickAccess = PaylibQuickAccessBinding.bind(includePaylibQuickAccess);

            // emptyContainer and this cast are the same object, so root and emptyContainer name
            // one view.
            return new EmptyStatePaylibBinding((LinearLayout) rootView, actionButton,
                    emptyContainer, emptyText, quickAccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
