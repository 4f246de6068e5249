/*
 * Entry point for the KeyPass feature, kept as a process-wide singleton. It holds the user's basic
 * info, a set of UI listeners and a dependency component, which init builds and every network call
 * reaches through getApiComponent. It also decides which KeyPass screen to open. startApplication
 * runs an SDK check and finds the enrolled profile and its sea id. It then hands off to
 * loadPendingTransactions, resolveSeaId, pushTokenAndRoute and routeByPendingTransactions, in that
 * order. Each step ends by calling the KeyPassNotificationListener with a Screen and an optional
 * Bundle. Any error along the way falls back to APPLICATION_HOST. The seaId and telematiqueId
 * fields are shared across these async callbacks. init must run before any API call or string
 * lookup, and setBasicInfo must run before ensureProfile or createFragment.
 */
package com.talnora.fpl.bnpp.keypass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.app.AppCompatDelegate;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.google.gson.Gson;
import com.talnora.fpl.bnpp.keypass.api.ApiParams;
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo;
import com.talnora.fpl.bnpp.keypass.interfaces.ConnectionState;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.interfaces.ErrorListener;
import com.talnora.fpl.bnpp.keypass.interfaces.Identifiable;
import com.talnora.fpl.bnpp.keypass.interfaces.Marker2;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider;
import com.talnora.fpl.bnpp.keypass.interfaces.RetryLimited;
import com.talnora.fpl.bnpp.keypass.interfaces.ScreenCallback;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.ApiClient;
import com.talnora.fpl.bnpp.keypass.obfuscated.DaggerKeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeyPassComponent;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.KeypassRemoteApi;
import com.talnora.fpl.bnpp.keypass.obfuscated.MetaContextUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.ObservableWithKey;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.PropertiesLoader;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProviderModule;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TransactionContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dagger.internal.Preconditions;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The entry point of the KeyPass feature.
 */
public final class KeypassManager {

    /**
     * Array form of the Paylib template ids; paylibTemplateSet holds the same values for
     * constant-time membership tests.
     */
    public static final String[] paylibTemplateIds = new String[]{
            "PAYLIB_SOUSCRIPTION",
            "PAYLIB_SOUSCRIPTION_AVEC_HCE",
            "ACTIVATION_PAYLIB_SANS_CONTACT",
            "PAYLIB_REINIT_MDP",
            ""
    };

    /**
     * Array form of the consent template ids, read into consentTemplateSet below.
     */
    public static final String[] consentTemplateIds = new String[]{
            "eConsentement"
    };

    /**
     * Both sets are built once when the class loads, from the arrays above; any duplicate entries
     * would collapse into one.
     */
    public static final Set<String> consentTemplateSet = new HashSet<>(Arrays.asList(consentTemplateIds));
    public static final Set<String> paylibTemplateSet = new HashSet<>(Arrays.asList(paylibTemplateIds));
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    public static KeypassManager instance;

    /**
     * Built by init; getApiComponent and getCoreComponent dereference it, so calling them before
     * init throws NullPointerException.
     */
    public KeyPassComponent component;

    /**
     * String-keyed cache of ObservableWithKey values, exposed as the live map through
     * getProfileCache.
     */
    public HashMap<String, ObservableWithKey> profileCache = new HashMap<>();

    /**
     * Copied from the ta argument of init, which also passes it to ProviderModule when building
     * the component.
     */
    public String transactionAuthority;
    /**
     * Set by setBasicInfo; ensureProfile requires it to be non-null with lastName, idTelematique
     * and idPush present.
     */
    public ApiParams basicInfo;
    /**
     * Filled by ensureProfile from basicInfo.idTelematique(); getEnrolledProfile looks up the
     * stored profile by this value and gets nothing useful before ensureProfile has run.
     */
    public String telematiqueId;
    /**
     * Last sea id resolved by resolveSeaId or by the SSE lookup in startApplication;
     * routeByPendingTransactions reads it to fill bundles, so overlapping flows overwrite each
     * other's value.
     */
    public String seaId;

    /**
     * Stored by init and used to resolve localized error strings, so the IllegalArgumentException
     * paths below need init to have run first.
     */
    public Context context;

