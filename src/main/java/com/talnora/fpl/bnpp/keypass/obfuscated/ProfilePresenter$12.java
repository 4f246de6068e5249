/*
 * Side step of the updateSseInfo chain; it passes each SdkCommonResponse to
 * SdkResultTracker.handleSdkResponse, and the item continues downstream unchanged.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

final class ProfilePresenter$12 implements Action1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$12(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void call(Object obj) {
        SdkCommonResponse sdkcommonresponse = (SdkCommonResponse) obj;
        SdkResultTracker.getInstance().handleSdkResponse(sdkcommonresponse);
    }
}
