/*
 * Holds typed references to the views of a screen layout rooted in a LinearLayout: a continue
 * button, a description, an image and a title. The one-argument inflate delegates with no parent
 * and no attachment, which suits a content view set directly on a screen. The three-argument form
 * inflates, optionally attaches, and then calls bind. bind resolves the four children in order and
 * returns a fully populated binding, or throws a NullPointerException naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeContactCounsellorActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button continueButton;
    public final TextView descriptionTextView;
    public final ImageView imageView;
    public final TextView titleTextView;
    public CardUpgradeContactCounsellorActivityBinding(LinearLayout rootView, Button continueButton,
            TextView descriptionTextView, ImageView imageView, TextView titleTextView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no parent-generated layout params at inflate time. Passing
     * false keeps the addView branch from running against that null parent.
     */
    public static CardUpgradeContactCounsellorActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardUpgradeContactCounsellorActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root itself; with
        // true it would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.card_upgrade_contact_counsellor_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run continue button, description, image, title. If only the image is missing, the
     * first two lookups succeed, id is set to cardUpgradeContactCounsellorImageView, and the break
     * skips the constructor, so the throw below reports that id.
     */
    public static CardUpgradeContactCounsellorActivityBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            Button continueButton = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeContactCounsellorContinueButton);
            if (continueButton == null) {
                id = R.id.cardUpgradeContactCounsellorContinueButton;
                break missingId;
            }
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeContactCounsellorDescriptionTextView);
            if (descriptionTextView == null) {
                id = R.id.cardUpgradeContactCounsellorDescriptionTextView;
                break missingId;
            }
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeContactCounsellorImageView);
            if (imageView == null) {
                id = R.id.cardUpgradeContactCounsellorImageView;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeContactCounsellorTitleTextView);
            if (titleTextView == null) {
                id = R.id.cardUpgradeContactCounsellorTitleTextView;
                break missingId;
            }
            // The root cast happens last, after every child is known to exist. A root that is not
            // a LinearLayout fails here with ClassCastException.
            return new CardUpgradeContactCounsellorActivityBinding((LinearLayout) rootView, continueButton,
                    descriptionTextView, imageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
