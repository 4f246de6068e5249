package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.network.request.internal.PackagedRequest;
import com.fenrero.android.network.request.internal.PackagedResponse;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import wire.protocol.core.serialization.CodecContext;

/**
 * The aliases under which payload classes travel. Requests and responses always travel as
 * {@link #REQUEST_ALIAS} and {@link #RESPONSE_ALIAS}; the application's classes come from the
 * mapping it is given.
 */
public class ClassMappingRegistry implements CodecContext {
	public static final String REQUEST_ALIAS = "request";
	public static final String RESPONSE_ALIAS = "response";

	public final BiMap<String, Class<?>> mapping = HashBiMap.create();

	public ClassMappingRegistry() {
		mapping.put(REQUEST_ALIAS, PackagedRequest.class);
		mapping.put(RESPONSE_ALIAS, PackagedResponse.class);
	}

	/** Adds the application's aliases; an alias or class already mapped is refused. */
	public synchronized void setMapping(BiMap<String, Class<?>> aMapping) {
		for (BiMap.Entry<String, Class<?>> entry : aMapping.entrySet()) {
			mapping.put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public synchronized Class<?> classFor(String alias) {
		return mapping.get(alias);
	}

	@Override
	public synchronized String aliasFor(Class<?> type) {
		return mapping.inverse().get(type);
	}
}
