/*
 * Static setters that write collaborators into fields of a BnpApplication. Each method assigns one
 * field and nothing else. The field names do not match the parameter names, so a maintainer must
 * go by the assignments: for example, the ActivityTracker goes into activityCounter and the
 * CookieCleaner into bnpCookieManager. No null checks are made, so a null argument simply leaves
 * the field null.
 */
package fr.lorveto.android.common;

import fr.lorveto.batch.BatchSetup;
import fr.lorveto.celebrus.CelebrusInitializer;
import fr.lorveto.onetrust.OneTrustSdkInitializer;
import fr.lorveto.shared.keypass.KeyPassInitializer;
import fr.lorveto.android.common.main.ActivityTracker;
import fr.lorveto.android.common.share.BitmapCacheController;

public final class ApplicationInjector {
    public static void injectMainComponent(BnpApplication instance, ActivityTracker mainComponent) {
        // The ActivityTracker passed as mainComponent is stored in activityCounter.
        instance.activityCounter = mainComponent;
    }

    public static void injectApplicationInitializer(BnpApplication instance, Initializable initializer) {
        instance.applicationInitializer = initializer;
    }

    public static void injectBatch(BnpApplication instance, BatchSetup batch) {
        instance.batchWrapperContract = batch;
    }

    public static void injectShare(BnpApplication instance, BitmapCacheController share) {
        instance.bitmapCacheController = share;
    }

    public static void injectCookieCleaner(BnpApplication instance, CookieCleaner cookieCleaner) {
        // The CookieCleaner is stored in the field named bnpCookieManager.
        instance.bnpCookieManager = cookieCleaner;
    }

    public static void injectCelebrus(BnpApplication instance, CelebrusInitializer celebrusInitializer) {
        instance.celebrusInitWrapper = celebrusInitializer;
    }

    public static void injectKeypass(BnpApplication instance, KeyPassInitializer keypass) {
        instance.keypassInitWrapper = keypass;
    }

    public static void injectOneTrust(BnpApplication instance, OneTrustSdkInitializer oneTrust) {
        instance.oneTrustInitWrapper = oneTrust;
    }
}
