/*
 * Forwards four visibility switches to the instance from Config.getInstance(): corporate actions,
 * order details and cut-off time in the order-cancel confirmation, and the order-mask inducement
 * disclaimer. Each setter writes one value with no checks.
 */
package com.brataza.cci.tx.service.utilities.impl;

import com.brataza.cci.tx.service.utilities.Config;

public class VisibleUtility implements com.brataza.cci.tx.service.utilities.VisibleUtility{

	
	@Override
	public void setCorporateActionVisible(boolean status){
		Config.getInstance().setCorporateActionVisible(status);
	}
	
	@Override
	public void setOrderDetailsInOrderCancelConfirmVisible(boolean status){
		Config.getInstance().setOrderDetailsVisibleInOrderCancelConfirm(status);
	}
	
	
	@Override
	public void setCutOffTimeForOrderCancelConfirmVisible(boolean status){
		Config.getInstance().setCutOffTimeForOrderCancelConfirmVisible(status);
	}

	@Override
	public void setOrderMaskInducementDisclaimerVisible(boolean visible) {
		Config.getInstance().setOrderMaskInducementDisclaimerVisible(visible);
	}
}
