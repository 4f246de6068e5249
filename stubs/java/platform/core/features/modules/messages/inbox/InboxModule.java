package platform.core.features.modules.messages.inbox;

/**
 * Stand-in for platform.core.features.modules.messages.inbox.InboxModule (outside library, not served); only what DashboardFragment calls.
 */
public class InboxModule {
}
