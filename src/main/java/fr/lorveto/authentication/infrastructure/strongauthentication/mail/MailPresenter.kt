/*
 * Only exposes the MailView it was built with and defines no methods.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail

import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailView

class MailPresenter(val view: MailView)
