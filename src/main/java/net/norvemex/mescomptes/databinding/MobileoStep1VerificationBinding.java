/*
 * Binds a ViewFlipper-rooted verification step. It shows six label/value TextView pairs (address,
 * birth date, birth place, civility, last name, name), five dividers, a description, and edit and
 * validate buttons. bind checks twenty child ids in a fixed nested order and throws, naming the
 * first one not found. Only when all twenty are present does it cast the root to ViewFlipper and
 * build the binding. inflate creates the view from R.layout.fragment_mobileo_step1_verification
 * and delegates to bind. The root is exposed both as root and as flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MobileoStep1VerificationBinding implements ViewBinding {
    /**
     * Dividers are typed as plain View, so the layout may use any view class for them and no cast
     * is applied.
     */
    public final View addressDivider;
    public final TextView addressTextView;
    /**
     * Each xxxTextView is paired with an xxxValueTextView; the two are separate views, so label
     * and value are set independently.
     */
    public final TextView addressValueTextView;
    public final View birthDateDivider;
    public final TextView birthDateTextView;
    public final TextView birthDateValueTextView;
    /**
     * Birth place has a label and a value but, unlike the other five pairs, no divider field.
     */
    public final TextView birthPlaceTextView;
    public final TextView birthPlaceValueTextView;
    public final View civilityDivider;
    public final TextView civilityTextView;
    public final TextView civilityValueTextView;
    public final TextView descriptionTextView;
    public final Button editButton;
    /**
     * Same ViewFlipper object as root; bind passes the cast root view for both.
     */
    public final ViewFlipper flipper;
    public final View lastnameDivider;
    public final TextView lastnameTextView;
    public final TextView lastnameValueTextView;
    public final View nameDivider;
    public final TextView nameTextView;
    public final TextView nameValueTextView;
    /**
     * A ViewFlipper displays one child at a time; this binding does not change which child is
     * shown.
     */
    public final ViewFlipper root;
    public final Button validateButton;

    /**
     * Parameters follow the lookup order in bind, except that flipper comes last, after
     * validateButton. root and flipper both receive the same view, and any change to this order
     * must be mirrored at the call in bind.
     */
    public MobileoStep1VerificationBinding(ViewFlipper rootView, View addressDivider, TextView addressTextView, TextView addressValueTextView, View birthDateDivider, TextView birthDateTextView, TextView birthDateValueTextView, TextView birthPlaceTextView, TextView birthPlaceValueTextView, View civilityDivider, TextView civilityTextView, TextView civilityValueTextView, TextView descriptionTextView, Button editButton, View lastnameDivider, TextView lastnameTextView, TextView lastnameValueTextView, View nameDivider, TextView nameTextView, TextView nameValueTextView, Button validateButton, ViewFlipper flipper) {
        this.root = rootView;
        this.addressDivider = addressDivider;
        this.addressTextView = addressTextView;
        this.addressValueTextView = addressValueTextView;
        this.birthDateDivider = birthDateDivider;
        this.birthDateTextView = birthDateTextView;
        this.birthDateValueTextView = birthDateValueTextView;
        this.birthPlaceTextView = birthPlaceTextView;
        this.birthPlaceValueTextView = birthPlaceValueTextView;
        this.civilityDivider = civilityDivider;
        this.civilityTextView = civilityTextView;
        this.civilityValueTextView = civilityValueTextView;
        this.descriptionTextView = descriptionTextView;
        this.editButton = editButton;
        this.lastnameDivider = lastnameDivider;
        this.lastnameTextView = lastnameTextView;
        this.lastnameValueTextView = lastnameValueTextView;
        this.nameDivider = nameDivider;
        this.nameTextView = nameTextView;
        this.nameValueTextView = nameValueTextView;
        this.validateButton = validateButton;
        this.flipper = flipper;
    }

    /**
     * There are twenty lookups, each nested in the previous null check, so later ids are searched
     * only if earlier ones were found. i is reassigned before every lookup and so always holds the
     * id of the last search. If the first nine views exist but civilityTextView does not, i is
     * R.id.civilityTextView when control falls through to the throw, and nothing after it is
     * searched.
     */
    public static MobileoStep1VerificationBinding bind(View view) {
        int i = R.id.addressDivider;
        // No cast is needed for a divider because findChildViewById already returns a View.
        View addressDivider = ViewBindings.findChildViewById(view, i);
        if (addressDivider != null) {
            i = R.id.addressTextView;
            TextView addressTextView = (TextView) ViewBindings.findChildViewById(view, i);
            if (addressTextView != null) {
                i = R.id.addressValueTextView;
                TextView addressValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                if (addressValueTextView != null) {
                    i = R.id.birthDateDivider;
                    View birthDateDivider = ViewBindings.findChildViewById(view, i);
                    if (birthDateDivider != null) {
                        i = R.id.birthDateTextView;
                        TextView birthDateTextView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (birthDateTextView != null) {
                            i = R.id.birthDateValueTextView;
                            TextView birthDateValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (birthDateValueTextView != null) {
                                i = R.id.birthPlaceTextView;
                                TextView birthPlaceTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (birthPlaceTextView != null) {
                                    i = R.id.birthPlaceValueTextView;
                                    TextView birthPlaceValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (birthPlaceValueTextView != null) {
                                        i = R.id.civilityDivider;
                                        View civilityDivider = ViewBindings.findChildViewById(view, i);
                                        if (civilityDivider != null) {
                                            i = R.id.civilityTextView;
                                            TextView civilityTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (civilityTextView != null) {
                                                i = R.id.civilityValueTextView;
                                                TextView civilityValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (civilityValueTextView != null) {
                                                    i = R.id.descriptionTextView;
                                                    TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (descriptionTextView != null) {
                                                        i = R.id.editButton;
                                                        // editButton must be a Button or one of its
                                                        // subclasses, or this cast throws
                                                        // ClassCastException.
                                                        Button editButton = (Button) ViewBindings.findChildViewById(view, i);
                                                        if (editButton != null) {
                                                            i = R.id.lastnameDivider;
                                                            View lastnameDivider = ViewBindings.findChildViewById(view, i);
                                                            if (lastnameDivider != null) {
                                                                i = R.id.lastnameTextView;
                                                                TextView lastnameTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (lastnameTextView != null) {
                                                                    i = R.id.lastnameValueTextView;
                                                                    TextView lastnameValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (lastnameValueTextView != null) {
                                                                        i = R.id.nameDivider;
                                                                        View nameDivider = ViewBindings.findChildViewById(view, i);
                                                                        if (nameDivider != null) {
                                                                            i = R.id.nameTextView;
                                                                            TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (nameTextView != null) {
                                                                                i = R.id.nameValueTextView;
                                                                                TextView nameValueTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (nameValueTextView != null) {
                                                                                    i = R.id.validateButton;
                                                                                    Button validateButton = (Button) ViewBindings.findChildViewById(view, i);
                                                                                    if (validateButton != null) {
                                                                                        // The root is cast only here, after all twenty
                                                                                        // children were found, so a root of another type
                                                                                        // fails with ClassCastException rather than with the
                                                                                        // missing-view exception.
                                                                                        ViewFlipper viewFlipper = (ViewFlipper) view;
                                                                                        return new MobileoStep1VerificationBinding(viewFlipper, addressDivider, addressTextView, addressValueTextView, birthDateDivider, birthDateTextView, birthDateValueTextView, birthPlaceTextView, birthPlaceValueTextView, civilityDivider, civilityTextView, civilityValueTextView, descriptionTextView, editButton, lastnameDivider, lastnameTextView, lastnameValueTextView, nameDivider, nameTextView, nameValueTextView, validateButton, viewFlipper);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into its package:type/name string; when every lookup succeeds,
        // the return above means this line is not reached.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated detached, using viewGroup only for layout params, then added with
     * addView when attachToParent is true; in that case viewGroup must not be null or addView
     * throws NullPointerException.
     */
    public static MobileoStep1VerificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_mobileo_step1_verification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ViewFlipper root, the same object held in flipper.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ViewFlipper getRoot() {
        return this.root;
    }
}
