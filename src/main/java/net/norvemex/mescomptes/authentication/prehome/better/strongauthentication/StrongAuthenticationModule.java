package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication;

// Marker type for the component builder's access constructor.
public final class StrongAuthenticationModule {
}
