/*
 * Adds a category and action to an event so that prepare can pick a matching view rule from the
 * session. A match supplies both the flags the mask is checked against and the label. Without a
 * match the session's own config flags are used.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.ViewMatcher;
import com.ixmefen.android.SessionContext;
import com.ixmefen.android.TriggerType;

public abstract class LabeledEvent extends Event {

  public final CharSequence category;
  public final CharSequence action;
  /**
   * Null until computeValue finds a matching rule. A later call without a match keeps the earlier
   * label.
   */
  public String label;

  public LabeledEvent(CharSequence category, CharSequence action, long timestamp,
      TriggerType source, long mask) {
    super(timestamp, source, mask);
    this.category = category;
    this.action = action;
    label = null;
  }

  @Override
  public long computeValue(SessionContext sessionContext) {
    // For example, a rule with flags 4096 lets a 4096-masked event through even if the session
    // flags lack that bit.
    ViewMatcher match = sessionContext.findMatchingRule(category, action);
    if (match != null) {
      label = match.getUuid();
      return match.getConfigFlags();
    }
    return super.computeValue(sessionContext);
  }

  public CharSequence getAction() {
    return action;
  }

  public CharSequence getCategory() {
    return category;
  }

  public String getLabel() {
    return label;
  }
}
