/*
 * Maps each kind of push to the intent that opens it. Key pass results open
 * KeyPassFragmentActivity on the screen they name, bundles go to the dispatcher activity,
 * forwarded pushes restart at the splash screen, and URLs open the transaction validation screen.
 * createPushRouter returns a new anonymous implementation on each call.
 */
package net.norvemex.mescomptes.keypass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import fr.lorveto.android.common.push.PushIntentFactory;
import fr.lorveto.shared.keypass.KeyPassApi;

import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity;
import net.norvemex.mescomptes.push.keypass.KeypassDispatcherActivity;
import net.norvemex.mescomptes.splashscreen.SplashActivity;

public class KeyPassPushModule {

  public PushIntentFactory createPushRouter() {
    return new PushIntentFactory() {
      @Override
      public Intent createKeypassIntent(Context context, KeyPassApi.Result result) {
        // Assumes the result data is a KeypassManager.Screen; any other type throws ClassCastException.
        return KeyPassFragmentActivity.newIntentWithTag(context, ((KeypassManager.Screen) result.getData()), result.getExtras());
      }

      @Override
      public Intent createBundleIntent(Context context, Bundle extras) {
        return KeypassDispatcherActivity.Companion.newIntent(context, extras);
      }

      @Override
      public Intent createForwardIntent(Context context, Intent intent, Bundle extras) {
        // The incoming intent is not used; only the extras reach the splash screen.
        return SplashActivity.createBundleIntent(context, extras);
      }

      @Override
      public Intent createUrlIntent(Context context, String url) {
        return KeypassRewriteValidateTransactionActivity.createIntent(context, url);
      }
    };
  }
}
