package net.norvemex.mescomptes.profile

import fr.lorveto.android.common.profile.AvatarPlaceholderPresenter

/**
 * Provides the profile avatar placeholder of the app (its civility icons): the home's drawer
 * header and the pre-home user list map users through it.
 */
class ProfileModule {
    fun provideAvatarPlaceholder(): AvatarPlaceholderPresenter = ProfileIconResolver()
}
