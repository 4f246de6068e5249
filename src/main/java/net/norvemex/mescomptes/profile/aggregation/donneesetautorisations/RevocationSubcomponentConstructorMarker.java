package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

// Marker parameter type selecting the forwarding constructor of the revocation subcomponent.
public final class RevocationSubcomponentConstructorMarker {}
