package platform.core.data.api.calls;

import platform.core.data.client.requests.MessagesRequest;
import platform.core.services.scheduling.TaskScheduler;

/**
 * Stand-in for platform.core.data.api.calls.InboxCall (outside library, not served); only what DashboardFragment calls.
 */
public class InboxCall {
    public final TaskScheduler scheduler;
    public final MessagesRequest request;

    public InboxCall(TaskScheduler scheduler, MessagesRequest request) {
        this.scheduler = scheduler;
        this.request = request;
    }
}
