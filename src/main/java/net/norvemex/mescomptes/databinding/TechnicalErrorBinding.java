/*
 * Binds an error layout whose ConstraintLayout root exposes one close button. bind looks that
 * button up by id and returns a binding when it is found. Otherwise it throws a
 * NullPointerException carrying the id's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TechnicalErrorBinding implements ViewBinding {
    public final Button technicalErrorCloseButton;

    public TechnicalErrorBinding(ConstraintLayout rootView, Button technicalErrorCloseButton) {
        this.root = rootView;
        this.technicalErrorCloseButton = technicalErrorCloseButton;
    }

    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TechnicalErrorBinding bind(View rootView) {
        int id;
        // With a single lookup the labelled block has one way out, so the only id this method can
        // ever report is technicalErrorCloseButton.
        missingId: {
            id = R.id.technicalErrorCloseButton;
            Button technicalErrorCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (technicalErrorCloseButton != null) {
                // The root is cast to ConstraintLayout only after the button has been found.
                return new TechnicalErrorBinding((ConstraintLayout) rootView, technicalErrorCloseButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
