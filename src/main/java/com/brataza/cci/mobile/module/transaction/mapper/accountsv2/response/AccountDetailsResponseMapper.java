/*
 * Converts an account details service response into the business model that the app uses. The
 * top-level ids are copied directly. The nested account details, valorisations, error messages and
 * security account list are rebuilt into their business types through private helpers. Each helper
 * returns an empty object or list instead of null. So the result always has non-null account
 * details, valorisations, error list and security accounts list, even when the service response
 * leaves them out. Only the passed-through listSecurityAccounts value can still be null.
 */
package com.brataza.cci.mobile.module.transaction.mapper.accountsv2.response;

import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.core.service.common.model.businessmodel.SecurityAccountsListBM;
import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.ValorisationBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.AccountDetails;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.AccountDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.Valorisation;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsResponseMapper implements Transform<AccountDetailsResponse,AccountDetailsResponseBM> {

  /**
   * Returns a new list with one ErrorMessageBM per service message, each copying label, code and
   * severity. A null input gives an empty list, so callers can iterate the result without a null
   * check.
   */
  private List<ErrorMessageBM> getErrorMessageList(List<ErrorMessage> errorMessage){
    List<ErrorMessageBM> mErrorMessageBMList = new ArrayList<>();
    if(errorMessage != null) {
      for (ErrorMessage aErrorMsg : errorMessage){
        ErrorMessageBM msg_bm = new ErrorMessageBM();
        msg_bm.setLabel(aErrorMsg.getLabel());
        msg_bm.setCode(aErrorMsg.getCode());
        msg_bm.setSeverity(aErrorMsg.getSeverity());
        mErrorMessageBMList.add(msg_bm);
      }
    }
    return mErrorMessageBMList;
  }

  /**
   * Copies name, number and owner name for each security account into a new list in the same
   * order. A null input yields an empty list; null elements inside the list are not checked and
   * would throw.
   */
  private List<SecurityAccountsListBM> getSecurityAccounts(List<SecurityAccountsList> list) {
    List<SecurityAccountsListBM> secAccountList = new ArrayList<>();
    if(list != null) {
      for (SecurityAccountsList securityAccountList : list){
        SecurityAccountsListBM aSecurityAccountsListMBLocal = new SecurityAccountsListBM();
        aSecurityAccountsListMBLocal.setSecurityAccountName(securityAccountList.getSecurityAccountName());
        aSecurityAccountsListMBLocal.setSecurityAccountNumber(securityAccountList.getSecurityAccountNumber());
        aSecurityAccountsListMBLocal.setSecurityAccountOwnerName(securityAccountList.getSecurityAccountOwnerName());
        secAccountList.add(aSecurityAccountsListMBLocal);
      }
    }
    return secAccountList;
  }

  /**
   * Always returns a ValorisationBM, left empty when the service value is null, so both
   * valorisation fields of the account details are never null.
   */
  private ValorisationBM getValorisationBM(Valorisation valorisation) {
    ValorisationBM mValorisationBM = new ValorisationBM();
    if(valorisation != null) {
      mValorisationBM.setAmount(valorisation.getAmount());
      mValorisationBM.setCurrency(valorisation.getCurrency());
    }
    return mValorisationBM;
  }

  @Override
  public AccountDetailsResponseBM onTransform(AccountDetailsResponse from) throws Exception {
    AccountDetailsResponseBM responseToAPP = new AccountDetailsResponseBM();
    responseToAPP.setSecurityAccountNumber(from.getSecurityAccountNumber());
    responseToAPP.setUserId(from.getUserId());
    // Created before the null check, so a response without account details still yields an empty
    // AccountDetailsBM rather than null.
    AccountDetailsBM mAccountDetailsBM = new AccountDetailsBM();
    AccountDetails accountDetails = from.getAccountDetails();
    if(accountDetails != null) {
      mAccountDetailsBM.setSecurityAccountNumber(accountDetails.getSecurityAccountNumber());
      mAccountDetailsBM.setAccountBalance(accountDetails.getAccountBalance());
      mAccountDetailsBM.setAccountBalancePercent(accountDetails.getAccountBalancePercent());
      mAccountDetailsBM.setAccountManagement(accountDetails.isAccountManagement());
      mAccountDetailsBM.setCashAccountCodeNumber(accountDetails.getCashAccountCodeNumber());
      mAccountDetailsBM.setCashAccountNumber(accountDetails.getCashAccountNumber());
      // Cash and security valorisations go through the same helper, so each one becomes a fresh
      // business object instead of a shared service instance.
      ValorisationBM cashValorisation = getValorisationBM(accountDetails.getCashAccountValorisation());
      ValorisationBM securityVal = getValorisationBM(accountDetails.getSecurityAccountValorisation());
      mAccountDetailsBM.setCashAccountValorisation(cashValorisation);
      mAccountDetailsBM.setSecurityAccountValorisation(securityVal);
      mAccountDetailsBM.setCashAccountValorisationPercent(accountDetails.getCashAccountValorisationPercent());
      mAccountDetailsBM.setGlobalValorisation(accountDetails.getGlobalValorisation());
      mAccountDetailsBM.setInvestmentProfileBPF(accountDetails.getInvestmentProfileBPF());
      mAccountDetailsBM.setManagementTypeBPF(accountDetails.getManagementTypeBPF());
      mAccountDetailsBM.setPeaAccount(accountDetails.isPeaAccount());
      mAccountDetailsBM.setPendingOperations(accountDetails.getPendingOperations());
      mAccountDetailsBM.setSecurityAccountValuation(accountDetails.getSecurityAccountValuation());
      mAccountDetailsBM.setPositionDate(accountDetails.getPositionDate());
      mAccountDetailsBM.setSecurityAccountLabel(accountDetails.getSecurityAccountLabel());
      mAccountDetailsBM.setSecurityAccountOwnerName(accountDetails.getSecurityAccountOwnerName());
      mAccountDetailsBM.setSecurityAccountValuationPercent(accountDetails.getSecurityAccountValuationPercent());
      mAccountDetailsBM.setSecurityAccountPerformance(accountDetails.getSecurityAccountPerformance());
    }
    // These lists are built from the response in any case, outside the account details check, so
    // they are filled even when account details are missing.
    List<ErrorMessageBM> msgList = getErrorMessageList(from.getErrorMessage());
    List<SecurityAccountsListBM> secAccountListBM = getSecurityAccounts(from.getSecurityAccountsList());
    // listSecurityAccounts is passed through as received, while securityAccountsList is converted
    // element by element; both come from the same response.
    responseToAPP.setListSecurityAccounts(from.getListSecurityAccounts());
    responseToAPP.setSecurityAccountsList(secAccountListBM);
    responseToAPP.setErrorMessage(msgList);
    responseToAPP.setAccountDetails(mAccountDetailsBM);
    return responseToAPP;
  }
}
