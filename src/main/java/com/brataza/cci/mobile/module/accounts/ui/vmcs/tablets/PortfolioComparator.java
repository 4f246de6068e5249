/*
 * Orders ValorisationVM items in ascending order of one BigDecimal from their PortFolio, chosen by
 * the fields setting. setFields must be called first, because a null fields makes the switch throw
 * NullPointerException. A null value counts as zero: with PL_VALUE, a null profit and one of -5
 * compare as 0 against -5, so the null item sorts after it. BigDecimal.compareTo ignores scale, so
 * 2.0 and 2.00 compare equal.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import com.brataza.cci.mobile.module.accounts.data.model.ValorisationVM;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortFolio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;

public class PortfolioComparator implements Comparator<ValorisationVM> {
	
	/**
	 * VALUATION reads the current quote, and TOTAL_AMOUNT reads the valorization valuation.
	 */
	public enum Fields {
		VALUATION,TOTAL_AMOUNT,PL_VALUE,PL_PERCENTAGE;
	}
	
	public Fields fields;
	

	public Fields getFields() {
		return fields;
	}

	public void setFields(Fields fields) {
		this.fields = fields;
	}

	@Override
	public int compare(ValorisationVM lhsValorication, ValorisationVM rhsValorisation) {
		PortFolio lhs = lhsValorication.getPortFolio();
		PortFolio rhs = rhsValorisation.getPortFolio();
		
		BigDecimal lhsValue = new BigDecimal(BigInteger.ZERO);
		BigDecimal rhsValue = new BigDecimal(BigInteger.ZERO);
		switch (fields) {
		case PL_PERCENTAGE:
			lhsValue = lhs.getProfitLossPercentage() != null ? lhs.getProfitLossPercentage() : lhsValue;
			rhsValue = rhs.getProfitLossPercentage() != null ? rhs.getProfitLossPercentage() : rhsValue;
			break;
		case PL_VALUE:
			lhsValue = lhs.getProfitLossCurrency() != null ? lhs.getProfitLossCurrency() : lhsValue;
			rhsValue = rhs.getProfitLossCurrency() != null ? rhs.getProfitLossCurrency() : rhsValue;
			break;
		case TOTAL_AMOUNT:
			lhsValue = lhs.getValorizationValuation() != null ? lhs.getValorizationValuation() : lhsValue;
			rhsValue = rhs.getValorizationValuation() != null ? rhs.getValorizationValuation() : rhsValue;
			break;
		case VALUATION:
			lhsValue = lhs.getCurrentQuote() != null ? lhs.getCurrentQuote() : lhsValue;
			rhsValue = rhs.getCurrentQuote() != null ? rhs.getCurrentQuote() : rhsValue;
			break;
		default:
			break;
		}
		return lhsValue.compareTo(rhsValue);
	}
}
