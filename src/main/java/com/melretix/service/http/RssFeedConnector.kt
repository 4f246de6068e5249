package com.melretix.service.http

/**
 * Service connector for rss-feed urls, that will be used for reading the xml based news-feeds.
 *
 */
class RssFeedConnector : Connector<HttpRequest, String?> {
  @Throws(Exception::class)
  override fun process(request: HttpRequest): String? {
    // A new BaseHttpConnector is created per call, so no state is kept between feed requests.
    return BaseHttpConnector().process(request)
  }
}
