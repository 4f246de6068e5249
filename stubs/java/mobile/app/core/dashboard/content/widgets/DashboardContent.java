package mobile.app.core.dashboard.content.widgets;

import android.content.res.Resources;

import fr.lorveto.core.repository.dashboard.DashboardRepository;

import java.util.concurrent.Executor;

import platform.core.data.api.calls.InboxCall;
import platform.core.features.modules.mapping.MessageMapper;

/**
 * Stand-in for mobile.app.core.dashboard.content.widgets.DashboardContent (outside library, not served); only what DashboardFragment calls.
 */
public class DashboardContent {
    public final Executor executor;
    public final InboxCall inboxCall;
    public final MessageMapper messageMapper;
    public final DashboardRepository repository;
    public final Resources resources;

    public DashboardContent(Executor executor, InboxCall inboxCall, MessageMapper messageMapper, DashboardRepository repository, Resources resources) {
        this.executor = executor;
        this.inboxCall = inboxCall;
        this.messageMapper = messageMapper;
        this.repository = repository;
        this.resources = resources;
    }
}
