/*
 * Creates continuous-query controllers on the channel given at construction and remembers each
 * one. close can then stop every controller it made and forget them. A controller made after close
 * is tracked again.
 */
package com.fenrero.android.streamdata;

import android.content.Context;

import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.streamdata.internal.ContinuousQueryControllerImpl;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the controllers of continuous queries that run on one client channel, and stops them all
 * when closed.
 */
public class ContinuousQueryFactory {
	public final String databaseName;
	public final Context context;
	public final ClientChannel channel;
	/**
	 * Copy-on-write, so close can iterate while another thread adds a controller.
	 */
	public final List<ContinuousQueryControllerImpl> controllers = new CopyOnWriteArrayList<ContinuousQueryControllerImpl>();

	public ContinuousQueryFactory(String aDatabaseName, Context aContext, ClientChannel aChannel) {
		// Only the channel is checked; a null one throws NullPointerException here rather than
		// later inside a controller.
		Preconditions.checkNotNull(aChannel, "aChannel cannot be null");
		this.databaseName = aDatabaseName;
		this.context = aContext;
		this.channel = aChannel;
	}

	public ContinuousQueryController newContinuousQueryController(Query aQuery) {
		ContinuousQueryControllerImpl controller = new ContinuousQueryControllerImpl(channel, aQuery);
		controllers.add(controller);
		return controller;
	}

	public void close() {
		for (ContinuousQueryControllerImpl controller : controllers) {
			controller.stop();
		}
		controllers.clear();
	}
}
