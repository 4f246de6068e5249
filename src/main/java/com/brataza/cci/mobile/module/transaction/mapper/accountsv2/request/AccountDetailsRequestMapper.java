/*
 * Builds an AccountDetailsRequest service model from its business model by copying only the user
 * id and the security account number. The argument must not be null, because the getters are
 * called on it directly.
 */
package com.brataza.cci.mobile.module.transaction.mapper.accountsv2.request;

import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel.AccountDetailsRequest;

public class AccountDetailsRequestMapper implements Transform<AccountDetailsRequestBM, AccountDetailsRequest> {
  @Override
  public AccountDetailsRequest onTransform(AccountDetailsRequestBM from) throws Exception {
    AccountDetailsRequest accountDetailsRequest = new AccountDetailsRequest();
     accountDetailsRequest.setUserId(from.getUserId());
    accountDetailsRequest.setSecurityAccountNumber(from.getSecurityAccountNumber());
    return accountDetailsRequest;
  }
}
