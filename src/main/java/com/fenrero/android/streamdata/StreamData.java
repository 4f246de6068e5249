package com.fenrero.android.streamdata;

import android.content.Context;

import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.streamdata.database.Database;
import com.fenrero.android.streamdata.database.EntityQueryBuilder;
import com.fenrero.android.streamdata.v2.cursor.StreamCursor;

import java.util.List;

/**
 * The interface StreamData is a facade allowing one to interact with a server in
 * charge of the streamData protocol.
 *
 * The server sends data on the channel passed to
 * {@link #start(String, int, Context, ClientChannel)}
 */
public interface StreamData {

	/**
     * Starts the StreamData framework.
     *
     * @param database the client database
     * @param databaseVersion defines the version of the database
     * @param context the Android context
     * @param channel is used to send and receive data from the streamData server
     */
    public void start(final String database, final int databaseVersion, final Context context, final ClientChannel channel);
    
	/**
     * Stops and destroys all resources used by this instance of StreamData. Do not use it after being called.
     */
    public void destroy();

    /**
     * Gets the Database used internally.
     * @see Database
     */
    public Database getDatabase();

	/**
	 * Starts a new continuous query with the given type and arguments. The
	 * callback will receive all method calls corresponding to the events in
	 * this continuous query.
	 *
	 * @param continuousQuery the continuous query descriptor
	 * @param listener the listener to be attached to this continuous query
	 * @return <code>true</code> if this continuous query is now started on
	 *         the server, the listener will be called with
	 *         {@link ContinuousQuery.Callback#continuousQueryDidStart(ContinuousQuery)}
	 *         or {@link ContinuousQuery.Callback#continuousQueryDidFailToStartWithError(ContinuousQuery, com.fenrero.android.network.request.RequestError)}
	 *         method. <code>False</code> otherwise, the
	 *         listener will be called with
	 *         {@link ContinuousQuery.Callback#continuousQueryDidFailToStartWithError(ContinuousQuery, com.fenrero.android.network.request.RequestError)}
	 *         immediately.
	 */
	public boolean startContinuousQuery(ContinuousQuery continuousQuery, ContinuousQuery.Callback listener);

	/**
     * Stops the execution of the continuous query in the server, the
     * listener will be properly removed from the framework.
     *
     * The listener will be called with
     * {@link ContinuousQuery.Callback#continuousQueryDidStop(ContinuousQuery)} method if the
     * request succeeded.
     *
     * @param continuousQuery the continuous query descriptor
     */
    public void stopContinuousQuery(ContinuousQuery continuousQuery);

    /**
     * Registers a StreamCursor with this instance.
     */
    public void addCursor(StreamCursor cursor);
    public void addCursors(List<StreamCursor> cursors) ;
    public void removeCursor(StreamCursor cursor);

    /**
     * Switches whether private data is used by this instance.
     */
    public void setEnablePrivateData(boolean enablePrivateData);

    public EntityQueryBuilder queryBuilder();

    /**
     * Returns the continuous queries known to this instance.
     */
    public List<ContinuousQuery> getAllContinuousQueries();
}
