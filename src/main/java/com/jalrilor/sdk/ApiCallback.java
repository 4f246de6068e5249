/*
 * Turns Retrofit's two outcomes into one success path and one failure path that carries error
 * strings. Only a successful HTTP reply with a non-null body whose success field is 1 reaches
 * handleSuccess. Anything else reaches handleFailure with the body's errors, or with a lone
 * ERROR_API or ERROR_NETWORK marker that the managers' error handlers look for.
 */
package com.jalrilor.sdk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Basic callback
 *
 * @param <T> Api response
 */
public abstract class ApiCallback<T extends BaseResponse2> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null && response.body().success == 1) {
            handleSuccess(response.body());
        } else {
            ArrayList<String> errors;
            if (response.isSuccessful() && response.body() != null) {
                errors = response.body().errors;
            } else {
                errors = new ArrayList<>();
                errors.add("ERROR_API");
            }
            handleFailure(errors);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // The stack trace is only printed, and callers see just the ERROR_NETWORK marker.
        t.printStackTrace();
        ArrayList<String> errors = new ArrayList<>();
        errors.add("ERROR_NETWORK");
        handleFailure(errors);
    }

    /**
     * Api call success
     *
     * @param response response
     */
    public abstract void handleSuccess(T response);

    /**
     * Api call failure
     *
     * @param errors errors
     */
    public abstract void handleFailure(ArrayList<String> errors);

}
