/*
 * Binds a screen layout rooted in a ConstraintLayout to its description text, go-to-sign button,
 * image and title. Both inflate overloads end in bind, the short one passing no parent and no
 * attachment. bind looks up each child under the root in a fixed order and either builds the
 * binding with all four or throws a NullPointerException carrying the resource name of the first
 * missing view. The getRoot override narrows the return type to ConstraintLayout, so callers can
 * use constraint-specific methods without a cast.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeWaitingForSignatureActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView descriptionTextView;
    public final Button goToSignButton;
    public final ImageView imageView;
    public final TextView titleTextView;
    public CardUpgradeWaitingForSignatureActivityBinding(ConstraintLayout rootView,
            TextView descriptionTextView, Button goToSignButton, ImageView imageView, TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.goToSignButton = goToSignButton;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params are left for whatever container it is later placed
     * in. attachToParent false means parent is never dereferenced.
     */
    public static CardUpgradeWaitingForSignatureActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardUpgradeWaitingForSignatureActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself, so the returned view is always the
        // layout's root and bind receives the view it expects to cast.
        View root = inflater.inflate(R.layout.card_upgrade_waiting_for_signature_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is description, go-to-sign button, image, title. A layout lacking both the
     * button and the title reports only cardUpgradeWaitingForSignatureGoToSignButton.
     */
    public static CardUpgradeWaitingForSignatureActivityBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeWaitingForSignatureDescriptionTextView);
            if (descriptionTextView == null) {
                id = R.id.cardUpgradeWaitingForSignatureDescriptionTextView;
                break missingId;
            }
            Button goToSignButton = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeWaitingForSignatureGoToSignButton);
            if (goToSignButton == null) {
                id = R.id.cardUpgradeWaitingForSignatureGoToSignButton;
                break missingId;
            }
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeWaitingForSignatureImageView);
            if (imageView == null) {
                id = R.id.cardUpgradeWaitingForSignatureImageView;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeWaitingForSignatureTitleTextView);
            if (titleTextView == null) {
                id = R.id.cardUpgradeWaitingForSignatureTitleTextView;
                break missingId;
            }
            // The cast to ConstraintLayout is reached only once all four children are found. A
            // root of another type throws ClassCastException here, not the missing-view error.
            return new CardUpgradeWaitingForSignatureActivityBinding((ConstraintLayout) rootView,
                    descriptionTextView, goToSignButton, imageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
