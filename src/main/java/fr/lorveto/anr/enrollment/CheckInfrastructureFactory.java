/*
 * Supplies the AnrEligibilityView by reading it from AnrCheckViewHolder at every get(). The view
 * must already be set on the holder when get() runs, because a null view makes provide throw a
 * NullPointerException.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.anr.enrollment.infrastructure.check.AnrEligibilityView;

public final class CheckInfrastructureFactory implements Factory<AnrEligibilityView> {
  private final AnrCheckViewHolder anrCheckViewHolder;

  public CheckInfrastructureFactory(AnrCheckViewHolder anrCheckViewHolder) {
    this.anrCheckViewHolder = anrCheckViewHolder;
  }

  public static AnrEligibilityView provide(AnrCheckViewHolder holder) {
    return Preconditions.checkNotNullFromProvides(holder.getView());
  }

  @Override
  public AnrEligibilityView get() {
    return provide(this.anrCheckViewHolder);
  }
}
