/*
 * Holds int fields for the bourse code in two sets: named fields copied from R.string entries at
 * declaration, and letter-named fields that are declared blank and given literal values in the
 * static initializer. The class declares no methods; code takes a field by name. Java runs the
 * field initializers and the static block in textual order when the class is first initialized. So
 * the named fields are filled first, then the letter fields in the order the block lists them.
 */
package fr.lorveto.bourse;

/**
 * Resource identifiers used by the bourse module.
 */
public final class BourseResourceIds {

    // Named ids that the bourse code reads (strings of values/strings_bourse.xml)
    public static final int accountNumberFormat = R.string.bourse_ids_account_number_format;
    /**
     * Each named field reads the R.string entry called bourse_ids_ followed by the field name in
     * lower snake case. For example, cancellationFeesAmount reads
     * bourse_ids_cancellation_fees_amount.
     */
    public static final int accountNumberLabel = R.string.bourse_ids_account_number_label;
    public static final int amountErrorMessage = R.string.bourse_ids_amount_error_message;
    public static final int amountInEuroFormat = R.string.bourse_ids_amount_in_euro_format;
    public static final int amountWithCurrency = R.string.bourse_ids_amount_with_currency;
    public static final int anyMovementErrorMessage = R.string.bourse_ids_any_movement_error_message;
    public static final int buy = R.string.bourse_ids_buy;
    public static final int cancellationDateFormat = R.string.bourse_ids_cancellation_date_format;
    public static final int cancellationFeesAmount = R.string.bourse_ids_cancellation_fees_amount;
    public static final int cancellationGrossAmount = R.string.bourse_ids_cancellation_gross_amount;
    public static final int cashAccountNumber = R.string.bourse_ids_cash_account_number;
    public static final int checkingAccountFormat = R.string.bourse_ids_checking_account_format;
    public static final int debtCategory = R.string.bourse_ids_debt_category;
    public static final int debtShowAll = R.string.bourse_ids_debt_show_all;
    public static final int distributionPercentFormat = R.string.bourse_ids_distribution_percent_format;
    public static final int emptyOrderListErrorMessage = R.string.bourse_ids_empty_order_list_error_message;
    public static final int emptyPortfolioErrorMessage = R.string.bourse_ids_empty_portfolio_error_message;
    public static final int errorMessage = R.string.bourse_ids_error_message;
    public static final int errorTitle = R.string.bourse_ids_error_title;
    public static final int estimatedFees = R.string.bourse_ids_estimated_fees;
    public static final int estimatedGlobalNetAmount = R.string.bourse_ids_estimated_global_net_amount;
    public static final int estimatedGrossAmount = R.string.bourse_ids_estimated_gross_amount;
    public static final int etfCategory = R.string.bourse_ids_etf_category;
    public static final int etfShowAll = R.string.bourse_ids_etf_show_all;
    public static final int exchangeFees = R.string.bourse_ids_exchange_fees;
    public static final int fundCategory = R.string.bourse_ids_fund_category;
    public static final int fundShowAll = R.string.bourse_ids_fund_show_all;
    public static final int homeCodeWithIsin = R.string.bourse_ids_home_code_with_isin;
    public static final int indexCategory = R.string.bourse_ids_index_category;
    public static final int indexShowAll = R.string.bourse_ids_index_show_all;
    public static final int initialAmountBonds = R.string.bourse_ids_initial_amount_bonds;
    public static final int investmentProductCategory = R.string.bourse_ids_investment_product_category;
    public static final int investmentProductShowAll = R.string.bourse_ids_investment_product_show_all;
    public static final int leveragedProductCategory = R.string.bourse_ids_leveraged_product_category;
    public static final int leveragedProductShowAll = R.string.bourse_ids_leveraged_product_show_all;
    public static final int limitPrice = R.string.bourse_ids_limit_price;
    public static final int limitPriceValue = R.string.bourse_ids_limit_price_value;
    public static final int market = R.string.bourse_ids_market;
    public static final int movementAchatFormat = R.string.bourse_ids_movement_achat_format;
    public static final int movementStatusComptabilise = R.string.bourse_ids_movement_status_comptabilise;
    public static final int movementStatusEnCoursComptabilisation = R.string.bourse_ids_movement_status_en_cours_comptabilisation;
    public static final int movementVenteFormat = R.string.bourse_ids_movement_vente_format;
    public static final int notExecutedQuantity = R.string.bourse_ids_not_executed_quantity;
    public static final int notExecutedQuantityBonds = R.string.bourse_ids_not_executed_quantity_bonds;
    public static final int orderChannel = R.string.bourse_ids_order_channel;
    public static final int orderNatureBuy = R.string.bourse_ids_order_nature_buy;
    public static final int orderNatureFundBuy = R.string.bourse_ids_order_nature_fund_buy;
    public static final int orderNatureFundSell = R.string.bourse_ids_order_nature_fund_sell;
    public static final int orderNatureSell = R.string.bourse_ids_order_nature_sell;
    public static final int orderReference = R.string.bourse_ids_order_reference;
    public static final int orderType = R.string.bourse_ids_order_type;
    /**
     * The names are listed in code-point order, where uppercase sorts before underscore and
     * underscore before lowercase. That is why orderType comes before the order_summary_ fields,
     * and stockShowAll comes before stockexchangeName.
     */
    public static final int order_summary_account_label = R.string.bourse_ids_order_summary_account_label;
    public static final int order_summary_accruedInterest = R.string.bourse_ids_order_summary_accrued_interest;
    public static final int order_summary_accruedInterest_value = R.string.bourse_ids_order_summary_accrued_interest_value;
    public static final int order_summary_cashAccountNumber = R.string.bourse_ids_order_summary_cash_account_number;
    public static final int order_summary_currency = R.string.bourse_ids_order_summary_currency;
    public static final int order_summary_estimatedGrossAmount = R.string.bourse_ids_order_summary_estimated_gross_amount;
    public static final int order_summary_expirationDate = R.string.bourse_ids_order_summary_expiration_date;
    public static final int order_summary_expirationType = R.string.bourse_ids_order_summary_expiration_type;
    public static final int order_summary_fees_amount = R.string.bourse_ids_order_summary_fees_amount;
    public static final int order_summary_fees_firstYearLabel = R.string.bourse_ids_order_summary_fees_first_year_label;
    public static final int order_summary_fees_nextYearsLabel = R.string.bourse_ids_order_summary_fees_next_years_label;
    public static final int order_summary_fees_percent = R.string.bourse_ids_order_summary_fees_percent;
    public static final int order_summary_fees_retrocessionLabel = R.string.bourse_ids_order_summary_fees_retrocession_label;
    public static final int order_summary_fees_securityFeesLabel = R.string.bourse_ids_order_summary_fees_security_fees_label;
    public static final int order_summary_fees_securityFeesWithIndirectFeesLabel = R.string.bourse_ids_order_summary_fees_security_fees_with_indirect_fees_label;
    public static final int order_summary_fees_serviceFeesLabel = R.string.bourse_ids_order_summary_fees_service_fees_label;
    public static final int order_summary_limitPrice = R.string.bourse_ids_order_summary_limit_price;
    public static final int order_summary_orderTypeLabel = R.string.bourse_ids_order_summary_order_type_label;
    public static final int order_summary_quantity_for_bonds = R.string.bourse_ids_order_summary_quantity_for_bonds;
    public static final int order_summary_securityClass = R.string.bourse_ids_order_summary_security_class;
    public static final int order_summary_stockexchangeName = R.string.bourse_ids_order_summary_stockexchange_name;
    public static final int order_summary_value_with_unit = R.string.bourse_ids_order_summary_value_with_unit;
    public static final int positionDateLabel = R.string.bourse_ids_position_date_label;
    public static final int profitLossFormat = R.string.bourse_ids_profit_loss_format;
    public static final int quantity = R.string.bourse_ids_quantity;
    public static final int recordDate = R.string.bourse_ids_record_date;
    public static final int resultCount = R.string.bourse_ids_result_count;
    public static final int securityAccountNumberFormat = R.string.bourse_ids_security_account_number_format;
    public static final int securityClass = R.string.bourse_ids_security_class;
    public static final int sell = R.string.bourse_ids_sell;
    public static final int sortingLabelFormat = R.string.bourse_ids_sorting_label_format;
    public static final int stockCategory = R.string.bourse_ids_stock_category;
    public static final int stockShowAll = R.string.bourse_ids_stock_show_all;
    /**
     * The lowercase e in this name keeps stockexchange as one word in the entry it reads,
     * bourse_ids_stockexchange_name.
     */
    public static final int stockexchangeName = R.string.bourse_ids_stockexchange_name;
    public static final int tprice = R.string.bourse_ids_tprice;
    public static final int warningTitle = R.string.bourse_ids_warning_title;

