package fr.lorveto.demat.routing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.routing.infrastructure.Router;
import fr.lorveto.demat.routing.infrastructure.RouterImpl;

import java.util.concurrent.Executor;

public final class RouterFactory implements Factory<Router> {

    /**
     * Builds the router through RoutingFactory; Preconditions.e wraps the result before it is
     * returned.
     */
    public static Router create(Executor executor, RouterImpl routingController) {
        return Preconditions.e(RoutingFactory.createRouter(executor, routingController));
    }

}
