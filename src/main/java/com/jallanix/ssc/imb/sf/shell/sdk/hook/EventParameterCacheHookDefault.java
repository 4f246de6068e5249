/*
 * An in-memory IEventParameterCacheHook that keeps each Bundle as Base64 text of its marshalled
 * Parcel bytes in a static map. store writes the bundle into a Parcel, marshals it and encodes the
 * bytes. query decodes the text, unmarshals it, rewinds and reads it back as a new Bundle. The map
 * is shared by all instances and lives only as long as the process.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

public class EventParameterCacheHookDefault implements IEventParameterCacheHook {	
	public static final String TAG = "EventParameterCacheHookDefault"; 
	/**
	 * Because the map is static, every instance and both clearStorage forms act on the same
	 * entries, keyed by storage id.
	 */
	public static final Map<String, String> STORED_VALUES = new HashMap<String, String>();
	
	@Override
	public void clearStorage() {
		STORED_VALUES.clear();
	}
	
	@Override
	public void clearStorage(String storageId) {
		STORED_VALUES.remove(storageId);
	}

	@Override
	public Bundle query(String storageId) {
		BLog.d(TAG, "Query: " + storageId);
		String storedStringValue = STORED_VALUES.get(storageId);
		if (storedStringValue != null) {
			Parcel parcel = Parcel.obtain();
			try {
				byte[] bytes = Base64.decode(storedStringValue, Base64.DEFAULT);
				parcel.unmarshall(bytes, 0, bytes.length);
				// unmarshall leaves the read position at the end of the data, so it must be
				// rewound to 0 before readBundle.
				parcel.setDataPosition(0);
				return parcel.readBundle();
			} finally {
				parcel.recycle();
			}
			
		}
		return null;
	}

	@Override
	public void store(String storageId, Bundle bundle) {
		BLog.d(TAG, "Store: " + storageId + ", value: " + bundle);
		// A null bundle stores nothing and leaves any earlier entry for that id in place.
		if (bundle != null) {
			Parcel parcel = Parcel.obtain();
			String storedStringValue = null;
			try {
				bundle.writeToParcel(parcel, 0);				
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				IOUtils.write(parcel.marshall(), byteStream);
				storedStringValue = Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT);
			} catch (IOException e) {
				BLog.e(TAG, e.toString(), e);				
			} finally {
				parcel.recycle();
			}
			
			// If marshalling threw an IOException, null is still put under the id, so query then
			// returns null for it.
			STORED_VALUES.put(storageId, storedStringValue);
		}
		
	}
}
