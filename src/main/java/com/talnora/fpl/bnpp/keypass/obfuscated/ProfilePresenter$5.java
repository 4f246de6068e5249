package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

/**
 * Side step that hands each SDK response to SdkResultTracker; it does not change the stream.
 */
public final class ProfilePresenter$5 implements Action1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$5(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void call(Object obj) {
        SdkCommonResponse sdkcommonresponse = (SdkCommonResponse) obj;
        SdkResultTracker.getInstance().handleSdkResponse(sdkcommonresponse);
    }
}
