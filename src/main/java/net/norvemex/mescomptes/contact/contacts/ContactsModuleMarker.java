package net.norvemex.mescomptes.contact.contacts;

/**
 * Marker type that selects the component's accessor constructor.
 */
public final class ContactsModuleMarker {}
