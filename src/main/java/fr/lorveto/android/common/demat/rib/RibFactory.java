package fr.lorveto.android.common.demat.rib;

/**
 * Supplies the RibView as the decorator's getDecorated() result.
 */
public final class RibFactory {
    public static RibView provideRib(RibModule ribModule, com.elnovex.executordecorator.ValueHolder<RibView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ribModule.unwrapRib(decorator));
    }
}
