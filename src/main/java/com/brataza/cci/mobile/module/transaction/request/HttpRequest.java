/*
 * Holds the pieces of one HTTP call: method, URL, headers, body, timeout and extra arguments.
 * Method, body, timeout and arguments are fixed at construction, while URL and headers can be
 * replaced afterwards through their setters.
 */
package com.brataza.cci.mobile.module.transaction.request;

import java.util.Map;

public class HttpRequest implements Request {

  public String url;
  public Map<String, String> headers;
  public final String method;
  public final String content;
  public final int timeout;
  public final Map<String, String> args;

  /**
   * The maps are stored by reference, so later changes the caller makes to them show up in this
   * request.
   */
  public HttpRequest(String method, String url, Map<String,String> header, String content, int timeout, Map<String,String> args) {
    this.method = method;
    this.url = url;
    this.headers = header;
    this.content = content;
    this.timeout = timeout;
    this.args = args;
  }

  public Map<String,String> getArgs() {
    return args;
  }

  public String getContent() {
    return content;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public String getMethod() {
    return method;
  }

  public int getTimeout() {
    return timeout;
  }

  public String getUrl() {
    return url;
  }

  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    // The output includes the whole header map and the full body text, so it grows with the
    // content.
    final StringBuilder sb = new StringBuilder("HttpRequest [");
    sb.append("method=").append(method);
    sb.append(", url=").append(url);
    sb.append(", headers=").append(headers);
    sb.append(", args=").append(args);
    sb.append(", content=").append(content);
    sb.append(", timeout=").append(timeout);
    sb.append(']');
    return sb.toString();
  }
}
