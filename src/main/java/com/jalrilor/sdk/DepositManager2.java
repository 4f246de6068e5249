/*
 * Holds one shared deposit session: the list of checks being deposited, the limits the server
 * returns and the time they were fetched. newDeposit sends the deposit token in a header map built
 * with the AppConfig values. It stores the check limit and remaining-deposit count, then tells the
 * callback whether another deposit is possible. Failures go through the static handlers, which
 * turn server messages into numeric codes. A session-expired message does not report an error; it
 * requests a fresh token with a retry callback that runs the operation again.
 */
package com.jalrilor.sdk;

import android.text.TextUtils;

import com.jalrilor.sdk.interfaces.NewDepositCallback;
import com.jalrilor.sdk.interfaces.SubmitDepositCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class DepositManager2 {

    /**
     * Set by getInstance on first use.
     */
    public static DepositManager2 instance;
    public int total = 0;
    public int count = 0;
    public String lastDepositDate;
    public ArrayList<Check> checks;

    /**
     * Maps the error list to a code, where later matches override earlier ones. A network error
     * gives 1, and the default or an invalid salt or api_id gives 2. An invalid token gives 3, so
     * a list with both ERROR_NETWORK and the token message gives 3. A null list gives 2. Session
     * expiry takes precedence over all codes: no error is reported, and a token request with
     * NewDepositRetryCallback starts instead.
     */
    public static void handleNewDepositError(DepositManager2 manager, ArrayList<String> errors, String token, final NewDepositCallback depositCallback) {
        int error = errors != null && errors.contains("ERROR_NETWORK") ? 1 : 2;
        if (errors != null && (errors.contains("le champs public_salt est invalide ou manquant.") || errors.contains("le champs api_id est invalide ou manquant."))) {
            error = 2;
        }
        if (errors != null && errors.contains("Le Token est invalide ou manquant.")) {
            error = 3;
        }
        if (errors != null && errors.contains("votre session a expiré.")) {
            TaskExecutor.getInstance().requestToken(new NewDepositRetryCallback(manager, depositCallback, token));
        } else if (depositCallback != null) {
            depositCallback.OnNewDepositError(error);
        }
    }

    /**
     * Uses the same mapping as handleNewDepositError, plus code 4 for invalid check images.
     * Because that check runs last, it wins over code 3. On session expiry a DepositSubmitTask is
     * handed to the token request instead of the callback being told.
     */
    public static void handleSubmitDepositError(DepositManager2 manager, ArrayList<String> errors, String token, SubmitDepositCallback submitCallback) {
        int error = errors != null && errors.contains("ERROR_NETWORK") ? 1 : 2;
        if (errors != null && (errors.contains("le champs public_salt est invalide ou manquant.") || errors.contains("le champs api_id est invalide ou manquant."))) {
            error = 2;
        }
        if (errors != null && errors.contains("Le Token est invalide ou manquant.")) {
            error = 3;
        }
        if (errors != null && errors.contains("Images chèques invalides.")) {
            error = 4;
        }
        if (errors != null && errors.contains("votre session a expiré.")) {
            TaskExecutor.getInstance().requestToken(new DepositSubmitTask(manager, submitCallback, token));
        } else if (submitCallback != null) {
            submitCallback.OnSubmitDepositError(error);
        }
    }

    public DepositManager2() {
    }

    /**
     * i is the index of the last check. For example, three checks give i = 2 and the third is
     * removed. A null or empty list gives i = -1 and returns false without changing anything.
     */
    public final boolean removeLastCheck() {
        final int i = (checks != null ? checks.size() : 0) - 1;
        if (checks == null || i < 0 || checks.size() <= i) {
            return false;
        }
        checks.remove(i);
        return true;
    }

    public final void newDeposit(final String depositToken, final NewDepositCallback depositCallback) {
        // A missing token is reported as code 3 without any network call.
        if (TextUtils.isEmpty(depositToken)) {
            if (depositCallback != null) {
                depositCallback.OnNewDepositError(3);
            }
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        map.put("S2P-api_id", AppConfig.getInstance().token);
        map.put("S2P-device", "android");
        map.put("S2P-token", depositToken);
        // The response is cast to CancelResponse, so the result must carry checkMaxCount and
        // depositRestCount.
        ApiClient.getInstance().getApi().fetchConfig(ApiUrls.depositMaxCheckUrl, map).enqueue(new ApiCallback() {
            @Override
            public final void handleSuccess(BaseResponse2 response) {
                CancelResponse response2 = (CancelResponse) response;
                // A null body or result is reported as code 2.
                if (response2 == null || response2.result == null) {
                    if (depositCallback != null) {
                        depositCallback.OnNewDepositError(2);
                        return;
                    }
                    return;
                }

                DepositManager2.this.total = response2.result.checkMaxCount;
                DepositManager2.this.count = response2.result.depositRestCount;
                // HH is the 0 to 23 hour field, so midnight is formatted as 00:00; the formatter
                // uses the default locale.
                DepositManager2.this.lastDepositDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance(Locale.FRANCE).getTime());
                if (depositCallback != null) {
                    // Passes true only when at least one deposit remains; for example,
                    // depositRestCount 0 gives false.
                    depositCallback.OnNewDepositSuccess(DepositManager2.this.count > 0);
                }
            }

            @Override
            public final void handleFailure(ArrayList arrayList) {
                DepositManager2.handleNewDepositError(DepositManager2.this, arrayList, depositToken, depositCallback);
            }
        });
    }

    /**
     * Sums getAmount over all checks and boxes the total. A null or empty list gives 0.0.
     */
    public final Double getTotalAmount() {
        if (checks == null || checks.size() <= 0) {
            return 0.0d;
        }
        double d = 0.0;
        for (int i = 0; i < checks.size(); i++) {
            d += checks.get(i).getAmount();
        }
        return d;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static DepositManager2 getInstance() {
        if (instance == null) {
            instance = new DepositManager2();
        }
        return instance;
    }
}
