/*
 * Dagger Factory for ConsentSelection that keeps its ConsentSelectionProvider and, on every get(),
 * asks it again through provideInstance, with a null result rejected by checkNotNullFromProvides.
 */
package fr.lorveto.econsentement.common;

public final class ModuleDependencyFactory implements dagger.internal.Factory<ConsentSelection> {
    public final ConsentSelectionProvider module;

    public ModuleDependencyFactory(ConsentSelectionProvider consentSelectionProvider) {
        this.module = consentSelectionProvider;
    }

    public static ModuleDependencyFactory create(ConsentSelectionProvider consentSelectionProvider) {
        return new ModuleDependencyFactory(consentSelectionProvider);
    }

    public static ConsentSelection provideInstance(ConsentSelectionProvider consentSelectionProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(consentSelectionProvider.createConsentSelection());
    }

    @Override
    public ConsentSelection get() {
        // Whether repeated calls share one ConsentSelection is up to createConsentSelection; this
        // factory caches nothing.
        return provideInstance(this.module);
    }
}
