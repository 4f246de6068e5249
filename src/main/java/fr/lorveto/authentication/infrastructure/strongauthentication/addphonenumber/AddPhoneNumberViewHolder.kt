/*
 * Wraps one AddPhoneNumberView so it can be handed around as a single object.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView

class AddPhoneNumberViewHolder(
    val view: AddPhoneNumberView
)
