/*
 * Provides one static setter for each injected field of the terms activity, and each setter
 * assigns its value straight to the matching public field. Together they set the presenter and the
 * two ValueHolders the activity registers itself in, so they must run before onCreate calls the
 * presenter.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

@SuppressWarnings("ALL")
public final class AggregationCguActivityInjector {
  public static void setPresenter(AggregationCguActivity receiver, CguPresenter presenter) {
    receiver.presenter = presenter;
  }

  public static void setViewDecorator(AggregationCguActivity receiver,
      ValueHolder<CguView> viewDecorator) {
    receiver.viewDecorator = viewDecorator;
  }

  public static void setConnectionViewDecorator(AggregationCguActivity receiver,
      ValueHolder<ConnectionModeView> connectionViewDecorator) {
    receiver.connectionViewDecorator = connectionViewDecorator;
  }
}
