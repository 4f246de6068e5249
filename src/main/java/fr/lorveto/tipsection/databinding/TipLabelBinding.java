/*
 * Binds a ConstraintLayout root that holds a LinearLayout container and a TextView, both required
 * and looked up in that order. inflate builds the tree from the layout resource and passes it to
 * bind. bind throws with the missing child's resource name, and getRoot returns the root.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only the container itself is bound; whatever it holds is reached through it, not through
     * separate fields.
     */
    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final TextView textView;

    public TipLabelBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout iconContainer, @NonNull TextView textView) {
        this.root = root;
        this.iconContainer = iconContainer;
        this.textView = textView;
    }

    @NonNull
    public static TipLabelBinding bind(@NonNull View root) {
        // Order decides the error: if both children are absent, the message names the container
        // id, because the text lookup never runs.
        int id = TipViewIds.LABEL_ICON_CONTAINER;
        LinearLayout iconContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (iconContainer != null) {
            id = TipViewIds.LABEL_TEXT;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new TipLabelBinding((ConstraintLayout) root, iconContainer, textView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TipLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(TipLayoutIds.LABEL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
