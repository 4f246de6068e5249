/*
 * Injects a ProfilePresenter from the provider into ProfileFragment's presenter13 field.
 * injectMembers casts its argument, so the argument must be a ProfileFragment, and it calls the
 * provider once per injection.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import javax.inject.Provider;

public final class ProfilePresenterInjector
{
    private Provider<ProfilePresenter> presenterProvider;

    public ProfilePresenterInjector(Provider<ProfilePresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(ProfileFragment profilefragment, ProfilePresenter profilepresenter)
    {
        profilefragment.presenter13 = profilepresenter;
    }

    public final void injectMembers(Object obj)
    {
        injectPresenter((ProfileFragment)obj, presenterProvider.get());
    }

}
