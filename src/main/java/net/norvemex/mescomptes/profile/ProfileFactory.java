package net.norvemex.mescomptes.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.profile.AvatarPlaceholderPresenter;

/**
 * Provides the avatar placeholder from {@link ProfileModule}: as a provider (create) for the
 * components that keep providers, or directly (provideAvatarPlaceholder).
 */
public final class ProfileFactory implements Factory<AvatarPlaceholderPresenter> {
    private final ProfileModule module;

    public ProfileFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public AvatarPlaceholderPresenter get() {
        return provideAvatarPlaceholder(module);
    }

    public static ProfileFactory create(ProfileModule module) {
        return new ProfileFactory(module);
    }

    public static AvatarPlaceholderPresenter provideAvatarPlaceholder(ProfileModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAvatarPlaceholder());
    }
}
