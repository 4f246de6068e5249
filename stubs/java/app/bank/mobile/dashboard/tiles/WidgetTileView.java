package app.bank.mobile.dashboard.tiles;

/**
 * Stand-in for app.bank.mobile.dashboard.tiles.WidgetTileView (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public interface WidgetTileView {
}
