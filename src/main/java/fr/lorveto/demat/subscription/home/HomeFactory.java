package fr.lorveto.demat.subscription.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.home.infrastructure.HomeController;
import fr.lorveto.demat.subscription.home.infrastructure.HomeControllerImpl;

import java.util.concurrent.Executor;

public final class HomeFactory {

    /**
     * Builds the controller through HomeComponents; Preconditions.checkNotNullFromProvides wraps the result before it is
     * returned.
     */
    public static HomeController create(Executor executor, HomeControllerImpl controller) {
        return Preconditions.checkNotNullFromProvides(HomeComponents.createController(executor, controller));
    }
}
