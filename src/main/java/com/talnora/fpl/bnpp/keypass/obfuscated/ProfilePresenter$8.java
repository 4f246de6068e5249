package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Gate between the SDK check and the profiles request: any result code other than OK ends the
 * chain as an SdkErrorException.
 */
final class ProfilePresenter$8 implements Func1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$8(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final Object call(Object obj) {
        SdkCommonResponse sdkCommonResponse = (SdkCommonResponse) obj;
        ResultCode sdkError = ResultCode.findByResponse(sdkCommonResponse);
        if (!ResultCode.OK.equals(sdkError)) {
            throw new SdkErrorException(sdkError, sdkCommonResponse.getSdkReturnLabel());
        }
        // The profiles request has its own error handler, so its failures show the error dialog
        // here instead of reaching the main subscriber; it runs on the main thread, where the
        // screen is resumed, as the dialog needs.
        return KeypassManager.getInstance().getApiComponent().getProfiles()
                .observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new ProfilePresenter$8$1(this));
    }
}
