/*
 * Supplies a GeographicalPilotView by asking a stored GeographicalPilotPresenter for its view;
 * create throws NullPointerException if getView returns null.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot;

public final class GeographicalPilotFactory implements dagger.internal.Factory<GeographicalPilotView> {

    public final GeographicalPilotPresenter presenter;

    public GeographicalPilotFactory(GeographicalPilotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GeographicalPilotView get() {
        // Calls getView on every request; the presenter is held directly, not through a provider.
        return create(presenter);
    }

    public static GeographicalPilotView create(GeographicalPilotPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(presenter.getView());
    }
}
