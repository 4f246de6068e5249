/*
 * Static setters the component uses to assign the activity's presenter and viewWrapper fields.
 * They only assign, so the order of calls does not matter and a later call overwrites an earlier
 * one.
 */
package net.norvemex.mescomptes.profile.aggregation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfilePresenterContract;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileView;

public final class AggregationProfileActivityInjector {

  public static void injectPresenter(AggregationProfileActivity instance,
      AggregationProfilePresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewWrapper(AggregationProfileActivity instance,
      ValueHolder<AggregationProfileView> viewWrapper) {
    instance.viewWrapper = viewWrapper;
  }
}
