package fr.lorveto.multiprofile.parametervisibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ParameterVisibilityView held by its view holder.
 */
public final class ParameterVisibilityServiceFactory implements Factory<ParameterVisibilityView> {
    public static ParameterVisibilityView provideParameterVisibilityService(ParameterVisibilityViewHolder parameterVisibilityViewHolder) {
        // The holder's view goes through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(parameterVisibilityViewHolder.getView());
    }
}
