package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail;

/**
 * Marker type for the builder's synthetic constructor.
 */
public final class MailBuilderMarker {
}
