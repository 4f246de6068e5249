/*
 * Binds a dropdown field made of a Material TextInputLayout root and one TextInputEditText child.
 * bind casts the root and looks up only choicesTextInputEditText, so that child's absence is the
 * only case that raises the missing-view exception. inflate builds simple_field_dropdown_list and
 * binds it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class SimpleFieldDropdownBinding implements ViewBinding {
    @NonNull
    public final TextInputLayout rootView;
    /**
     * This is the same object as rootView, because bind assigns the cast root to both fields.
     */
    public final TextInputLayout textInputLayout;
    public final TextInputEditText choicesEditText;

    public SimpleFieldDropdownBinding(@NonNull final TextInputLayout rootView, @NonNull final TextInputLayout textInputLayout, @NonNull final TextInputEditText choicesEditText) {
        this.rootView = rootView;
        this.textInputLayout = textInputLayout;
        this.choicesEditText = choicesEditText;
    }

    @NonNull
    public static SimpleFieldDropdownBinding bind(@NonNull View rootView) {
        // The cast runs before the child lookup, so a root of another type fails with
        // ClassCastException before any missing-child check.
        final TextInputLayout textInputLayout = (TextInputLayout) rootView;
        TextInputEditText choicesEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.choicesTextInputEditText);
        if (choicesEditText == null) {
            // There is no running id variable here, because only one id can be missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.choicesTextInputEditText)));
        }
        return new SimpleFieldDropdownBinding((TextInputLayout) rootView, textInputLayout, choicesEditText);
    }

    @NonNull
    public static SimpleFieldDropdownBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.simple_field_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }
}
