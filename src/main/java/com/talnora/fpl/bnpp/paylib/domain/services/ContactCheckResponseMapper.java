/*
 * Turns a successful contact check response into the list of ContactResponse entries it carries,
 * returned as is by contacts(); an exception thrown here is caught downstream by the onErrorReturn
 * fallback in ContactCheckRequestFunction.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;

import java.util.List;

public class ContactCheckResponseMapper implements rx.functions.Func1<AuthContactResponse,
        List<ContactResponse>> {
    public final ContactCheckRequestFunction requestFunction;

    public ContactCheckResponseMapper(ContactCheckRequestFunction requestFunction) {
        this.requestFunction = requestFunction;
    }

    @Override
    public List<ContactResponse> call(AuthContactResponse authContactResponse) {
        return authContactResponse.contacts();
    }
}
