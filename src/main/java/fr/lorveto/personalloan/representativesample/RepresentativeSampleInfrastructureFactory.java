/*
 * Supplies the RepresentativeSampleView held by a RepresentativeSampleHolder for injection. Each
 * call reads the holder again and throws a NullPointerException if it returns no view.
 */
package fr.lorveto.personalloan.representativesample;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleView;

public final class RepresentativeSampleInfrastructureFactory {
    public static RepresentativeSampleView provideInfrastructure(RepresentativeSampleHolder representativeSampleHolder) {
        // The holder's view is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(representativeSampleHolder.getView());
    }
}
