/*
 * Binds a notification settings layout rooted in a ConstraintLayout. It holds an included status
 * section wrapped in its own NotificationsAppStatusBinding, a RecyclerView, two text views and a
 * LinearLayout. bind looks these up in order and throws a NullPointerException naming the first
 * missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Held as a nested binding rather than a raw view. It is created by passing the included view
     * to NotificationsAppStatusBinding.bind.
     */
    public final NotificationsAppStatusBinding includeNotificationAppStatus;

    public final RecyclerView notificationListRecyclerView;

    public final TextView personalizedNotificationsMoreInfoText;

    public final TextView personalizedNotificationsText;

    public final LinearLayout personalizesNotificationLayout;

    public NotificationSettingsBinding(ConstraintLayout constraintLayout, NotificationsAppStatusBinding notificationsAppStatusBinding, RecyclerView recyclerView, TextView textView, TextView textView2, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.includeNotificationAppStatus = notificationsAppStatusBinding;
        this.notificationListRecyclerView = recyclerView;
        this.personalizedNotificationsMoreInfoText = textView;
        this.personalizedNotificationsText = textView2;
        this.personalizesNotificationLayout = linearLayout;
    }

    public static NotificationSettingsBinding bind(View view) {
        int missingId = R.id.includeNotificationAppStatus;
        View includeNotificationAppStatus = ViewBindings.findChildViewById(view, R.id.includeNotificationAppStatus);
        if (includeNotificationAppStatus != null) {
            // The include is bound before the remaining ids are searched. Any exception thrown
            // while binding it propagates out of this method before the later lookups run, and it
            // does not carry missingId.
            NotificationsAppStatusBinding appStatusBinding = NotificationsAppStatusBinding.bind(includeNotificationAppStatus);
            missingId = R.id.notificationListRecyclerView;
            RecyclerView notificationListRecyclerView = ViewBindings.findChildViewById(view, R.id.notificationListRecyclerView);
            if (notificationListRecyclerView != null) {
                missingId = R.id.personalizedNotificationsMoreInfoText;
                TextView personalizedNotificationMoreInfoTextView = ViewBindings.findChildViewById(view, R.id.personalizedNotificationsMoreInfoText);
                if (personalizedNotificationMoreInfoTextView != null) {
                    missingId = R.id.personalizedNotificationsText;
                    TextView personalizedNotificationTextView = ViewBindings.findChildViewById(view, R.id.personalizedNotificationsText);
                    if (personalizedNotificationTextView != null) {
                        missingId = R.id.personalizesNotificationLayout;
                        LinearLayout personalizesNotificationLayout = ViewBindings.findChildViewById(view, R.id.personalizesNotificationLayout);
                        if (personalizesNotificationLayout != null) {
                            return new NotificationSettingsBinding((ConstraintLayout) view, appStatusBinding, notificationListRecyclerView, personalizedNotificationMoreInfoTextView, personalizedNotificationTextView, personalizesNotificationLayout);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups came back null. missingId then names that
        // view; for example, it holds R.id.notificationListRecyclerView when the include was found
        // but the list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same root object bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
