/*
 * Wraps a manually triggered text whose privacy level can veto sending even after the base checks
 * pass.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.SessionContext;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.PrivacyLevel;

public class ManualEvent extends Event {

  public final String text;
  public final PrivacyLevel rule;

  public ManualEvent(String text, PrivacyLevel rule) {
    super(System.currentTimeMillis(), TriggerType.MANUAL);
    this.text = text;
    this.rule = rule;
  }

  @Override
  public boolean prepare(SessionContext sessionContext) {
    // The base prepare may already have set payload even when this override then returns false.
    if (super.prepare(sessionContext)) {
      // Text that may hold personal data is held back unless the session has bit 39 set.
      if (rule.mayContainPersonalData() && !sessionContext.isBit39Set()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }
}
