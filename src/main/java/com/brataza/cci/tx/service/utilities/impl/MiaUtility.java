/*
 * Routes MIA server settings: the deployment path and request timeout go to Config, while the base
 * URL is set as the BNL, BDDF and Fortis base URL of JsonWebservices before initConfig runs.
 */
package com.brataza.cci.tx.service.utilities.impl;

import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.JsonWebservices;

public class MiaUtility implements com.brataza.cci.tx.service.utilities.MiaUtility{

    
	@Override
	public void setDeploymentpath(String path)
	{
		Config.getInstance().setDeploymentpath(path);;
	}
	
	/**
	 * The new-MIA-URL flag is read from Config once, here, so initConfig gets its value at the
	 * time of this call. That flag must be set before this method for it to count.
	 */
	@Override
	public void setMIABaseUrl(String miaApplicationServerURL)
	{
		JsonWebservices.getInstance().setBNLBaseUrlL(miaApplicationServerURL);
		JsonWebservices.getInstance().setBddfBaseUrl(miaApplicationServerURL);
		JsonWebservices.getInstance().setFortisBaseUrl(miaApplicationServerURL);
		JsonWebservices.getInstance().initConfig(Config.getInstance().isNewMiaUrlEnabled());
	}
	
	@Override
	public void setMiaTimeOut(int miaTimeout)
	{
		Config.getInstance().setJson_webservice_timeout(miaTimeout);;
	}

	 
	
}
