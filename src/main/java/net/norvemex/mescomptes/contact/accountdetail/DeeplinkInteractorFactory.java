/*
 * Supplies the DeepLinkResolver for account messages by asking AccountMessageInteractorModule to
 * build it from a GreenDeeplinkProvider. get reads a fresh provider value and hands it, with the
 * stored module, to the static provideDeepLinkResolver. A caller that already holds both values
 * can call that static method directly, and create only wraps the constructor.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.account.message.interactor.DeepLinkResolver;

import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;

public final class DeeplinkInteractorFactory implements Factory<DeepLinkResolver> {
    public final AccountMessageInteractorModule module;
    public final Provider<GreenDeeplinkProvider> greenDeeplinkProvider;

    public DeeplinkInteractorFactory(AccountMessageInteractorModule module, Provider<GreenDeeplinkProvider> greenDeeplinkProvider) {
        this.module = module;
        this.greenDeeplinkProvider = greenDeeplinkProvider;
    }

    @Override
    public DeepLinkResolver get() {
        // No result is kept here, so two get calls ask the module twice and may return two
        // different resolvers.
        return provideDeepLinkResolver(module, greenDeeplinkProvider.get());
    }

    public static DeeplinkInteractorFactory create(AccountMessageInteractorModule module, Provider<GreenDeeplinkProvider> greenDeeplinkProvider) {
        return new DeeplinkInteractorFactory(module, greenDeeplinkProvider);
    }

    /**
     * Wraps the green deep link provider into the resolver; a null result from the module is
     * rejected by Preconditions.checkNotNullFromProvides.
     */
    public static DeepLinkResolver provideDeepLinkResolver(AccountMessageInteractorModule module, GreenDeeplinkProvider greenDeeplinkProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkCorrector(greenDeeplinkProvider));
    }
}
