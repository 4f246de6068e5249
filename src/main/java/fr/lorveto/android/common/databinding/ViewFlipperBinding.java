/*
 * Binds a layout whose root is itself a ViewFlipper holding two frame layouts, a relative layout,
 * a progress bar and an image. inflate builds the tree from LayoutIds.viewFlipper and passes it to
 * bind. bind looks up the children by ResourceIds constant and takes the flipper from the root
 * itself rather than from a lookup. The same root object ends up in both rootView and flipper. A
 * missing child produces a NullPointerException naming its ID.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class ViewFlipperBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.ViewFlipper rootView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.FrameLayout firstFrame;

    @NonNull
    public final android.widget.FrameLayout secondFrame;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final android.widget.ViewFlipper flipper;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    /**
     * The root comes first and the flipper fifth, but bind passes the same object in both
     * positions. The two FrameLayout parameters share a type, so swapping them still compiles.
     */
    public ViewFlipperBinding(@NonNull android.widget.ViewFlipper rootView, @NonNull android.widget.FrameLayout firstFrame, @NonNull android.widget.FrameLayout secondFrame, @NonNull android.widget.RelativeLayout relativeLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.ViewFlipper flipper, @NonNull android.widget.ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.flipper = flipper;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public android.widget.ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFlipperBinding bind(@NonNull View view) {
        int id;
missingId: {
            // Lookups run in the order first frame, second frame, relative layout, progress bar,
            // image. The first one missing is the ID that gets reported.
            id = ResourceIds.flipperFirstFrame;
            android.widget.FrameLayout firstFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = ResourceIds.flipperSecondFrame;
            android.widget.FrameLayout secondFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = ResourceIds.flipperRelativeLayout;
            android.widget.RelativeLayout relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = ResourceIds.flipperProgressBar;
            android.widget.ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            // Not a lookup: findChildViewById searches only descendants and would not match the
            // root. The cast runs before the image lookup, so a root that is not a ViewFlipper
            // throws ClassCastException here even when the image is also missing.
            android.widget.ViewFlipper flipper = (android.widget.ViewFlipper) view;

            id = ResourceIds.flipperImage;
            android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // flipper fills both the root and the flipper parameters.
            return new ViewFlipperBinding(flipper, firstFrame, secondFrame, relativeLayout, progressBar, flipper, imageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the flipper root itself for bind. A
        // non-null parent still supplies its layout parameters.
        View root = inflater.inflate(LayoutIds.viewFlipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewFlipperBinding.bind(root);
    }
}
