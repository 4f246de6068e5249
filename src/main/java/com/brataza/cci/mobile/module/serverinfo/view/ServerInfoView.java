/*
 * Callbacks through which the presenter hands over server info rows or reports that there are
 * none.
 */
package com.brataza.cci.mobile.module.serverinfo.view;

import com.melretix.service.model.business.response.ServerInfoBM;

import java.util.List;

public interface ServerInfoView {

    void onResponseSuccess(List<ServerInfoBM> data);

    void onNoDataAvailable();
}
