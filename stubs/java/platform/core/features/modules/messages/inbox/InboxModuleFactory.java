package platform.core.features.modules.messages.inbox;

import platform.core.data.api.calls.InboxCall;
import platform.core.data.client.requests.MessagesRequest;
import platform.core.services.scheduling.TaskScheduler;

/**
 * Stand-in for platform.core.features.modules.messages.inbox.InboxModuleFactory (outside library, not served); only what DashboardFragment calls.
 */
public final class InboxModuleFactory {
    private InboxModuleFactory() {
    }

    public static InboxCall create(InboxModule module, TaskScheduler scheduler, MessagesRequest request) {
        return new InboxCall(scheduler, request);
    }
}
