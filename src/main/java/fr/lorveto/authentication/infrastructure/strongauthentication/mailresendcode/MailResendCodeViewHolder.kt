/*
 * Holds a MailResendCodeView reference and has no behaviour of its own.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode

import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeView

class MailResendCodeViewHolder(val view: MailResendCodeView)