    /**
     * The listener fields are null until their setter runs and are handed out unchanged by the
     * matching getters.
     */
    public ScreenCallback transactionListener;
    public ProductTypeProvider sessionListener;
    public ConnectionState deviceListener;
    public ErrorListener cardListener;
    public Identifiable navigationListener;
    public Marker2 enrolmentListener;
    public ActivationInfo profileListener;
    public RetryLimited errorListener;
    public EnrolmentFlow validationListener;

    /**
     * Retrieve a {@link KeypassManager} instance. This instance will be persisted during application lifetime.
     */
    public static synchronized KeypassManager getInstance() {
        // The method is synchronized, so two threads racing on the first call still see a single
        // instance.
        if (instance == null) {
            instance = new KeypassManager();
        }

        return instance;
    }

    /**
     * Builds the screen to open from a received message.
     *
     * @param context The application context
     * @param intent  Data that come from the intent
     * @return The screen to open with its arguments
     */
    public final KeyPassNotificationReturn parseIntent(Context context, Intent intent) {
        KeyPassNotificationReturn ret;

        if (intent != null) {
            // Logging only; a null intent skips both log lines and falls through to the host
            // screen below.
            Timber.d("onMessage %s", intent.toString());

            if (intent.getExtras() != null) {
                Timber.d("onMessage bundle %s", intent.getExtras().toString());
            }
        }

        // Only an intent whose "message" extra is exactly "Keypass" opens the validation screen.
        // For example, message "Keypass" with transactionId "42" yields
        // FRAGMENT_VALIDATION_COUNTER_ENROLMENT with a bundle holding transactionId "42" and the
        // localized notification text.
        if (intent != null && "Keypass".equals(intent.getStringExtra("message"))) {
            Bundle bundle = new Bundle();
            bundle.putString("transactionId", intent.getStringExtra("transactionId"));
            bundle.putString("", intent.getStringExtra(""));
            // The context parameter, not the stored field, supplies the notification message
            // string.
            ret = new KeyPassNotificationReturn(Screen.FRAGMENT_VALIDATION_COUNTER_ENROLMENT, bundle, context.getString(R.string.validation_notification_message));
        } else {
            // A null intent or any other message falls back to the host screen, with no bundle and
            // no message.
            ret = new KeyPassNotificationReturn(Screen.APPLICATION_HOST, null, null);
        }

        Timber.d("onMessage return %s", ret);
        return ret;
    }

