/*
 * Declares setters for a MIA timeout, base URL and deployment path.
 */
package com.brataza.cci.tx.service.utilities;

public interface MiaUtility {

	public void setMiaTimeOut(int timeout);

	public void setMIABaseUrl(String baseUrl);
	
	public void setDeploymentpath(String deploymentpath);


}
