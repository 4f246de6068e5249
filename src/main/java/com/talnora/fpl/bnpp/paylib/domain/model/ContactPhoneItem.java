package com.talnora.fpl.bnpp.paylib.domain.model;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;

/**
 * Contact and phone item.
 *
 * @see PaylibContact
 * @see PaylibPhone
 */
@SuppressWarnings("unused")
public class ContactPhoneItem extends ListItem {

    /**
     * Both fields may be null; the constructor checks neither of them.
     */
    public final PaylibContact contact;
    public final PaylibPhone phone;

    /**
     * Constructor.
     *
     * @param contact a contact.
     * @param phone   a phone
     */
    public ContactPhoneItem(PaylibContact contact, PaylibPhone phone) {
        this.contact = contact;
        this.phone = phone;
    }

    /**
     * The contact
     *
     * @return the contact.
     */
    public PaylibContact contact() {
        return this.contact;
    }

    /**
     * The phone
     *
     * @return the phone.
     */
    public PaylibPhone phone() {
        return this.phone;
    }

}
