/*
 * Holds direct references to the views of the af90_sca_otp_sms_unavailable_activity layout, so
 * callers reach them as typed fields instead of repeated lookups. Callers either inflate the
 * layout, which creates the view tree and hands its root to bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order and wraps the
 * included toolbar in its own ToolbarBinding. It throws a NullPointerException naming the first id
 * it cannot find. Once built, the object is a fixed set of final references and keeps no other
 * state.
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

public final class Af90SmsUnavailableBinding implements ViewBinding {

    /**
     * The same object passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View otpAf90SmsDetailsLayout;

    @NonNull
    public final TextView otpAf90SmsDetailsTitleTextView;

    @NonNull
    public final ImageView otpAf90SmsImageView;

    @NonNull
    public final TextView otpAf90SmsNeedHelpTextView;

    @NonNull
    public final TextView otpAf90SmsSubtitleTextView;

    @NonNull
    public final TextView otpAf90SmsTitleTextView;

    @NonNull
    public final TextView otpAf90SmsUnavailableTextView;

    /**
     * Binding object for the included toolbar layout rather than a view; its own fields reach the
     * toolbar's children.
     */
    @NonNull
    public final ToolbarBinding otpAf90SmsUnavailableToolbarInclude;

    public Af90SmsUnavailableBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View otpAf90SmsDetailsLayout,
                                      @NonNull TextView otpAf90SmsDetailsTitleTextView,
                                      @NonNull ImageView otpAf90SmsImageView,
                                      @NonNull TextView otpAf90SmsNeedHelpTextView,
                                      @NonNull TextView otpAf90SmsSubtitleTextView,
                                      @NonNull TextView otpAf90SmsTitleTextView,
                                      @NonNull TextView otpAf90SmsUnavailableTextView,
                                      @NonNull ToolbarBinding otpAf90SmsUnavailableToolbarInclude) {
        this.rootView = rootView;
        this.otpAf90SmsDetailsLayout = otpAf90SmsDetailsLayout;
        this.otpAf90SmsDetailsTitleTextView = otpAf90SmsDetailsTitleTextView;
        this.otpAf90SmsImageView = otpAf90SmsImageView;
        this.otpAf90SmsNeedHelpTextView = otpAf90SmsNeedHelpTextView;
        this.otpAf90SmsSubtitleTextView = otpAf90SmsSubtitleTextView;
        this.otpAf90SmsTitleTextView = otpAf90SmsTitleTextView;
        this.otpAf90SmsUnavailableTextView = otpAf90SmsUnavailableTextView;
        this.otpAf90SmsUnavailableToolbarInclude = otpAf90SmsUnavailableToolbarInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Af90SmsUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Af90SmsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, while
        // a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.af90_sca_otp_sms_unavailable_activity, parent, false);
        // Attaching is done by hand here; passing true with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Af90SmsUnavailableBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when one fails the code after the labelled block still knows
        // which id was absent.
        int id;
        missingId:
        {
            id = R.id.otpAf90SmsDetailsLayout;
            // findChildViewById searches beneath rootView; lookups run in this order and stop at
            // the first absent view, so only that one is reported.
            View otpAf90SmsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsDetailsLayout == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsDetailsTitleTextView;
            TextView otpAf90SmsDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsDetailsTitleTextView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsImageView;
            ImageView otpAf90SmsImageView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsImageView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsNeedHelpTextView;
            TextView otpAf90SmsNeedHelpTextView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsNeedHelpTextView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsSubtitleTextView;
            TextView otpAf90SmsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsTitleTextView;
            TextView otpAf90SmsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsTitleTextView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsUnavailableTextView;
            TextView otpAf90SmsUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsUnavailableTextView == null) {
                break missingId;
            }

            id = R.id.otpAf90SmsUnavailableToolbarInclude;
            View otpAf90SmsUnavailableToolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (otpAf90SmsUnavailableToolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding binding_otpAf90SmsUnavailableToolbarInclude = ToolbarBinding.bind(otpAf90SmsUnavailableToolbarInclude);

            // The cast throws ClassCastException unless the root passed to bind is a
            // ConstraintLayout.
            return new Af90SmsUnavailableBinding((ConstraintLayout) rootView,
                    otpAf90SmsDetailsLayout, otpAf90SmsDetailsTitleTextView, otpAf90SmsImageView,
                    otpAf90SmsNeedHelpTextView, otpAf90SmsSubtitleTextView, otpAf90SmsTitleTextView,
                    otpAf90SmsUnavailableTextView, binding_otpAf90SmsUnavailableToolbarInclude);
        }
        // getResourceName expands the failed id to its full package:type/entry name, so an absent
        // image view yields a message ending in id/otpAf90SmsImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
