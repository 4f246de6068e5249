/*
 * Binds a summary attachment cell holding a file-name label and a file icon inside a
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind exposes the root
 * under two fields and looks up the two children by id, throwing with the missing view's resource
 * name if either is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#cellview_smart_contestation_summary_attachment}
 */
public final class CellviewSmartContestationSummaryAttachmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The same object as root; both come from casting rootView in bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView fileNameTextView;

    @NonNull
    public final ImageView imageIconFile;

    public CellviewSmartContestationSummaryAttachmentBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView fileNameTextView,
            @NonNull ImageView imageIconFile) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.fileNameTextView = fileNameTextView;
        this.imageIconFile = imageIconFile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellviewSmartContestationSummaryAttachmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with attach set to false, so the
        // returned view is always the cell's root; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.cellview_smart_contestation_summary_attachment,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellviewSmartContestationSummaryAttachmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A cast with no lookup, done first: if rootView is not a ConstraintLayout, this
            // throws ClassCastException before any id is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

            // Casts rootView again for root, giving the object already held as contentLayout.
            return new CellviewSmartContestationSummaryAttachmentBinding(
                    (ConstraintLayout) rootView, contentLayout, fileNameTextView, imageIconFile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
