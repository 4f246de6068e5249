/*
 * Holds the shell's configuration values (timeouts, base URL, feature flags, module definitions)
 * in one Serializable object that persists itself through Utils.serialize after each of its own
 * setters and each custom-configuration change. Modules are first stored in the modules list;
 * extractConfigInfo must then be called to index them by name, keep those whose status is
 * "enabled", and copy their events, entry points, entry point parameters and VMC classes into
 * lookup maps that the getters hand out directly. The nested types are the serializable records
 * kept in those lists and maps. Public fields can also be written directly, which skips
 * persistence.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.models;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKConstants;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationModel implements Serializable {
    public static final String ENTRYPOINT_PARAM_CHECK_CONNECTION = "check_connection";
    public static final String ENTRYPOINT_PARAM_OVERRIDE_DEFAULT_BACK = "OVERRIDE_DEFAULT_BACK";
    public static final String ENTRYPOINT_PARAM_SHOW_LOADING_DIALOG = "SHOW_LOADING_DIALOG";
    public static final String ENTRYPOINT_PARAM_WEBVIEW_GO_BACK_HISTORY = "GO_BACK_HISTORY";
    /**
     * Prefix for the fallback user agent; getDefaultUserAgent appends the app's version name to
     * it, or nothing when the version cannot be read.
     */
    public static final String STR_USER_AGENT = "/APPTYPE = /APPBRAND = Fortis/APPVERSION = ";
    public static final String TAG = "ConfigurationModel";
    /**
     * Java serialization compares this id when reading a stored copy, so changing it makes copies
     * written before the change unreadable as this class.
     */
    public static final long serialVersionUID = -3349439075117865834L;
    public String baseUrl;
    public long connectionTimeout;
    public String distributorChannelID;
    public String distributorId;
    public boolean isAnalyticsLogEnabled;
    public boolean isCSRFEnabled = false;
    public boolean isCryptosupportEnabled = false;
    public boolean isFunctionalLogEnaled;
    public boolean isSecureScreenEnabled = false;
    public long keepAliveSessionInterval;
    public boolean keepAliveSessionActive = false;
    public int minimumMemoryNeeded;
    /**
     * Raw input for extractConfigInfo; replacing it through setModules or by direct assignment
     * does not refresh the derived maps until extractConfigInfo runs again.
     */
    public List<Module> modules = new ArrayList();
    public long socketTimeout;
    public long uiSessionTimeout;
    /**
     * Default of 60, returned by getCSRFExpiryTime; this class has no setter for it, so only a
     * direct field write changes it.
     */
    public int csrfExpiryTime = 60;
    public String silentIdentifierCookieName = "refresh_token";
    /**
     * Null means getUserAgent builds the default string on every call instead of returning a
     * stored one.
     */
    public String userAgent = null;
    public float versionNumber;
    public EventParameterCacheState eventParameterCacheState = EventParameterCacheState.DISABLED_ALL;
    public List<String> eventControlledProgressWhiteList = new ArrayList();
    public boolean navigationControllerCheckConnection = true;
    public int minimumDacLvel;
    /**
     * Stays null unless assigned directly, and getWhitelistedUrlsForJsInterfaceInjection returns
     * that null as is, so callers must check for it.
     */
    public List<String> whitelistedUrlsForJsInterfaceInjection = null;
    public List<FunctionalLogUrlPattern> functionalLogUrlPatterns = new ArrayList();
    /**
     * Filled only by extractConfigInfo, with modules whose status equals "enabled"; getModuleList
     * returns this list, not the moduleList map.
     */
    public final List<Module> moduleAvailability = new ArrayList<>();
    /**
     * Modules keyed by name; a later module with the same name replaces an earlier one, and this
     * map, not the modules list, drives the event, entry point and VMC indexing.
     */
    public final Map<String, Module> moduleList = new HashMap();
    /**
     * These final maps are built by extractConfigInfo and returned live by their getters, so
     * caller changes show up here; they are never cleared, so a second extraction overwrites keys
     * but keeps entries no longer defined.
     */
    public final HashMap<String, Event> eventMap = new HashMap<>();
    public final HashMap<String, EntryPoint> entryPointMap = new HashMap<>();
    public final HashMap<String, Class<? extends BaseVmc>> vmcMap = new HashMap<>();
    public final HashMap<String, HashMap<String, String>> entryPointParamsMap = new HashMap<>();
    /**
     * Free-form string settings read by getCustomConfiguration and changed by the set and remove
     * methods, each of which persists the whole object.
     */
    public final Map<String, String> mCustomConfiguration = new HashMap();
    public boolean isWebContentDebuggingEnabled = false;

    /**
     * Values for eventParameterCacheState, which starts as DISABLED_ALL; this class only stores
     * and returns the value.
     */
    public enum EventParameterCacheState {
        DISABLED_ALL,
        ENABLED_EXPLICITLY,
        ENABLED_ALL
    }

    /**
     * Only logs; every default comes from the field initializers, and the derived maps stay empty
     * until extractConfigInfo runs.
     */
    public ConfigurationModel() {
        BLog.d(TAG, "Creating...");
    }

    /**
     * Reads versionName of the running package through Shell.getContext(); if the lookup throws
     * NameNotFoundException the version becomes empty, so the result is just STR_USER_AGENT.
     */
    private String getDefaultUserAgent() {
        String version;
        try {
            Context context = Shell.getContext();
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            BLog.i(TAG, new StringBuilder("Exception when getting the Application Version: ").append(e.getMessage()).toString());
            version = "";
        }
        // A null versionName would be appended as the text "null" by Java string concatenation.
        return STR_USER_AGENT + version;
    }

    /**
     * Indexes the modules list in two passes and must run after modules is set; a null modules
     * list throws NullPointerException in the for-each loop. Calling it twice adds enabled modules
     * to moduleAvailability again, while the maps just overwrite entries by key.
     */
    public void extractConfigInfo() {
        for (Module module : getModules()) {
            // A null module name is stored under the null key, which HashMap accepts.
            this.moduleList.put(module.getModuleName(), module);
            // Case-sensitive match on the literal "enabled"; a null or any other status keeps the
            // module out of moduleAvailability, yet it is still indexed below.
            if ("enabled".equals(module.getStatus())) {
                this.moduleAvailability.add(module);
            }
        }
        BLog.d(TAG, new StringBuilder("Number of modules : ").append(this.moduleList.size()).append("Available modules ").append(this.moduleAvailability.size()).toString());
        // Iterating the map instead of modules means that of two modules sharing a name only the
        // later one contributes events, entry points and VMCs; HashMap order is unspecified, so
        // when different modules define the same event or entry point name, which definition wins
        // is not fixed.
        for (Map.Entry<String, Module> entry : this.moduleList.entrySet()) {
            Module value = entry.getValue();
            if (value.getEventlist() != null) {
                for (Event event : value.getEventlist()) {
                    this.eventMap.put(event.getEventName(), event);
                }
            }
            if (value.getEntryPointList() != null) {
                for (EntryPoint entryPoint : value.getEntryPointList()) {
                    // Copies the module status onto each entry point, mutating the EntryPoint
                    // objects the module itself holds; a status matching neither check leaves
                    // isEnabled as it was, false for a new entry point.
                    if (SDKConstants.STR_ENABLED.equals(value.getStatus())) {
                        entryPoint.setEnabled(true);
                    } else if ("disabled".equals(value.getStatus())) {
                        entryPoint.setEnabled(false);
                    }
                    this.entryPointMap.put(entryPoint.getEntryPointName(), entryPoint);
                    BLog.d(TAG, "Entry point - " + entryPoint);
                    // Only entry points with a non-null params object get an entry; if that
                    // object's map is null, null is stored, and getEntryPointParameters returns
                    // null in both cases.
                    if (entryPoint.getParams() != null) {
                        // Logs the map as it was before this entry point's parameters are added.
                        BLog.d(TAG, new StringBuilder("EventParamsMap  ----  ").append(this.entryPointParamsMap).toString());
                        this.entryPointParamsMap.put(entryPoint.getEntryPointName(), entryPoint.getParams().getParam());
                    }
                }
            }
            if (value.getVmcs() != null) {
                // VMC classes from all modules share one map, so a key defined by several modules
                // keeps whichever value is copied last.
                this.vmcMap.putAll(value.getVmcs());
            }
        }
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public int getCSRFExpiryTime() {
        return this.csrfExpiryTime;
    }

    public long getConnectionTimeout() {
        return this.connectionTimeout;
    }

    /**
     * Returns null for a key that was never set or has been removed.
     */
    public String getCustomConfiguration(String key) {
        return this.mCustomConfiguration.get(key);
    }

    public String getDistributorChannelID() {
        return this.distributorChannelID;
    }

    public String getDistributorId() {
        return this.distributorId;
    }

    public HashMap<String, EntryPoint> getEntryPointMap() {
        return this.entryPointMap;
    }

    /**
     * Null when the entry point is unknown or had no params when extractConfigInfo ran.
     */
    public HashMap<String, String> getEntryPointParameters(String entryPointName) {
        return this.entryPointParamsMap.get(entryPointName);
    }

    public List<String> getEventControlledProgressWhiteList() {
        return this.eventControlledProgressWhiteList;
    }

    public HashMap<String, Event> getEventMap() {
        return this.eventMap;
    }

    public EventParameterCacheState getEventParameterCacheState() {
        return this.eventParameterCacheState;
    }

    public List<FunctionalLogUrlPattern> getFunctionalLogUrlPatterns() {
        return this.functionalLogUrlPatterns;
    }

    public boolean getIsAnalyticsLogEnabled() {
        return this.isAnalyticsLogEnabled;
    }

    public boolean getIsFunctionalLogEnabled() {
        return this.isFunctionalLogEnaled;
    }

    public long getKeepAliveSessionInterval() {
        return this.keepAliveSessionInterval;
    }

    public int getMinimumDacLvel() {
        return this.minimumDacLvel;
    }

    public int getMinimumMemoryNeeded() {
        return this.minimumMemoryNeeded;
    }

    /**
     * Returns the enabled modules collected by extractConfigInfo, an empty list before that runs.
     */
    public List<Module> getModuleList() {
        return this.moduleAvailability;
    }

    public List<Module> getModules() {
        return this.modules;
    }

    public String getSilentIdentifierCookieName() {
        return this.silentIdentifierCookieName;
    }

    public long getSocketTimeout() {
        return this.socketTimeout;
    }

    public long getUISessionTimeout() {
        return this.uiSessionTimeout;
    }

    /**
     * No caching: while userAgent is null, each call queries the package manager again.
     */
    public String getUserAgent() {
        String agent = this.userAgent;
        return agent == null ? getDefaultUserAgent() : agent;
    }

    public float getVersionNumber() {
        return this.versionNumber;
    }

    public Map<String, Class<? extends BaseVmc>> getVmcMap() {
        return this.vmcMap;
    }

    public List<String> getWhitelistedUrlsForJsInterfaceInjection() {
        return this.whitelistedUrlsForJsInterfaceInjection;
    }

    public boolean isCSRFEnabled() {
        return this.isCSRFEnabled;
    }

    public boolean isCryptosupportEnabled() {
        return this.isCryptosupportEnabled;
    }

    public boolean isKeepAliveSessionActive() {
        return this.keepAliveSessionActive;
    }

    public boolean isNavigationControllerCheckConnection() {
        return this.navigationControllerCheckConnection;
    }

    public boolean isSecureScreenEnabled() {
        return this.isSecureScreenEnabled;
    }

    public boolean isWebContentDebuggingEnabled() {
        return this.isWebContentDebuggingEnabled;
    }

    /**
     * Persists the object as it stands once loading finishes; the derived maps are included only
     * if extractConfigInfo already ran.
     */
    public void onConfigurationLoaded() {
        serialize();
    }

    /**
     * Returns the removed value, or null if the key was absent; the object is written again even
     * when nothing changed.
     */
    public String removeCustomConfiguration(String key) {
        String remove = this.mCustomConfiguration.remove(key);
        serialize();
        return remove;
    }

    /**
     * Writes the whole object under a fixed name; every setter of this class calls it, so several
     * setters in a row write several times, while direct field writes and nested-type setters
     * persist nothing.
     */
    public void serialize() {
        Utils.serialize(this, "bnp_shell_configuration");
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        serialize();
    }

    public void setConnectionTimeout(long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        serialize();
    }

    public String setCustomConfiguration(String key, String value) {
        // With a null key nothing is stored and the given value is returned
        if (key != null) {
            // HashMap.put returns the previous value for the key, so callers get the replaced
            // value, or null when the key is new.
            value = this.mCustomConfiguration.put(key, value);
        }
        serialize();
        return value;
    }

    public void setMinimumMemoryNeeded(int minimumMemoryNeeded) {
        this.minimumMemoryNeeded = minimumMemoryNeeded;
        serialize();
    }

    /**
     * Replaces the list without re-indexing; call extractConfigInfo afterwards for the maps and
     * getModuleList to reflect it.
     */
    public void setModules(List<Module> modules) {
        this.modules = modules;
        serialize();
    }

    public void setSocketTimeout(long socketTimeout) {
        this.socketTimeout = socketTimeout;
        serialize();
    }

    public void setUISessionTimeout(long uiSessionTimeout) {
        this.uiSessionTimeout = uiSessionTimeout;
        serialize();
    }

    public void setVersionNumber(float versionNumber) {
        this.versionNumber = versionNumber;
        serialize();
    }

    /**
     * Lists only timeouts, modules and version; URLs, flags and custom settings are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Configuration [connectionTimeout=");
        builder.append(this.connectionTimeout);
        builder.append(", modules=");
        builder.append(this.modules);
        builder.append(", uiSessionTimeout=");
        builder.append(this.uiSessionTimeout);
        builder.append(", socketTimeout=");
        builder.append(this.socketTimeout);
        builder.append(", versionNumber=");
        builder.append(this.versionNumber);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Merges rather than replaces: keys in map overwrite existing ones and other stored keys stay;
     * a null map stores nothing but still persists. Unlike the single-key overload, a null key
     * here is stored, which HashMap allows.
     */
    public void setCustomConfiguration(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                BLog.d(TAG, "setCustomConfiguration - name" + key + " value: " + value);
                this.mCustomConfiguration.put(key, value);
            }
        }
        serialize();
    }

    /**
     * Entry point record keyed by entryPointName in entryPointMap; the animation array is set only
     * through the constructor.
     */
    public static class EntryPoint implements Serializable {
        public static final long serialVersionUID = 3905412536383624737L;
        public int[] entryPointAnimation;
        public String entryPointName;
        public boolean isEnabled;
        public EntryPointParams params;
        public Class<?> target;

        /**
         * isEnabled is not a constructor argument, so it stays false until extractConfigInfo or
         * setEnabled changes it.
         */
        public EntryPoint(String entryPointName, Class<?> target, EntryPointParams params, int[] entryPointAnimation) {
            this.entryPointName = entryPointName;
            this.target = target;
            this.params = params;
            this.entryPointAnimation = entryPointAnimation;
        }

        public int[] getEntryPointAnimation() {
            return this.entryPointAnimation;
        }

        public String getEntryPointName() {
            return this.entryPointName;
        }

        public EntryPointParams getParams() {
            return this.params;
        }

        public Class<?> getTarget() {
            return this.target;
        }

        public boolean isEnabled() {
            return this.isEnabled;
        }

        public void setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setEntryPointName(String entryPointName) {
            this.entryPointName = entryPointName;
        }

        public void setParams(EntryPointParams params) {
            this.params = params;
        }

        public void setTarget(Class<?> target) {
            this.target = target;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("[EntryPont: entryPointName=");
            builder.append(this.entryPointName);
            builder.append(", target=");
            builder.append(this.target);
            builder.append(", params=");
            builder.append(this.params);
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Wraps one entry point's string parameters; with the no-arg constructor param stays null,
     * which extractConfigInfo then stores as a null parameter map.
     */
    public static class EntryPointParams implements Serializable {
        public static final long serialVersionUID = -7279912990471340182L;
        public HashMap<String, String> param;

        public EntryPointParams() {
        }

        public HashMap<String, String> getParam() {
            return this.param;
        }

        public void setParam(HashMap<String, String> param) {
            this.param = param;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("EntryPointParams [param=");
            builder.append(this.param);
            builder.append("]");
            return builder.toString();
        }

        public EntryPointParams(HashMap<String, String> param) {
            this.param = param;
        }
    }

    /**
     * Event record keyed by eventName in eventMap; the int and deprecated String constructors each
     * set only their own flag field, leaving the other at 0 or null.
     */
    public static class Event implements Serializable {
        public static final long serialVersionUID = -4839178022875259711L;
        public String entryPoint;
        public String eventAnimation;
        public String eventName;
        public String eventSource;
        public int intFlags;
        @Deprecated
        public String flag;

        public Event() {
        }

        public String getEntryPoint() {
            return this.entryPoint;
        }

        public String getEventAnimation() {
            return this.eventAnimation;
        }

        public String getEventName() {
            return this.eventName;
        }

        @Deprecated
        public String getFlag() {
            return this.flag;
        }

        public int getIntFlag() {
            return this.intFlags;
        }

        public void setEntryPoint(String entryPoint) {
            this.entryPoint = entryPoint;
        }

        public void setEventAnimation(String eventAnimation) {
            this.eventAnimation = eventAnimation;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Leaves out both flag fields.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("EVENT -- [entryPoint=");
            builder.append(this.entryPoint);
            builder.append(", eventAnimation=");
            builder.append(this.eventAnimation);
            builder.append(", eventName=");
            builder.append(this.eventName);
            builder.append(", eventSource=");
            builder.append(this.eventSource);
            builder.append("]");
            return builder.toString();
        }

        public Event(String entryPoint, String eventName, String eventSource, int intFlags) {
            this.entryPoint = entryPoint;
            this.eventName = eventName;
            this.eventSource = eventSource;
            this.intFlags = intFlags;
        }

        @Deprecated
        public Event(String entryPoint, String eventName, String eventSource, String flag) {
            this.entryPoint = entryPoint;
            this.eventName = eventName;
            this.eventSource = eventSource;
            this.flag = flag;
        }
    }

    /**
     * Per-name switches for which parts of matching traffic to log; all three default to false.
     */
    public static class FunctionalLogUrlPattern implements Serializable {
        public static final long serialVersionUID = -535982287806869788L;
        public String name;
        public String urlPatterns;
        public boolean logRequest = false;
        public boolean logResponse = false;
        public boolean logBody = false;

        /**
         * Argument order differs from field order, with logResponse before logRequest, so
         * positional callers must follow this signature.
         */
        public FunctionalLogUrlPattern(String name, String urlPatterns, boolean logResponse, boolean logRequest, boolean logBody) {
            this.name = name;
            this.urlPatterns = urlPatterns;
            this.logResponse = logResponse;
            this.logRequest = logRequest;
            this.logBody = logBody;
        }

        public boolean getLogBody() {
            return this.logBody;
        }

        public boolean getLogRequest() {
            return this.logRequest;
        }

        public String getName() {
            return this.name;
        }

        public String getUrlPatterns() {
            return this.urlPatterns;
        }

        public boolean getlogResponse() {
            return this.logResponse;
        }

        public void setLogBody(boolean logBody) {
            this.logBody = logBody;
        }

        public void setLogRequest(boolean logRequest) {
            this.logRequest = logRequest;
        }

        public void setLogResponse(boolean logResponse) {
            this.logResponse = logResponse;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrlPatterns(String urlPatterns) {
            this.urlPatterns = urlPatterns;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FunctionalLogUrlPattern [name=");
            builder.append(this.name);
            builder.append(",urlPattern=");
            builder.append(this.urlPatterns);
            builder.append("logRequest=");
            builder.append(this.logRequest);
            builder.append("logResponse=");
            builder.append(this.logResponse);
            builder.append("logBody");
            builder.append(this.logBody);
            builder.append("]");
            return builder.toString();
        }

        public FunctionalLogUrlPattern() {
        }
    }

    /**
     * Groups events, entry points and VMC classes under one status; any of the three may be null,
     * and extractConfigInfo skips null ones.
     */
    public static class Module implements Serializable {
        public static final long serialVersionUID = -4844342424342872654L;
        public List<EntryPoint> entryPointList;
        public List<Event> eventlist;
        public String moduleName;
        public String status;
        public Map<String, Class<? extends BaseVmc>> vmcs;

        public Module() {
        }

        public List<EntryPoint> getEntryPointList() {
            return this.entryPointList;
        }

        public List<Event> getEventlist() {
            return this.eventlist;
        }

        public String getModuleName() {
            return this.moduleName;
        }

        public String getStatus() {
            return this.status;
        }

        public Map<String, Class<? extends BaseVmc>> getVmcs() {
            return this.vmcs;
        }

        public void setEntryPointList(List<EntryPoint> entryPointList) {
            this.entryPointList = entryPointList;
        }

        public void setEventlist(List<Event> eventlist) {
            this.eventlist = eventlist;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVmcs(Map<String, Class<? extends BaseVmc>> vmcs) {
            this.vmcs = vmcs;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("MODULE [event list=");
            builder.append(this.eventlist);
            builder.append(", moduleName=");
            builder.append(this.moduleName);
            builder.append(", status=");
            builder.append(this.status);
            builder.append(", vmcs=");
            builder.append(this.vmcs);
            builder.append(", entryPointList=");
            builder.append(this.entryPointList);
            builder.append("]");
            return builder.toString();
        }

        /**
         * Takes eventlist first and entryPointList last, unlike the field declaration order, so
         * positional arguments must follow this signature.
         */
        public Module(List<Event> eventlist, String moduleName, String status, Map<String, Class<? extends BaseVmc>> vmcs, List<EntryPoint> entryPointList) {
            this.eventlist = eventlist;
            this.moduleName = moduleName;
            this.status = status;
            this.vmcs = vmcs;
            this.entryPointList = entryPointList;
        }
    }
}
