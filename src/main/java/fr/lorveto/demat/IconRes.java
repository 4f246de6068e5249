/*
 * Gives the demat univers icons their drawable ids under two naming sets, so code that uses either
 * set gets the same images.
 */
package fr.lorveto.demat;

import net.norvemex.mescomptes.R;

/**
 * Icons of the document univers (account services, statements, savings, insurance, card, tax, stock market, credit).
 */
public final class IconRes {
    private IconRes() {}
    /**
     * Each of these eight Ico…SMedium100 names points to the same drawable as one descriptive name
     * below: IcoBourseSMedium100 and savingsAndStockMarketIcon, for example, both read
     * demat_univers_savings_stock_market.
     */
    public static final int IcoAssuranceSMedium100 = R.drawable.demat_univers_insurance;
    public static final int IcoBourseSMedium100 = R.drawable.demat_univers_savings_stock_market;
    public static final int IcoComptesServicesSMedium100 = R.drawable.demat_univers_account_services;
    public static final int IcoCreditSMedium100 = R.drawable.demat_univers_credit;
    public static final int IcoEpargneSMedium100 = R.drawable.demat_univers_savings_operations;
    public static final int IcoImpotsSMedium100 = R.drawable.demat_univers_tax_certificates;
    public static final int IcoReglementCarteSMedium100 = R.drawable.demat_univers_card;
    public static final int IcoRelevesSMedium100 = R.drawable.demat_univers_account_statements;
    /**
     * If a drawable changes here but not on its Ico… twin above, the two sets show different icons
     * for the same univers.
     */
    public static final int insuranceIcon = R.drawable.demat_univers_insurance;
    public static final int savingsAndStockMarketIcon = R.drawable.demat_univers_savings_stock_market;
    public static final int accountServicesIcon = R.drawable.demat_univers_account_services;
    public static final int creditIcon = R.drawable.demat_univers_credit;
    public static final int savingsOperationsIcon = R.drawable.demat_univers_savings_operations;
    public static final int taxCertificatesIcon = R.drawable.demat_univers_tax_certificates;
    public static final int cardIcon = R.drawable.demat_univers_card;
    public static final int accountStatementsIcon = R.drawable.demat_univers_account_statements;
}
