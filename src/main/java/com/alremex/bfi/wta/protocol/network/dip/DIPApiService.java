/*
 * Retrofit endpoint that POSTs any report object to the compromise events path and discards the
 * response body.
 */
package com.alremex.bfi.wta.protocol.network.dip;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DIPApiService {
    @POST("compromise/api/v1.0/events")
    Call<Void> sendReport(@Body Object compromiseRequest);

}
