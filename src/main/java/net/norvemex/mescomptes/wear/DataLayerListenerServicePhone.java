/*
 * Answers the paired watch through the Wearable message API. On creation it makes sure versioning
 * URLs are known, fetching them through VersioningPresenter if needed, and then builds its
 * dependencies through the data-layer component. Messages that arrive before that are queued in
 * pendingEvents and replayed in onStartCommand. Messages are routed by path, and the WearPresenter
 * answers through the WearView callbacks, which send to the node of the last request. Versioning
 * or injection failures send an error message and stop the service.
 */
package net.norvemex.mescomptes.wear;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.android.common.wear.WearPresenter;
import fr.lorveto.android.common.wear.WearView;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.wear.common.model.WearViewModel;
import fr.lorveto.wear.common.transformer.DataMapTransformer;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.splashscreen.SplashActivity;
import net.norvemex.mescomptes.webview.WebViewActivity;
import net.norvemex.mescomptes.wear.versioning.VersioningCallback;
import net.norvemex.mescomptes.wear.versioning.VersioningPresenter;

import timber.log.Timber;

/**
 * Handles messages received from the paired watch.
 */
public class DataLayerListenerServicePhone extends WearableListenerService implements MessageClient.OnMessageReceivedListener, WearView, VersioningCallback
{
	public DataMapTransformer transformer;

	public SessionStore session;

	public SegmentResourceProvider contactUtils;

	public LoginNavigator loginHelper;

	public AnalyticsTracker2 analytics;

	public WearPresenter wearCommunicator;

	/**
	 * Node that sent the last /request. sendToWatch replies to it and clears it; with no requester
	 * it uses the "*" node id.
	 */
	public String requestNodeId;

	/**
	 * Set only once injection succeeds; until then incoming messages are queued instead of
	 * handled.
	 */
	public boolean dependenciesReady;

	public List<MessageEvent> pendingEvents = new ArrayList<>();

	@Override
	public void onMessageReceived(final MessageEvent messageEvent)
	{
		Timber.d("onMessageReceived(): %s", messageEvent);
		if (dependenciesReady)
		{
			handleMessage(messageEvent);
		}
		else
		{
			pendingEvents.add(messageEvent);
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		final DataSourceFactory dataSource = AppComponentHolder.INSTANCE.getComponent().getDataSourceFactory();
		// Without versioning URLs, injection waits for the version check, which continues through
		// onSuccess2 or ends through onFailure2.
		if (dataSource.getVersioningUrls() == null || dataSource.getVersioningUrls().isEmpty())
		{
			new VersioningPresenter(this).checkVersion();
		}
		else
		{
			injectDependencies();
		}
	}

	@Override
	public void onDestroy()
	{
		getMessageClient().removeListener(this);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId)
	{
		// The listener is added on each start command and removed in onDestroy; queued events are
		// replayed here through handleMessage.
		getMessageClient().addListener(this);
		for (final MessageEvent event : pendingEvents)
		{
			handleMessage(event);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	// ===================================================================
	// Private Methods
	// ===================================================================

	public final void injectDependencies()
	{
		try
		{
			final AppComponentHolder componentHolder = AppComponentHolder.INSTANCE;
			// The first stored user supplies the id. With no users the id is null, and WearModule
			// then builds no offline balance service.
			final List<User> activeUsers = componentHolder.getComponent().getUserRepository().getAllUsers();
			final User activeUser = !activeUsers.isEmpty() ? activeUsers.get(0) : null;
			final String userId = activeUser != null ? activeUser.getIdentifier() : null;

			DaggerDataLayerListenerComponent.builder() //
					.setAppComponent(componentHolder.getComponent()) //
					.setWearModule(new WearModule(userId, this)).build().injectMembers(this);
			dependenciesReady = true;
		}
		catch (final NetworkException exception)
		{
			// A NetworkException while loading users or building the graph tells the watch and
			// stops the service; other exceptions are not caught here.
			sendErrorToWatch("error injecting dependencies");
		}
	}

	public final void handleMessage(final MessageEvent messageEvent)
	{
		// Paths not listed are ignored.
		switch (messageEvent.getPath())
		{
			case "/request":
				Timber.d("proceeding request message");
				// The sender is remembered so the reply produced by load() goes back to it.
				requestNodeId = messageEvent.getSourceNodeId();
				wearCommunicator.load();
				break;
			case "/call":
				Timber.d("proceeding call message");
				final Intent intent = new Intent(Intent.ACTION_DIAL);
				// Dials the number resource chosen for the session's segment. NEW_TASK is needed
				// because a service, not an activity, starts it.
				final Uri uri = Uri.parse("tel:" + getString(contactUtils.getSegmentPhoneResId(session.getSegment())));
				intent.setData(uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;
			case "/track":
				// The payload bytes, decoded with the default charset, become the analytics event
				// name.
				analytics.newContent("Android wear").withEvent(new String(messageEvent.getData())).send();
				break;
			case "/chat":
				Timber.d("proceeding chat message");
				wearCommunicator.refresh();
				break;
		}
	}

	public final void sendErrorToWatch(final String message)
	{
		Timber.d(message);
		// stopSelf does not wait: the send completes or fails asynchronously, and the outcome is
		// only logged.
		sendToWatch("/message", "error".getBytes());
		stopSelf();
	}

	public final void sendToWatch(final String path, final byte[] data)
	{
		final MessageClient messageClient = getMessageClient();
		final String nodeId = requestNodeId != null ? requestNodeId : "*";

		messageClient.sendMessage(nodeId, path, data).addOnSuccessListener(new OnSuccessListener<Integer>() {
			@Override
			public void onSuccess(final Integer result)
			{
				Timber.d("sendMessageToWatch success: %s", result);
			}
		}) //
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(final Exception e)
					{
						Timber.d("sendMessageToWatch failure: %s", e.getMessage());
					}
				});
		// Cleared as soon as the send is queued, so the requester's node id is used for one reply
		// only.
		requestNodeId = null;
	}

	public final MessageClient getMessageClient()
	{
		return Wearable.getMessageClient(this);
	}

	@Override
	public void onSuccess2()
	{
		injectDependencies();
	}

	@Override
	public void onFailure2()
	{
		sendErrorToWatch("error retrieving versioning");
	}

	@Override
	public void showGuest()
	{
		// A guest goes through the splash screen, which receives in its extras the login
		// navigator's redirect intent for the chat page.
		final Intent intent = loginHelper.getRedirectIntent(this, WebViewActivity.createIntent(this, ServiceEndpoint.CHAT_OPEN));
		final Bundle extras = new Bundle();
		extras.putParcelable("EXTRA_REDIRECT_INTENT", intent);
		final Intent splash = SplashActivity.createBundleIntent(this, extras);
		splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(splash);
	}

	@Override
	public void showMember()
	{
		final Intent redirectIntent = WebViewActivity.createIntent(this, ServiceEndpoint.CHAT_OPEN);
		redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(redirectIntent);
	}

	@Override
	public void showError()
	{
		// Presenter errors reach the watch as "tutorial" on /message, while injection and
		// versioning failures send "error".
		sendToWatch("/message", "tutorial".getBytes());
	}

	@Override
	public void showWeather(final WearViewModel viewModel)
	{
		// The view model is serialized as DataMap bytes on the /data path.
		sendToWatch("/data", transformer.toDataMap(viewModel).toByteArray());
	}
}
