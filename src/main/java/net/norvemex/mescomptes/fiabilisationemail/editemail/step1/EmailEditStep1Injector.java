/*
 * Gives the first email-edit step fragment its Step1Controller through the controller field and
 * its LoginNavigator through loginFactory, and each method leaves the other field untouched.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step1;

import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Controller;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class EmailEditStep1Injector {
    public static void injectService(EmailStep1Fragment targetInstance, Step1Controller service) {
        targetInstance.controller = service;
    }

    public static void injectLoginService(EmailStep1Fragment targetInstance, LoginNavigator loginFactory) {
        targetInstance.loginFactory = loginFactory;
    }
}
