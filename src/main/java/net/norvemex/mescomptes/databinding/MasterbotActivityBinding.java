/*
 * Binds a LinearLayout screen holding a text keyboard input view and a recycler view. bind looks
 * up both children by id, casts the root and builds the holder. If a child is missing, it throws a
 * NullPointerException that names the first missing id. Only bind is offered here, so the view
 * tree must already exist before it is called.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.common.infrastructure.TextKeyboardView;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class MasterbotActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextKeyboardView activityMasterbotEnabledEditText;

    @NonNull
    public final RecyclerView activityMasterbotRecyclerView;

    public MasterbotActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextKeyboardView activityMasterbotEnabledEditText,
            @NonNull RecyclerView activityMasterbotRecyclerView) {
        this.root = rootView;
        this.activityMasterbotEnabledEditText = activityMasterbotEnabledEditText;
        this.activityMasterbotRecyclerView = activityMasterbotRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MasterbotActivityBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.activityMasterbotEnabledEditText;
            // The assignment casts to TextKeyboardView, so a view of another class under this id
            // throws a ClassCastException.
            TextKeyboardView activityMasterbotEnabledEditText = ViewBindings.findChildViewById(rootView, id);
            if (activityMasterbotEnabledEditText == null) {
                break missingId;
            }

            id = R.id.activityMasterbotRecyclerView;
            RecyclerView activityMasterbotRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (activityMasterbotRecyclerView == null) {
                break missingId;
            }

            // The cast comes after both lookups. A root ViewGroup that is not a LinearLayout
            // passes the lookups and fails here.
            return new MasterbotActivityBinding((LinearLayout) rootView,
                    activityMasterbotEnabledEditText, activityMasterbotRecyclerView);
        }
        // For example, with only activityMasterbotRecyclerView absent, the first lookup passes and
        // this names the recycler id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
