/*
 * Acts as the error fallback for the contact check request: it logs the failure and answers with
 * one placeholder ContactResponse per contact that was sent, built by
 * ContactService.toContactResponses, so the status stream emits a result instead of an error.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;

import java.util.List;

public class ContactCheckFallback implements rx.functions.Func1<Throwable,
        List<ContactResponse>> {
    public final ContactCheckRequestFunction requestFunction;

    public ContactCheckFallback(ContactCheckRequestFunction requestFunction) {
        this.requestFunction = requestFunction;
    }

    @Override
    public List<ContactResponse> call(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to check contacts");
        return requestFunction.checkFunction.contactService
                .toContactResponses(requestFunction.contacts);
    }
}
