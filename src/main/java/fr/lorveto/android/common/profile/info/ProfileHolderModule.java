/*
 * Builds the two view holders for the profile screen, each a new object wrapping the given
 * MainThreadExecutor: a DeferredProfileListener for ProfileUnderAgeView and an ExecutingProfile
 * for ProfileStatusView.
 */
package fr.lorveto.android.common.profile.info;

import fr.lorveto.android.common.profile.DeferredProfileListener;
import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.shared.android.MainThreadExecutor;

public class ProfileHolderModule {

    public com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> provideProfilePresenter(MainThreadExecutor mainThreadExecutor) {
        return new DeferredProfileListener(mainThreadExecutor);
    }

    public com.elnovex.executordecorator.ValueHolder<ProfileStatusView> provideExecutingProfile(MainThreadExecutor mainThreadExecutor) {
        return new ExecutingProfile(mainThreadExecutor);
    }

}
