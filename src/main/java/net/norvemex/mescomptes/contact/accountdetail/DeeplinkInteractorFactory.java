package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.account.message.interactor.DeepLinkResolver;

import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;

public final class DeeplinkInteractorFactory implements Factory<DeepLinkResolver> {
    /**
     * Wraps the green deep link provider into the resolver; a null result from the module is
     * rejected by Preconditions.e.
     */
    public static DeepLinkResolver provideDeepLinkResolver(AccountMessageInteractorModule module, GreenDeeplinkProvider greenDeeplinkProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkCorrector(greenDeeplinkProvider));
    }
}
