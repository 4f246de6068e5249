/*
 * Builds server URLs and sends event payloads and configuration requests for a tracking session.
 * sendEvent reports the payload to the event listener and returns null in dry-run mode. Otherwise
 * it posts over a raw instrumented HTTP connection when the ApiVersion captured at construction is
 * unsupported, or through the activity tracker when it is supported, and it reports timing in
 * every case. fetchConfig builds its URL with buildConfigUrl, reports it as a session start, and
 * returns a fixed reply in dry-run mode. The static version reference and shared map are common to
 * all instances.
 */
package com.ixmefen.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import com.ixmefen.android.dependencies.ApiVersion;
import com.ixmefen.android.dependencies.ConsentLevel;
import com.ixmefen.android.dependencies.OptInStatus;

public class Communicator {

  /**
   * The constructor reads this once per instance, so setting a new value affects only
   * Communicators created afterwards.
   */
  public static final AtomicReference<ApiVersion> dependenciesRef = new AtomicReference<ApiVersion>(ApiVersion.latest());
  /**
   * There is one map for the whole process, and getSharedValues hands out this same map, so
   * callers can change it directly.
   */
  public static final ConcurrentHashMap<String, String> sharedValues = new ConcurrentHashMap<String, String>();
  public final ApiVersion dependencies;
  public final RunMode dryRunGuard;

  public Communicator(RunMode dryRunGuard) {
    this.dryRunGuard = dryRunGuard;
    this.dependencies = dependenciesRef.get();
  }

  /**
   * Parameters are appended in a fixed order after aE=L&ap=MM. The user agent, session JSON,
   * config flags, app reference and cookie string are passed through UrlParams.encodeValue, while
   * locationId, deviceId and widgetLabel are appended unencoded. Optional parameters are left out
   * rather than sent empty: with userIndex 0, a null widgetLabel, a null cookie string and both
   * flags false, the query goes from di straight to ut=android and then vb, vs and me.
   */
  public final String buildConfigUrl(String dataSourceUrl, String locationId, long applicationDataId,
      long userIndex, String widgetLabel, String deviceId,
      String domainForConsentSet, OptInStatus cookieStatus, String useragent, String configFlags,
      String appRef, String sessionJson, boolean wantsBanking, boolean wantsCookies) {

    StringBuilder urlBuilder = new StringBuilder(dataSourceUrl);
    // getConfigurationPath is joined directly between the location id and the file name, so any
    // slash needed there must come from that path.
    urlBuilder.append("/").append(locationId).append(dependencies.getConfigurationPath() + "appConfigRequest.xml?aE=L&ap=MM");
    urlBuilder.append("&au=").append(UrlParams.encodeValue(useragent));
    // Encoded like the user agent and flags, so the session JSON arrives at the server as one
    // query value.
    urlBuilder.append("&sj=").append(UrlParams.encodeValue(sessionJson));
    urlBuilder.append("&aD=").append(applicationDataId);
    urlBuilder.append("&cf=").append(UrlParams.encodeValue(configFlags));
    urlBuilder.append("&ar=").append(UrlParams.encodeValue(appRef));
    urlBuilder.append("&di=").append(deviceId);
    if (userIndex > 0) {
      urlBuilder.append("&uk=").append(userIndex);
    }
    if (widgetLabel!=null) {
      urlBuilder.append("&wl=").append(widgetLabel);
    }
    urlBuilder.append("&ut=android");
    String cookieValue = CommonUtils.buildCookieString(sessionJson, domainForConsentSet, cookieStatus);
    if (cookieValue != null) {
      urlBuilder.append("&az="+UrlParams.encodeValue(cookieValue));
    }
    if (wantsBanking) {
      urlBuilder.append("&wb=true");
    }
    if (wantsCookies) {
      urlBuilder.append("&wc=true");
    }
    // These three values are read from static state on each call, so identical arguments can
    // produce different URLs over time.
    urlBuilder.append("&vb="+ConsentLevel.defaultLevel().getValue());
    urlBuilder.append("&vs="+TrackingManager.getSessionDuration());
    urlBuilder.append("&me="+TrackingManager.getLongSessionDuration());

    return urlBuilder.toString();
  }
  /**
   * Synchronized, so only one send runs at a time on this instance. onPayload fires before the
   * dry-run check, so listeners see payloads even when nothing is sent. The finally block reports
   * timing for dry runs, successes and thrown exceptions alike.
   */
  public synchronized String sendEvent(String dataSourceUrl, String locationId, long applicationDataId, String request) throws IOException {
    long startTime = System.currentTimeMillis();
    try {
      TrackingManager.getEventListener().onPayload(request);
      if (dryRunGuard.isDryRun()) {
        return null;
      }
      if (!dependencies.isSupported()) {
        return this.sendEventOverHttp(dataSourceUrl, locationId, applicationDataId, request);
      }
      return this.sendEventViaLibrary(dataSourceUrl, locationId, applicationDataId, request);
    } finally {
      long finishedTime = System.currentTimeMillis();
      TrackingManager.getEventListener().onTiming(request, startTime, finishedTime);
    }

  }

