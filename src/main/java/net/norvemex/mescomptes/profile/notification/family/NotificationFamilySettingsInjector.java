/*
 * Writes a notification settings controller into the activity's controller field, so the activity
 * receives it from outside.
 */
package net.norvemex.mescomptes.profile.notification.family;

import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsController;

public final class NotificationFamilySettingsInjector {
  public static void setSettings(NotificationFamilySettingsActivity instance,
      NotificationSettingsController settings) {
    instance.controller = settings;
  }
}