    /**
     * Makes sure the profile carries a sea id before the push token step. Without one, it asks the
     * API for SSE info, copies the value onto the profile and continues only if the value is
     * non-empty. With one, it reuses the id directly. In both branches the seaId field is updated
     * before pushTokenAndRoute runs.
     */
    public final void resolveSeaId(final KeyPassNotificationListener listener, final Bundle bundle, final int pendingCount, final SdkProfile profile) {
        // True when there is no profile or the profile has no sea id, which forces a network
        // lookup.
        boolean fillSeaId = (profile == null || profile.getSeaId() == null);

        if (fillSeaId) {
            // Single-parameter request built with RequestBuilder; the built list is taken from its
            // requests field.
            ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder().addParameter("", "").requests;

            KeypassManager.getInstance().getApiComponent()
                    .getSseInfo(request)
                    .subscribe(new Observer<SdkCommonResponse>() {
                        @Override
                        public final void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed lookup is logged and ends the flow on the host screen.
                            Timber.e(e);
                            listener.onNotification(Screen.APPLICATION_HOST, null);
                        }

                        @Override
                        public void onNext(SdkCommonResponse response) {
                            // The shared field is assigned before validation, so even a null or
                            // empty result replaces the previous sea id.
                            seaId = SdkResponseUtils.findValue("", response);

                            // An empty string is treated the same as null: routing stops at the
                            // host screen.
                            if (seaId == null || seaId.isEmpty()) {
                                listener.onNotification(Screen.APPLICATION_HOST, null);
                            } else {
                                profile.setSeaId(seaId);

                                // The pending count and bundle pass through unchanged to the push
                                // token step.
                                pushTokenAndRoute(listener, bundle, pendingCount, profile);
                            }
                        }
                    });
        } else {
            // The existing sea id is reused without a network call.
            seaId = profile.getSeaId();

            pushTokenAndRoute(listener, bundle, pendingCount, profile);
        }
    }

    /**
     * Chooses the screen from the number of allowed pending transactions. Zero opens the host. One
     * refreshes SSE info, fetches the pending list and opens the detail of the first non-Paylib
     * transaction. Two or more open the transaction list, with sea and telematique ids added to
     * the bundle.
     */
    public final void routeByPendingTransactions(final KeyPassNotificationListener listener, final Bundle bundle, final int pendingCount, SdkProfile profile) {
        if (pendingCount == 0) {
            listener.onNotification(Screen.APPLICATION_HOST, null);
        } else if (pendingCount == 1) {
            // The profile's sea id goes into the SSE update; getTransactions is only issued from
            // inside this call's onNext, so the two requests run strictly in sequence.
            ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder().addParameter("", profile.getSeaId()).requests;

            getApiComponent()
                    .updateSseInfo(request)
                    .subscribe(new Observer<SdkCommonResponse>() {
                        @Override
                        public final void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            listener.onNotification(Screen.APPLICATION_HOST, null);
                        }

                        @Override
                        public final void onNext(SdkCommonResponse sdkCommonResponse) {
                            // Asks only for transactions of type PENDING.
                            SdkResponseUtils.RequestBuilder builder = new SdkResponseUtils.RequestBuilder()
                                    .addParameter("type", "PENDING");

                            getApiComponent().getTransactions(builder.requests)
                                    .subscribe(new Observer<SdkCommonResponse>() {
                                        @Override
                                        public final void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.e(e);
                                            listener.onNotification(Screen.APPLICATION_HOST, null);
                                        }

                                        @Override
                                        public final void onNext(SdkCommonResponse sdkCommonResponse) {
                                            // Any non-OK result code ends on the host screen
                                            // instead of picking a transaction.
                                            if (ResultCode.findByResponse(sdkCommonResponse) == ResultCode.OK) {
                                                String transactionId = null;

                                                // Opens the first pending transaction that is not a Paylib one
                                                for (SdkTransaction transaction : sdkCommonResponse.getSdkTransactionInfosList()) {
                                                    String templateId = MetaContextUtils.findMetaValueInList(transaction.getSdkMetaContextList(), "sea_templateId");
                                                    // Only these three template ids are skipped here.
                                                    // For example, with pending transactions [A:
                                                    // PAYLIB_SOUSCRIPTION, B: eConsentement], A is
                                                    // skipped and B's id is chosen. PAYLIB_REINIT_MDP is
                                                    // not in this check, so such a transaction can be
                                                    // picked.
                                                    boolean isAllowed = !templateId.equals("PAYLIB_SOUSCRIPTION")
                                                            && !templateId.equals("PAYLIB_SOUSCRIPTION_AVEC_HCE")
                                                            && !templateId.equals("ACTIVATION_PAYLIB_SANS_CONTACT");

                                                    if (isAllowed) {
                                                        transactionId = transaction.getTransactionId();
                                                        break;
                                                    }
                                                }

                                                if (transactionId != null) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("transactionId", transactionId);
                                                    // Reads the shared seaId field set earlier by
                                                    // resolveSeaId, not the profile argument.
                                                    bundle.putString("", seaId);
                                                    listener.onNotification(Screen.FRAGMENT_TRANSACTION_DETAIL, bundle);
                                                }
                                            } else {
                                                listener.onNotification(Screen.APPLICATION_HOST, null);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            // Reached for two or more pending transactions; the incoming bundle is mutated in
            // place and then forwarded.
            if (this.seaId != null) {
                bundle.putString("", seaId);
                // The telematique id comes from the stored profile found by sea id, so that
                // profile must exist in ProfileStore at this point.
                bundle.putString("ID_TELEMATIQUE", ProfileStore.findBySeaId(seaId).getTelematiqueId());
            }

            listener.onNotification(Screen.FRAGMENT_TRANSACTION_LIST, bundle);
        }
    }

    /**
     * Fetches all profiles and takes the first ACTIVATED one. It then loads that profile's pending
     * transactions, counts those MetaContextUtils.isAllowedTransaction accepts, and passes the
     * count and profile on to resolveSeaId. toActivate supplies only the sea id sent in the SSE
     * update request.
     */
    public final void loadPendingTransactions(final KeyPassNotificationListener listener, final Bundle bundle, EnrolledProfile toActivate) {
        if (toActivate.getSeaId() == null) {
            listener.onNotification(Screen.APPLICATION_HOST, null);
        }

        // The update request carries the sea id of the profile being activated.
        SdkResponseUtils.RequestBuilder updateTransactionsParameters = new SdkResponseUtils.RequestBuilder()
                .addParameter("", toActivate.getSeaId());
        getApiComponent()
                .updateSseInfo(updateTransactionsParameters.requests);

        // Declared final so the anonymous Func1 below can capture it.
        final SdkResponseUtils.RequestBuilder getTransactionParameters = new SdkResponseUtils.RequestBuilder()
                .addParameter("type", "PENDING");

        // flatMap chains the profile fetch into the transaction fetch, so the subscriber receives
        // one pair of transactions response and chosen profile.
        getApiComponent().getProfiles()
                .flatMap(new Func1<SdkCommonResponse, rx.Observable<Pair<SdkCommonResponse, SdkProfile>>>() {
                    @Override
                    public rx.Observable<Pair<SdkCommonResponse, SdkProfile>> call(SdkCommonResponse sdkCommonResponse) {
                        // A missing profile list and a non-OK result code are handled the same
                        // way: both fall through to the host notification below.
                        if (sdkCommonResponse.getSdkProfileList() != null
                                && ResultCode.findByResponse(sdkCommonResponse) == ResultCode.OK) {
                            for (SdkProfile profile : sdkCommonResponse.getSdkProfileList()) {
                                // Only the first ACTIVATED profile is used. For example, with
                                // profiles [SUSPENDED, ACTIVATED x, ACTIVATED y], x is paired with
                                // the transactions and y is ignored.
                                if ("ACTIVATED".equals(profile.getStatus())) {
                                    return getApiComponent().getTransactions(getTransactionParameters.requests)
                                            .map(new Func1<SdkCommonResponse, Pair<SdkCommonResponse, SdkProfile>>() {
                                                @Override
                                                public Pair<SdkCommonResponse, SdkProfile> call(final SdkCommonResponse sdkCommonResponse) {
                                                    // Pairs each transactions response with the profile
                                                    // chosen above, so later steps know which profile
                                                    // the count belongs to.
                                                    return new Pair<>(sdkCommonResponse, profile);
                                                }
                                            });
                                }
                            }
                        }

                        // No activated profile was found; after notifying the host screen, a null
                        // pair is emitted, which onNext below handles through its null branch.
                        listener.onNotification(Screen.APPLICATION_HOST, null);
                        return rx.Observable.just(null);
                    }
                }).subscribe(new Observer<Pair<SdkCommonResponse, SdkProfile>>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                listener.onNotification(Screen.APPLICATION_HOST, null);
            }

            @Override
            public final void onNext(Pair<SdkCommonResponse, SdkProfile> transactions) {
                // A null pair comes from the fallback path of the flatMap above.
                if (transactions != null) {
                    int pendingCount = 0;

                    // A null transaction list leaves the count at zero, which
                    // routeByPendingTransactions maps to the host screen.
                    List<SdkTransaction> sdkTransactionInfosList = transactions.first.getSdkTransactionInfosList();

                    if (sdkTransactionInfosList != null) {
                        for (SdkTransaction transaction : sdkTransactionInfosList) {
                            // For example, three pending transactions of which only one passes
                            // this check give a count of 1, which leads to the single-transaction
                            // detail path.
                            if (MetaContextUtils.isAllowedTransaction(transaction)) {
                                pendingCount++;
                            }
                        }
                    }

                    // transactions.second is the activated profile chosen in the flatMap; its sea
                    // id, if any, decides whether resolveSeaId makes a network call.
                    resolveSeaId(listener, bundle, pendingCount, transactions.second);
                } else {
                    listener.onNotification(Screen.APPLICATION_HOST, null);
                }
            }
        });
    }

    /**
     * The setters below are plain field assignments; passing null clears the listener.
     */
    public final void setSessionListener(ProductTypeProvider listener) {
        sessionListener = listener;
    }

    public final void setDeviceListener(ConnectionState listener) {
        this.deviceListener = listener;
    }

    public final void setCardListener(ErrorListener listener) {
        this.cardListener = listener;
    }

    public final void setEnrolmentListener(Marker2 listener) {
        this.enrolmentListener = listener;
    }

    public final void setNavigationListener(Identifiable listener) {
        this.navigationListener = listener;
    }

    public final void setTransactionListener(ScreenCallback transactionListener) {
        this.transactionListener = transactionListener;
    }

    public final void setProfileListener(ActivationInfo listener) {
        this.profileListener = listener;
    }

    public final void setErrorListener(RetryLimited listener) {
        this.errorListener = listener;
    }

    public final void setValidationListener(EnrolmentFlow listener) {
        this.validationListener = listener;
    }

    /**
     * Checks the SDK state and tells the listener which screen to open for the profile of the bundle.
     *
     * @throws IllegalArgumentException when the bundle has no ID_TELEMATIQUE
     */
    public final void startApplication(final KeyPassNotificationListener listener, final Bundle bundle) {
        Timber.d("Start Application with %s", bundle);

        // Checked before any network work; building the error message needs the context stored by
        // init.
        if (bundle.getString("ID_TELEMATIQUE") == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_missing_telematique_id));
        }

        // checkSdk is subscribed on a new thread, so listener callbacks from this chain may arrive
        // off the main thread.
        Scheduler scheduler = Schedulers.newThread();
        getApiComponent().checkSdk()
                .subscribeOn(scheduler)
                .subscribe(new Observer<SdkCommonResponse>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        Timber.e(e);
                        listener.onNotification(Screen.APPLICATION_HOST, null);
                    }

                    @Override
                    public final void onNext(SdkCommonResponse sdkCommonResponse) {
                        // Maps the raw response to a ResultCode; only OK continues to the profile
                        // lookup.
                        ResultCode resultCode = ResultCode.findByResponse(sdkCommonResponse);

                        if (resultCode != ResultCode.OK) {
                            Screen migrationFailure;

                            // Migration failures get dedicated screens, tested in this order: a
                            // null code maps to data lost, MIGRATION_NO_NETWORK maps to retry
                            // required, tag "81" maps to restart required, and any other code maps
                            // to data lost. Failures outside the migration set open the host.
                            if (ResultCode.getMigrationFailureCodes().contains(resultCode)) {
                                if (resultCode == null) {
                                    migrationFailure = Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST;
                                } else if (ResultCode.MIGRATION_NO_NETWORK.equals(resultCode)) {
                                    migrationFailure = Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED;
                                } else if ("81".equals(resultCode.tag)) {
                                    migrationFailure = Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED;
                                } else {
                                    migrationFailure = Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST;
                                }

                                listener.onNotification(migrationFailure, null);
                            } else {
                                listener.onNotification(Screen.APPLICATION_HOST, null);
                            }

                            // Stops here so a failed check never reaches the profile lookup.
                            return;
                        }

                        String telematiqueId = bundle.getString("ID_TELEMATIQUE");
                        // A stored profile with a sea id for the bundle's telematique id skips the
                        // SSE lookup entirely.
                        EnrolledProfile existingProfile = ProfileStore.findByTelematicId(telematiqueId);
                        if (existingProfile != null && existingProfile.getSeaId() != null) {
                            loadPendingTransactions(listener, bundle, existingProfile);

                            return;
                        }

                        // Otherwise the sea id is fetched from SSE info and matched against stored
                        // profiles.
                        final ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder()
                                .addParameter("", "").requests;

                        KeypassManager.getInstance().getApiComponent()
                                .getSseInfo(request)
                                .subscribe(new Observer<SdkCommonResponse>() {
                                    @Override
                                    public final void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        listener.onNotification(Screen.APPLICATION_HOST, null);
                                    }

                                    @Override
                                    public void onNext(SdkCommonResponse response) {
                                        // Overwrites the shared seaId field before checking
                                        // whether a profile matches it.
                                        seaId = SdkResponseUtils.findValue("", response);

                                        // The profile is found by sea id alone; it is not compared
                                        // against the bundle's telematique id.
                                        EnrolledProfile enrolledProfile = ProfileStore.findBySeaId(seaId);
                                        if (enrolledProfile == null || enrolledProfile.getSeaId() == null) {
                                            listener.onNotification(Screen.APPLICATION_HOST, null);

                                            return;
                                        }

                                        loadPendingTransactions(listener, bundle, enrolledProfile);
                                    }
                                });
                    }
                });
    }

    /**
     * Add the basic info of the user to Keypass
     *
     * @param info The basic info (see {@link ApiParams})
     */
    public final void setBasicInfo(ApiParams info) {
        Timber.d("Update basic info: %s", info);

        // Stored without validation; ensureProfile checks the required fields later, when a screen
        // is built.
        this.basicInfo = info;
    }

    /**
     * Compares the bundle's ID_PUSH with the push token stored in preferences. When it must be
     * updated, it stores the new token and sends an UPDATE_PUSH_ID notification, then routes.
     * Otherwise it routes directly. A failed send ends on the host screen without routing.
     */
    public final void pushTokenAndRoute(final KeyPassNotificationListener listener, final Bundle bundle, final int pendingCount, final SdkProfile profile) {
        final String newToken = bundle.getString("ID_PUSH");

        SharedPreferences prefs = ProfileStore.getPreferences();

        // An absent stored token reads as an empty string.
        String oldToken = prefs.getString("KEYPASS__TOKEN_PUSH", "");

        // The push id is sent again unless the stored one is set and equal to the new one
        boolean emptyOldToken = oldToken.equals("") || oldToken.equals("1234");
        boolean isSameToken = oldToken.equals(newToken);
        // An update happens unless newToken is null, or the stored token is non-placeholder and
        // equal to the new one. For example, stored "abc" and new "abc" gives no update. Stored ""
        // and new "abc" gives an update. Stored "1234" and new "1234" still gives an update,
        // because emptyOldToken is true.
        boolean isPushIdUpdate = !((!emptyOldToken && isSameToken) || newToken == null);

        if (isPushIdUpdate) {
            SharedPreferences.Editor editor = ProfileStore.getEditor();

            editor.putString("KEYPASS__TOKEN_PUSH", newToken);
            // commit writes synchronously before the network call, so the stored token changes
            // even when the send below fails.
            editor.commit();
        }

        if (isPushIdUpdate) {
            ArrayList<SdkDataRequest> tokenRequest = new SdkResponseUtils.RequestBuilder()
                    .addParameter("type", "UPDATE_PUSH_ID")
                    .addParameter("detail", newToken).requests;

            // The request carries the update type and the new token as its detail.
            getInstance().getApiComponent().sendNotification(tokenRequest)
                    .subscribe(new Observer<SdkCommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            listener.onNotification(Screen.APPLICATION_HOST, null);
                        }

                        @Override
                        public void onNext(SdkCommonResponse sdkCommonResponse) {
                            routeByPendingTransactions(listener, bundle, pendingCount, profile);
                        }
                    });
        } else {
            routeByPendingTransactions(listener, bundle, pendingCount, profile);
        }
    }

    /**
     * Create the detail view of a transaction.
     */
    public final AppFragment openValidateTransaction(String transactionId, int position) {
        // Validates basic info and creates or refreshes the stored profile before the fragment is
        // built; incomplete basic info throws IllegalArgumentException here.
        ensureProfile(Screen.FRAGMENT_TRANSACTION_DETAIL);

        return TransactionContainer.newInstanceForTransaction(transactionId, position);
    }

    public final KeypassApi getCoreComponent() {
        return component.getKeyboardRepository();
    }

    public final Context getContext() {
        return context;
    }

    public final EnrolledProfile getEnrolledProfile() {
        return ProfileStore.findByTelematicId(this.telematiqueId);
    }

    public final String getTelematiqueId2() {
        return this.telematiqueId;
    }

    public final ProductTypeProvider getSessionListener() {
        return this.sessionListener;
    }

    public final KeyPassComponent getComponent() {
        return this.component;
    }

    public final ConnectionState getDeviceListener() {
        return this.deviceListener;
    }

    public final ErrorListener getCardListener() {
        return this.cardListener;
    }

    public final Identifiable getNavigationListener() {
        return this.navigationListener;
    }

    public final ScreenCallback getTransactionListener() {
        return this.transactionListener;
    }

    public final ActivationInfo getProfileListener() {
        return this.profileListener;
    }

    public final RetryLimited getErrorListener() {
        return this.errorListener;
    }

    public final EnrolmentFlow getValidationListener() {
        return this.validationListener;
    }

    public final HashMap<String, ObservableWithKey> getProfileCache() {
        return this.profileCache;
    }

    public final String getTransactionAuthority() {
        return this.transactionAuthority;
    }

    /**
     * Remote API used by every network flow in this class; like getCoreComponent it needs init to
     * have run.
     */
    public final KeypassRemoteApi getApiComponent() {
        return component.getSessionManager();
    }

    /**
     * Stores the context and transaction authority. It then builds the dependency component from
     * network, provider and base modules made from the context, host and ta. It also enables
     * vector drawables from resources in AppCompat. It must be called before any method that
     * reaches the API or string resources.
     */
    public final void init(Context context, String ta, String host) {
        Timber.d("Init keypass, ta: %s, config: %s, basicInfo: %s", ta, host, basicInfo);

        this.context = context;
        this.transactionAuthority = ta;

        DaggerKeyPassComponent.ComponentBuilder builder = new DaggerKeyPassComponent.ComponentBuilder((byte) 0);
        // Preconditions.checkNotNull throws NullPointerException on a null argument and otherwise
        // returns it, so each module field is assigned in the same expression.
        builder.networkModule = Preconditions.checkNotNull(new PropertiesLoader(context, host));
        builder.providerModule = Preconditions.checkNotNull(new ProviderModule(ta));
        if ((builder.baseModule = Preconditions.checkNotNull(new ApiClient(context, host))) == null) {
            throw new IllegalStateException(ApiClient.class.getCanonicalName() + " must be set");
        }
        if (builder.networkModule == null) {
            throw new IllegalStateException(PropertiesLoader.class.getCanonicalName() + " must be set");
        }
        if (builder.providerModule == null) {
            throw new IllegalStateException(ProviderModule.class.getCanonicalName() + " must be set");
        }

        // Replaces any previously built component, so a second init rebinds every later API call.
        component = new DaggerKeyPassComponent(builder, (byte) 0);

        // A process-wide AppCompat switch that lets vector drawables be loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Validates the screen and basic info and records the telematique id. It then refreshes the
     * stored profile for that id, putting basicInfo's lastName through setFirstName and saving. If
     * no profile exists, it creates one with no sea id and stores it as JSON.
     */
    public final void ensureProfile(Screen screen) {
        Timber.d("basicInfo %s", basicInfo);

        // The order of checks decides the message. For example, basic info with both lastName and
        // idPush null reports missing basic info, because the lastName check comes first.
        if (screen == Screen.INVALID) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_invalid_screen));
        } else if (basicInfo == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_missing_basic_info));
        } else if (basicInfo.lastName() == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_missing_basic_info));
        } else if (basicInfo.idTelematique() == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_missing_telematique_id));
        } else if (basicInfo.idPush() == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.error_missing_push_id));
        }

        telematiqueId = basicInfo.idTelematique();
        String lastName = basicInfo.lastName();

        // An existing profile only has its name refreshed and saved; its sea id is left unchanged.
        EnrolledProfile profile = ProfileStore.findByTelematicId(this.telematiqueId);
        if (profile != null) {
            profile.setFirstName(lastName);

            ProfileStore.saveProfile(profile);

            return;
        }

        String telematiqueId = this.telematiqueId;
        EnrolledProfile newProfile = new EnrolledProfile();
        newProfile.setTelematiqueId(telematiqueId);
        newProfile.setFirstName(lastName);
        // A new profile starts without a sea id, so isEnrolled reports false for it until one is
        // set.
        newProfile.setSeaId(null);

        // Stores the new profile as JSON under both its sea id and telematique id keys
        SharedPreferences preferences = ProfileStore.getPreferences();
        // The write happens only when preferences hold no string under the bare telematique id.
        if (preferences.getString(newProfile.getTelematiqueId(), null) == null) {
            SharedPreferences.Editor editor = preferences.edit();
            String json = new Gson().toJson(newProfile);
            // With a null sea id, string concatenation produces the key
            // "KEYPASS__SEAID_PREFIXnull".
            editor.putString("KEYPASS__SEAID_PREFIX" + newProfile.getSeaId(), json);
            editor.putString("KEYPASS__TELEMATIC_PREFIX" + newProfile.getTelematiqueId(), json);
            // commit persists both entries synchronously before the method returns.
            editor.commit();
        }
    }

    public final boolean isEnrolled(Bundle bundle) {
        String telematiqueId = bundle.getString("ID_TELEMATIQUE");

        // Enrolled means a profile is stored for the bundle's ID_TELEMATIQUE and that profile
        // carries a sea id.
        EnrolledProfile profile = ProfileStore.findByTelematicId(telematiqueId);
        return profile != null && profile.getSeaId() != null;
    }

    /**
     * Create the fragment of a screen
     *
     * @param screen The screen to create
     * @param args   Arguments passed to the created fragment
     * @return The created fragment
     * @throws IllegalArgumentException where asked fragment has not any implementation
     */
    public final AppFragment createFragment(Screen screen, Bundle args) {
        Timber.d("", screen, args);

        // INIT_PROFILE defaults to true, so ensureProfile runs unless the caller sets it to false
        // or an otp_from_deep_link value is present. For example, empty args trigger the profile
        // check. args must be non-null.
        if (args.getBoolean("INIT_PROFILE", true) && args.getString("otp_from_deep_link") == null) {
            ensureProfile(screen);
        }

        // Switching on a null screen throws NullPointerException.
        switch (screen) {
            case FRAGMENT_ENROLMENT:
                return EnrolmentContainerFragment.newInstance(false, args);
            case FRAGMENT_TRANSACTION_LIST:
                return TransactionListHostFragment.newInstance(args);
            // Transaction detail and counter-enrolment validation share the same container, built
            // from the args.
            case FRAGMENT_TRANSACTION_DETAIL:
                return TransactionContainer.newInstanceWithArgs(args);
            case FRAGMENT_VALIDATION_COUNTER_ENROLMENT:
                return TransactionContainer.newInstanceWithArgs(args);
            case FRAGMENT_PROFILE_FULL_FRAME:
                return ProfileFragment.newInstance(true, args);
            case FRAGMENT_HISTORY:
                return HistoryContainerFragment.newInstance(args);
            case FRAGMENT_FAQ:
                return FAQFragment.newInstance(args);
            // Every other screen, including the APPLICATION_HOST variants and PAYLIB, has no
            // fragment here. INVALID fails earlier in ensureProfile when the profile check runs.
            default:
                throw new IllegalArgumentException("The fragment tag \"" + screen + "\" has not any implementation available");
        }
    }

    /**
     * Pairs each enrolment state with an int code, held in the private value field.
     */
    public enum EnrollmentState {
        NOT_ENROLLED(0),
        ENROLLED(1);

        private final int value;

        EnrollmentState(int value) {
            this.value = value;
        }
    }

    /**
     * The screens that can be displayed
     */
    public enum Screen {
        /**
         * open the enrollment screen
         */
        FRAGMENT_ENROLMENT,
        /**
         * Full frame the profile screen
         */
        FRAGMENT_PROFILE_FULL_FRAME,
        /**
         * Transaction list screen
         */
        FRAGMENT_TRANSACTION_LIST,
        /**
         * Transaction detail screen
         */
        FRAGMENT_TRANSACTION_DETAIL,
        /**
         * History screen
         */
        FRAGMENT_HISTORY,
        /**
         * Help for change new mobile screen
         */
        FRAGMENT_HELP_MOBILE_CHANGE,
        /**
         * FAQ screen
         */
        FRAGMENT_FAQ,
        /**
         * Validate counter enrolment transaction screen
         */
        FRAGMENT_VALIDATION_COUNTER_ENROLMENT,
        /**
         * Simple host for internal screen
         */
        APPLICATION_HOST,
        /**
         * Host screen for just enrolled profile
         */
        APPLICATION_HOST_JUST_ENROLLED,
        /**
         * Host screen for just enrolled profile from a package
         */
        APPLICATION_HOST_JUST_ENROLLED_FROM_PACKAGE,
        /**
         * Special host screen for phone reenter required
         */
        APPLICATION_HOST_SET_PHONE_NUMBER_REQUIRED,
        /**
         * Profile migration failed and data were lost
         */
        APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST,
        /**
         * Profile migration failed and data were lost: restart of application is required
         */
        APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED,
        /**
         * Profile migration failed on a network problem: retry is required
         */
        APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED,
        /**
         * Invalid screen
         */
        INVALID,
        /**
         * Paylib Screen
         */
        PAYLIB
    }
}
