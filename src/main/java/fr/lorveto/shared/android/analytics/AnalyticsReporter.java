/*
 * Sends a one-line breadcrumb for each analytics event to the wrapped AnalyticsTracker's
 * logCrashMessage. It does so only when the type is non-null and AppConfig.debugMode is on, and it
 * picks the text layout from the type.
 */
package fr.lorveto.shared.android.analytics;

import fr.lorveto.shared.android.AppConfig;
import fr.lorveto.shared.android.AnalyticsTracker;

import java.util.Map;

public class AnalyticsReporter {
    public AnalyticsTracker delegate;

    public AnalyticsReporter(AnalyticsTracker delegate) {
        this.delegate = delegate;
    }

    public void track(String type, Map<String, Object> values) {
        if (type != null) {
            if (AppConfig.debugMode) {
                // Values under these keys must be Strings or the casts throw. An absent key gives
                // null, which skips the tooltip, quick-access, button and default branches.
                String button = (String) values.get("Bouton.nom");
                String screen = (String) values.get("Ecran.nom");
                switch (type) {
                    case "Tooltip":
                    case "Quick access":
                        if (screen != null) {
                            this.delegate.logCrashMessage(type + " - " + screen);
                        }
                        break;

                    case "Bouton":
                        if (button != null) {
                            this.delegate.logCrashMessage("Button - " + button);
                        }
                        break;

                    case "Message utilisateur":
                        String error = (String) values.get("Msgerror.code");
                        String content = (String) values.get("Msgerror.nom");
                        // Logs even when the code or name is missing, because concatenation prints
                        // null: code 42 with no name gives "Error message - code 42 description
                        // null".
                        this.delegate.logCrashMessage("Error message - code " + error + " description " + content);
                        break;

                    default:
                        if (screen != null) {
                            this.delegate.logCrashMessage("Screen - " + screen);
                        }
                        break;
                }
            }
        }
    }
}
