package net.norvemex.mescomptes.pisp.accounts;

import fr.lorveto.pisp.account.infrastructure.AccountSelectionPresenter;

/**
 * Writes the given AccountSelectionPresenter into the activity's controller field, storing null
 * unchecked.
 */
public final class PispAccountSelectorActivityInjector {
    public static void injectController(
        PispAccountSelectorActivity instance,
        AccountSelectionPresenter controller
    ) {
        instance.controller = controller;
    }
}
