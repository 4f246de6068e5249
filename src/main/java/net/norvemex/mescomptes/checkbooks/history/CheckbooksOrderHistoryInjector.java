/*
 * Static helpers that write the history activity's analytics, presenter and view-holder fields
 * directly, so the component can fill them without setters. Each call overwrites the field with
 * whatever value is passed, null included.
 */
package net.norvemex.mescomptes.checkbooks.history;

import fr.lorveto.android.common.checkbooks.history.CheckbooksHistoryView;
import fr.lorveto.android.common.checkbooks.history.HistoryPresenter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

@SuppressWarnings("unused")
public final class CheckbooksOrderHistoryInjector {
    public static void injectAnalytics(final CheckbooksOrderHistoryActivity target, final AnalyticsTracker2 value) {
        target.analyticsTracker = value;
    }

    public static void injectPresenter(final CheckbooksOrderHistoryActivity target, final HistoryPresenter value) {
        target.presenter = value;
    }

    /**
     * The holder is stored in the activity's executorDecorator field.
     */
    public static void injectPresenterProvider(final CheckbooksOrderHistoryActivity target,
            final com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> value) {
        target.executorDecorator = value;
    }

}
