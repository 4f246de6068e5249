/*
 * Inflates or binds a layout whose LinearLayout root contains a close ImageView. The one-argument
 * inflate delegates with no parent and no attachment. The three-argument form inflates without
 * attaching, adds the root to parent only on request, and then calls bind. bind throws a
 * NullPointerException naming the close image id if that view is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationInformationBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeImage;

    public SmartContestationInformationBinding2(@NonNull LinearLayout rootView,
                                                @NonNull ImageView closeImage) {
        this.rootView = rootView;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartContestationInformationBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and passing
        // false keeps addView from running.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartContestationInformationBinding2 inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot is false, so parent supplies only layout params here; attachment happens
        // separately below.
        View root = inflater.inflate(R.layout.smart_contestation_information_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartContestationInformationBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.smartContestationInformationCloseImageView;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though the close image was found.
            return new SmartContestationInformationBinding2((LinearLayout) rootView, closeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
