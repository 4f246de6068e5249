package mobile.app.core.dashboard;

import android.content.res.Resources;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.util.concurrent.Executor;

import kotlin.Unit;

import mobile.app.core.dashboard.content.widgets.DashboardContent;
import mobile.app.core.di.MainDependencies;


import platform.core.data.api.cache.CacheStore;
import platform.core.data.api.calls.InboxCall;
import platform.core.data.api.calls.RequestCall;
import platform.core.data.client.requests.MessagesRequest;
import platform.core.features.modules.mapping.MessageMapper;
import platform.core.services.app.format.ValueFormatter;
import platform.core.services.app.network.client.ApiClient;
import platform.core.services.app.network.errors.ErrorHandler;
import platform.core.services.app.network.mappers.RequestMapper;
import platform.core.services.logging.AppLogger;
import platform.core.services.scheduling.TaskScheduler;
import platform.core.util.proxy.Holder;
import platform.core.util.proxy.ProxyFactory;

/**
 * Stand-in for mobile.app.core.dashboard.DashboardModule (outside library, not served); only what DashboardFragment calls.
 */
public class DashboardModule {
    /** The view the model talks to: whatever the holder holds (the fragment fills it while started). */
    public <V> V provideModelHolder(Class<V> type, Holder<V> holder) {
        return ProxyFactory.toHolder(type, holder);
    }

    public DashboardCallbacks provideCallbacks(Holder<DashboardCallbacks> holder) {
        return ProxyFactory.toHolder(DashboardCallbacks.class, holder);
    }

    public DashboardRepository provideRepository(Holder<DashboardRepository> holder) {
        return ProxyFactory.toHolder(DashboardRepository.class, holder);
    }

    public MessagesRequest provideMessagesRequest(RequestMapper<Unit, BmmRecupMsgRecuResponse> mapper, ApiClient apiClient, ErrorHandler errorHandler) {
        return new MessagesRequest(mapper, apiClient, errorHandler);
    }

    public DashboardModel provideDashboardModel(Executor executor, CacheStore cacheStore, Object view, TaskScheduler scheduler,
                                                Resources resources, DeviceInfoManager deviceHelper, AppLogger logger, ValueFormatter valueFormatter,
                                                RequestCall messagesCall, DashboardCallbacks callbacks, MainDependencies dependencies) {
        return new DashboardModel(executor, view, callbacks);
    }

    public DashboardContent provideDashboardContent(Executor executor, InboxCall inboxCall, MessageMapper messageMapper, DashboardRepository repository, Resources resources) {
        return new DashboardContent(executor, inboxCall, messageMapper, repository, resources);
    }
}
