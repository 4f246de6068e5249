/*
 * Requests that render themselves as a JSON body and supply their target URL.
 */
package com.brataza.cci.mobile.module.transaction.request;

public interface JsonRequest extends Request {

  String getJsonRequest();
  String getUrl();
}
