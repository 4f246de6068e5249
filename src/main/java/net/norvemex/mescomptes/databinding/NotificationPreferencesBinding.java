/*
 * Binds a layout's views to typed fields: a card, a separator, a header ConstraintLayout with an
 * example logo and content text, an image, a show-more text and a RecyclerView. bind searches the
 * root's descendants for each ID in a fixed order, and the first missing one aborts with a
 * NullPointerException naming that ID. The root is kept as a plain View, so no cast is applied and
 * any view type can serve as root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationPreferencesBinding implements ViewBinding {

    /**
     * Typed as View, so getRoot returns a View and bind performs no cast on it.
     */
    public final View rootView;

    /**
     * Found under R.id.cardView4; the field name drops the number.
     */
    public final CardView cardView;

    /**
     * Plain View; bind only checks that it exists.
     */
    public final View familySettingsSeparator;

    /**
     * Found under R.id.headerWithNotificationExample.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Found under R.id.imageView5.
     */
    public final ImageView imageView;

    /**
     * Found under R.id.notificationExampleContentText, next to notificationLogo from
     * R.id.notificationExampleLogo.
     */
    public final TextView notificationContentText;

    public final ImageView notificationLogo;

    /**
     * Found under R.id.notificationFamilySettingsShowMore.
     */
    public final TextView showMoreTextView;

    /**
     * Only looked up here; nothing in this class sets an adapter or layout manager on it.
     */
    public final RecyclerView preferencesRecyclerView;

    public NotificationPreferencesBinding(View rootView, CardView cardView,
                                          View familySettingsSeparator, ConstraintLayout headerLayout, ImageView imageView,
                                          TextView notificationContentText, ImageView notificationLogo, TextView showMoreTextView,
                                          RecyclerView preferencesRecyclerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.familySettingsSeparator = familySettingsSeparator;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.notificationContentText = notificationContentText;
        this.notificationLogo = notificationLogo;
        this.showMoreTextView = showMoreTextView;
        this.preferencesRecyclerView = preferencesRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NotificationPreferencesBinding bind(View rootView) {
        // Set before each lookup so the failure path names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.cardView4;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.familySettingsSeparator;
            View familySettingsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (familySettingsSeparator == null) {
                break missingId;
            }

            id = R.id.headerWithNotificationExample;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.notificationExampleContentText;
            TextView notificationContentText = ViewBindings.findChildViewById(rootView, id);
            if (notificationContentText == null) {
                break missingId;
            }

            id = R.id.notificationExampleLogo;
            ImageView notificationLogo = ViewBindings.findChildViewById(rootView, id);
            if (notificationLogo == null) {
                break missingId;
            }

            id = R.id.notificationFamilySettingsShowMore;
            TextView showMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (showMoreTextView == null) {
                break missingId;
            }

            id = R.id.preferencesRecyclerView;
            RecyclerView preferencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (preferencesRecyclerView == null) {
                break missingId;
            }

            // The root is passed through uncast, so the only failure bind can raise is a missing
            // ID.
            return new NotificationPreferencesBinding(rootView, cardView, familySettingsSeparator,
                    headerLayout, imageView, notificationContentText, notificationLogo,
                    showMoreTextView, preferencesRecyclerView);
        }
        // Reached only by a break from the labelled block; resolves the stored ID to its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
