/*
 * Provides a ChannelMapper built by AssistanceDetailModule.createDetailResources from a
 * ResourceStringProvider; a null mapper from the module makes Dagger's check throw a
 * NullPointerException.
 */
package fr.lorveto.assistance;

import fr.lorveto.assistance.detail.infrastructure.ChannelMapper;
import fr.lorveto.shared.android.util.ResourceStringProvider;

public final class AssistanceDetailInfrastructureFactory {
    public static ChannelMapper provideAssistanceDetailInfrastructure(AssistanceDetailModule assistanceDetailModule, ResourceStringProvider resourceStringProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(assistanceDetailModule.createDetailResources(resourceStringProvider));
    }
}
