/*
 * Contract that fills the dependencies of a given PushNotificationListenerService.
 */
package fr.lorveto.android.common.push;

public interface PushServiceMembersInjector {

    void injectService(PushNotificationListenerService service);
}
