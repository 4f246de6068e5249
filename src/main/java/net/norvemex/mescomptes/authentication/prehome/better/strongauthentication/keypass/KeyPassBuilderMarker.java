package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

/**
 * Marker type for the builder's synthetic constructor.
 */
public final class KeyPassBuilderMarker {
}
