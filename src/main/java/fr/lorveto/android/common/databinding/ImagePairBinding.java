/*
 * Binds a RelativeLayout root that holds two ImageView children. inflate builds the layout without
 * attaching it, adds it to the parent on request, then hands the root to bind. bind looks up each
 * child by resource id and builds the binding only when both are found.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class ImagePairBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public ImagePairBinding(RelativeLayout rootView, ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ImagePairBinding bind(View rootView) {
        int id = ResourceIds.imagePairFirst;
        // The id variable always holds the id being looked up, so on a break it names the missing
        // view. For example, if firstImage is found but secondImage is not, id has already moved
        // to imagePairSecond and the message names that.
        missingId: {
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.imagePairSecond;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                return new ImagePairBinding((RelativeLayout) rootView, firstImage, secondImage);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, which is what bind needs. Attaching is then done by hand, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.imagePair, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
