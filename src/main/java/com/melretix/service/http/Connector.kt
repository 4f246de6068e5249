package com.melretix.service.http

/**
 * This interface supports classes, which can process a request and return a response for the given type object.
 *
 */
interface Connector<T, U> {
  /**
   * Operation method of the connector.
   * Processes the typed request as needed and returns a response in given type.
   *
   * @param request is a request, which can be processed by an implementations connector.
   * @return Returns the response as needed for further processing.
   */
  fun process(request: T): U
}
