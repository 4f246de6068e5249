/*
 * Hands out the view held by the init-check-opposition module. Preconditions rejects a null view
 * with a NullPointerException rather than letting it be injected.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView;

public final class OppositionGatewayFactory {
    public static InitCheckOppoView provide(InitCheckOppositionModule initCheckOppositionModule) {
        return Preconditions.checkNotNullFromProvides(initCheckOppositionModule.getView());
    }
}
