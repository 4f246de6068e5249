package com.ixmefen.android.events;

import com.ixmefen.android.SessionContext;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.UrlParams;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base for recorded events. The payload is built once by prepare() and read back through
 * getPayload(); a mask of -1 means the event is not gated by any config flag bit.
 */
public abstract class Event {

  @GuardedBy("this")
  public String payload = null;
  public final long timestamp;
  public final TriggerType source;
  public final long mask;

  public Event(long timestamp, TriggerType source) {
    this(timestamp, source, -1);
  }

  public Event(long timestamp, TriggerType source, long mask) {
    this.timestamp = timestamp;
    this.source = source;
    this.mask = mask;

    // An automatic source must name the flag bits that enable it. Only manual-style sources may
    // use -1, which hasMask() treats as unmasked.
    if (mask == -1 && source.isAutomatic()) {
      throw new IllegalArgumentException("Cannot have automatic collection events with everything " +
          "bitmask");
    }
  }

  public abstract String buildPayload(long currentSessionTimestamp);

  public final String getPayload() {
    if (payload != null) {
      return payload;
    }
    // Callers must run prepare() and get true before reading; a false result leaves the payload
    // null.
    throw new IllegalStateException("Attempt to retrieve payload before it has been calculated");
  }

  /**
   * Default gate value is the session's config flags; subclasses may return flags from a more
   * specific rule.
   */
  public long computeValue(SessionContext sessionContext) {
    return sessionContext.getConfigFlags();
  }

  public long getMask() {
    return mask;
  }

  /**
   * Masks data portions of the event.
   */
  public CharSequence encode(CharSequence str, long currentSessionTimestamp) {
    return UrlParams.maskIfNeeded(currentSessionTimestamp, str);
  }

  /**
   * @return the timestamp when the event occurred.
   */
  public long getTimestamp() {
    return timestamp;
  }

  public TriggerType getSource() {
    return source;
  }

  public final boolean hasMask() {
    // Both -1 and 0 count as having no mask, so such events pass whenever the session flags are
    // non-zero.
    return mask > 0;
  }

  /**
   * @return true if this event should be prepared regardless of the session context
   */
  public boolean isImmediate() {
    return false;
  }

  /**
   * Constructs the final payload string for the given session context.
   *
   * @return true if given this session context the event should be fired as-is
   */
  public boolean prepare(SessionContext sessionContext) {
    // Immediate events skip every gate and build with -1 in place of a session value.
    if (isImmediate()) {
      payload = buildPayload(-1);
      return true;
    }
    // Zero flags disable collection for every non-immediate event, masked or not.
    if (sessionContext.getConfigFlags() == 0) {
      return false;
    }
    long value = computeValue(sessionContext);
    if (!hasMask()) {
      payload = buildPayload(value);
      return true;
    }
    // Every bit of the mask must be set. For example, mask 4096 passes with value 4097 but fails
    // with 4095.
    if ((getMask() & value) != getMask()) {
      return false;
    }

    payload = buildPayload(value);
    return true;
  }
}
