/*
 * Static setters that write the presenter and the view holder into the activity's public fields;
 * DaggerConfirmComponent calls both while it injects the activity.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm;

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationView;

public final class ConfirmActivityInjector {
    public static void injectPresenter(AggregationConfirmInternalAccountActivity instance, ConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectExecutorPresenter(AggregationConfirmInternalAccountActivity instance, com.elnovex.executordecorator.ValueHolder<ConfirmationView> executorPresenter) {
        instance.executorPresenter = executorPresenter;
    }
}
