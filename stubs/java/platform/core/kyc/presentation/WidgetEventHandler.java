package platform.core.kyc.presentation;

/**
 * Stand-in for platform.core.kyc.presentation.WidgetEventHandler (outside library, not served); only what DashboardFragment calls.
 */
public class WidgetEventHandler {
    public final WidgetListener listener;

    public WidgetEventHandler(WidgetListener listener) {
        this.listener = listener;
    }
}
