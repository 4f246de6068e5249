/*
 * Declares one injection entry point for each enrolled pre-home screen part.
 * EnrolledAccountFragment fetches this interface from the app's scope manager in onCreate and
 * calls injectAccount on it.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled;

import net.norvemex.mescomptes.authentication.prehome.better.enrolled.account.EnrolledAccountFragment;
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo.EnrolledUserInfoFragment;

public interface EnrolledMembersInjector {

    void injectPreHome(EnrolledPreHomeFragment fragment);

    void injectUserInfo(EnrolledUserInfoFragment fragment);

    void injectAccount(EnrolledAccountFragment fragment);
}
