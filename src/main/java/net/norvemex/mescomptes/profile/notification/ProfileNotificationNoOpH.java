/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package net.norvemex.mescomptes.profile.notification;

public final class ProfileNotificationNoOpH {
}
