package net.norvemex.mescomptes.phonenumber.router;

// Empty type, only used to select a constructor of the component implementation.
public final class PhoneNumberRouterFactory {
}
