/*
 * Presenter for the vocal error screen; SettingsReturnSubscriber and VocalOtpSubscriber read its
 * view.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class VocalErrorPresenter extends BasePresenter<VocalErrorView>
{
}
