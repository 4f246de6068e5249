// Stand-in for the Accengage (A4S) SDK's clock, an SDK the registry does not serve.
package internal.sdk.core.time;

import java.util.Date;

public final class Clock {

    public static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public Date now() {
        return new Date();
    }
}
