package net.norvemex.mescomptes.phonenumber.router;

// Empty type, only used to select a constructor of the component builder.
public final class PhoneNumberRouterModule {
}