  /**
   * Unlike sendEvent, a dry run here raises IllegalStateException instead of returning null, so
   * direct callers must check the run mode first.
   */
  public final synchronized String sendEventViaLibrary(String dataSourceUrl, String locationId, long applicationDataId, String request) throws IOException {
    if (dryRunGuard.isDryRun()) {
      throw new IllegalStateException("Cannot invoke communications when in dry run");
    }
    String urlPart = dataSourceUrl + "/" + locationId + "/" + applicationDataId + dependencies.getDataPath() + "postEvent/";
    return CommonUtils.getActivityTracker().send(urlPart, request);
  }

  /**
   * The request and reply use writeUTF and readUTF framing: a two-byte length followed by modified
   * UTF-8. A request over 65535 encoded bytes fails with UTFDataFormatException, and the server
   * must reply in the same framing.
   */
  public final synchronized String sendEventOverHttp(String dataSourceUrl, String locationId, long applicationDataId, String request) throws IOException {
    URLConnection connection = null;
    BufferedOutputStream bufferedOutputStream = null;
    DataOutputStream dataOutputStream = null;
    String output = null;
    BufferedInputStream bufferedInputStream = null;
    DataInputStream dataInputStream = null;
    try {
      String urlPart = dataSourceUrl + "/" + locationId + "/" + applicationDataId + "/AHWFUEOQ/postEvent/";
      URL url = new URL(urlPart);
      connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      connection.setUseCaches(false);
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setAllowUserInteraction(true);
      bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
      dataOutputStream = new DataOutputStream(bufferedOutputStream);
      dataOutputStream.writeUTF(request);
      // The buffered stream holds bytes until it is flushed; flushing before getInputStream makes
      // sure the whole request is written before the reply is read.
      dataOutputStream.flush();
      bufferedInputStream = new BufferedInputStream(connection.getInputStream());
      dataInputStream = new DataInputStream(bufferedInputStream);
      output = dataInputStream.readUTF();
      return output;
    } finally {
      CommonUtils.closeAllOutputStreams(bufferedOutputStream, dataOutputStream);
      CommonUtils.closeAllStreams(bufferedInputStream, dataInputStream);
    }
  }

  /**
   * Use the supplied details to fetch a new config from the server.
   * @return the config from the server
   */
  public String fetchConfig(String dataSourceUrl, String locationId,
      long applicationDataId, long userIndex, String widgetLabel, String deviceId,
      String domainForConsentSet, OptInStatus cookieStatus, String useragent, String configFlags, String appRef,
      String sessionJson, boolean wantsBanking, boolean wantsCookies) throws IOException {
    String url = buildConfigUrl(dataSourceUrl, locationId, applicationDataId, userIndex, widgetLabel, deviceId,
        domainForConsentSet, cookieStatus, useragent, configFlags, appRef, sessionJson, wantsBanking, wantsCookies);
    TrackingManager.getEventListener().onSessionStarted(url);
    // The listener has already received the URL, so dry runs still count as session starts; the
    // canned <config> reply embeds sessionJson and makes no network call.
    if (dryRunGuard.isDryRun()) {
      return "<config>1;1;1_1_111111111111111111111111111111;1;" + sessionJson
          + "uvt=11111111111111111111111111111111_1427896390369_0_1427896390369_1</config>";
    }
    return CommonUtils.getActivityTracker().fetch(url);
  }

  public static void putSharedValue(String key, String value) {
    sharedValues.put(key, value);
  }

  public static ConcurrentHashMap<String, String> getSharedValues() {
    return sharedValues;
  }

  public ApiVersion getDependencies() {
    return this.dependencies;
  }

}
