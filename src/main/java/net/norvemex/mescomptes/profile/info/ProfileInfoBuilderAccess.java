package net.norvemex.mescomptes.profile.info;

// Marker type used only as a parameter of generated synthetic constructors.
public final class ProfileInfoBuilderAccess {}
