/*
 * Static entry points for the SDK: each call fetches a singleton and either delegates to it or
 * builds an API request itself. TaskExecutor holds the token and user fields that the deposit
 * calls pass along. AuthManager holds the DepositConfig session with the per-deposit amount limit
 * and the postal address. DepositManager handles deposits already on the server, and
 * DepositManager2 holds the deposit being built: its checks list, total, count and start date. The
 * setters at the end write the base URL, api id and public salt into AppConfig, whose values are
 * sent as S2P- parameters; clearSession nulls the instance fields of these singletons.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalrilor.sdk.interfaces.AuthenticationCallback;
import com.jalrilor.sdk.interfaces.CancelDepositCallback;
import com.jalrilor.sdk.interfaces.CaptureCallback;
import com.jalrilor.sdk.interfaces.GetDepositCallback;
import com.jalrilor.sdk.interfaces.ListDepositsCallback;
import com.jalrilor.sdk.interfaces.NewDepositCallback;
import com.jalrilor.sdk.interfaces.NewDepositWithScanboxCallBack;
import com.jalrilor.sdk.interfaces.PostDepositCallback;
import com.jalrilor.sdk.interfaces.PushNotificationStatusCallBack;
import com.jalrilor.sdk.interfaces.PushTokenCallback;
import com.jalrilor.sdk.interfaces.SubmitDepositCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JalriLor {

    /**
     * This method is used to generate the authentication token :
     *
     * @param context            ({@link android.content.Context})
     * @param udid               ({@link java.lang.String})  - The unique identifier of the user
     * @param groupCode          ({@link java.lang.String})  - Group Code of user
     * @param account            ({@link java.lang.String})  - account of user
     * @param secret             ({@link java.lang.String})  - secret key
     * @param device             ({@link java.lang.String})  - Mobile device type
     * @param version            ({@link java.lang.String})  - App version
     * @param locale             ({@link java.lang.String})  - User Platform locale
     * @param mode_debug         (boolean)  - Enable / Disable Logs
     * @param refresh_endpoints  (boolean)  - Force refresh endpoints
     * @param authenticationCallback ({@link AuthenticationCallback})  - The authentication callback
     */
    public static void authenticate(final Context context,
                                    final String udid,
                                    final String groupCode,
                                    final String account,
                                    final String secret,
                                    final String device,
                                    final String version,
                                    final String locale,
                                    final boolean mode_debug,
                                    final boolean refresh_endpoints,
                                    final AuthenticationCallback authenticationCallback) {

        // Only forwards; the token that the deposit calls below read is kept on this same
        // TaskExecutor singleton.
        TaskExecutor.getInstance().authenticate(
                context,
                udid,
                groupCode,
                account,
                secret,
                device,
                version,
                locale,
                mode_debug,
                refresh_endpoints,
                authenticationCallback);
    }


    /******************
     *
     * DEPOSIT API
     *
     ******************/


    public static void getListDeposits(final ListDepositsCallback listDepositsCallback) {
        // Passes whatever token TaskExecutor holds, even null; no check is made here, unlike in
        // submitDeposit.
        DepositManager.getInstance().fetchDeposits(TaskExecutor.getInstance().token,
                listDepositsCallback);
    }

    public static void getDeposit(final int scanId, final GetDepositCallback getDepositCallback) {
        DepositManager.getInstance().fetchDeposit(TaskExecutor.getInstance().token,
                scanId,
                getDepositCallback);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static void newCheckRecognition(final byte[] byteData,final CaptureCallback captureCallback) {
        DepositManager2.getInstance();
        // make sure the engine singleton exists
        if (NativeEngineHolder.INSTANCE == null) {
            NativeEngineHolder.INSTANCE = new NativeEngineHolder();
        }
        // A new task is created for each call with the raw image bytes; this method returns
        // nothing, so results reach the caller through captureCallback.
        RecognizeCheckTask recognizeCheckTask = new RecognizeCheckTask(byteData,captureCallback);
        recognizeCheckTask.execute();

    }


    /**
     * Sends status code S4 for the given scan, wrapping the callback in the adapter type that
     * checkStatus takes; the label for S4 can be read with DepositConfig.getMessage(String).
     */
    public static void postDeposit(int scanId, final PostDepositCallback postDepositCallback) {
        DepositManager.getInstance().checkStatus(TaskExecutor.getInstance().token,
                scanId,
                "S4",
                new PostDepositCallbackAdapter(postDepositCallback));
    }

    /**
     * Same request as postDeposit, with code S5 instead of S4.
     */
    public static void cancelDeposit(int scanId, final CancelDepositCallback cancelDepositCallback) {
        DepositManager.getInstance().checkStatus(TaskExecutor.getInstance().token,
                scanId,
                "S5",
                new CancelDepositCallbackAdapter(cancelDepositCallback));
    }

    /**
     * Get current checks count
     *
     * @return current check count
     */
    public static int getChecksCount() {
        DepositManager2 deposit = DepositManager2.getInstance();

        // Returns 0 when no check list exists, as after clearSession.
        return deposit.checks != null ? deposit.checks.size() : 0;
    }

    /**
     * Clear all current data in Interface (from this step there are no possible recovering data. All data will be lost)
     */
    public static void clearSession() {
        // The TaskExecutor is kept in a local, so its fields are still cleared after the static
        // instance is nulled a few lines down.
        TaskExecutor authentication = TaskExecutor.getInstance();
        authentication.token = null;
        authentication.udid = null;
        authentication.account = null;
        TaskExecutor.instance = null;
        authentication.groupCode = null;
        AuthManager.getInstance().session = null;
        AuthManager.instance = null;
        DepositManager.getInstance();
        DepositManager.instance = null;
        DepositManager2 depositManager2 = DepositManager2.getInstance();
        depositManager2.total = 0;
        depositManager2.count = 0;
        if (depositManager2.checks != null && depositManager2.checks.size() > 0) {
            for (int i = 0; i < depositManager2.checks.size(); i++) {
                if (depositManager2.checks != null && depositManager2.checks.size() > i) {
                    depositManager2.checks.remove(i);
                }
            }
        }
        // clear() empties the list in place before the field is dropped, so any other holder of
        // the same list also sees it empty.
        if (depositManager2.checks != null) {
            depositManager2.checks.clear();
        }
        depositManager2.checks = null;
        depositManager2.lastDepositDate = null;
        DepositManager2.instance = null;
        // Creates SingletonHolder if needed and then nulls it, so the method always ends with
        // SingletonHolder.instance null.
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
        SingletonHolder.instance = null;
    }

    public static void newDeposit(final NewDepositCallback newDepositCallback) {
        DepositManager2 deposit = DepositManager2.getInstance();
        deposit.newDeposit(TaskExecutor.getInstance().token, newDepositCallback);

    }

    /**
     * Sets the amount of the last scanned check.
     *
     * @return 0 on success, 1 if the amount is empty or there is no check, 2 if it is not a positive number,
     * 3 if the deposit maximum is exceeded (the last check is then removed)
     */
    public static int setLastCheckAmount(String amount) {
        DepositManager2 depositManager2 = DepositManager2.getInstance();
        // Empty or null input returns 1 before any parsing.
        if (TextUtils.isEmpty(amount)) {
            return 1;
        }
        Double value;
        try {
            // A comma is read as the decimal separator, so "12,50" parses as 12.5; text such as
            // "12a" returns 2, and so do zero and negative values.
            value = Double.parseDouble(amount.replace(',', '.'));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 2;
        }
        if (value <= 0.0) {
            return 2;
        }
        ArrayList<Check> checks = depositManager2.checks;
        // Only the most recently added check can be amended; with no checks the result is 1, the
        // same code as for empty input.
        Check lastCheck = checks != null && checks.size() > 0 ? checks.get(checks.size() - 1) : null;
        if (lastCheck == null) {
            return 1;
        }
        lastCheck.setAmount(value);
        // Status 0 when the entered amount equals the captured amount and 3 when it differs: with
        // 120.0 captured, "120,00" gives 0 and "125" gives 3.
        lastCheck.setRecognizeStatus(lastCheck.getAmountCaptured() != value ? 3 : 0);
        double totalAmount = depositManager2.getTotalAmount();
        DepositConfig depositConfig = AuthManager.getInstance().session;
        // Without a session the limit is 0, so any positive total fails. If getTotalAmount returns
        // 110 against a limit of 100, the check just amended is removed and 3 is returned.
        if (totalAmount > (depositConfig != null ? depositConfig.amountMaxPerDeposit : 0f)) {
            depositManager2.removeLastCheck();
            return 3;
        }
        return 0;
    }

    /**
     * Returns null when there are no checks; otherwise builds a DepositDetails with status S0, -1
     * in the numeric slot, the total as a string, the start date, the check count and the checks
     * list.
     */
    public static DepositDetails getCurrentDeposit() {
        DepositDetails currentDeposit = null;
        DepositManager2 depositManager2 = DepositManager2.getInstance();
        if ((depositManager2.checks != null) && (depositManager2.checks.size() != 0)) {
            currentDeposit = new DepositDetails("",
                                                "S0",
                                                -1,
                                                "",
                                                String.valueOf(depositManager2.getTotalAmount()),
                                                depositManager2.lastDepositDate,
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                depositManager2.checks != null ? depositManager2.checks.size() : 0,
                                                depositManager2.checks);
        }
        return currentDeposit;
    }

    public static void submitDeposit(final SubmitDepositCallback submitDepositCallback) {
        DepositManager2 deposit = DepositManager2.getInstance();
        String token = TaskExecutor.getInstance().token;
        // An empty or null token reports error 3 and sends nothing; a null callback is allowed.
        if (TextUtils.isEmpty(token)) {
            if (submitDepositCallback != null) {
                submitDepositCallback.OnSubmitDepositError(3);
            }
        } else {
            ArrayList<Check> checks = deposit.checks;
            int checksCount = checks != null ? checks.size() : 0;
            String startDate = deposit.lastDepositDate;
            Calendar calendar = Calendar.getInstance(Locale.FRANCE);
            // The end date is the current time, formatted as yyyy-MM-dd HH:mm in the device's
            // default time zone.
            String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
            HashMap<String, RequestBody> params = new HashMap<>();
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            MediaType type = MultipartBody.FORM;
            params.put("S2P-public_salt", RequestBody.create(type, AppConfig.getInstance().getSessionKey()));
            params.put("S2P-api_id", RequestBody.create(type, AppConfig.getInstance().getToken()));
            params.put("S2P-device", RequestBody.create(type, "android"));
            params.put("S2P-token", RequestBody.create(type, token));
            params.put("nbcheque", RequestBody.create(type, String.valueOf(checksCount)));
            // A missing start date is replaced by the current time, so the server always receives
            // both dates.
            params.put("depositStartDate", RequestBody.create(type, TextUtils.isEmpty(startDate) ? DateAmountFormatter.getCurrentDateTime() : startDate));
            params.put("depositEndDate", RequestBody.create(type, TextUtils.isEmpty(endDate) ? DateAmountFormatter.getCurrentDateTime() : endDate));
            params.put("createdAt", RequestBody.create(type, DateAmountFormatter.getCurrentDateTime()));
            // nextInt(6) gives 0 to 5, so this field is a random integer from 3 to 8 rather than a
            // time value.
            params.put("creationTimeStamp", RequestBody.create(type, String.valueOf(new Random().nextInt(6) + 3)));
            params.put("mode", RequestBody.create(type, "1"));
            params.put("envelope", RequestBody.create(type, ""));
            // Each check's fields are keyed by its index, so the first check's amount goes under
            // checks[0][amount]; checks is non-null whenever checksCount is above 0.
            for (int i = 0; i < checksCount; i++) {
                Check check = checks.get(i);
                String prefix = "checks[" + i + "]";
                MediaType formType = MultipartBody.FORM;
                params.put(prefix + "[amount]", RequestBody.create(formType, DateAmountFormatter.formatAmount(check.getAmount())));
                params.put(prefix + "[amountCaptured]", RequestBody.create(formType, DateAmountFormatter.formatAmount(check.getAmountCaptured())));
                params.put(prefix + "[cmcz2]", RequestBody.create(formType, check.getCmc7Z4()));
                params.put(prefix + "[cmcz3]", RequestBody.create(formType, check.getCmc7Z3()));
                params.put(prefix + "[cmcz4]", RequestBody.create(formType, check.getCmc7Z2()));
                params.put(prefix + "[recognizeStatus]", RequestBody.create(formType, String.valueOf(check.getRecognizeStatus())));
                params.put(prefix + "[order]", RequestBody.create(formType, check.order));
                params.put(prefix + "[scanTemptation]", RequestBody.create(formType, String.valueOf(check.scanTemptation)));
                params.put(prefix + "[recognizer]", RequestBody.create(formType, check.recognizer));
                params.put(prefix + "[scoreAmount]", RequestBody.create(formType, String.valueOf(check.scoreAmount)));
                params.put(prefix + "[recognizedCmc7]", RequestBody.create(formType, check.recognizedCmc7));
                params.put(prefix + "[scoreCmc7]", RequestBody.create(formType, String.valueOf(check.scoreCmc7)));
                params.put(prefix + "[info_comp]", RequestBody.create(formType, ""));
                // The per-check dump is written at error level, but only when the tag TAG is
                // loggable at DEBUG.
                if (Log.isLoggable("TAG", Log.DEBUG)) {
                Log.e("TAG", prefix + "[amount] :: " + DateAmountFormatter.formatAmount(check.getAmount()));
                Log.e("TAG", prefix + "[amountCaptured] :: " + DateAmountFormatter.formatAmount(check.getAmountCaptured()));
                Log.e("TAG", prefix + "[cmcz2] :: " + check.getCmc7Z4());
                Log.e("TAG", prefix + "[cmcz3] :: " + check.getCmc7Z3());
                Log.e("TAG", prefix + "[cmcz4] :: " + check.getCmc7Z2());
                Log.e("TAG", prefix + "[recognizeStatus] :: " + String.valueOf(check.getRecognizeStatus()));
                Log.e("TAG", prefix + "[order] :: " + check.order);
                Log.e("TAG", prefix + "[scanTemptation] :: " + String.valueOf(check.scanTemptation));
                Log.e("TAG", prefix + "[recognizer] :: " + check.recognizer);
                Log.e("TAG", prefix + "[scoreAmount] :: " + String.valueOf(check.scoreAmount));
                Log.e("TAG", prefix + "[recognizedCmc7] :: " + check.recognizedCmc7);
                Log.e("TAG", prefix + "[scoreCmc7] :: " + String.valueOf(check.scoreCmc7));
                }
                // A check without a processed picture is sent without an image part; the file name
                // is the current time in milliseconds.
                if (check.getPictureProcessedCheck() != null) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), check.getPictureProcessedCheck());
                    parts.add(MultipartBody.Part.createFormData(prefix + "[image]",
                            "" + Calendar.getInstance(Locale.getDefault()).getTimeInMillis(), body));
                }
            }
            ApiClient.getInstance();
            DepositApi apiService = (DepositApi) ApiClient.getApi();
            // The request is enqueued rather than executed, so this method returns before the
            // result arrives; DepositSubmitHandler gets the deposit, the callback and the token to
            // handle it.
            apiService.postImages(ApiUrls.depositCreateUrl, params, parts).enqueue(new DepositSubmitHandler(deposit, submitDepositCallback, token));
        }
    }

    public static int getRemainingChecksCurrentDeposit() {
        DepositManager2 depositManager = DepositManager2.getInstance();
        // total is the maximum check count returned by getNbChecksMaxPerDeposit, so a maximum of
        // 10 with 3 checks gives 7.
        return depositManager.total - (depositManager.checks != null ? depositManager.checks.size() : 0);
    }

    /**
     * This method is used to delete last check from list of current checks if possible.
     */
    public static boolean deleteLastCheck() {
        // Returns whatever removeLastCheck reports.
        return DepositManager2.getInstance().removeLastCheck();

    }

    public static String getPostalAddress() {
        final AuthManager authManager = AuthManager.getInstance();
        // Returns null both without a session and when the session's address is empty.
        return authManager.session != null && !TextUtils.isEmpty(authManager.session.postalAddress)
                ? authManager.session.postalAddress
                : null;
    }

    public static float getAmountMaxPerDeposit() {
        DepositConfig depositConfig = AuthManager.getInstance().session;
        // Returns 0 without a session, the same limit that setLastCheckAmount applies.
        return depositConfig != null ? depositConfig.amountMaxPerDeposit : 0f;
    }

    public static Double getChecksTotalAmount() {
        return DepositManager2.getInstance().getTotalAmount();
    }

    public static int getNbChecksMaxPerDeposit() {
        return DepositManager2.getInstance().total;
    }

    /**
     * isAllownotification is unboxed, so it must not be null; each push token is sent only when
     * non-empty, and the flag goes out as 1 or 0.
     */
    public static void updatePushToken(String oldToken, String newToken, Boolean isAllownotification, PushTokenCallback pushTokenCallback) {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
        int notificationEnabled = isAllownotification.booleanValue() ? 1 : 0;
        HashMap<String, String> params = new HashMap<>();
        // Reads the AppConfig fields directly; setPublicSalt and setApiId assign them.
        params.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        params.put("S2P-api_id", AppConfig.getInstance().token);
        params.put("S2P-device", "android");
        if (!TextUtils.isEmpty(oldToken)) {
            params.put("S2P-old_push_token", oldToken);
        }
        if (!TextUtils.isEmpty(newToken)) {
            params.put("S2P-new_push_token", newToken);
        }
        params.put("S2P-notification_enabled", "" + notificationEnabled);
        ApiClient.getInstance();
        DepositApi apiService = (DepositApi) ApiClient.getApi();
        apiService.postCancel(ApiUrls.changeNotificationUrl, params).enqueue(new PushTokenResponseHandler(pushTokenCallback));
    }

    public static void getPushNotificationStatus(String newToken, PushNotificationStatusCallBack pushNotificationStatusCallBack) {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        params.put("S2P-api_id", AppConfig.getInstance().token);
        params.put("S2P-device", "android");
        // newToken is added even when it is empty or null, unlike the tokens in updatePushToken.
        params.put("S2P-push_token", newToken);
        ApiClient.getInstance();
        DepositApi apiService = (DepositApi) ApiClient.getApi();
        apiService.fetchScanResult(ApiUrls.notificationStatusUrl, params).enqueue(new PushNotificationResponseHandler(pushNotificationStatusCallBack));
    }

    public static void newDepositWithScanbox(String scanboxRef, NewDepositWithScanboxCallBack newDepositWithScanboxCallBack) {
        // The client is created on first use and reused afterwards; clearSession does not reset
        // it.
        if (ScanboxDepositClient.instance == null) {
            ScanboxDepositClient.instance = new ScanboxDepositClient();
        }
        ScanboxDepositClient.instance.depositWithScanbox(scanboxRef, newDepositWithScanboxCallBack);
    }

    public static void setUrlApi(String url){
        // Only stores the value on AppConfig; nothing is rebuilt here.
        AppConfig.getInstance().baseUrl = url;
    }

    public static void setApiId(String token){
        // Sent as the S2P-api_id parameter by updatePushToken and getPushNotificationStatus.
        AppConfig.getInstance().token = token;
    }

    public static void setPublicSalt(String sessionKey){
        // Sent as the S2P-public_salt parameter by updatePushToken and getPushNotificationStatus.
        AppConfig.getInstance().sessionKey = sessionKey;
    }


}
