/*
 * Turns a wallet's eligibility info into a ServiceError whose response code is the wallet label,
 * with an empty response message and the given service name.
 */
package com.talnora.fpl.bnpp.paylib.domain;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;

public final class WalletErrors {

    public static ServiceError walletError(final EligibilityResponse.WalletInfo walletInfo, final String serviceName) {
        return ServiceError.create(walletInfo.getLabel(), "", serviceName);
    }
}
