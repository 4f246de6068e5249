package net.norvemex.mescomptes.dashboard.presenter;

import fr.lorveto.core.entity.widget.Widget;

import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

/**
 * Base class for generating widget display models
 */
public abstract class WidgetPresenter<W> {

    /**
     * Concrete widget type this presenter accepts; used to filter generic widgets before casting.
     */
    public final Class<W> widgetClass;

    public WidgetPresenter(Class<W> widgetClass) {
        this.widgetClass = widgetClass;
    }

    /**
     * Create a typed display model
     * @param widget the widget data
     * @return the display model
     */
    public abstract DashboardWidgetDisplayModel createDisplayModel(W widget);

    /**
     * Create a display model from a generic widget
     * @param widget the data
     * @return the display model
     */
    public DashboardWidgetDisplayModel toDisplayModel(Widget widget) {
        // Extra test, to make sure this widget matches concrete presenter
        if (widgetClass.isInstance(widget)) {
            // The cast cannot fail because isInstance was checked just above.
            return createDisplayModel(widgetClass.cast(widget));
        }
        // A widget of another type yields null, so callers must handle a missing display model.
        return null;
    }
}
