/*
 * Binds a CardView-rooted settings layout to 22 child views in five groups: data sharing,
 * fingerprint, keypass, password and phone number. Each group has a ConstraintLayout, an image, a
 * title text and a description text, and the keypass and phone number groups also have a status
 * text. bind finds each child by ID group by group, then casts the root and calls the constructor.
 * The first ID that finds nothing ends binding with a NullPointerException carrying that ID's
 * resource name, so an instance from bind has every view reference set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SecurityPreferencesBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind gets it by casting the view passed in.
     */
    public final CardView rootView;

    /**
     * Found under R.id.dataSharingDescriptionTextView; description IDs carry a TextView suffix
     * that the field names drop.
     */
    public final TextView dataSharingDescription;

    /**
     * Found under R.id.dataSharingImageView; each group's image ID ends in ImageView.
     */
    public final ImageView dataSharingImage;

    /**
     * Layout fields share their name with their ID, unlike the description, image and status
     * fields.
     */
    public final ConstraintLayout dataSharingLayout;

    public final TextView dataSharingTextView;

    /**
     * Fingerprint group, mapped the same way as data sharing: fingerprintDescriptionTextView,
     * fingerprintImageView, fingerprintLayout, fingerprintTextView.
     */
    public final TextView fingerprintDescription;

    public final ImageView fingerprintImage;

    public final ConstraintLayout fingerprintLayout;

    public final TextView fingerprintTextView;

    /**
     * Keypass group starts here and has five views rather than four because of keypassStatus.
     */
    public final TextView keypassDescription;

    public final ImageView keypassImage;

    public final ConstraintLayout keypassLayout;

    /**
     * Found under R.id.keypassStatusTextView; only the keypass and phone number groups have a
     * status view.
     */
    public final TextView keypassStatus;

    public final TextView keypassTextView;

    /**
     * Password group, four views like data sharing and fingerprint.
     */
    public final TextView passwordDescription;

    public final ImageView passwordImage;

    public final ConstraintLayout passwordLayout;

    public final TextView passwordTextView;

    /**
     * Phone number group, five views like keypass.
     */
    public final TextView phoneNumberDescription;

    public final ImageView phoneNumberImage;

    public final ConstraintLayout phoneNumberLayout;

    /**
     * Found under R.id.phoneNumberStatusTextView.
     */
    public final TextView phoneNumberStatus;

    public final TextView phoneNumberTextView;

    /**
     * Parameters follow the same group order as the fields and the lookups in bind. Many share a
     * type, so swapping two TextView or ImageView arguments still compiles but stores the wrong
     * views.
     */
    public SecurityPreferencesBinding(CardView rootView, TextView dataSharingDescription,
                                      ImageView dataSharingImage, ConstraintLayout dataSharingLayout,
                                      TextView dataSharingTextView, TextView fingerprintDescription,
                                      ImageView fingerprintImage, ConstraintLayout fingerprintLayout,
                                      TextView fingerprintTextView, TextView keypassDescription,
                                      ImageView keypassImage, ConstraintLayout keypassLayout,
                                      TextView keypassStatus, TextView keypassTextView,
                                      TextView passwordDescription, ImageView passwordImage,
                                      ConstraintLayout passwordLayout, TextView passwordTextView,
                                      TextView phoneNumberDescription, ImageView phoneNumberImage,
                                      ConstraintLayout phoneNumberLayout, TextView phoneNumberStatus,
                                      TextView phoneNumberTextView) {
        this.rootView = rootView;
        this.dataSharingDescription = dataSharingDescription;
        this.dataSharingImage = dataSharingImage;
        this.dataSharingLayout = dataSharingLayout;
        this.dataSharingTextView = dataSharingTextView;
        this.fingerprintDescription = fingerprintDescription;
        this.fingerprintImage = fingerprintImage;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintTextView = fingerprintTextView;
        this.keypassDescription = keypassDescription;
        this.keypassImage = keypassImage;
        this.keypassLayout = keypassLayout;
        this.keypassStatus = keypassStatus;
        this.keypassTextView = keypassTextView;
        this.passwordDescription = passwordDescription;
        this.passwordImage = passwordImage;
        this.passwordLayout = passwordLayout;
        this.passwordTextView = passwordTextView;
        this.phoneNumberDescription = phoneNumberDescription;
        this.phoneNumberImage = phoneNumberImage;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberStatus = phoneNumberStatus;
        this.phoneNumberTextView = phoneNumberTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in constructor-argument order. Example: with the data sharing group present but
     * fingerprintImageView absent, five lookups run and the message names
     * R.id.fingerprintImageView; no later group is checked.
     */
    public static SecurityPreferencesBinding bind(View rootView) {
        // Holds the ID of the current lookup so that, after a break, it still names the missing
        // view.
        int id;
        // Any break jumps past the return to the shared failure code after this block.
        missingId:
        {
            // Data sharing group: description, image, layout and title are checked first, so a gap
            // here is reported before any other group is looked at.
            id = R.id.dataSharingDescriptionTextView;
            TextView dataSharingDescription = ViewBindings.findChildViewById(rootView, id);
            if (dataSharingDescription == null) {
                break missingId;
            }

            id = R.id.dataSharingImageView;
            ImageView dataSharingImage = ViewBindings.findChildViewById(rootView, id);
            if (dataSharingImage == null) {
                break missingId;
            }

            id = R.id.dataSharingLayout;
            ConstraintLayout dataSharingLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataSharingLayout == null) {
                break missingId;
            }

            id = R.id.dataSharingTextView;
            TextView dataSharingTextView = ViewBindings.findChildViewById(rootView, id);
            if (dataSharingTextView == null) {
                break missingId;
            }

            // Fingerprint group, checked in the same description, image, layout, text order.
            id = R.id.fingerprintDescriptionTextView;
            TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintDescription == null) {
                break missingId;
            }

            id = R.id.fingerprintImageView;
            ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintImage == null) {
                break missingId;
            }

            id = R.id.fingerprintLayout;
            ConstraintLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintLayout == null) {
                break missingId;
            }

            id = R.id.fingerprintTextView;
            TextView fingerprintTextView = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintTextView == null) {
                break missingId;
            }

            // Keypass group; its status lookup sits between layout and text.
            id = R.id.keypassDescriptionTextView;
            TextView keypassDescription = ViewBindings.findChildViewById(rootView, id);
            if (keypassDescription == null) {
                break missingId;
            }

            id = R.id.keypassImageView;
            ImageView keypassImage = ViewBindings.findChildViewById(rootView, id);
            if (keypassImage == null) {
                break missingId;
            }

            id = R.id.keypassLayout;
            ConstraintLayout keypassLayout = ViewBindings.findChildViewById(rootView, id);
            if (keypassLayout == null) {
                break missingId;
            }

            id = R.id.keypassStatusTextView;
            TextView keypassStatus = ViewBindings.findChildViewById(rootView, id);
            if (keypassStatus == null) {
                break missingId;
            }

            id = R.id.keypassTextView;
            TextView keypassTextView = ViewBindings.findChildViewById(rootView, id);
            if (keypassTextView == null) {
                break missingId;
            }

            // Password group; no status view is looked up.
            id = R.id.passwordDescriptionTextView;
            TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
            if (passwordDescription == null) {
                break missingId;
            }

            id = R.id.passwordImageView;
            ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
            if (passwordImage == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.passwordTextView;
            TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextView == null) {
                break missingId;
            }

            // Phone number group, the last one; its status lookup also sits between layout and
            // text.
            id = R.id.phoneNumberDescriptionTextView;
            TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberDescription == null) {
                break missingId;
            }

            id = R.id.phoneNumberImageView;
            ImageView phoneNumberImage = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberImage == null) {
                break missingId;
            }

            id = R.id.phoneNumberLayout;
            ConstraintLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.phoneNumberStatusTextView;
            TextView phoneNumberStatus = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberStatus == null) {
                break missingId;
            }

            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) {
                break missingId;
            }

            // The cast to CardView runs only after all 22 lookups succeed; another root type
            // throws ClassCastException here.
            return new SecurityPreferencesBinding((CardView) rootView, dataSharingDescription,
                    dataSharingImage, dataSharingLayout, dataSharingTextView,
                    fingerprintDescription, fingerprintImage, fingerprintLayout, fingerprintTextView,
                    keypassDescription, keypassImage, keypassLayout, keypassStatus, keypassTextView,
                    passwordDescription, passwordImage, passwordLayout, passwordTextView,
                    phoneNumberDescription, phoneNumberImage, phoneNumberLayout, phoneNumberStatus,
                    phoneNumberTextView);
        }
        // Resolves the numeric ID left by the failing step to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
