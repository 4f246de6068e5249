package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail;

/**
 * Marker type for the component's synthetic constructor.
 */
public final class MailComponentMarker {
}
