/*
 * Binds an information panel rooted in a LinearLayout: a logo, a swipe hint, a block of unread
 * message count views, a user info layout with a name, and a weather image. inflate creates the
 * panel from its layout and passes it to bind. bind resolves ten views in a fixed order, nine by
 * child lookup and the root by a cast. It throws a NullPointerException with the resource name of
 * the first child it cannot find. The root is then reachable as both rootView and root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.authentication.prehome.SquareHammerFrameLayout;

import net.norvemex.mescomptes.R;

public final class FragmentPrehomeInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    /**
     * This is the same object as rootView. It cannot be found by child lookup, because those
     * searches skip the root itself.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView swipeInfoTextView;

    @NonNull
    public final ImageView unreadCountImageView;

    @NonNull
    public final TextView unreadCountLabelTextView;

    /**
     * Declared with a custom frame layout type from an imported package, so the layout element
     * under unreadMessageCountLabelView must be that class or a subclass.
     */
    @NonNull
    public final SquareHammerFrameLayout unreadCountLabelView;

    @NonNull
    public final FrameLayout unreadCountView;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final ImageView weatherImageView;

    public FragmentPrehomeInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView logoImageView, @NonNull LinearLayout root, @NonNull TextView swipeInfoTextView,
            @NonNull ImageView unreadCountImageView, @NonNull TextView unreadCountLabelTextView,
            @NonNull SquareHammerFrameLayout unreadCountLabelView, @NonNull FrameLayout unreadCountView,
            @NonNull LinearLayout userInfoLayout, @NonNull TextView userNameTextView,
            @NonNull ImageView weatherImageView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.root = root;
        this.swipeInfoTextView = swipeInfoTextView;
        this.unreadCountImageView = unreadCountImageView;
        this.unreadCountLabelTextView = unreadCountLabelTextView;
        this.unreadCountLabelView = unreadCountLabelView;
        this.unreadCountView = unreadCountView;
        this.userInfoLayout = userInfoLayout;
        this.userNameTextView = userNameTextView;
        this.weatherImageView = weatherImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrehomeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attaching is left to
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_prehome_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrehomeInfoBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The field is named logoImageView, but the id looked up has a different name, so
            // search by this id when editing the layout.
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.bnppLogoView);
            if (logoImageView == null) {
                id = R.id.bnppLogoView;
                break missingId;
            }
            // This cast runs after the logo lookup, so a missing logo is reported even if the root
            // is not a LinearLayout. Otherwise a wrong root type throws ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;
            TextView swipeInfoTextView = ViewBindings.findChildViewById(rootView, R.id.swipeInfoTextView);
            if (swipeInfoTextView == null) {
                id = R.id.swipeInfoTextView;
                break missingId;
            }
            // The four unread count fields map to ids spelled unreadMessageCount; for example,
            // unreadCountImageView comes from unreadMessageCountImageView.
            ImageView unreadCountImageView = ViewBindings.findChildViewById(rootView,
                    R.id.unreadMessageCountImageView);
            if (unreadCountImageView == null) {
                id = R.id.unreadMessageCountImageView;
                break missingId;
            }
            TextView unreadCountLabelTextView = ViewBindings.findChildViewById(rootView,
                    R.id.unreadMessageCountLabelTextView);
            if (unreadCountLabelTextView == null) {
                id = R.id.unreadMessageCountLabelTextView;
                break missingId;
            }
            SquareHammerFrameLayout unreadCountLabelView = ViewBindings.findChildViewById(rootView,
                    R.id.unreadMessageCountLabelView);
            if (unreadCountLabelView == null) {
                id = R.id.unreadMessageCountLabelView;
                break missingId;
            }
            FrameLayout unreadCountView = ViewBindings.findChildViewById(rootView, R.id.unreadMessageCountView);
            if (unreadCountView == null) {
                id = R.id.unreadMessageCountView;
                break missingId;
            }
            // userInfoLayout and userNameTextView are separate lookups. The name text is searched
            // under the root, not inside the info layout.
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, R.id.userInfoLayout);
            if (userInfoLayout == null) {
                id = R.id.userInfoLayout;
                break missingId;
            }
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, R.id.userNameTextView);
            if (userNameTextView == null) {
                id = R.id.userNameTextView;
                break missingId;
            }
            ImageView weatherImageView = ViewBindings.findChildViewById(rootView, R.id.weatherImageView);
            if (weatherImageView == null) {
                id = R.id.weatherImageView;
                break missingId;
            }

            // rootView is cast again and passed alongside root, so the two constructor arguments
            // are the same LinearLayout.
            return new FragmentPrehomeInfoBinding((LinearLayout) rootView, logoImageView, root, swipeInfoTextView,
                    unreadCountImageView, unreadCountLabelTextView, unreadCountLabelView, unreadCountView,
                    userInfoLayout, userNameTextView, weatherImageView);
        }
        // For instance, a layout without the weather image reports a message ending in
        // :id/weatherImageView, the last id checked, and only after the eight earlier lookups
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
