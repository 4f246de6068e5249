/*
 * Binds a RelativeLayout layout that contains an icon, a frame, a ViewFlipper, a Lottie animation
 * and two text views. inflate creates the root unattached, adds it to the parent on request and
 * calls bind. bind looks up six children in a fixed order and stops at the first one missing,
 * reporting its id. The root RelativeLayout is stored twice, once as rootView and once as
 * contentLayout.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class LottieFlipperBinding implements ViewBinding {
    public final LottieAnimationView animation;

    public final FrameLayout frame;

    public final ImageView icon;

    /**
     * bind passes the same object for this field and for contentLayout, so after bind they are one
     * view.
     */
    public final RelativeLayout rootView;

    public final RelativeLayout contentLayout;

    public final ViewFlipper flipper;

    public final TextView subtitleText;

    public final TextView titleText;

    public LottieFlipperBinding(RelativeLayout rootView, ImageView icon, FrameLayout frame, ViewFlipper flipper, RelativeLayout contentLayout, LottieAnimationView animation, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.frame = frame;
        this.flipper = flipper;
        this.contentLayout = contentLayout;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order icon, frame, flipper, animation, title, subtitle. The id is
     * advanced before each lookup, so the exception names exactly the first absent child. The root
     * is cast to RelativeLayout only after the flipper lookup, so a root of the wrong type shows
     * up as a ClassCastException only once the first three children are found.
     */
    public static LottieFlipperBinding bind(View rootView) {
        int id = ResourceIds.lottieFlipperIcon;
        missingId: {
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.lottieFlipperFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ResourceIds.lottieFlipperFlipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            // The root view itself serves as the content layout
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // findChildViewById is generic, so the child with this id must be a
            // LottieAnimationView or the assignment throws a ClassCastException.
            id = ResourceIds.lottieFlipperAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = ResourceIds.lottieFlipperTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.lottieFlipperSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // contentLayout is passed in both the root and the content positions, because it
                // is the cast rootView.
                return new LottieFlipperBinding(contentLayout, icon, frame, flipper, contentLayout, animation, titleText, subtitleText);
            }
        }
        // For example, if both the title and the subtitle are absent, the break happens after the
        // title lookup with id set to lottieFlipperTitle, so only that id is named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LottieFlipperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are resolved against it, while the
        // false flag keeps inflate returning the root itself.
        View root = inflater.inflate(LayoutIds.lottieFlipper, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
