/*
 * Two-method contract that ContactsPresenterExecutor wraps and ChatEntryPresenter fills as its
 * delegate.
 */
package fr.lorveto.android.common.contact.contacts;

public interface ContactsPresenterView {

    void showContacts();

    void load();
}
