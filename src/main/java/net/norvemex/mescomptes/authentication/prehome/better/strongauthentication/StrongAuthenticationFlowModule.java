package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication;

// Marker type for the component's access constructor.
public final class StrongAuthenticationFlowModule {
}
