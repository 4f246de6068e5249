/*
 * Ties the "monConseiller" call to ContactData as the typed payload of its response.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.contacts;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Retrieves customer advisor.
 */
public class ContactsResponse extends BaseResponse< ContactData >
{
    @Override
    public String getServiceByDefault()
    {
        return "monConseiller";
    }
}
