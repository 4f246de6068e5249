/*
 * Empty class, the type of an ignored component constructor argument.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber;

public final class AddPhoneNumberActivityModule {
  
}
