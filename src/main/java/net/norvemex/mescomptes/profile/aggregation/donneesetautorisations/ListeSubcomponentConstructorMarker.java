package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

// Marker parameter type selecting the forwarding constructor of the list subcomponent.
public final class ListeSubcomponentConstructorMarker {}
