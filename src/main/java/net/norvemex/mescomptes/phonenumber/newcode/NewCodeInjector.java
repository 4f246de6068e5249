/*
 * Injection entry point for the new-code fragment, implemented by NewCodeComponentImpl.
 */
package net.norvemex.mescomptes.phonenumber.newcode;

public interface NewCodeInjector {
    void inject(PhoneNumberNewCodeFragment phoneNumberNewCodeFragment);
}
