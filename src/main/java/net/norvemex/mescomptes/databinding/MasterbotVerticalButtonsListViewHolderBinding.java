/*
 * Binds a ConstraintLayout root with an image, a text and a LinearLayout. inflate creates the view
 * from its layout resource, attaches it to the parent only on request, and passes it to bind. bind
 * looks up the three children in order and throws naming the first missing id. Callers that
 * already have an inflated view can call bind directly.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MasterbotVerticalButtonsListViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout verticalButtonsListLinearLayout;

    @NonNull
    public final ImageView viewHolderImageView;

    @NonNull
    public final TextView viewHolderTextView;

    public MasterbotVerticalButtonsListViewHolderBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull LinearLayout verticalButtonsListLinearLayout,
                                                         @NonNull ImageView viewHolderImageView, @NonNull TextView viewHolderTextView) {
        this.rootView = rootView;
        this.verticalButtonsListLinearLayout = verticalButtonsListLinearLayout;
        this.viewHolderImageView = viewHolderImageView;
        this.viewHolderTextView = viewHolderTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MasterbotVerticalButtonsListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so inflation can build layout params suited to it, but false keeps
        // the inflater from attaching. When attachToParent is true the view is added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.masterbot_vertical_buttons_list_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths go through bind, so an inflated layout lacking one of the three ids throws
        // here just as a direct bind call would.
        return bind(root);
    }

    @NonNull
    public static MasterbotVerticalButtonsListViewHolderBinding bind(@NonNull View rootView) {
        // Holds the id being searched. For example, when the image is missing the checks stop with
        // id equal to R.id.masterbotVerticalButtonsListViewHolderImageView, and that name appears
        // in the message.
        int id;
        missingId:
        {
            id = R.id.masterbotVerticalButtonsListLinearLayout;
            LinearLayout verticalButtonsListLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (verticalButtonsListLinearLayout == null) {
                break missingId;
            }

            id = R.id.masterbotVerticalButtonsListViewHolderImageView;
            ImageView viewHolderImageView = ViewBindings.findChildViewById(rootView, id);
            if (viewHolderImageView == null) {
                break missingId;
            }

            id = R.id.masterbotVerticalButtonsListViewHolderTextView;
            TextView viewHolderTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewHolderTextView == null) {
                break missingId;
            }

            return new MasterbotVerticalButtonsListViewHolderBinding((ConstraintLayout) rootView,
                    verticalButtonsListLinearLayout, viewHolderImageView, viewHolderTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
