/*
 * Static helper that builds the controller from a presenter, a view decorator and a tracker;
 * analytics must still be injected separately.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class ModifyAccountNameViewControllerFactory {
    public static ModifyAccountNameViewController create(AccountNamePresenter presenter, com.elnovex.executordecorator.ValueHolder<AccountNameView> viewDecorator, AnalyticsTracker2 tracker) {
        return new ModifyAccountNameViewController(presenter, viewDecorator, tracker);
    }
}
