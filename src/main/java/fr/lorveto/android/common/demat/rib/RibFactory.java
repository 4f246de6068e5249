package fr.lorveto.android.common.demat.rib;

/**
 * Supplies the RibView as the decorator's k() result.
 */
public final class RibFactory {
    public static RibView provideRib(RibModule ribModule, com.elnovex.executordecorator.a<RibView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ribModule.unwrapRib(decorator));
    }
}
