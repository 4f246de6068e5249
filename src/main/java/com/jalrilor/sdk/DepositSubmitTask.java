/*
 * Handles the reply to a first deposit request. On failure it passes the errors to
 * DepositManager2.handleSubmitDepositError. On success it takes the session token from the reply
 * and builds a multipart form with session and device fields, date fields, and, for each check,
 * its amounts, zone values, recognition data and image when one is present. It then posts the form
 * to the deposit creation URL, and DepositSubmitHandler handles the answer using the same deposit
 * and callback plus the session token.
 */
package com.jalrilor.sdk;

import android.text.TextUtils;
import android.util.Log;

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

public final class DepositSubmitTask extends ApiCallback<BaseResponse2> {

    public final DepositManager2 deposit;
    public final SubmitDepositCallback callback;
    /**
     * The token given by the caller is used only when a failure is handed to DepositManager2; the
     * success path uses the session token from the reply instead.
     */
    public final String token;

    public DepositSubmitTask(final DepositManager2 deposit,
                      final SubmitDepositCallback callback,
                            final String token) {
        this.deposit = deposit;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void handleFailure(final ArrayList<String> errors) {
        DepositManager2.handleSubmitDepositError(this.deposit, errors, this.token, this.callback);
    }

    @Override
    public final void handleSuccess(final BaseResponse2 response) {
        // Assumes the reply is a DepositsResponse, so any other BaseResponse2 subclass throws
        // ClassCastException here.
        final DepositsResponse fcm = (DepositsResponse) response;
        final DepositManager2 deposit = this.deposit;
        // A missing reply or result reports error code 2 and sends nothing; if the callback is
        // null, the failure goes unreported.
        if (fcm == null || fcm.result == null) {
            if (this.callback != null) {
                this.callback.OnSubmitDepositError(2);
            }
            return;
        }
        final String sessionToken = fcm.result.token;
        final SubmitDepositCallback callback = this.callback;
        // An empty session token reports error code 3 and stops before any form is built.
        if (TextUtils.isEmpty(sessionToken)) {
            if (callback != null) {
                callback.OnSubmitDepositError(3);
            }
            return;
        }
        final ArrayList<Check> depositChecks = deposit.checks;
        // A null check list counts as zero checks, so nbcheque is "0" and the per-check loop never
        // runs.
        final int checkCount = depositChecks != null ? depositChecks.size() : 0;
        final String startDate = deposit.lastDepositDate;
        final Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        final String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        final ArrayList<Check> checks = deposit.checks;
        // The parts go into a HashMap keyed by form name, so their order in the request is not
        // fixed and a repeated key replaces the earlier part.
        final HashMap<String, RequestBody> parts = new HashMap<>();
        final ArrayList<MultipartBody.Part> images = new ArrayList<>();
        final MediaType formType = MultipartBody.FORM;
        parts.put("S2P-public_salt", RequestBody.create(formType, AppConfig.getInstance().getSessionKey()));
        parts.put("S2P-api_id", RequestBody.create(formType, AppConfig.getInstance().getToken()));
        parts.put("S2P-device", RequestBody.create(formType, "android"));
        parts.put("S2P-token", RequestBody.create(formType, sessionToken));
        parts.put("nbcheque", RequestBody.create(formType, String.valueOf(checkCount)));
        // A blank last deposit date falls back to the current time in "yyyy-MM-dd HH:mm" form.
        parts.put("depositStartDate", RequestBody.create(formType, TextUtils.isEmpty(startDate) ? DateAmountFormatter.getCurrentDateTime() : startDate));
        parts.put("depositEndDate", RequestBody.create(formType, TextUtils.isEmpty(endDate) ? DateAmountFormatter.getCurrentDateTime() : endDate));
        parts.put("createdAt", RequestBody.create(formType, DateAmountFormatter.getCurrentDateTime()));
        // nextInt(6) yields 0 to 5, so the value sent is a number from 3 to 8.
        parts.put("creationTimeStamp", RequestBody.create(formType, String.valueOf(new Random().nextInt(6) + 3)));
        parts.put("mode", RequestBody.create(formType, "1"));
        parts.put("envelope", RequestBody.create(formType, ""));
        for (int i = 0; i < checkCount; i++) {
            final Check check = checks.get(i);
            // Keys follow the pattern checks[i][field], so the amount key of the second check is
            // checks[1][amount].
            final String prefix = "checks[" + i + "]";
            final String amountKey = StringUtil.concat(prefix, "[amount]");
            final MediaType checkFormType = MultipartBody.FORM;
            // Amounts are sent with two decimals and a dot, so 12.5 goes as "12.50", and a null
            // amount makes formatAmount throw.
            parts.put(amountKey, RequestBody.create(checkFormType, DateAmountFormatter.formatAmount(check.getAmount())));
            parts.put(prefix + "[amountCaptured]", RequestBody.create(checkFormType, DateAmountFormatter.formatAmount(check.getAmountCaptured())));
            parts.put(prefix + "[cmcz2]", RequestBody.create(checkFormType, check.getCmc7Z4()));
            parts.put(prefix + "[cmcz3]", RequestBody.create(checkFormType, check.getCmc7Z3()));
            parts.put(prefix + "[cmcz4]", RequestBody.create(checkFormType, check.getCmc7Z2()));
            parts.put(prefix + "[recognizeStatus]", RequestBody.create(checkFormType, String.valueOf(check.getRecognizeStatus())));
            parts.put(prefix + "[order]", RequestBody.create(checkFormType, check.order));
            parts.put(prefix + "[scanTemptation]", RequestBody.create(checkFormType, String.valueOf(check.scanTemptation)));
            parts.put(prefix + "[recognizer]", RequestBody.create(checkFormType, check.recognizer));
            parts.put(prefix + "[scoreAmount]", RequestBody.create(checkFormType, String.valueOf(check.scoreAmount)));
            parts.put(prefix + "[recognizedCmc7]", RequestBody.create(checkFormType, check.recognizedCmc7));
            parts.put(prefix + "[scoreCmc7]", RequestBody.create(checkFormType, String.valueOf(check.scoreCmc7)));
            parts.put(prefix + "[info_comp]", RequestBody.create(checkFormType, ""));
            // The per-check values are logged only when the TAG tag is loggable at DEBUG.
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
            // A check with no image bytes gets no image part. Otherwise its part is named
            // checks[i][image] and uses the current time in milliseconds as its file name.
            if (check.getPictureProcessedCheck() != null) {
                final RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), check.getPictureProcessedCheck());
                images.add(MultipartBody.Part.createFormData(StringUtil.concat(prefix, "[image]"),
                        "" + Calendar.getInstance(Locale.getDefault()).getTimeInMillis(), imageBody));
            }
        }
        ApiClient.getInstance();
        final DepositApi depositApi = (DepositApi) ApiClient.getApi();
        // The call is enqueued with a DepositSubmitHandler that receives the deposit, the callback
        // and the session token for the reply.
        depositApi.postImages(ApiUrls.depositCreateUrl, parts, images).enqueue(new DepositSubmitHandler(deposit, callback, sessionToken));
    }
}
