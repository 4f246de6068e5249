package com.jallanix.ssc.imb.sf.shell.sdk.vmcs;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.util.Map;

/**
 * The <code>VMCConfiguration</code> class allows to instantiate the <code>BaseVMC</code> class mapped using the BaseVMC unique name.
 *
 */
public class VMCConfiguration {

    public static final String TAG = "VMCConfiguration";

    /**
     * Instantiate the <code>BaseVMC</code> class mapped to the given name.
     * @param vmcName The mapping name of the <code>BaseVMC</code> to retrieve.
     * @return A new instance of the <code>BaseVMC</code> class mapped to the given name, or null if it cannot be instantiated.
     */
    public static BaseVmc getVmc(String vmcName) {
        // Stays null on every failure path: no map, no mapping, or a failed instantiation.
        BaseVmc vmc = null;
        Map<String, Class<? extends BaseVmc>> VMC_MAP = ManagerFactory.getInstance().getConfigurationManager().getVmcMap();
        if (VMC_MAP == null) {
            BLog.i(TAG,  "VMC map is null, cannot instantiate: " + vmcName);
        } else if (VMC_MAP.get(vmcName) != null) {
            try {
                // newInstance() needs an accessible no-argument constructor; without one the
                // exception is logged and null is returned.
                vmc = VMC_MAP.get(vmcName).newInstance();
            } catch (InstantiationException e) {
                BLog.i(TAG,  vmcName + " VMC not available. 'InstantiationException' Error : " + e.getMessage());
            } catch (IllegalAccessException e) {
                BLog.i(TAG,  vmcName + " VMC not available. 'IllegalAccessException' Error : " + e.getMessage());
            } catch (Exception e) {
                BLog.i(TAG,  vmcName + " VMC not available. 'Exception' Error : " + e.getMessage());
            }
            if (vmc == null) {
                BLog.i(TAG, vmcName + " could not be instantiated properly, make sure that '" + vmcName + "' is the correct name.");
            }
        } else {
            // An unknown name dumps the whole mapping to the log to help spot a typo; a null key
            // in the map entries would still be printed as "null".
            BLog.i(TAG, "Couldn't find mapping for vmc with name '" + vmcName + "' in the VMC MAP.  Please make sure 1) the name of the VMC is correct, and 2) the VMC map contain all the expected mappings.");
            BLog.i(TAG, "Here' the list of mapping we have (vmcname/classname):");
            for (Map.Entry<String, Class<? extends BaseVmc>> entry : VMC_MAP.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue().getCanonicalName();
                BLog.i(TAG, "'" + key + "' --> '" + value + "'");
            }

        }
        return vmc;
    }
}
