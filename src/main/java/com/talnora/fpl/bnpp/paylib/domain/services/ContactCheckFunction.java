/*
 * Begins the contact check started by ContactService.getContactStatuses: given the phone contacts
 * to check, it asks AuthService for an authorization header and hands the resulting token,
 * together with the same contact list, to a ContactCheckRequestFunction that performs the request.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PContact;

import java.util.List;

public class ContactCheckFunction implements rx.functions.Func1<List<P2PContact>,
        rx.Observable<List<ContactResponse>>> {
    public final ContactService contactService;

    public ContactCheckFunction(ContactService contactService) {
        this.contactService = contactService;
    }

    @Override
    public rx.Observable<List<ContactResponse>> call(final List<P2PContact> p2PContacts) {
        return contactService.authService
                .getAuthorizationHeader()
                .flatMap(new ContactCheckRequestFunction(this, p2PContacts));
    }
}
