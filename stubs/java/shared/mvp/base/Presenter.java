package shared.mvp.base;

/**
 * Stand-in for shared.mvp.base.Presenter (outside library, not served); only what TabletWidgetPageViewController calls.
 */
public interface Presenter<V> {
}
