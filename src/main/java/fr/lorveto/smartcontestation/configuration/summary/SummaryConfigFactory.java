/*
 * Supplies a SummaryView for Dagger by asking the held SummaryPresenter for its view. get() calls
 * the static provideSummaryConfig, so both paths share one null check.
 */
package fr.lorveto.smartcontestation.configuration.summary;

import dagger.internal.Factory;
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryView;

public final class SummaryConfigFactory implements Factory<SummaryView> {
  private final SummaryPresenter presenter;

  public SummaryConfigFactory(SummaryPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The view is read from the presenter at call time, and a null view makes
   * checkNotNullFromProvides throw a NullPointerException instead of returning null.
   */
  public static SummaryView provideSummaryConfig(SummaryPresenter presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(presenter.getView());
  }

  @Override
  public SummaryView get() {
    return provideSummaryConfig(presenter);
  }
}
