package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;

import java.util.List;

/**
 * Told of the progress and the end of an activation.
 */
public interface TAActivationCallback {

	void onActivationError(SdkCommonResponse response);

	void onActivationSuccess(List<SdkDataResponse> responseList);

	void onActivationTimerReached();

	void onProgressUpdate(int progress);

	void onStatusUpdate(String status);
}
