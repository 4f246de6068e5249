/*
 * Unwraps the ProfileUnderAgeView from its ValueHolder through ProfileInfoModule, and throws
 * NullPointerException if getDecorated() yields null.
 */
package fr.lorveto.android.common.profile.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.profile.ProfileUnderAgeView;

public final class ProfilePresenterFactory {
    public static ProfileUnderAgeView provide(ProfileInfoModule module, com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> profileValueHolder) {
        return Preconditions.checkNotNullFromProvides(module.unwrapProfilePresenter(profileValueHolder));
    }
}
