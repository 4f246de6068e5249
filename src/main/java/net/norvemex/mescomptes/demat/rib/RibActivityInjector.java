/*
 * Static setters that DaggerRibComponent uses to write analytics, the RibView value holder and the
 * presenter into RibFragment's fields. Each call simply overwrites the field, and none of them
 * checks for null.
 */
package net.norvemex.mescomptes.demat.rib;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.demat.rib.RibPresenter;
import fr.lorveto.android.common.demat.rib.RibView;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class RibActivityInjector {
  public static void injectAnalytics(RibFragment fragment, AnalyticsTracker2 analytics) {
    fragment.analytics = analytics;
  }

  public static void injectExecutor(RibFragment fragment, ValueHolder<RibView> executor) {
    fragment.decorator = executor;
  }

  public static void injectRibPresenter(RibFragment fragment, RibPresenter ribPresenter) {
    fragment.presenter = ribPresenter;
  }
}
