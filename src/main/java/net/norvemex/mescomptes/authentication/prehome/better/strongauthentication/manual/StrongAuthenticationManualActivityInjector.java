/*
 * Assigns the OtpCodeExtractor directly to the activity's controller field, without a null check.
 * Repeated calls keep only the last value.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor;

public final class StrongAuthenticationManualActivityInjector {
    public static void setController(StrongAuthenticationManualActivity instance, OtpCodeExtractor controller) {
        instance.controller = controller;
    }
}
