/*
 * Binds a ConstraintLayout root that holds a text label and a zoomable PhotoView. inflate produces
 * the root unattached, adds it to the parent on request and passes it to bind. bind finds the
 * label and then the photo by id, and throws naming the first one that is missing.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class PhotoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView label;

    public final PhotoView photo;

    public PhotoViewBinding(ConstraintLayout rootView, TextView label, PhotoView photo) {
        this.rootView = rootView;
        this.label = label;
        this.photo = photo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhotoViewBinding bind(View rootView) {
        int id = ResourceIds.photoLabel;
        // The label is looked up first. If it is missing, the photo lookup is skipped and id still
        // holds photoLabel for the message.
        missingId: {
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIds.photoView;
            PhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // wrong root type surfaces only when the children exist.
                return new PhotoViewBinding((ConstraintLayout) rootView, label, photo);
            }
        }
        // The resource name of whichever id was last assigned goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root, which bind expects.
        // Passing a true flag with a null parent would fail at addView.
        View root = inflater.inflate(LayoutIds.photoView, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
