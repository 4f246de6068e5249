/*
 * Empty class with no members; the confirm Builder accepts one and ignores it.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber;

public final class ConfirmPhoneNumberHolder {}
