/*
 * Binds a ConstraintLayout that holds a LinearLayout of content, an AppCompatTextView label, a
 * HorizontalScrollView and a divider view. inflate builds the tree from the layout resource and
 * hands it to bind. bind looks up the four children in that order and throws on the first missing
 * one, naming its resource. getRoot returns the root stored once all four are found.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipScrollBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Kept as a plain View, so no particular widget type is required of the divider.
     */
    @NonNull
    public final View dividerView;

    public TipScrollBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView labelView, @NonNull HorizontalScrollView scrollView, @NonNull View dividerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static TipScrollBinding bind(@NonNull View root) {
        // For example, if the content and label are found but the scroll view is missing, id holds
        // the scroll view's id. The divider is never looked up, and the message names the scroll
        // view.
        int id = TipViewIds.SCROLL_CONTENT;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = TipViewIds.SCROLL_LABEL;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (labelView != null) {
                id = TipViewIds.SCROLL_VIEW;
                HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(root, id);
                if (scrollView != null) {
                    id = TipViewIds.SCROLL_DIVIDER;
                    View dividerView = ViewBindings.findChildViewById(root, id);
                    if (dividerView != null) {
                        // The root cast comes last, so a root that is not a ConstraintLayout gets
                        // past every lookup and then throws ClassCastException.
                        return new TipScrollBinding((ConstraintLayout) root, contentLayout, labelView, scrollView, dividerView);
                    }
                }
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
    public static TipScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets its layout params apply. addView then attaches the view,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(TipLayoutIds.SCROLL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
