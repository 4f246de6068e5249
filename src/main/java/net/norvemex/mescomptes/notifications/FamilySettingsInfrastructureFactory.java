/*
 * Returns the settings view held by a NotificationViewHolder and throws a NullPointerException if
 * getView returns null.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsView;

public final class FamilySettingsInfrastructureFactory {

    public static NotificationSettingsView provide(NotificationViewHolder notificationViewHolder) {
        return Preconditions.checkNotNullFromProvides(notificationViewHolder.getView());
    }

}
