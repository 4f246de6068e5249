/*
 * Binds a ConstraintLayout root with a ViewFlipper, a RecyclerView and an AppCompatTextView
 * message, all required and looked up in that order. inflate builds the tree from the layout
 * resource and calls bind. bind stops at the first child that is missing and throws a
 * NullPointerException carrying that id's resource name. getRoot returns the root, which is cast
 * after the three lookups.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView messageView;

    public TipPagerBinding(@NonNull ConstraintLayout root, @NonNull ViewFlipper flipper, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView messageView) {
        this.root = root;
        this.flipper = flipper;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    @NonNull
    public static TipPagerBinding bind(@NonNull View root) {
        int id = TipViewIds.PAGER_FLIPPER;
        ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(root, id);
        if (flipper != null) {
            id = TipViewIds.PAGER_RECYCLER;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // The message id is the same constant TipRowBinding uses for its text, so both
                // layouts bind a view under one shared id.
                id = TipViewIds.MESSAGE_TEXT;
                AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (messageView != null) {
                    // The ConstraintLayout cast runs only here, after all three children are
                    // found.
                    return new TipPagerBinding((ConstraintLayout) root, flipper, recyclerView, messageView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TipPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, and the view is added before bind
        // checks it.
        View root = inflater.inflate(TipLayoutIds.PAGER, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
