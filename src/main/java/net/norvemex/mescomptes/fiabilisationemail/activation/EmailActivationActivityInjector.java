/*
 * Stores the supplied ActivationGateway as the email-activation activity's controller through one
 * direct field write.
 */
package net.norvemex.mescomptes.fiabilisationemail.activation;

import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationGateway;

public final class EmailActivationActivityInjector {
    public static void injectService(EmailActivationActivity targetInstance, ActivationGateway service) {
        targetInstance.controller = service;
    }
}
