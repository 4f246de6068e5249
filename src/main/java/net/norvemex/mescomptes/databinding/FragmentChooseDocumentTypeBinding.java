/*
 * Binds a document type chooser laid out in a ConstraintLayout, made of a RadioGroup of choices
 * and a subtitle text. inflate builds it from its layout and calls bind. bind looks up the group,
 * then the subtitle, and either returns the holder or throws a NullPointerException naming the
 * first missing resource id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentChooseDocumentTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup contentRadioGroup;

    @NonNull
    public final TextView subTitleTextView;

    public FragmentChooseDocumentTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup contentRadioGroup, @NonNull TextView subTitleTextView) {
        this.rootView = rootView;
        this.contentRadioGroup = contentRadioGroup;
        this.subTitleTextView = subTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, and a non-null parent only provides layout params.
        // Attaching happens through the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_choose_document_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseDocumentTypeBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Bound from dialogContentRadioGroup, so the field name contentRadioGroup differs from
            // the id.
            RadioGroup contentRadioGroup = ViewBindings.findChildViewById(rootView, R.id.dialogContentRadioGroup);
            if (contentRadioGroup == null) {
                id = R.id.dialogContentRadioGroup;
                break missingId;
            }
            // This is not checked if the group was missing, so each call reports at most one
            // missing id.
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, R.id.dialogSubTitle);
            if (subTitleTextView == null) {
                id = R.id.dialogSubTitle;
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's root is not a
            // ConstraintLayout.
            return new FragmentChooseDocumentTypeBinding((ConstraintLayout) rootView, contentRadioGroup,
                    subTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
