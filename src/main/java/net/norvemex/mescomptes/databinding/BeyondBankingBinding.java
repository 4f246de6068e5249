/*
 * Binds a ConstraintLayout-rooted section with a title, a recycler list, a progress bar and an
 * ending text. bind looks up the four children in the order of their id names, not the field
 * order, and stops at the first one missing. On success it casts the root and passes the views to
 * the constructor, whose parameter order differs from the order in which the fields are declared.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class BeyondBankingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView endingText;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    /**
     * Parameters arrive as endingText, progress, recyclerView, title, matching the lookup order in
     * bind. Swapping the two TextView arguments would still compile and would exchange title and
     * ending text.
     */
    public BeyondBankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView endingText, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.endingText = endingText;
        this.title = title;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BeyondBankingBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.beyondBankingEndingTextView;
            TextView endingText = ViewBindings.findChildViewById(rootView, id);
            if (endingText == null) {
                break missingId;
            }

            id = R.id.beyondBankingProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.beyondBankingRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.beyondBankingTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups succeed. A root of
            // another ViewGroup type that has these children throws a ClassCastException here.
            return new BeyondBankingBinding((ConstraintLayout) rootView, endingText, progress,
                    recyclerView, title);
        }
        // For example, if only beyondBankingRecyclerView is absent, the first two lookups pass and
        // the message names that third id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
