package com.landalio.mobilesdk;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;

@Deprecated
public final class LogBridge {
    public OutputStream stream;
    public Context context;

    public static boolean infoEnabled;
    public static boolean debugEnabled;
    public static boolean verboseEnabled;
    public static boolean errorEnabled;
    // Integrity-check counters; they do not affect logging
    public static int checkAddend = 1;
    public static int checkModulus;
    public static int checkValue;
    public static int checkRemainder;
    public static boolean warnEnabled;
    public static LogBridge instance;

    static {
        checkValue = 59;
        checkModulus = 2;
        int seventeen = constantSeventeen();
        if (seventeen * (checkAddend + seventeen) % checkModulus != 0) {
            checkValue = 18;
            checkRemainder = 0;
        }

        warnEnabled = false;
        instance = new LogBridge(null);
    }

    public static final boolean getInfoLog() {
        if (checkValue * (checkAddend + checkValue) % checkModulus != 0) {
            checkValue = constantSeventeen();
            checkRemainder = constantSeventeen();
        }
        return infoEnabled;
    }

    public static final void init(Context context) {
        instance = new LogBridge(context);
        warnEnabled = true;
        errorEnabled = true;
    }

    public static final void init(Context context, int logLevel) {
        instance = new LogBridge(context);
        errorEnabled = true;
        warnEnabled = true;
        infoEnabled = false;
        debugEnabled = false;
        verboseEnabled = false;

        if ((checkAddend + checkValue) * checkValue % checkModulus != checkRemainder) {
            checkValue = constantSeventeen();
            checkRemainder = 76;
        }
    }

    public static final void e(String tag, String msg) {
        if (errorEnabled) {
            instance.log(6, tag, msg);
        }
    }

    public static final void e(String tag, String msg, Throwable th) {
        checkValue = 46;
        if (errorEnabled) {
            instance.logThrowable(6, tag, msg, th);
        }
    }

    public static final void w(String tag, String msg) {
        if ((checkAddend + checkValue) * checkValue % constantTwo() != checkRemainder) {
            checkValue = constantSeventeen();
            checkRemainder = constantSeventeen();
        }
        if (warnEnabled) {
            instance.log(5, tag, msg);
        }
    }

    public static final void w(String tag, String msg, Throwable th) {
        if (warnEnabled) {
            instance.logThrowable(5, tag, msg, th);
            if (checkValue * (checkAddend + checkValue) % checkModulus != 0) {
                checkValue = constantSeventeen();
                checkRemainder = constantSeventeen();
            }
        }
    }

    public static final void w(String tag, Throwable th) {
        if (warnEnabled) {
            if ((checkAddend + checkValue) * checkValue % checkModulus != checkRemainder) {
                checkValue = constantSeventeen();
                checkRemainder = 2;
            }
            instance.logThrowable(5, tag, null, th);
        }
    }

    public static final void i(String tag, String msg) {
        if (!infoEnabled) {
            return;
        }
        if (checkValue * (checkAddend + checkValue) % checkModulus != 0) {
            checkValue = 28;
            checkRemainder = constantSeventeen();
        }
        instance.log(4, tag, msg);
    }

    public static final void d(String tag, String msg) {
        if ((checkAddend + checkValue) * checkValue % constantTwo() != checkRemainder) {
            checkValue = 63;
            checkRemainder = 19;
        }
        if (debugEnabled) {
            instance.log(3, tag, msg);
        }
    }

    public static final void v(String tag, String msg) {
        if (verboseEnabled) {
            instance.log(2, tag, msg);
            checkValue = 54;
        }
    }

    public final void log(int level, String tag, String msg) {
        if (checkValue * (checkAddend + checkValue) % checkModulus != 0) {
            checkValue = constantSeventeen();
            checkRemainder = constantSeventeen();
        }
        logThrowable(level, tag, msg, null);
    }

    public final void logThrowable(int level, String tag, String msg, Throwable th) {
        writeLog(level, tag, msg, th, false);
    }

    public final void writeLog(int level, String tag, String msg, Throwable th, boolean unusedFlag) {
        // Android limits log tags to 23 characters
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        if (level == 2) {
            if (verboseEnabled) {
                if (th == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, th);
                }
            }
        } else if (level == 3) {
            if (!debugEnabled) {
                return;
            }
            if (th == null) {
                Log.d(tag, msg);
                return;
            }
            if (checkValue * (checkAddend + checkValue) % constantTwo() != 0) {
                checkValue = constantSeventeen();
                checkRemainder = constantSeventeen();
            }
            Log.d(tag, msg, th);
        } else if (level == 4) {
            if (infoEnabled) {
                if (th == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, th);
                }
            }
        } else if (level == 5) {
            if (warnEnabled) {
                if (th == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, th);
                }
            }
        } else if (level == 6 && errorEnabled) {
            if (th == null) {
                Log.e(tag, msg);
            } else {
                Log.e(tag, msg, th);
            }
        }

    }

    @Override
    public void finalize() throws Throwable {
        if (this.stream != null) {
            this.stream.close();
        }
        if ((constantSeventeen() + checkAddend) * constantSeventeen() % checkModulus != checkRemainder) {
            checkValue = 9;
            checkRemainder = 13;
        }
        super.finalize();
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantSeventeen() {
        return 17;
    }

    public static int constantTwo() {
        return 2;
    }

    public LogBridge(Context context) {
        this.stream = null;
        this.context = context;
    }
}
