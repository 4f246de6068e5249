/*
 * Immutable session settings parsed from a server config reply in one of two forms.
 * parseFromString reads the legacy semicolon list inside <config> tags and returns null for JSON
 * replies, missing tags or too many fields. parseFromJson reads the object under the "config" key.
 * Both fall back to the current SessionContext's config flags when the reply has none, and
 * exception rules are cloned in and out so callers cannot change the stored array.
 */
package com.ixmefen.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionConfig {

  public final long sessionNumber;
  public final long csaNumber;
  public final String licenceId;
  public final String databaseId;
  public final String pageInstanceKey;
  public final String uniqueVisitorTracking;
  public final long configFlags;
  public final String realTimeId;
  public final String sessionKey;
  public final boolean sseAvailable;
  public final boolean configPresent;
  public final ViewMatcher[] exceptionRules;

  public SessionConfig(boolean configPresent, long sessionNumber, long csaNumber, String databaseId, String realTimeId,
      String sessionKey, String pageInstanceKey, String uniqueVisitorTracking, String licenceId, long configFlags,
      boolean sseAvailable, ViewMatcher... exceptionRules) {
    this.configPresent = configPresent;
    this.sessionNumber = sessionNumber;
    this.csaNumber = csaNumber;
    this.databaseId = databaseId;
    this.realTimeId = realTimeId;
    this.sessionKey = sessionKey;
    this.pageInstanceKey = pageInstanceKey;
    this.uniqueVisitorTracking = uniqueVisitorTracking;
    this.licenceId = licenceId;
    this.configFlags = configFlags;
    this.sseAvailable = sseAvailable;
    this.exceptionRules = exceptionRules.clone();
  }

  /**
   * Returns null when there is no "config" key. The session and CSA numbers, licence, keys,
   * tracking flag and SSE flag are required, and a missing one throws JSONException; databaseId,
   * realTimeId and configFlags are optional. A uvt that is absent or JSON null becomes null either
   * way, since isNull covers both cases.
   */
  public static SessionConfig parseFromJson(JSONObject json, SessionContext currentSession) throws JSONException {
    if (!json.has("config")) {
      return null;
    }
    JSONObject value = json.getJSONObject("config");
    long sessionNumber = value.getLong("sessionNumber");
    long csaNumber = value.getLong("csaNumber");
    String licenceId = value.getString("licenceId");
    boolean configPresent = value.getBoolean("isDeviceTrackingPermitted");
    String uniqueVisitorTracking = value.isNull("uvt") ? null : value.getString("uvt");
    // The value is boxed so that an absent value can be told apart from 0 and replaced by the
    // current session's flags.
    Long configFlags = (value.has("configFlags") ? Long.valueOf(value.getLong("configFlags")) : null);
    String databaseId = value.has("databaseId") ? value.getString("databaseId") : null;
    String realTimeId = value.has("realTimeId") ? value.getString("realTimeId") : null;
    String sessionKey = value.getString("sessionKey");
    String pageInstanceKey = value.getString("pageInstanceKey");
    boolean sseAvailable = value.getBoolean("isSseAvailable");
    JSONArray array =  value.has("exceptionRules") ? value.getJSONArray("exceptionRules") : null;
    // Without exceptionRules, an empty array is stored rather than null.
    ViewMatcher[] rules = array != null ? ViewMatcher.fromJsonArray(array) : new ViewMatcher[0];
    return new SessionConfig(configPresent, sessionNumber, csaNumber, databaseId, realTimeId, sessionKey, pageInstanceKey,
        uniqueVisitorTracking, licenceId, configFlags != null ? configFlags : currentSession.getConfigFlags(), sseAvailable, rules);
  }

  public static SessionConfig parseFromString(String responseString, SessionContext currentSession) {
    if (responseString == null) {
      return null;
    }
    // The legacy format is a semicolon-separated list inside <config> tags
    if (!isLegacyFormat(responseString)) {
      return null;
    }
    String realResponseString = extractConfigBody(responseString);
    if (realResponseString == null) {
      return null;
    }
    // split drops trailing empty fields, so "1;2;a_b_c;L;" gives four fields and results[4] throws
    // ArrayIndexOutOfBoundsException; non-numeric number fields throw NumberFormatException.
    String[] results = realResponseString.split(";");
    if (results.length > 6){
      // more fields than the legacy format has: ignore the response
      return null;
    }
    long sessionNumber = Long.parseLong(results[0]);
    long csaNumber = Long.parseLong(results[1]);
    String idsPart = results[2];
    // "db_rt_key" gives databaseId db, realTimeId rt and sessionKey key; a shorter id part leaves
    // the later ids null.
    String[] ids = idsPart.split("_");
    String licenceId = results[3];
    String uniquieVisitorTracking = results[4];
    long configFlags = results.length >= 6 ? Long.parseLong(results[5]) : 70298946354975L;
    // A sixth field takes priority. With five fields, the current session's flags are used unless
    // they are 0, in which case the fixed default applies: current flags 42 give 42, and current
    // flags 0 give the default.
    long resultFlags = (results.length >= 6 ? configFlags : (currentSession.getConfigFlags() == 0 ? 70298946354975L : currentSession.getConfigFlags()));
    final String databaseId = ids.length > 0 ? ids[0] : null;
    final String realTimeId = ids.length > 1 ? ids[1] : null;
    final String sessionKey = ids.length > 2 ? ids[2] : null;
    // The legacy form carries no page instance key, SSE flag or exception rules, so these are
    // fixed, and the config always counts as present.
    final String pageInstanceKey = "";
    final boolean sseAvailable = false;
    final boolean configPresent = true;
    return new SessionConfig(configPresent, sessionNumber, csaNumber, databaseId, realTimeId, sessionKey, pageInstanceKey,
        uniquieVisitorTracking, licenceId, resultFlags, sseAvailable);
  }

  public String getUniqueVisitorTracking() {
    return uniqueVisitorTracking;
  }

  public long getCsaNumber() {
    return csaNumber;
  }

  public long getConfigFlags() {
    return configFlags;
  }

  public ViewMatcher[] getExceptionRules() {
    return exceptionRules.clone();
  }

  public String getLicenceId() {
    return licenceId;
  }

  public String getPageInstanceKey() {
    return pageInstanceKey;
  }

  public String getRealTimeId() {
    return realTimeId;
  }

  @Deprecated
  public String getDatabaseId() {
    return databaseId;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public long getSessionNumber() {
    return sessionNumber;
  }

  /**
   * Takes the text between the first "<config>" and the first later "</config", or returns null
   * when either is missing; for example, "x<config>a;b</config>" gives "a;b".
   */
  public static String extractConfigBody(String responseString) {
    int openTagIdx = responseString.indexOf("<config>");
    int closeTagIdx = responseString.indexOf("</config", openTagIdx + "<config>".length());
    String result = null;
    if (openTagIdx != -1 && closeTagIdx != -1 && closeTagIdx > openTagIdx) {
      result = responseString.substring(openTagIdx + "<config>".length(),
          closeTagIdx);
    }
    return result;
  }

  /**
   * Exception rules are not included.
   */
  @Override
  public String toString() {
    String configString = "sessionNumber="+this.sessionNumber+"\n";
    configString += "csaNumber="+this.csaNumber+"\n";
    configString += "databaseId="+this.databaseId+"\n";
    configString += "realTimeId="+this.realTimeId+"\n";
    configString += "sessionKey"+this.sessionKey+"\n";
    configString += "pageInstanceKey"+this.pageInstanceKey+"\n";
    configString += "uniqueVisitorTracking="+this.uniqueVisitorTracking+"\n";
    configString += "licenceId="+this.licenceId+"\n";
    configString += "configFlags="+this.configFlags+"\n";
    configString += "isSseAvailable="+this.sseAvailable+"\n";
    return configString;
  }

  /**
   * Only the first character is checked, so " {...}" with leading whitespace counts as legacy,
   * then fails tag extraction and gives null.
   */
  public static boolean isLegacyFormat(String config) {
    boolean result = true;
    if (config.startsWith("{")) {
      // The new format is a json string
      result = false;
    }
    return result;
  }

  public boolean isConfigPresent() {
    return this.configPresent;
  }

  public boolean isSseAvailable() {
    return this.sseAvailable;
  }
}
