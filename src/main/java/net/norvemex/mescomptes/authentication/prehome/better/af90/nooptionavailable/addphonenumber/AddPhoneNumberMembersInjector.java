/*
 * Writes the given AddPhoneNumberController straight into the activity's non-private controller
 * field, replacing any earlier value with no null check.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber;

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController;

public final class AddPhoneNumberMembersInjector {
  public static void injectPhoneNumberInfrastructure(
      Af90ScaRequiredAddPhoneNumberActivity instance, AddPhoneNumberController phoneNumberInfrastructure) {
    instance.controller = phoneNumberInfrastructure;
  }
}
