/*
 * Declares one operation for loading advisor contacts into a widget.
 */
package net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget;

public interface BpfContactsPresenter {

    void loadContacts();
}
