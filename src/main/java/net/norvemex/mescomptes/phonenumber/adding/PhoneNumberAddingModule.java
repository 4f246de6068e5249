package net.norvemex.mescomptes.phonenumber.adding;

/**
 * Marker type for the builder's forwarding constructor.
 */
public final class PhoneNumberAddingModule {

}
