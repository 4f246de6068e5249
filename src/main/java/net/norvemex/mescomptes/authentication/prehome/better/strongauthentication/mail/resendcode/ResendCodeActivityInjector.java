/*
 * Writes the MailResendCodeController straight into the activity's controller field. There is no
 * null check, and a later call overwrites an earlier one.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode;

import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController;

public final class ResendCodeActivityInjector {
    public static void setController(
            StrongAuthenticationMailResendCodeActivity instance,
            MailResendCodeController controller) {
        instance.controller = controller;
    }
}
