package fr.lorveto.transfer.infonofees;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesView;

/**
 * Supplies the InfoNoFeesView by asking the held screen for its view on each get(), so the result
 * follows the screen's current view.
 */
public final class InfoNoFeesInfrastructureFactory implements Factory<InfoNoFeesView> {
    @Override
    public InfoNoFeesView get() {
        return provideInfrastructure(screen);
    }

    private final InfoNoFeesScreen screen;

    public InfoNoFeesInfrastructureFactory(InfoNoFeesScreen screen) {
        this.screen = screen;
    }

    public static InfoNoFeesView provideInfrastructure(InfoNoFeesScreen screen) {
        // Preconditions.checkNotNullFromProvides is applied to the returned view; its behaviour on a null view is not
        // visible here.
        return Preconditions.checkNotNullFromProvides(screen.getView());
    }
}
