package com.ixmefen.android;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixmefen.android.dependencies.ApiVersion;

/**
 * Work with stored details of the current session.
 */
public class SessionContext {

  /**
   * Stays zero in an empty context; nextIndex refuses to run unless this and csaNumber are both
   * positive.
   */
  public final long sessionNumber;
  public final long csaNumber;
  public final String licenceId;
  public final String databaseId;
  public final String pageInstanceKey;
  public final long configFlags;
  public final String realTimeId;
  public final String sessionKey;
  public final boolean sseAvailable;
  public final ViewMatcher[] exceptionRules;
  public final boolean trackingEnabled;
  public final boolean bit39Set;
  /**
   * Starts at 3, but the constructor always overwrites it with the value resolved for the chosen
   * API version.
   */
  public final AtomicInteger indexCounter = new AtomicInteger(3);

  public SessionContext(ApiVersion versionResolver, boolean trackingEnabled, long sessionNumber, long csaNumber,
      String licenceId, String databaseId, String realTimeId, String sessionId, String pageInstanceKey, boolean v3,
      long configFlags, boolean sseAvailable, ViewMatcher... exceptionRules) {
    this.trackingEnabled = trackingEnabled;
    this.csaNumber = csaNumber;
    this.sessionNumber = sessionNumber;
    this.licenceId = licenceId;
    this.databaseId = databaseId;
    this.realTimeId = realTimeId;
    this.configFlags = configFlags;
    this.sessionKey = sessionId;
    this.pageInstanceKey = pageInstanceKey;
    this.sseAvailable = sseAvailable;
    // Copied so that later changes to the caller's varargs array cannot alter the rules of this
    // context.
    this.exceptionRules = exceptionRules.clone();
    // bit 39 of the config flags
    this.bit39Set = (configFlags & 0x8000000000L) == 549755813888L;
    // Runs after the fields are assigned, so each new context starts its index sequence from the
    // version-dependent base.
    indexCounter.set(versionResolver.resolveVersion(v3));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj.getClass() != this.getClass()) {
      return false;
    }
    final SessionContext other = (SessionContext) obj;
    // Two contexts for the same session differ once either one has handed out a different number
    // of indices.
    if (this.indexCounter.get() != other.indexCounter.get()) {
      return false;
    }
    if (!isSameSession(other)) {
      return false;
    }
    return true;
  }

  /**
   * Returns the first rule in array order that matches, or null when none match, so earlier rules
   * take precedence.
   */
  public ViewMatcher findMatchingRule(CharSequence className, CharSequence viewId) {
    for (ViewMatcher rule : this.exceptionRules) {
      if (rule.matches2(className, viewId)) {
        return rule;
      }
    }
    return null;
  }

  /**
   * Provides a new CA index.
   * @return the next index
   * @throws IllegalStateException if the session or csa number is not positive
   */
  public int nextIndex() {
    // An empty or half-initialised context cannot issue indices; checking here keeps the counter
    // untouched for such contexts.
    if (sessionNumber <= 0 || csaNumber <= 0) {
      throw new IllegalStateException("Cannot retrieve next index when"
          + " the session context is invalid with a session or csa number <= 0");
    }
    // Atomic, so concurrent callers each receive a distinct index and the counter never hands out
    // the same value twice.
    return indexCounter.getAndIncrement();
  }

  /**
   * Compares identity fields and config flags only; databaseId, sseAvailable, trackingEnabled and
   * the rules are ignored.
   */
  public boolean isSameSession(SessionContext other) {
    if (this.sessionNumber != other.sessionNumber) {
      return false;
    }
    if (this.csaNumber != other.csaNumber) {
      return false;
    }
    if (!CommonUtils.areEqualNullSafe(this.licenceId, other.licenceId)) {
      return false;
    }
    if (!CommonUtils.areEqualNullSafe(this.realTimeId, other.realTimeId)) {
      return false;
    }
    if (!CommonUtils.areEqualNullSafe(this.sessionKey, other.sessionKey)) {
      return false;
    }
    if (!CommonUtils.areEqualNullSafe(this.pageInstanceKey, other.pageInstanceKey)) {
      return false;
    }
    if (this.configFlags != other.configFlags) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the low 32 bits of the session number; this stays consistent with equals because
    // equal contexts share a session number.
    return (int) this.sessionNumber;
  }

  /**
   * Create an {@code empty} {@code SessionContext} with <i>null</i> licence Id.
   * @return the empty session context
   */
  public static SessionContext createEmpty() {
    // All ids null and numbers zero, so isEmpty is true and isValid is false for the result.
    return new SessionContext(ApiVersion.latest(), true, 0, 0, null, null, null, null, null, false, 0, false);
  }

  public long getCsaNumber() {
    return csaNumber;
  }

  public long getConfigFlags() {
    return this.configFlags;
  }

  public String getDatabaseId() {
    return this.databaseId;
  }

  /**
   * Retrieve this session's associated licence Id.
   * @return the licence Id or <i>null</i> when session has not initialized yet
   */
  public String getLicenceId() {
    return licenceId;
  }

  public String getPageInstanceKey() {
    return this.pageInstanceKey;
  }

  public String getRealTimeId() {
    return this.realTimeId;
  }

  public String getSessionKey() {
    return this.sessionKey;
  }

  /**
   * Get the {@code session number} that uniquely identifies this session.
   * @return the session number
   */
  public long getSessionNumber() {
    return sessionNumber;
  }

  /**
   * Determine if the session context is empty - i.e. new.<br>
   * Is empty if {@link #getSessionNumber()}, {@link #getCsaNumber()}, {@link #getRealTimeId()}, {@link #getSessionKey()},
   * {@link #getPageInstanceKey()} and {@link #getLicenceId()} are <i>null</i> or zero.
   * @return true if empty else false
   */
  public boolean isEmpty() {
    // Unlike isValid, databaseId is not checked, so a context holding only a database id still
    // counts as empty.
    boolean isEmpty = false;
    if (sessionNumber == 0 && csaNumber == 0 && licenceId == null && realTimeId == null && sessionKey == null &&
        pageInstanceKey == null) {
      isEmpty = true;
    }
    return isEmpty;
  }

  /**
   * Determine if this session context is bit 39 set.
   */
  public boolean isBit39Set() {
    return this.bit39Set;
  }

  public boolean isSseAvailable() {
    return this.sseAvailable;
  }

  /**
   * Determine if the session context is valid - i.e. non- {@link #isEmpty() empty}<br>
   * Is valid if {@link #getSessionNumber()}, {@link #getCsaNumber()}, {@link #getRealTimeId()}, {@link #getSessionKey()},
   * {@link #getPageInstanceKey()} and {@link #getLicenceId()} are not <i>null</i> or zero.
   * @return true if valid else false
   */
  public boolean isValid() {
    if (sessionNumber > 0 && csaNumber > 0 && licenceId != null && realTimeId != null && sessionKey != null &&
        pageInstanceKey != null) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "csaNumber=" + csaNumber + "; sessionNumber;=" + sessionNumber + "; licenceNumber=" + licenceId + "; databaseId=" +
        databaseId + "; realTimeId=" + realTimeId + "; sessionKey=" + sessionKey + "; pageInstanceKey=" + pageInstanceKey;
  }

  public String toSessionJson() throws JSONException {
    JSONObject json = new JSONObject();
    // Numbers are written as strings here, while toFullJson writes them as JSON numbers.
    json.put("sessionNumber", String.valueOf(this.sessionNumber));
    json.put("csaNumber", String.valueOf(this.csaNumber));
    json.put("licenceId", this.licenceId);
    json.put("databaseId", this.databaseId);
    json.put("realTimeId", this.realTimeId);
    json.put("sessionKey", this.sessionKey);
    json.put("pageInstanceKey", this.pageInstanceKey);
    return json.toString();
  }

  public String toFullJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("sessionNumber", this.sessionNumber);
    json.put("csaNumber", this.csaNumber);
    json.put("licenceId", this.licenceId);
    json.put("configFlags", this.configFlags);
    json.put("databaseId", this.databaseId);
    json.put("realTimeId", this.realTimeId);
    json.put("sessionKey", this.sessionKey);
    json.put("pageInstanceKey", this.pageInstanceKey);
    // Always true in practice, since the constructor clones the array and would fail on null.
    if (exceptionRules != null) {
      JSONArray jsonRules = new JSONArray();
      for (ViewMatcher rule : exceptionRules) {
        jsonRules.put(rule.toJson());
      }
      json.put("exceptionRules", jsonRules);
    }
    return json.toString();
  }
}