    /**
     * These fields have no initializer, so each is a blank final that the static block must assign
     * exactly once, or the class does not compile. For the same reason they are not constant
     * variables: other classes read them at run time rather than inlining them, and they cannot
     * serve as switch case labels. Each uppercase letter has a base field plus fields with suffix
     * 0 and suffix 1.
     */
    public static final int upperA;
    public static final int upperA0;
    public static final int upperA1;
    public static final int upperB;
    public static final int upperB0;
    public static final int upperB1;
    public static final int upperC;
    public static final int upperC0;
    public static final int upperC1;
    public static final int upperD;
    public static final int upperD0;
    public static final int upperD1;
    public static final int upperE;
    public static final int upperE0;
    public static final int upperE1;
    public static final int upperF;
    public static final int upperF0;
    public static final int upperF1;
    public static final int upperG;
    public static final int upperG0;
    public static final int upperG1;
    public static final int upperH;
    public static final int upperH0;
    public static final int upperH1;
    public static final int upperI;
    public static final int upperI0;
    public static final int upperI1;
    public static final int upperJ;
    public static final int upperJ0;
    public static final int upperJ1;
    public static final int upperK;
    public static final int upperK0;
    public static final int upperK1;
    public static final int upperL;
    public static final int upperL0;
    public static final int upperL1;
    public static final int upperM;
    public static final int upperM0;
    public static final int upperM1;
    public static final int upperN;
    public static final int upperN0;
    public static final int upperN1;
    public static final int upperO;
    public static final int upperO0;
    public static final int upperO1;
    public static final int upperP;
    public static final int upperP0;
    public static final int upperP1;
    public static final int upperQ;
    public static final int upperQ0;
    public static final int upperQ1;
    public static final int upperR;
    public static final int upperR0;
    public static final int upperR1;
    public static final int upperS;
    public static final int upperS0;
    public static final int upperS1;
    public static final int upperT;
    public static final int upperT0;
    public static final int upperT1;
    public static final int upperU;
    public static final int upperU0;
    public static final int upperU1;
    public static final int upperV;
    public static final int upperV0;
    public static final int upperV1;
    public static final int upperW;
    public static final int upperW0;
    public static final int upperW1;
    public static final int upperX;
    public static final int upperX0;
    public static final int upperX1;
    public static final int upperY;
    public static final int upperY0;
    public static final int upperY1;
    public static final int upperZ;
    public static final int upperZ0;
    public static final int upperZ1;
    /**
     * Lowercase letters a through w have four fields each: the base and suffixes 0, 1 and 2. The
     * letters x, y and z stop at suffix 1, so lowerX2, lowerY2 and lowerZ2 do not exist.
     */
    public static final int lowerA;
    public static final int lowerA0;
    public static final int lowerA1;
    public static final int lowerA2;
    public static final int lowerB;
    public static final int lowerB0;
    public static final int lowerB1;
    public static final int lowerB2;
    public static final int lowerC;
    public static final int lowerC0;
    public static final int lowerC1;
    public static final int lowerC2;
    public static final int lowerD;
    public static final int lowerD0;
    public static final int lowerD1;
    public static final int lowerD2;
    public static final int lowerE;
    public static final int lowerE0;
    public static final int lowerE1;
    public static final int lowerE2;
    public static final int lowerF;
    public static final int lowerF0;
    public static final int lowerF1;
    public static final int lowerF2;
    public static final int lowerG;
    public static final int lowerG0;
    public static final int lowerG1;
    public static final int lowerG2;
    public static final int lowerH;
    public static final int lowerH0;
    public static final int lowerH1;
    public static final int lowerH2;
    public static final int lowerI;
    public static final int lowerI0;
    public static final int lowerI1;
    public static final int lowerI2;
    public static final int lowerJ;
    public static final int lowerJ0;
    public static final int lowerJ1;
    public static final int lowerJ2;
    public static final int lowerK;
    public static final int lowerK0;
    public static final int lowerK1;
    public static final int lowerK2;
    public static final int lowerL;
    public static final int lowerL0;
    public static final int lowerL1;
    public static final int lowerL2;
    public static final int lowerM;
    public static final int lowerM0;
    public static final int lowerM1;
    public static final int lowerM2;
    public static final int lowerN;
    public static final int lowerN0;
    public static final int lowerN1;
    public static final int lowerN2;
    public static final int lowerO;
    public static final int lowerO0;
    public static final int lowerO1;
    public static final int lowerO2;
    public static final int lowerP;
    public static final int lowerP0;
    public static final int lowerP1;
    public static final int lowerP2;
    public static final int lowerQ;
    public static final int lowerQ0;
    public static final int lowerQ1;
    public static final int lowerQ2;
    public static final int lowerR;
    public static final int lowerR0;
    public static final int lowerR1;
    public static final int lowerR2;
    public static final int lowerS;
    public static final int lowerS0;
    public static final int lowerS1;
    public static final int lowerS2;
    public static final int lowerT;
    public static final int lowerT0;
    public static final int lowerT1;
    public static final int lowerT2;
    public static final int lowerU;
    public static final int lowerU0;
    public static final int lowerU1;
    public static final int lowerU2;
    public static final int lowerV;
    public static final int lowerV0;
    public static final int lowerV1;
    public static final int lowerV2;
    public static final int lowerW;
    public static final int lowerW0;
    public static final int lowerW1;
    public static final int lowerW2;
    public static final int lowerX;
    public static final int lowerX0;
    public static final int lowerX1;
    public static final int lowerY;
    public static final int lowerY0;
    public static final int lowerY1;
    public static final int lowerZ;
    public static final int lowerZ0;
    public static final int lowerZ1;

