/*
 * Provides the signature view by returning CardUpgradeSignatureHolder.getView.
 * checkNotNullFromProvides throws NullPointerException when the holder has no view.
 */
package fr.lorveto.cardupgrade.signature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.signature.infrastructure.SignatureView;

public final class SignatureInfrastructureFactory {
    public static SignatureView provideInfrastructure(CardUpgradeSignatureHolder cardUpgradeSignatureHolder) {
        return Preconditions.checkNotNullFromProvides(cardUpgradeSignatureHolder.getView());
    }
}
