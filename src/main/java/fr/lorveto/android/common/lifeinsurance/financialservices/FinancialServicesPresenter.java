/*
 * Entry point through which the screen requests the financial-services data of one account.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

public interface FinancialServicesPresenter {
    void load(String accountId);
}
