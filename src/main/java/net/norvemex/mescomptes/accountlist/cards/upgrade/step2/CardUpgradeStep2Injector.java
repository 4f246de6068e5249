/*
 * Static helpers that each assign one injected dependency to a public field of the step-2
 * activity. onCreate calls setValue on presenterDecorator and load on presenter, so both must be
 * assigned by injection before those lines run.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import fr.lorveto.android.common.managers.ScopeManager;

public final class CardUpgradeStep2Injector {

    public static void injectPresenterDecorator(CardUpgradeStep2Activity instance,
                                                com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> presenterDecorator) {
        instance.presenterDecorator = presenterDecorator;
    }

    public static void injectPresenter(CardUpgradeStep2Activity instance,
                                       UpgradeStep2Actions presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(CardUpgradeStep2Activity instance, ScopeManager manager) {
        instance.commonManager = manager;
    }
}
