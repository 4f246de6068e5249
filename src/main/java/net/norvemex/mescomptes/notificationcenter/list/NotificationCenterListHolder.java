package net.norvemex.mescomptes.notificationcenter.list;

/**
 * Marker type that only tells the builder's constructors apart.
 */
public final class NotificationCenterListHolder {
}
