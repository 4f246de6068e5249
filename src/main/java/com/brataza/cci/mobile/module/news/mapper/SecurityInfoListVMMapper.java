/*
 * Converts market-data security records into view models for the news chart list. transform walks
 * the input in order and calls getSecurityInfo once per element. getSecurityInfo copies the
 * identifiers, formats the three numeric fields as strings, and picks a code type that tells which
 * identifier can be used. A null input list yields an empty list, not null.
 */
package com.brataza.cci.mobile.module.news.mapper;

import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper to map security information to the view models of the news graph list
 */
public class SecurityInfoListVMMapper implements Transform<List<SecurityInformation>,List<SecurityInfoVm>> {

    /**
     * Formats price, percent change and performance value with the same formatter arguments (3,
     * 2), so all three numbers share one display style.
     */
    private SecurityInfoVm getSecurityInfo(SecurityInformation securityInfo) {
        SecurityInfoVm securityInfoVm = new SecurityInfoVm();
        securityInfoVm.setShortName(securityInfo.getShortName());
        securityInfoVm.setCurrentPrice(CurrencyFormatter.priceValueFormatterWithDecimalDigits(securityInfo.getCurrentPrice(), 3, 2));
        securityInfoVm.setPerfSortPercent(CurrencyFormatter.priceValueFormatterWithDecimalDigits(securityInfo.getPerfSortPercent(), 3, 2));
        securityInfoVm.setPerfValue(CurrencyFormatter.priceValueFormatterWithDecimalDigits(securityInfo.getPerfValue(), 3, 2));
        securityInfoVm.setCurrency(securityInfo.getCurrency());
        securityInfoVm.setIdNotation(securityInfo.getIdNotation());
        securityInfoVm.setIsin(securityInfo.getIsin());
        securityInfoVm.setSecurityType(securityInfo.getIdSecurityType());
        // 3: id notation, 1: isin, 2: home code, 0: none
        int securityCodeType = 2;
        // An id notation wins (3) even when an ISIN is also present. Otherwise a non-empty ISIN
        // gives 1. Otherwise the value stays 2 only if a non-empty home code exists, and drops to
        // 0 when none of the three is set. Example: idNotation null, isin "", homeCode "X" gives
        // 2.
        if (securityInfo.getIdNotation() != null) {
            securityCodeType = 3;

        } else if (securityInfo.getIsin() != null && !securityInfo.getIsin().equalsIgnoreCase("")) {
            securityCodeType = 1;

        } else if (securityInfo.getHomeCode() == null || securityInfo.getHomeCode().equalsIgnoreCase("")) {
            securityCodeType = 0;
        }

        securityInfoVm.setSecurityCodeType(securityCodeType);
        return securityInfoVm;
    }

    @Override
    public List<SecurityInfoVm> transform(List<SecurityInformation> securityInformationList) {
        List<SecurityInfoVm> securityInfoVmList = new ArrayList<>();

        if (securityInformationList != null) {
            // Each input element becomes exactly one view model, and the output keeps the input
            // order.
            for (SecurityInformation securityInformation : securityInformationList) {
                securityInfoVmList.add(getSecurityInfo(securityInformation));
            }
        }
        return securityInfoVmList;
    }
}
