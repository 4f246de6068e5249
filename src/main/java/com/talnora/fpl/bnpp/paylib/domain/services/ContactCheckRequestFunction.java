/*
 * Sends the contact check request once an authorization token is known. It holds the contact list
 * and the ContactCheckFunction that created it, and the mapper and fallback reach ContactService
 * through those public fields.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PContact;

import java.util.List;

import rx.schedulers.Schedulers;

public class ContactCheckRequestFunction implements rx.functions.Func1<String,
        rx.Observable<List<ContactResponse>>> {

    public final ContactCheckFunction checkFunction;
    public final List<P2PContact> contacts;

    public ContactCheckRequestFunction(ContactCheckFunction checkFunction,
                                       List<P2PContact> contacts) {
        this.checkFunction = checkFunction;
        this.contacts = contacts;
    }

    @Override
    public rx.Observable<List<ContactResponse>> call(String token) {
        rx.Observable<AuthContactResponse> request = checkFunction.contactService.p2pApi
                .createContact(ContactRequest.create(contacts), token);

        // The request is subscribed on the io scheduler and its response mapped on computation.
        // onErrorReturn sits after the map, so a failure of either the request or the mapping is
        // replaced by the placeholder list from ContactCheckFallback.
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new ContactCheckResponseMapper(this))
                .onErrorReturn(new ContactCheckFallback(this));
    }
}
