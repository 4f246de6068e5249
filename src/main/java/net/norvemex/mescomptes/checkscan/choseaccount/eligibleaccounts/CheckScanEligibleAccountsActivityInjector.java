/*
 * Static setters that store the presentation holder and the presenter into the activity's public
 * fields. The component's injectActivity calls them last, after the base-class injectors.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsPresenter;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsView;

public final class CheckScanEligibleAccountsActivityInjector {

    public static void injectPresenterExecutor(
            CheckScanEligibleAccountsActivity injectedInstance,
            com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> instance) {
        injectedInstance.presenterExecutor = instance;
    }

    public static void injectPresenter(
            CheckScanEligibleAccountsActivity injectedInstance,
            EligibleAccountsPresenter instance) {
        injectedInstance.presenter = instance;
    }
}
