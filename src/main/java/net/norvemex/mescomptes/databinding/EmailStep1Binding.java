/*
 * Gives typed access to the first email step screen: a ViewFlipper root with a description, a
 * Material text input with its edit text, a validation button and a wrong-email message. inflate
 * builds it from fiabilisation_email_step1_fragment and passes the root to bind. bind resolves the
 * children by id, treats the root itself as the flipper, and throws NullPointerException naming
 * the first missing id. The resulting object exposes each view as a final field, and getRoot
 * returns the flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

/**
 * Email step 1
 */
public final class EmailStep1Binding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    /**
     * Email description
     */
    @NonNull
    public final TextView emailStep1DescriptionTextView;

    /**
     * Email input
     */
    @NonNull
    public final TextInputEditText emailStep1EditText;

    /**
     * Wrapper around emailStep1EditText. Both are resolved separately by id, with the edit text
     * found first.
     */
    @NonNull
    public final TextInputLayout emailStep1TextInputLayout;

    @NonNull
    public final Button emailStep1ValidationButton;

    /**
     * Same instance as rootView, cast from the root in bind rather than looked up.
     */
    @NonNull
    public final ViewFlipper flipper;

    /**
     * Wrong email error message
     */
    @NonNull
    public final TextView emailStep1WrongTextView;

    public EmailStep1Binding(
            @NonNull ViewFlipper rootView,
            @NonNull TextView emailStep1DescriptionTextView,
            @NonNull TextInputEditText emailStep1EditText,
            @NonNull TextInputLayout emailStep1TextInputLayout,
            @NonNull Button emailStep1ValidationButton,
            @NonNull ViewFlipper flipper,
            @NonNull TextView emailStep1WrongTextView) {
        this.rootView = rootView;
        this.emailStep1DescriptionTextView = emailStep1DescriptionTextView;
        this.emailStep1EditText = emailStep1EditText;
        this.emailStep1TextInputLayout = emailStep1TextInputLayout;
        this.emailStep1ValidationButton = emailStep1ValidationButton;
        this.flipper = flipper;
        this.emailStep1WrongTextView = emailStep1WrongTextView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. The manual addView below is what attaches it, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fiabilisation_email_step1_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailStep1Binding bind(@NonNull View rootView) {
        // Tracks the id being searched for, so the code after the labelled block can report which
        // required view was absent.
        int id;
        missingId:
        {
            id = R.id.emailStep1DescriptionTextView;
            TextView emailStep1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailStep1DescriptionTextView == null) {
                break missingId;
            }

            id = R.id.emailStep1EditText;
            TextInputEditText emailStep1EditText = ViewBindings.findChildViewById(rootView, id);
            if (emailStep1EditText == null) {
                break missingId;
            }

            id = R.id.emailStep1TextInputLayout;
            TextInputLayout emailStep1TextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailStep1TextInputLayout == null) {
                break missingId;
            }

            id = R.id.emailStep1ValidationButton;
            Button emailStep1ValidationButton = ViewBindings.findChildViewById(rootView, id);
            if (emailStep1ValidationButton == null) {
                break missingId;
            }

            // Taken from the root between two lookups. It sets no id and cannot trigger the
            // missing-view exception; it can only throw a ClassCastException when the root is not
            // a ViewFlipper.
            ViewFlipper flipper = (ViewFlipper) rootView;

            // Resolved after the flipper cast, so this check runs only once the root is known to
            // be a ViewFlipper.
            id = R.id.emailStep1WrongTextView;
            TextView emailStep1WrongTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailStep1WrongTextView == null) {
                break missingId;
            }

            return new EmailStep1Binding((ViewFlipper) rootView, emailStep1DescriptionTextView,
                    emailStep1EditText, emailStep1TextInputLayout, emailStep1ValidationButton,
                    flipper, emailStep1WrongTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
