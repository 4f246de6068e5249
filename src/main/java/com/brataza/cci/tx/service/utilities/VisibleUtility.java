/*
 * Declares boolean setters that toggle the display of order-mask, corporate-action and
 * order-cancel-confirmation elements.
 */
package com.brataza.cci.tx.service.utilities;

public interface VisibleUtility {

	public void setOrderMaskInducementDisclaimerVisible(boolean hide);

	public void setCorporateActionVisible(boolean hide);

	public void setOrderDetailsInOrderCancelConfirmVisible(boolean hide);

	public void setCutOffTimeForOrderCancelConfirmVisible(boolean hide);
}
