/*
 * Static helper that unwraps the UserInfoView holder through EnrolledModule.unwrapUserInfoView and
 * fails with a NullPointerException if the result is null.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;

public final class UserInfoViewFactory {
    public static UserInfoView provideView(EnrolledModule module, ValueHolder<UserInfoView> view) {
        return Preconditions.checkNotNullFromProvides(module.unwrapUserInfoView(view));
    }
}
