/*
 * Holds a single fixed link string as a public constant shared by other code.
 */
package com.brataza.cci.mobile.module.core.utils;

public class TxClientUrl {
	 public final static String IDMS_GRAPH_LINK = "http://chart.show.is-teledata.com/gfx/brataza/";
}
