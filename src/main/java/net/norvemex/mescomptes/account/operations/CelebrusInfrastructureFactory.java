package net.norvemex.mescomptes.account.operations;

import dagger.internal.Factory;

import fr.lorveto.celebrus.rop.infrastructure.BannerView;

/**
 * Dagger factory exposing the module's banner view, null-checked by dagger.internal.c.
 */
public final class CelebrusInfrastructureFactory {
  public static BannerView provideInfrastructure(CelebrusRopViewHolder module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getCelebrusRopView());
  }
}
