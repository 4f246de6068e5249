/*
 * Supplies the OptionTravelSelection from OptionTravelModule.provideRepository. It offers two
 * routes: a Factory instance that reads its stored module on each get(), and a static proxy that
 * takes the module directly.
 */
package fr.lorveto.option_travel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.init.repository.OptionTravelSelection;

public final class OptionTravelInitRepositoryFactory implements Factory<OptionTravelSelection> {
    /**
     * The module is set once by the constructor or by create and used by every get().
     */
    public final OptionTravelModule module;

    public OptionTravelInitRepositoryFactory(OptionTravelModule optionTravelModule) {
        this.module = optionTravelModule;
    }

    public static OptionTravelInitRepositoryFactory create(OptionTravelModule optionTravelModule) {
        return new OptionTravelInitRepositoryFactory(optionTravelModule);
    }

    public static OptionTravelSelection proxyProvideInitRepository(OptionTravelModule optionTravelModule) {
        return Preconditions.checkNotNullFromProvides(optionTravelModule.provideRepository());
    }

    /**
     * Each call asks the module again, so whether one selection is shared across callers depends
     * on provideRepository.
     */
    @Override
    public OptionTravelSelection get() {
        return OptionTravelInitRepositoryFactory.proxyProvideInitRepository(this.module);
    }
}
