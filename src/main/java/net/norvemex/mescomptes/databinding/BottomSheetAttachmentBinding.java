/*
 * Binds the attachment bottom sheet layout to typed references for its root LinearLayout and three
 * TextViews. Both inflate overloads create the layout from R.layout.bottom_sheet_attachment and
 * pass it to bind. bind finds the three children in a fixed order and throws on the first one that
 * is absent. Callers then use the public fields, or getRoot, to show the sheet's content.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BottomSheetAttachmentBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView bottomSheetAttachmentDocument;

    public final TextView bottomSheetAttachmentGallery;

    public final TextView writeMessageAttachmentAddMoTitle;

    public BottomSheetAttachmentBinding(final LinearLayout root,
            final TextView bottomSheetAttachmentDocument,
            final TextView bottomSheetAttachmentGallery,
            final TextView writeMessageAttachmentAddMoTitle) {
        this.root = root;
        this.bottomSheetAttachmentDocument = bottomSheetAttachmentDocument;
        this.bottomSheetAttachmentGallery = bottomSheetAttachmentGallery;
        this.writeMessageAttachmentAddMoTitle = writeMessageAttachmentAddMoTitle;
    }

    /**
     * Needs all three ids under rootView, and needs rootView itself to be a LinearLayout. The root
     * is cast only after every lookup succeeds, so a root of the wrong type throws
     * ClassCastException, not the missing-id error.
     */
    public static BottomSheetAttachmentBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            // id tracks the lookup in progress. If bottomSheetAttachmentGallery comes back null,
            // the message names that id and writeMessageAttachmentAddMoTitle is never looked up.
            id = R.id.bottomSheetAttachmentDocument;
            final TextView bottomSheetAttachmentDocument = ViewBindings
                    .findChildViewById(rootView, R.id.bottomSheetAttachmentDocument);
            if (bottomSheetAttachmentDocument != null) {
                id = R.id.bottomSheetAttachmentGallery;
                final TextView bottomSheetAttachmentGallery = ViewBindings
                        .findChildViewById(rootView, R.id.bottomSheetAttachmentGallery);
                if (bottomSheetAttachmentGallery != null) {
                    id = R.id.writeMessageAttachmentAddMoTitle;
                    final TextView writeMessageAttachmentAddMoTitle = ViewBindings
                            .findChildViewById(rootView, R.id.writeMessageAttachmentAddMoTitle);
                    if (writeMessageAttachmentAddMoTitle != null) {
                        return new BottomSheetAttachmentBinding((LinearLayout) rootView,
                                bottomSheetAttachmentDocument, bottomSheetAttachmentGallery,
                                writeMessageAttachmentAddMoTitle);
                    }
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until the caller adds it somewhere.
     */
    public static BottomSheetAttachmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetAttachmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always passes false for attachToRoot, so the inflater returns the layout root itself,
        // and parent, when given, only supplies layout params. Attaching is done by hand below.
        final View root = inflater.inflate(R.layout.bottom_sheet_attachment, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
