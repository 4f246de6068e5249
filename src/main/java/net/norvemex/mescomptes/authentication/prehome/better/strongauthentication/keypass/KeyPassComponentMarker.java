package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

/**
 * Marker type for the component's synthetic constructor.
 */
public final class KeyPassComponentMarker {
}
