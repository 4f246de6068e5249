/*
 * Supplies a ParameterVisibilityView by reading it from the stored ParameterVisibilityViewHolder
 * on every get call, and a null view raises NullPointerException. create only calls the
 * constructor, and no view is cached, so each get reflects the holder's current view.
 */
package fr.lorveto.multiprofile.parametervisibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParameterVisibilityServiceFactory implements Factory<ParameterVisibilityView> {
  /**
   * Not checked at construction, so a null holder fails only once get dereferences it.
   */
  public final ParameterVisibilityViewHolder parameterVisibilityViewHolder;

  public ParameterVisibilityServiceFactory(ParameterVisibilityViewHolder parameterVisibilityViewHolder) {
    this.parameterVisibilityViewHolder = parameterVisibilityViewHolder;
  }

  @Override
  public ParameterVisibilityView get() {
    return provideParameterVisibilityService(parameterVisibilityViewHolder);
  }

  public static ParameterVisibilityServiceFactory create(ParameterVisibilityViewHolder parameterVisibilityViewHolder) {
    return new ParameterVisibilityServiceFactory(parameterVisibilityViewHolder);
  }

    public static ParameterVisibilityView provideParameterVisibilityService(ParameterVisibilityViewHolder parameterVisibilityViewHolder) {
        // The holder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(parameterVisibilityViewHolder.getView());
    }
}
