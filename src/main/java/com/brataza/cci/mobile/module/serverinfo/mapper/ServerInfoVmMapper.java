/*
 * Flattens server info business models into display rows: a category header row is inserted each
 * time an item's category differs from the previous item's, followed by one label/value row per
 * item. A null input gives an empty list. Grouping follows consecutive runs, so categories A, A,
 * B, A produce header A, two rows, header B, one row, header A, one row.
 */
package com.brataza.cci.mobile.module.serverinfo.mapper;

import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.model.business.response.ServerInfoBM;
import com.brataza.cci.mobile.module.serverinfo.model.ServerInfoVm;

import java.util.ArrayList;
import java.util.List;

public class ServerInfoVmMapper implements Transform<List<ServerInfoBM>, List<ServerInfoVm>> {

    /**
     * Kept between transform calls and never reset, so if a new list starts with the category the
     * previous call ended on, no header is added for it.
     */
    public String categoryName = "";
    public List<ServerInfoVm> serverInfoVmList;

    private List<ServerInfoVm> getServerInfo(List<ServerInfoBM> data) {
        serverInfoVmList = new ArrayList<>();
        for (ServerInfoBM dataitm : data) {
            ServerInfoVm serverInfoVm = new ServerInfoVm();
            // A header row is inserted whenever the category changes
            if (!categoryName.equals(dataitm.getCategory())) {
                serverInfoVm.setLabel(dataitm.getCategory());
                serverInfoVm.setCategory(true);
                serverInfoVmList.add(serverInfoVm);
                categoryName = dataitm.getCategory();
            }
            ServerInfoVm serverInfoVmChild = new ServerInfoVm();
            serverInfoVmChild.setLabel(dataitm.getLabel());
            serverInfoVmChild.setValue(dataitm.getValue());
            serverInfoVmList.add(serverInfoVmChild);

        }
        return serverInfoVmList;
    }

    @Override
    public List<ServerInfoVm> transform(List<ServerInfoBM> data) throws Exception {
        List<ServerInfoVm> serverInfoVm = new ArrayList<>();
        if (data != null) {
            serverInfoVm = getServerInfo(data);
        }
        return serverInfoVm;
    }
}
