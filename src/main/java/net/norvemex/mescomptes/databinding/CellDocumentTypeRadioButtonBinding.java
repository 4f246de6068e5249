/*
 * Binds a layout made of a single RadioButton and exposes it as both root and radioButton. inflate
 * builds R.layout.cell_document_type_radio_button and calls bind, which checks for null and casts
 * the view itself instead of searching children. Callers can set the button's label and checked
 * state through either field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class CellDocumentTypeRadioButtonBinding implements ViewBinding {

    public final RadioButton root;

    public final RadioButton radioButton;

    public CellDocumentTypeRadioButtonBinding(final RadioButton root,
            final RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    public static CellDocumentTypeRadioButtonBinding bind(@NonNull final View rootView) {
        // Checked explicitly because a null cast to RadioButton would not fail; the exception
        // carries the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is some other widget. Both fields then
        // refer to this one object.
        final RadioButton view = (RadioButton) rootView;
        return new CellDocumentTypeRadioButtonBinding(view, view);
    }

    /**
     * Passing parent gives the button layout params suited to that container even when
     * attachToParent is false.
     */
    public static CellDocumentTypeRadioButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater
                .inflate(R.layout.cell_document_type_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RadioButton getRoot() {
        return root;
    }
}
