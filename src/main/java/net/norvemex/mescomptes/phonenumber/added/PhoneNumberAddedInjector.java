/*
 * Injector contract returned by the builder; a single call fills a fragment.
 */
package net.norvemex.mescomptes.phonenumber.added;

public interface PhoneNumberAddedInjector {

    void inject(PhoneNumberAddedFragment phoneNumberAddedFragment);

}
