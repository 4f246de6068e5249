/*
 * Creates the KeyValueStore for a consent basis, activity, context, in-app flag and namespace.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;

public interface StoreFactory {
	KeyValueStore createStore(final ConsentBasis consentBasis, final Activity activity, final Context context, final boolean isInApp, final String namespace);
}
