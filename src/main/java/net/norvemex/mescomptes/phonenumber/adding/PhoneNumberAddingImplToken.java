package net.norvemex.mescomptes.phonenumber.adding;

/**
 * Marker type for the component implementation's forwarding constructor.
 */
public final class PhoneNumberAddingImplToken {

}
