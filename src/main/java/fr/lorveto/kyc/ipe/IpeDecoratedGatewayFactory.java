/*
 * Obtains a CoercionScreenNavigator from a ValueHolder by way of PresenterFactory.unwrapView. It
 * throws through the provides check when the result is null.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;

public final class IpeDecoratedGatewayFactory {
    public static CoercionScreenNavigator provideDecoratedGateway(PresenterFactory module, com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator> decorator) {
        return Preconditions.checkNotNullFromProvides(module.unwrapView(decorator));
    }
}
