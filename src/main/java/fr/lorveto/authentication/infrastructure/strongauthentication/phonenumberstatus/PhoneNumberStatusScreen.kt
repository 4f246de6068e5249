/*
 * Wraps a PhoneNumberStatusView in a read-only property and adds no behavior of its own.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus

import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusView

class PhoneNumberStatusScreen(val view: PhoneNumberStatusView)
