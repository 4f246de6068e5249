/*
 * Only exposes the MailConfirmationView it was built with and defines no methods.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationView

class MailConfirmationPhoneNumberPresenter(val view: MailConfirmationView)
