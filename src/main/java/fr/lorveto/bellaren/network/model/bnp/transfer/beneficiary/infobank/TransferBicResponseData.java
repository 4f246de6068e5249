/*
 * Payload of the bank info response, holding one InfosBanque object that Jackson binds from the
 * infosBanque key and leaves null when it is missing.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.infobank;

import fr.lorveto.shared.android.network.response.BaseData;

public class TransferBicResponseData extends BaseData {

	public InfosBanque infosBanque;

	public InfosBanque getInfosBanque() {
		return infosBanque;
	}

	public void setInfosBanque(InfosBanque infosBanque) {
		this.infosBanque = infosBanque;
	}
}
