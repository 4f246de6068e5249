/*
 * Mutable state for a valorisation view: the portfolio to show, a flag to hide the progress view,
 * suspended and tradable indicators held as ints, and the status of the suspended/tradable query.
 * isSuspended starts at 0 and isTradable at 1.
 */
package com.brataza.cci.mobile.module.accounts.data.model;

import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortFolio;

public class ValorisationVM {

	public PortFolio portFolio;

	public boolean hideProgressView;

	public int isSuspended;

	public int isTradable = 1; // Tradable by default

	public SuspendedTradableQueryStatus queryStatus;

	public int getIsSuspended() {
		return isSuspended;
	}

	public int getIsTradable() {
		return isTradable;
	}

	public PortFolio getPortFolio() {
		return portFolio;
	}

	public SuspendedTradableQueryStatus getQueryStatus() {

		// Replaces a null status with NOT_QUERIED and stores it, so this getter never returns
		// null; reading the public field directly can still give null.
		if (queryStatus == null)
			queryStatus = SuspendedTradableQueryStatus.NOT_QUERIED;

		return queryStatus;
	}

	public boolean isHideProgressView() {
		return hideProgressView;
	}

	public void setHideProgressView(boolean hideProgressView) {
		this.hideProgressView = hideProgressView;
	}

	public void setIsSuspended(int isSuspended) {
		this.isSuspended = isSuspended;
	}

	public void setIsTradable(int isTradable) {
		this.isTradable = isTradable;
	}

	public void setPortFolio(PortFolio portFolio) {
		this.portFolio = portFolio;
	}

	public void setQueryStatus(SuspendedTradableQueryStatus queryStatus) {
		this.queryStatus = queryStatus;
	}

	public enum SuspendedTradableQueryStatus {

		SUCCESS,
		FAILURE,
		NOT_QUERIED;

	}

}
