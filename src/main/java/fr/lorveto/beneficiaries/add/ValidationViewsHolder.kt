/*
 * Bundles the SMS and mail validation views so they are passed around as one object.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationView
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView

class ValidationViewsHolder(val smsValidationView : SmsView, val mailValidationView : MailConfirmationView)
