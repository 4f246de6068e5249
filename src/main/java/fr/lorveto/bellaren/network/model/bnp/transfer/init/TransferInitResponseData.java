/*
 * Payload of TransferInitResponse, holding a single BnppTransferInfo under the JSON key
 * infoVirement.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferInitResponseData extends BaseData {

  /**
   * Unknown sibling keys are ignored, so this field stays null if the response lacks infoVirement.
   */
  public BnppTransferInfo infoVirement;

  public BnppTransferInfo getInfoVirement() {
    return infoVirement;
  }

  public void setInfoVirement(BnppTransferInfo infoVirement) {
    this.infoVirement = infoVirement;
  }
}
