/*
 * Injection entry point for PhoneNumberActivity, implemented by PhoneNumberRouterComponentImpl.
 */
package net.norvemex.mescomptes.phonenumber.router;

public interface PhoneNumberActivityInjector {
    void inject(PhoneNumberActivity phoneNumberActivity);
}
