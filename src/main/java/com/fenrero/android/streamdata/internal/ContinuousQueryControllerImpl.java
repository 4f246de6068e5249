/*
 * Keeps the live result of one continuous query. start registers the response listener and asks
 * the server to start. Pushed responses carrying this controller's identifier go to apply, which
 * edits the row map and informs listeners. stop unregisters the listener and tells the server to
 * stop. start, stop, apply and cursor synchronize on the controller; status, revision and running
 * are volatile so other threads read current values.
 */
package com.fenrero.android.streamdata.internal;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;
import com.fenrero.android.streamdata.ContinuousQuery;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.Query;
import com.fenrero.android.streamdata.internal.operation.ChangeSet;
import com.fenrero.android.streamdata.internal.operation.ChangeSetImpl;
import com.fenrero.android.streamdata.internal.operation.Modification;
import com.fenrero.android.streamdata.internal.operation.ModificationImpl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a continuous query on the channel: start sends a {@link #START_REQUEST} request carrying a
 * {@link PackagedContinuousQuery}; the server then pushes {@link #RESPONSE_TYPE} messages, each a
 * {@link ContinuousResponse} whose change set is applied to the query's rows (keyed by the
 * modification identifier). The query is in sync once the first change set is applied, and out of
 * sync when a change set skips a revision or the start fails. Listeners get a cursor over the rows,
 * one column per property, in order of first appearance.
 */
public class ContinuousQueryControllerImpl implements ContinuousQueryController {
	private static final String TAG = "ContinuousQueryController";
	public static final String START_REQUEST = "continuousQuery.start";
	public static final String STOP_MESSAGE = "continuousQuery.stop";
	public static final String RESPONSE_TYPE = "continuousQuery.response";

	/**
	 * Gson cannot instantiate the ChangeSet and Modification interfaces, so these adapters
	 * deserialize them as ChangeSetImpl and ModificationImpl.
	 */
	public static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(ChangeSet.class, (JsonDeserializer<ChangeSet>) (json, type, context) -> context.deserialize(json, ChangeSetImpl.class))
			.registerTypeAdapter(Modification.class, (JsonDeserializer<Modification>) (json, type, context) -> context.deserialize(json, ModificationImpl.class))
			.create();

	public final ClientChannel channel;
	public final Query query;
	/**
	 * Taken from the shared counter at construction. Responses and the stop message are matched by
	 * this number, so controllers on one channel ignore each other's data.
	 */
	public final int identifier = ContinuousQuery.nextIdentifier.getAndIncrement();
	public final List<Callback> listeners = new CopyOnWriteArrayList<Callback>();
	/**
	 * Maps row identifier to properties; insertion order gives the cursor's row order, and
	 * re-putting an existing identifier keeps its place.
	 */
	public final Map<Integer, Map<String, Object>> rows = new LinkedHashMap<Integer, Map<String, Object>>();
	public volatile SyncStatus status = SyncStatus.STOPPED;
	/**
	 * Last applied revision, -1 until the first change set arrives.
	 */
	public volatile int revision = -1;
	public volatile boolean running;

	public final MessageListener<Object> responseListener = new MessageListener<Object>() {
		@Override
		public void messageReceived(Message<Object> aMessage) {
			Object content = aMessage.getContent();
			// Content may arrive already as a ContinuousResponse, or as JSON text that is parsed
			// here.
			ContinuousResponse response = content instanceof ContinuousResponse ? (ContinuousResponse) content
					: GSON.fromJson(String.valueOf(content), ContinuousResponse.class);
			// Responses for other identifiers, and responses arriving after stop cleared running,
			// are dropped.
			if (response.getIdentifier() != null && response.getIdentifier() == identifier && running) {
				apply(response.getChangeSet());
			}
		}
	};

	public ContinuousQueryControllerImpl(ClientChannel aChannel, Query aQuery) {
		this.channel = aChannel;
		this.query = aQuery;
	}

	@Override
	public boolean addListener(Callback listener) {
		// Refuses duplicates: adding a listener that is already present returns false and leaves
		// the list unchanged.
		return !listeners.contains(listener) && listeners.add(listener);
	}

	@Override
	public boolean removeListener(Callback listener) {
		return listeners.remove(listener);
	}

	@Override
	public Query getQuery() {
		return query;
	}

	@Override
	public SyncStatus getStatus() {
		return status;
	}

	@Override
	public synchronized void start() {
		// Calling start again while running does nothing.
		if (running) {
			return;
		}
		running = true;
		// The listener is registered before the start request goes out, so a response pushed right
		// after the server accepts is not missed.
		channel.registerMessageProcessor(RESPONSE_TYPE, responseListener);
		// A stored revision of 0 or more is sent with the query; before any change set, null is
		// sent instead of -1.
		PackagedContinuousQuery packaged = new PackagedContinuousQuery(query, identifier, null, revision < 0 ? null : revision);
		channel.sendRequest(new RequestImpl<PackagedContinuousQuery, Object>(START_REQUEST, packaged),
				new Request.Callback<PackagedContinuousQuery, Object>() {
					@Override
					public void requestDidSucceed(Request<PackagedContinuousQuery, Object> aRequest) {
						Logger.d(TAG, "Query %s started", identifier);
					}

					@Override
					public void requestDidFailWithError(Request<PackagedContinuousQuery, Object> aRequest, RequestError anError) {
						// A failed or timed-out start reports to listeners and marks the query out
						// of sync, while running stays true.
						failed(new ExceptionContainer(anError.getCode(), anError.getMessage()));
					}

					@Override
					public void requestDidTimeout(Request<PackagedContinuousQuery, Object> aRequest) {
						// A timeout carries no server code, so -1 is used.
						failed(new ExceptionContainer(-1, "Start of continuous query timed out"));
					}
				});
	}

	@Override
	public synchronized void stop() {
		if (!running) {
			return;
		}
		running = false;
		// Unregistering first means no response is applied once stop begins; the server is then
		// told which identifier to stop.
		channel.unregisterMessageProcessor(RESPONSE_TYPE, responseListener);
		channel.sendMessage(STOP_MESSAGE, identifier);
		setStatus(SyncStatus.STOPPED);
	}

	private void failed(ExceptionContainer anException) {
		for (Callback listener : listeners) {
			listener.continuousQueryExceptionCaught(this, anException);
		}
		setStatus(SyncStatus.OUT_OF_SYNC);
	}

	private void setStatus(SyncStatus aStatus) {
		if (status == aStatus) {
			return;
		}
		status = aStatus;
		for (Callback listener : listeners) {
			listener.continuousQuerySyncStatusChanged(this, aStatus);
		}
	}

	synchronized void apply(ChangeSet aChangeSet) {
		// A change set must carry the next revision. For example, after 4, one with 6 logs a
		// warning and sets OUT_OF_SYNC, yet it is still applied and 6 becomes the revision.
		if (revision >= 0 && aChangeSet.getRevision() != revision + 1) {
			Logger.w(TAG, "Query %s: revision %s after %s", identifier, aChangeSet.getRevision(), revision);
			setStatus(SyncStatus.OUT_OF_SYNC);
		}
		for (Modification modification : aChangeSet.getModifications()) {
			int type = modification.getType();
			// Types are compared by ModificationType ordinal, so the enum's order must match the
			// numbers the server sends.
			if (type == Modification.ModificationType.INSERT.ordinal()) {
				// INSERT replaces an existing row's properties entirely while keeping its
				// position.
				rows.put(modification.getIdentifier(), new LinkedHashMap<String, Object>(modification.getProperties()));
			} else if (type == Modification.ModificationType.UPDATE.ordinal()) {
				Map<String, Object> row = rows.get(modification.getIdentifier());
				// An UPDATE for an unknown row inserts it; for a known row, the given properties
				// overwrite and the others are kept.
				if (row == null) {
					rows.put(modification.getIdentifier(), new LinkedHashMap<String, Object>(modification.getProperties()));
				} else {
					row.putAll(modification.getProperties());
				}
			} else if (type == Modification.ModificationType.DELETE.ordinal()) {
				rows.remove(modification.getIdentifier());
			}
		}
		revision = aChangeSet.getRevision();
		for (Callback listener : listeners) {
			// Each listener gets its own fresh cursor, built from the rows after this change set.
			listener.continuousQueryDataChanged(this, cursor());
		}
		// Once out of sync, later change sets never bring IN_SYNC back; status changes again only
		// through stop, which sets STOPPED.
		if (status != SyncStatus.OUT_OF_SYNC) {
			setStatus(SyncStatus.IN_SYNC);
		}
	}

	/** The rows as a cursor: "_id" (the row identifier), then each property seen. */
	public synchronized Cursor cursor() {
		// Columns are _id followed by the union of all rows' keys in order of first appearance.
		// For example, rows 1 {a,b} and 2 {b,c} give _id, a, b, c, and row 1 has null for c.
		Set<String> columns = new LinkedHashSet<String>();
		columns.add("_id");
		for (Map<String, Object> row : rows.values()) {
			columns.addAll(row.keySet());
		}
		MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), rows.size());
		for (Map.Entry<Integer, Map<String, Object>> entry : rows.entrySet()) {
			List<Object> values = new ArrayList<Object>();
			for (String column : columns) {
				// The row identifier fills _id, even when a row also has an _id property.
				values.add("_id".equals(column) ? entry.getKey() : entry.getValue().get(column));
			}
			cursor.addRow(values);
		}
		return cursor;
	}
}
