package net.norvemex.mescomptes.contact.contacts;

/**
 * Marker type that selects the builder's accessor constructor.
 */
public final class ContactsBuilderMarker {}
