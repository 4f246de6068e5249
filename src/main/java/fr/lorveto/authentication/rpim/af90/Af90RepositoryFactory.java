/*
 * Provides the Af90Session held by an Af90SessionProvider. get delegates to newInstance with the
 * stored module, which reads getSession and rejects null with a NullPointerException.
 */
package fr.lorveto.authentication.rpim.af90;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Af90RepositoryFactory implements Factory<Af90Session> {
    public final Af90SessionProvider module;

    public Af90RepositoryFactory(Af90SessionProvider af90SessionProvider) {
        this.module = af90SessionProvider;
    }

    public static Af90RepositoryFactory create(Af90SessionProvider af90SessionProvider) {
        return new Af90RepositoryFactory(af90SessionProvider);
    }

    public static Af90Session newInstance(Af90SessionProvider af90SessionProvider) {
        return Preconditions.checkNotNullFromProvides(af90SessionProvider.getSession());
    }

    @Override
    public Af90Session get() {
        // No session is built here; each call returns whatever getSession returns at that moment.
        return newInstance(this.module);
    }
}