    static {
        // One local is reused for every value, so each field has to be assigned right after the
        // literal meant for it. Moving a field's assignment below the next literal would give it
        // that next value instead.
        int id;

        // Worked trace: id takes 2131955124 and the next statement copies it, so upperA ends as
        // 2131955124. Every group below repeats this pair for each of its fields.
        id = 2131955124;
        upperA = id;
        id = 2131957203;
        upperA0 = id;
        id = 2131957276;
        upperA1 = id;

        id = 2131955125;
        upperB = id;
        id = 2131957204;
        upperB0 = id;
        id = 2131957278;
        upperB1 = id;

        // Neighbouring letters are not a fixed distance apart: upperB minus upperA is 1, but
        // upperC minus upperB is 147. No field can be derived from another by an offset, so each
        // must be read by its own name.
        id = 2131955272;
        upperC = id;
        id = 2131957205;
        upperC0 = id;
        id = 2131957279;
        upperC1 = id;

        id = 2131956149;
        upperD = id;
        id = 2131957206;
        upperD0 = id;
        id = 2131957280;
        upperD1 = id;

        id = 2131956150;
        upperE = id;
        id = 2131957207;
        upperE0 = id;
        id = 2131957281;
        upperE1 = id;

        id = 2131956296;
        upperF = id;
        id = 2131957208;
        upperF0 = id;
        id = 2131957282;
        upperF1 = id;

        // The suffix-0 values step by one from upperA0 to upperF0 (2131957203 to 2131957208), but
        // upperG0 is 2131957210. Even within one suffix column, the values have gaps.
        id = 2131956557;
        upperG = id;
        id = 2131957210;
        upperG0 = id;
        id = 2131957283;
        upperG1 = id;

        id = 2131956559;
        upperH = id;
        id = 2131957211;
        upperH0 = id;
        id = 2131957285;
        upperH1 = id;

        id = 2131956560;
        upperI = id;
        id = 2131957212;
        upperI0 = id;
        id = 2131957286;
        upperI1 = id;

        id = 2131956561;
        upperJ = id;
        id = 2131957213;
        upperJ0 = id;
        id = 2131957287;
        upperJ1 = id;

        id = 2131956562;
        upperK = id;
        id = 2131957214;
        upperK0 = id;
        id = 2131957288;
        upperK1 = id;

        id = 2131956567;
        upperL = id;
        id = 2131957215;
        upperL0 = id;
        id = 2131957289;
        upperL1 = id;

        id = 2131956570;
        upperM = id;
        id = 2131957216;
        upperM0 = id;
        id = 2131957290;
        upperM1 = id;

        id = 2131956571;
        upperN = id;
        id = 2131957217;
        upperN0 = id;
        id = 2131957291;
        upperN1 = id;

        id = 2131956572;
        upperO = id;
        id = 2131957218;
        upperO0 = id;
        id = 2131957292;
        upperO1 = id;

        id = 2131956573;
        upperP = id;
        id = 2131957219;
        upperP0 = id;
        id = 2131957293;
        upperP1 = id;

        // The suffix-1 column also changes step here: upperP1 is 2131957293 while upperQ1 is
        // 2131957884, a jump of 591.
        id = 2131956584;
        upperQ = id;
        id = 2131957220;
        upperQ0 = id;
        id = 2131957884;
        upperQ1 = id;

        id = 2131956586;
        upperR = id;
        id = 2131957221;
        upperR0 = id;
        id = 2131958464;
        upperR1 = id;

        id = 2131956595;
        upperS = id;
        id = 2131957222;
        upperS0 = id;
        id = 2131958467;
        upperS1 = id;

        id = 2131956602;
        upperT = id;
        id = 2131957223;
        upperT0 = id;
        id = 2131958469;
        upperT1 = id;

        id = 2131956606;
        upperU = id;
        id = 2131957224;
        upperU0 = id;
        id = 2131958485;
        upperU1 = id;

        id = 2131956607;
        upperV = id;
        id = 2131957225;
        upperV0 = id;
        id = 2131958528;
        upperV1 = id;

        id = 2131956608;
        upperW = id;
        id = 2131957226;
        upperW0 = id;
        id = 2131958529;
        upperW1 = id;

        id = 2131956609;
        upperX = id;
        id = 2131957227;
        upperX0 = id;
        id = 2131958531;
        upperX1 = id;

        id = 2131956610;
        upperY = id;
        id = 2131957228;
        upperY0 = id;
        id = 2131958532;
        upperY1 = id;

        id = 2131956611;
        upperZ = id;
        id = 2131957230;
        upperZ0 = id;
        id = 2131958533;
        upperZ1 = id;
        // The base fields rise in value from lowerA through lowerZ and then on from upperA through
        // upperZ. lowerZ is 2131955123, one below upperA, so every lowercase base is smaller than
        // every uppercase base.
        id = 2131952607;
        lowerA = id;
        id = 2131956612;
        lowerA0 = id;
        id = 2131957231;
        lowerA1 = id;
        id = 2131958534;
        lowerA2 = id;

        // From here each lowercase group assigns four fields in the order base, 0, 1, 2, matching
        // the declarations above.
        id = 2131952608;
        lowerB = id;
        id = 2131956613;
        lowerB0 = id;
        id = 2131957233;
        lowerB1 = id;
        id = 2131958536;
        lowerB2 = id;

        id = 2131952609;
        lowerC = id;
        id = 2131956614;
        lowerC0 = id;
        id = 2131957234;
        lowerC1 = id;
        id = 2131958538;
        lowerC2 = id;

        id = 2131952610;
        lowerD = id;
        id = 2131956615;
        lowerD0 = id;
        id = 2131957235;
        lowerD1 = id;
        id = 2131958539;
        lowerD2 = id;

        id = 2131952611;
        lowerE = id;
        id = 2131956616;
        lowerE0 = id;
        id = 2131957238;
        lowerE1 = id;
        id = 2131958541;
        lowerE2 = id;

        id = 2131952612;
        lowerF = id;
        id = 2131956617;
        lowerF0 = id;
        id = 2131957239;
        lowerF1 = id;
        id = 2131958542;
        lowerF2 = id;

        id = 2131952613;
        lowerG = id;
        id = 2131956618;
        lowerG0 = id;
        id = 2131957241;
        lowerG1 = id;
        id = 2131958543;
        lowerG2 = id;

        id = 2131952618;
        lowerH = id;
        id = 2131956619;
        lowerH0 = id;
        id = 2131957243;
        lowerH1 = id;
        id = 2131958544;
        lowerH2 = id;

        id = 2131952620;
        lowerI = id;
        id = 2131956620;
        lowerI0 = id;
        id = 2131957244;
        lowerI1 = id;
        id = 2131958545;
        lowerI2 = id;

        id = 2131952625;
        lowerJ = id;
        id = 2131956623;
        lowerJ0 = id;
        id = 2131957245;
        lowerJ1 = id;
        id = 2131958549;
        lowerJ2 = id;

        id = 2131952630;
        lowerK = id;
        id = 2131956624;
        lowerK0 = id;
        id = 2131957246;
        lowerK1 = id;
        id = 2131958552;
        lowerK2 = id;

        id = 2131952641;
        lowerL = id;
        id = 2131956625;
        lowerL0 = id;
        id = 2131957247;
        lowerL1 = id;
        id = 2131958553;
        lowerL2 = id;

        id = 2131952642;
        lowerM = id;
        id = 2131956627;
        lowerM0 = id;
        id = 2131957251;
        lowerM1 = id;
        id = 2131958554;
        lowerM2 = id;

        id = 2131952668;
        lowerN = id;
        id = 2131956629;
        lowerN0 = id;
        id = 2131957254;
        lowerN1 = id;
        id = 2131958555;
        lowerN2 = id;

        id = 2131952669;
        lowerO = id;
        id = 2131956630;
        lowerO0 = id;
        id = 2131957255;
        lowerO1 = id;
        id = 2131958558;
        lowerO2 = id;

        id = 2131953096;
        lowerP = id;
        id = 2131956989;
        lowerP0 = id;
        id = 2131957256;
        lowerP1 = id;
        id = 2131958682;
        lowerP2 = id;

        id = 2131954815;
        lowerQ = id;
        id = 2131956990;
        lowerQ0 = id;
        id = 2131957257;
        lowerQ1 = id;
        id = 2131958915;
        lowerQ2 = id;

        id = 2131954816;
        lowerR = id;
        id = 2131957189;
        lowerR0 = id;
        id = 2131957258;
        lowerR1 = id;
        id = 2131959108;
        lowerR2 = id;

        id = 2131954817;
        lowerS = id;
        id = 2131957190;
        lowerS0 = id;
        id = 2131957259;
        lowerS1 = id;
        id = 2131959235;
        lowerS2 = id;

        id = 2131954831;
        lowerT = id;
        id = 2131957191;
        lowerT0 = id;
        id = 2131957266;
        lowerT1 = id;
        id = 2131959248;
        lowerT2 = id;

        id = 2131955083;
        lowerU = id;
        id = 2131957192;
        lowerU0 = id;
        id = 2131957269;
        lowerU1 = id;
        id = 2131959249;
        lowerU2 = id;

        id = 2131955084;
        lowerV = id;
        id = 2131957195;
        lowerV0 = id;
        id = 2131957270;
        lowerV1 = id;
        id = 2131959641;
        lowerV2 = id;

        id = 2131955120;
        lowerW = id;
        id = 2131957199;
        lowerW0 = id;
        id = 2131957272;
        lowerW1 = id;
        id = 2131959729;
        lowerW2 = id;

        // Matching the declarations, the x, y and z groups assign only three fields. Adding a
        // lowerX2 would need both a declaration above and an assignment here.
        id = 2131955121;
        lowerX = id;
        id = 2131957200;
        lowerX0 = id;
        id = 2131957273;
        lowerX1 = id;

        id = 2131955122;
        lowerY = id;
        id = 2131957201;
        lowerY0 = id;
        id = 2131957274;
        lowerY1 = id;

        id = 2131955123;
        lowerZ = id;
        id = 2131957202;
        lowerZ0 = id;
        // lowerZ1 is the last blank final assigned. Once this block finishes, class initialization
        // is complete and every field in the class holds its value.
        id = 2131957275;
        lowerZ1 = id;
    }

}
