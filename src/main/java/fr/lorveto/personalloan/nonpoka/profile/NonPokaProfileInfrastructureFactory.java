/*
 * Exposes the ProfileView held by a ProfileViewHolder as an injectable value, and throws a
 * NullPointerException when the holder returns null.
 */
package fr.lorveto.personalloan.nonpoka.profile;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileView;

public final class NonPokaProfileInfrastructureFactory {
    public static ProfileView provideInfrastructure(ProfileViewHolder profileViewHolder) {
        // The holder's view is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(profileViewHolder.getView());
    }
}
