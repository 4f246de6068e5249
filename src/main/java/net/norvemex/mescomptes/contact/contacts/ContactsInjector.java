/*
 * Single entry point that fills a ContactsFragment's injected fields.
 */
package net.norvemex.mescomptes.contact.contacts;

public interface ContactsInjector {
    void inject(ContactsFragment contactsFragment);
}
