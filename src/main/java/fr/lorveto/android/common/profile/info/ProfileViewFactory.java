/*
 * Unwraps the ProfileStatusView from its ValueHolder through ProfileInfoModule and rejects null.
 * For an ExecutingProfile holder, the result is the holder itself.
 */
package fr.lorveto.android.common.profile.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.profile.ProfileStatusView;

public final class ProfileViewFactory {
    public static ProfileStatusView provide(ProfileInfoModule module, com.elnovex.executordecorator.ValueHolder<ProfileStatusView> profileViewValueHolder) {
        return Preconditions.checkNotNullFromProvides(module.unwrapProfileView(profileViewValueHolder));
    }
}
