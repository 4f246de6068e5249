/*
 * Binds a ConstraintLayout that holds a badge view, an icon, a title and a body text, checked in
 * that order. There is no inflate here, so the caller must already hold the inflated root and pass
 * it to bind. The root is stored twice, as root and as container, so both fields always refer to
 * the same ConstraintLayout.
 */
package fr.lorveto.tipsection.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipViewIds;

public final class TipContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View badgeView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The same object as root, set from the one cast in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    public TipContentBinding(@NonNull ConstraintLayout root, @NonNull View badgeView, @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout container, @NonNull TextView titleView, @NonNull TextView bodyView) {
        this.root = root;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @NonNull
    public static TipContentBinding bind(@NonNull View root) {
        // id tracks the lookup in progress, so the thrown message names the first missing view
        // among badge, icon, title and body.
        int id = TipViewIds.CONTENT_BADGE;
        View badgeView = ViewBindings.findChildViewById(root, id);
        if (badgeView != null) {
            id = TipViewIds.CONTENT_ICON;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (iconView != null) {
                // The root cast sits between the icon and title lookups. A root of the wrong type
                // passes the badge and icon checks, then throws ClassCastException here before the
                // title is looked up.
                ConstraintLayout container = (ConstraintLayout) root;
                id = TipViewIds.CONTENT_TITLE;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    id = TipViewIds.CONTENT_BODY;
                    TextView bodyView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (bodyView != null) {
                        return new TipContentBinding(container, badgeView, iconView, container, titleView, bodyView);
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
}
