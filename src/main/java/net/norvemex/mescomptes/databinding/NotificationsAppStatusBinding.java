/*
 * Binds the ConstraintLayout-rooted notification status block: a title, a description, a
 * SwitchCompat, and two info texts, one named by id for the enabled state and one for the disabled
 * state. bind looks up the five ids in order and throws for the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationsAppStatusBinding implements ViewBinding {
    public final TextView description;
    /**
     * Both info texts are required and bound together; this class neither sets their visibility
     * nor ties them to statusSwitch.
     */
    public final TextView infoDisabled;
    public final TextView infoEnabled;
    public final ConstraintLayout root;
    /**
     * This is the AppCompat SwitchCompat; the cast in bind throws ClassCastException if the layout
     * uses another widget type for R.id.notificationsAppStatusSwitchCompat.
     */
    public final SwitchCompat statusSwitch;
    public final TextView title;

    public NotificationsAppStatusBinding(ConstraintLayout rootView, TextView description, TextView infoDisabled, TextView infoEnabled, SwitchCompat statusSwitch, TextView title) {
        this.root = rootView;
        this.description = description;
        this.infoDisabled = infoDisabled;
        this.infoEnabled = infoEnabled;
        this.statusSwitch = statusSwitch;
        this.title = title;
    }

    /**
     * i holds the id just searched. With description and infoDisabled present but infoEnabled
     * absent, the exception names R.id.notificationsAppStatusInfoEnabled and the switch and title
     * are never searched.
     */
    public static NotificationsAppStatusBinding bind(View view) {
        int i = R.id.notificationsAppStatusDescription;
        TextView description = (TextView) ViewBindings.findChildViewById(view, i);
        if (description != null) {
            i = R.id.notificationsAppStatusInfoDisabled;
            TextView infoDisabled = (TextView) ViewBindings.findChildViewById(view, i);
            if (infoDisabled != null) {
                i = R.id.notificationsAppStatusInfoEnabled;
                TextView infoEnabled = (TextView) ViewBindings.findChildViewById(view, i);
                if (infoEnabled != null) {
                    i = R.id.notificationsAppStatusSwitchCompat;
                    SwitchCompat statusSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                    if (statusSwitch != null) {
                        i = R.id.notificationsAppStatusTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                        if (title != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new NotificationsAppStatusBinding((ConstraintLayout) view, description, infoDisabled, infoEnabled, statusSwitch, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
