package lib.bank.data.model.widget;

/**
 * Stand-in for lib.bank.data.model.widget.WidgetModel (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public class WidgetModel {
}
