package net.norvemex.mescomptes.phonenumber.newcode;

// Empty type, only used to select a constructor of the component builder.
public final class NewCodeModule {
}
