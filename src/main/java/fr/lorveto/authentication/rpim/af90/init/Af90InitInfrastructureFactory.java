/*
 * Exposes the InitView returned by Af90InitFactory.getView as an injectable dependency, throwing
 * NullPointerException if that view is null.
 */
package fr.lorveto.authentication.rpim.af90.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitView;

public final class Af90InitInfrastructureFactory {
    public static InitView provide(Af90InitFactory af90InitFactory) {
        return Preconditions.checkNotNullFromProvides(af90InitFactory.getView());
    }
}
