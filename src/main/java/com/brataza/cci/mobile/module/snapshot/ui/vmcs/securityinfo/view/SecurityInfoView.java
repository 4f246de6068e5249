/*
 * Receives the presenter's result: a mapped model on success, or a no-data call when the response
 * is null.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.view;

import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

public interface SecurityInfoView {
    void onSecurityInfoResponseSuccess(SecurityInfoVm securityInfoVm);

    void onSecurityInfoNoDataAvailable();
}
