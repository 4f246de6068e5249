/*
 * Binds a scrollable screen whose root ScrollView contains a ConstraintLayout, mainContent, along
 * with three text views, an image and a button. inflate builds activity_oneprev_not_eligibile and
 * passes its root to bind. bind finds the six children in order and either returns the binding or
 * throws, naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_oneprev_not_eligibile.
 * */

public final class OneprevNotEligibleBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button buttonNavigateOrExit;

    @NonNull
    public final ImageView imageViewOnCall;

    /**
     * A descendant of the root found by id; the root itself is the ScrollView.
     */
    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final TextView textviewCallAnAdviser;

    @NonNull
    public final TextView textviewDescription;

    @NonNull
    public final TextView textviewTitle;

    public OneprevNotEligibleBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonNavigateOrExit, @NonNull ImageView imageViewOnCall,
            @NonNull ConstraintLayout mainContent, @NonNull TextView textviewCallAnAdviser,
            @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
        this.rootView = rootView;
        this.buttonNavigateOrExit = buttonNavigateOrExit;
        this.imageViewOnCall = imageViewOnCall;
        this.mainContent = mainContent;
        this.textviewCallAnAdviser = textviewCallAnAdviser;
        this.textviewDescription = textviewDescription;
        this.textviewTitle = textviewTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes a null parent and false, so the view is built without layout
     * params from any container.
     */
    @NonNull
    public static OneprevNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneprevNotEligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_oneprev_not_eligibile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A ScrollView holds only one direct child, so these views are found by searching the subtree
     * below rootView, not only its direct children.
     */
    @NonNull
    public static OneprevNotEligibleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookup order is button, image, main content, then the three text views. If several
            // are absent, the earliest in this order is reported.
            id = R.id.buttonNavigateOrExit;
            Button buttonNavigateOrExit = ViewBindings.findChildViewById(rootView, id);
            if (buttonNavigateOrExit == null) {
                break missingId;
            }

            id = R.id.imageViewOnCall;
            ImageView imageViewOnCall = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOnCall == null) {
                break missingId;
            }

            id = R.id.mainContent;
            ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.textviewCallAnAdviser;
            TextView textviewCallAnAdviser = ViewBindings.findChildViewById(rootView, id);
            if (textviewCallAnAdviser == null) {
                break missingId;
            }

            id = R.id.textviewDescription;
            TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewDescription == null) {
                break missingId;
            }

            id = R.id.textviewTitle;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            // The ScrollView cast runs last, after all six lookups succeed.
            return new OneprevNotEligibleBinding((ScrollView) rootView, buttonNavigateOrExit, imageViewOnCall,
                    mainContent, textviewCallAnAdviser, textviewDescription, textviewTitle);
        }
        // For a root missing only textviewTitle, id holds the title's id here and the message ends
        // in id/textviewTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
