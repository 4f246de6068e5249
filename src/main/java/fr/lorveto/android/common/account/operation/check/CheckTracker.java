/*
 * Contract for the checking screen's tracking calls: screens, flags, events, actions and errors.
 */
package fr.lorveto.android.common.account.operation.check;

public interface CheckTracker {

  void trackScreen(String numProc, String libProc);

  void trackFlag(String screenName, Boolean isEnabled);

  void trackEvent(String screenName);

  void trackAction(String screenName, String eventName);

  void trackError(String errorMessage);
}
