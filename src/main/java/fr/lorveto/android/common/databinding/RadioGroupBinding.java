/*
 * Binds a form whose ConstraintLayout root holds a title text, a RadioGroup, an image and three
 * radio buttons. inflate builds the view tree from LayoutIds.radioGroup, adds it to the parent
 * when asked, and then hands the new root to bind. bind looks up each child by its ResourceIds
 * constant in the order title, group, image, then the first to third buttons. It stops at the
 * first child it cannot find and throws a NullPointerException that carries that ID's resource
 * name.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class RadioGroupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.RadioButton firstRadioButton;

    @NonNull
    public final android.widget.RadioButton secondRadioButton;

    @NonNull
    public final android.widget.RadioButton thirdRadioButton;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * bind's return must pass views in this parameter order. The three RadioButton parameters
     * share a type, so swapping two of them still compiles.
     */
    public RadioGroupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.RadioGroup radioGroup, @NonNull android.widget.ImageView imageView, @NonNull android.widget.RadioButton firstRadioButton, @NonNull android.widget.RadioButton secondRadioButton, @NonNull android.widget.RadioButton thirdRadioButton) {
        this.rootView = rootView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.imageView = imageView;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View view) {
        int id;
// The break exits to the throw below with id still holding the ID of the lookup that failed.
missingId: {
            id = ResourceIds.radioTitle;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.radioGroup;
            android.widget.RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ResourceIds.radioImage;
            android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // The radio buttons are searched for from the root, not from radioGroup, so bind does
            // not check that they sit inside the group.
            id = ResourceIds.radioFirstButton;
            android.widget.RadioButton firstRadioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = ResourceIds.radioSecondButton;
            android.widget.RadioButton secondRadioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = ResourceIds.radioThirdButton;
            android.widget.RadioButton thirdRadioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new RadioGroupBinding((androidx.constraintlayout.widget.ConstraintLayout) view, titleText, radioGroup, imageView, firstRadioButton, secondRadioButton, thirdRadioButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls parent.addView
     * on it.
     */
    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
        // parameters. It also makes inflate return the new root rather than the parent, which is
        // what bind needs; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.radioGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child is reported only once the root has
        // already been added to the parent.
        return RadioGroupBinding.bind(root);
    }
}
