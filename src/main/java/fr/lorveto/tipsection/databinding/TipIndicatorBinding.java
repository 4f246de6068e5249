/*
 * Binds a LinearLayout root with an AppCompatImageView icon and a ViewPager, looked up in that
 * order. Either inflate overload builds the tree from the layout resource and passes it to bind;
 * the one-argument form uses no parent and never attaches. bind throws on the first missing child
 * with its resource name, and getRoot returns the LinearLayout.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ViewPager pager;

    public TipIndicatorBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconView, @NonNull ViewPager pager) {
        this.root = root;
        this.iconView = iconView;
        this.pager = pager;
    }

    @NonNull
    public static TipIndicatorBinding bind(@NonNull View root) {
        // If the icon is missing, the pager is never looked up and id still names the icon. If
        // only the pager is missing, id has already moved on to the pager's id.
        int id = TipViewIds.INDICATOR_ICON;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            id = TipViewIds.INDICATOR_PAGER;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, id);
            if (pager != null) {
                return new TipIndicatorBinding((LinearLayout) root, iconView, pager);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TipIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with null and false, so the result has no
        // parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TipIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(TipLayoutIds.INDICATOR, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
