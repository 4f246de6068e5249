package fr.lorveto.demat.routing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.routing.infrastructure.Router;
import fr.lorveto.demat.routing.infrastructure.RouterImpl;

import java.util.concurrent.Executor;

public final class RouterFactory {

    /**
     * Builds the router through RoutingFactory; Preconditions.checkNotNullFromProvides wraps the result before it is
     * returned.
     */
    public static Router create(Executor executor, RouterImpl routingController) {
        return Preconditions.checkNotNullFromProvides(RoutingFactory.createRouter(executor, routingController));
    }

}
