/*
 * Member injector for PispAccountActivity. Each static method writes one argument straight into
 * one activity field: the entry point into controller, the cancel runner into
 * cancellationController. The two calls are independent and can run in either order.
 */
package net.norvemex.mescomptes.pisp.accounts;

import fr.lorveto.pisp.account.infrastructure.AccountEntryPoint;
import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;

/**
 * Neither method checks its arguments, so a null is stored as given.
 */
public final class PispAccountActivityInjector {
    public static void injectController(
        PispAccountActivity instance,
        AccountEntryPoint controller
    ) {
        instance.controller = controller;
    }

    public static void injectCancellationController(
        PispAccountActivity instance,
        CancelRunner cancellationController
    ) {
        instance.cancellationController = cancellationController;
    }
}
