package net.norvemex.mescomptes.notificationcenter.list;

/**
 * Marker type that only tells the component implementation's constructors apart.
 */
public final class NotificationCenterListImplHolder {
}
