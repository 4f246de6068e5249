/*
 * Binds a ConstraintLayout section made of a title TextView and a content LinearLayout, exposing
 * both as final fields. bind finds the two children by id, content layout first, and throws naming
 * the first missing id. Otherwise it builds the holder around the cast root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ComplementaryDocumentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout complementaryDocumentsContentLayout;

    /**
     * The field name differs from its layout id, complementaryDocumentsTitle, so searching the
     * layout for the field's name will not find this view.
     */
    @NonNull
    public final TextView complementaryDocumentsTitleTextView;

    public ComplementaryDocumentsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout complementaryDocumentsContentLayout,
                                         @NonNull TextView complementaryDocumentsTitleTextView) {
        this.rootView = rootView;
        this.complementaryDocumentsContentLayout = complementaryDocumentsContentLayout;
        this.complementaryDocumentsTitleTextView = complementaryDocumentsTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplementaryDocumentsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.complementaryDocumentsContentLayout;
            LinearLayout complementaryDocumentsContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (complementaryDocumentsContentLayout == null) {
                break missingId;
            }

            id = R.id.complementaryDocumentsTitle;
            TextView complementaryDocumentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (complementaryDocumentsTitleTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed, so a missing
            // child is reported before a wrong root type would be.
            return new ComplementaryDocumentsBinding((ConstraintLayout) rootView,
                    complementaryDocumentsContentLayout, complementaryDocumentsTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
