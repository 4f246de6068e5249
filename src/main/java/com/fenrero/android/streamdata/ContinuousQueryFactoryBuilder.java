package com.fenrero.android.streamdata;

import android.content.Context;

import com.fenrero.android.network.clientchannel.ClientChannel;

/**
 * Builds the {@link ContinuousQueryFactory} of a client channel.
 */
public final class ContinuousQueryFactoryBuilder {

	private ContinuousQueryFactoryBuilder() {
	}

	/**
	 * @param aDatabaseName name under which the queries' data is kept
	 * @param aContext the application context
	 * @param aChannel the channel the queries run on, not null
	 */
	public static ContinuousQueryFactory build(String aDatabaseName, Context aContext, ClientChannel aChannel) {
		return new ContinuousQueryFactory(aDatabaseName, aContext, aChannel);
	}
}
