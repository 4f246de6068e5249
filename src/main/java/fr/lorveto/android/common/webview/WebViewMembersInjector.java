/*
 * Writes injected dependencies straight into the fields of a BaseWebViewController, one static
 * setter per field. The setter names do not follow the field names: setOrigin fills baseUrl,
 * setCommands fills presenter, and setRepository fills userAgentBuilder. No setter reads another
 * field, so the calls can come in any order, and each call overwrites any earlier value.
 */
package fr.lorveto.android.common.webview;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.EndpointResolver;

public final class WebViewMembersInjector {

  public static void setAnalytics(BaseWebViewController instance,
      AnalyticsTracker2 analytics) {
    instance.analyticsWrapper = analytics;
  }

  public static void setOrigin(BaseWebViewController instance,
      String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void setBatchScheduler(BaseWebViewController instance,
      BatchManager batchManager) {
    instance.batchManager = batchManager;
  }

  public static void setCookieStore(BaseWebViewController instance,
      CookieSynchronizer cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void setViewFactory(BaseWebViewController instance,
      ValueHolder<WebViewListener> decorator) {
    // The stored holder is the handle through which a listener can later be attached with
    // setValue. With DeferredWebViewListener, calls made before that are dropped.
    instance.decorator = decorator;
  }

  public static void setManagers(BaseWebViewController instance,
      DeviceInfoManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void setNetwork(BaseWebViewController instance,
      EndpointResolver endPointStore) {
    instance.endPointStore = endPointStore;
  }

  public static void setHelper(BaseWebViewController instance,
      FileUriProvider fileProvider) {
    instance.fileProvider = fileProvider;
  }

  public static void setCommands(BaseWebViewController instance,
      WebViewCommands presenter) {
    // Despite the field name presenter, this holds WebViewCommands, such as the executor-backed
    // ThreadedWebViewCommands built by WebViewModule.
    instance.presenter = presenter;
  }

  public static void setRepository(BaseWebViewController instance,
      WebViewUserAgentProvider userAgentBuilder) {
    instance.userAgentBuilder = userAgentBuilder;
  }
}
