/*
 * Empty class with no members; the component's five-argument constructor takes one and ignores it.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber;

public final class AddPhoneNumberStub {}
