/*
 * Binds the simple_field_calendar layout, a TextInputLayout wrapping one TextInputEditText found
 * by id. The root is stored twice, as root and as layout, so both fields refer to one object. bind
 * throws naming datePickerEditText if the edit text is absent. inflate builds the layout detached,
 * optionally attaches it to the parent, then binds it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class SimpleFieldCalendarBinding implements ViewBinding {

    public final TextInputLayout root;
    public final TextInputEditText datePickerEditText;
    public final TextInputLayout layout;

    public SimpleFieldCalendarBinding(
            final TextInputLayout root,
            final TextInputEditText datePickerEditText,
            final TextInputLayout layout) {
        this.root = root;
        this.datePickerEditText = datePickerEditText;
        this.layout = layout;
    }

    public static SimpleFieldCalendarBinding bind(final View rootView) {
        int i = R.id.datePickerEditText;
        final TextInputEditText datePickerEditText =
                (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
        if (datePickerEditText != null) {
            // Cast only after the edit text is found, so a missing edit text is reported before a
            // root of another type fails with ClassCastException.
            final TextInputLayout layout = (TextInputLayout) rootView;
            return new SimpleFieldCalendarBinding(
                    (TextInputLayout) rootView,
                    datePickerEditText,
                    layout);
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * If attachToRoot is true, parent must be non-null, since addView is called on it.
     */
    public static SimpleFieldCalendarBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root = inflater.inflate(R.layout.simple_field_calendar, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextInputLayout getRoot() {
        return root;
    }
}
