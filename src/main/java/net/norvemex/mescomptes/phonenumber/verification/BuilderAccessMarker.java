package net.norvemex.mescomptes.phonenumber.verification;

/** Parameter type of the component builder's access constructor; never instantiated. */
public final class BuilderAccessMarker {}
