/*
 * Contract for building push Intents from a data Bundle, a URL or a KeyPass result, or from a
 * forwarded Intent plus a data Bundle.
 */
package fr.lorveto.android.common.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.lorveto.shared.keypass.KeyPassApi;

public interface PushIntentFactory {

    Intent createBundleIntent(Context context, Bundle data);

    Intent createUrlIntent(Context context, String url);

    Intent createKeypassIntent(Context context, KeyPassApi.Result result);

    Intent createForwardIntent(Context context, Intent forwardedIntent, Bundle data);
}
