package com.jallanix.ssc.imb.sf.shell.sdk.models;

/**
 * The Interface GenericModel.
 */
public interface GenericModel {
	
	// No implementation required.
	// Will be used as a common type for all models
}
