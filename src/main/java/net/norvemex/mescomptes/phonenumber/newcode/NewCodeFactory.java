package net.norvemex.mescomptes.phonenumber.newcode;

// Empty type, only used to select a constructor of the component implementation.
public final class NewCodeFactory {
}
