/*
 * Holds typed references to the uploaded-file card layout, whose root is a CardView. `bind` looks
 * up ten required children by id. It also takes the root itself as the `card` field, so `card` and
 * `rootView` always hold the same object. Two `inflate` overloads build
 * `R.layout.cellview_uploaded_file`: the one-argument form delegates to the three-argument form
 * with no parent. Both finish by calling `bind`.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellviewUploadedFileBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView acquisitionDateTextView;

    /**
     * Always the same object as `rootView`, since `bind` fills both from the root.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final Button deleteAttachmentButton;

    @NonNull
    public final Button displayRejectReasonButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fileNameTextView;

    @NonNull
    public final ImageView imageIconFile;

    @NonNull
    public final Button openFilePreviewButton;

    @NonNull
    public final Button replaceFileButton;

    @NonNull
    public final TextView statusFileTextView;

    @NonNull
    public final ImageView statusIndicatorView;

    /**
     * Positional arguments must follow this order. Several share a type (four Buttons, three
     * TextViews, two ImageViews), so a swap between two of them would still compile.
     */
    public CellviewUploadedFileBinding(@NonNull CardView rootView, @NonNull TextView acquisitionDateTextView, @NonNull CardView card, @NonNull Button deleteAttachmentButton, @NonNull Button displayRejectReasonButton, @NonNull View divider, @NonNull TextView fileNameTextView, @NonNull ImageView imageIconFile, @NonNull Button openFilePreviewButton, @NonNull Button replaceFileButton, @NonNull TextView statusFileTextView, @NonNull ImageView statusIndicatorView) {
        this.rootView = rootView;
        this.acquisitionDateTextView = acquisitionDateTextView;
        this.card = card;
        this.deleteAttachmentButton = deleteAttachmentButton;
        this.displayRejectReasonButton = displayRejectReasonButton;
        this.divider = divider;
        this.fileNameTextView = fileNameTextView;
        this.imageIconFile = imageIconFile;
        this.openFilePreviewButton = openFilePreviewButton;
        this.replaceFileButton = replaceFileButton;
        this.statusFileTextView = statusFileTextView;
        this.statusIndicatorView = statusIndicatorView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The first lookup that returns null breaks out of the block, leaving `id` set to the id that
     * was not found. That id becomes the exception message.
     */
    @NonNull
    public static CellviewUploadedFileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.acquisitionDateTextView;
            TextView acquisitionDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (acquisitionDateTextView == null) {
                break missingId;
            }

            // The card is taken from the root by cast rather than by lookup, because
            // `findChildViewById` only searches below the root. If `acquisitionDateTextView` is
            // missing, the `break` happens first, and the caller sees a NullPointerException
            // instead of a ClassCastException.
            CardView card = (CardView) rootView;

            id = R.id.deleteAttachmentButton;
            Button deleteAttachmentButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAttachmentButton == null) {
                break missingId;
            }

            id = R.id.displayRejectReasonButton;
            Button displayRejectReasonButton = ViewBindings.findChildViewById(rootView, id);
            if (displayRejectReasonButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fileNameTextView;
            TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTextView == null) {
                break missingId;
            }

            id = R.id.imageIconFile;
            ImageView imageIconFile = ViewBindings.findChildViewById(rootView, id);
            if (imageIconFile == null) {
                break missingId;
            }

            id = R.id.openFilePreviewButton;
            Button openFilePreviewButton = ViewBindings.findChildViewById(rootView, id);
            if (openFilePreviewButton == null) {
                break missingId;
            }

            id = R.id.replaceFileButton;
            Button replaceFileButton = ViewBindings.findChildViewById(rootView, id);
            if (replaceFileButton == null) {
                break missingId;
            }

            id = R.id.statusFileTextView;
            TextView statusFileTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusFileTextView == null) {
                break missingId;
            }

            id = R.id.statusIndicatorView;
            ImageView statusIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (statusIndicatorView == null) {
                break missingId;
            }

            // Casts the same root again for the `rootView` field, which is why `card == rootView`.
            return new CellviewUploadedFileBinding((CardView) rootView, acquisitionDateTextView, card, deleteAttachmentButton, displayRejectReasonButton, divider, fileNameTextView, imageIconFile, openFilePreviewButton, replaceFileButton, statusFileTextView, statusIndicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent, so the inflated root gets no layout params from one and is returned
     * unattached.
     */
    @NonNull
    public static CellviewUploadedFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellviewUploadedFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the manual `addView` below is the only way the root joins
        // `parent`.
        View root = inflater.inflate(R.layout.cellview_uploaded_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
