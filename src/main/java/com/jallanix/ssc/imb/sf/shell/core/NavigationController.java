package com.jallanix.ssc.imb.sf.shell.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BaseService;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.INonUiVMC;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.VmcUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;

import androidx.fragment.app.FragmentActivity;

/**
 * Navigate between VMC OR Activity OR Service as typically needed. Marked as final for making it
 * non-extensible.
 *
 *
 */
public final class NavigationController {

   public static final String TAG = "NavigationController";
   /**
    * <h1><strong>This constant is being deprecated.</h1></strong>
    * Pushes the new screen to stack. Removes the current screen if exists and pushes the new screen to stack,Stacks all the similar screen .
    */
   @Deprecated
   public static final String FLAG_SINGLE_TOP = "SINGLE_TOP";
   /**
    * <h1><strong>This constant is being deprecated.</h1></strong>
    * Pushes the new screen to stack.Finishes all screens which comes on top of this new screen
    */
   @Deprecated
   public static final String FLAG_CLEAR_TOP = "CLEAR_TOP";
   /** Splitting multiple flags added in the configuration events and manager flags */
   @Deprecated
   public static final Pattern COMPILE = Pattern.compile("\\|");

   /**
    * Explicitly detect flag value on Intent(Activity or Service) and set it
    *
    * @param eventName
    * name of the event
    * @param intent
    * some components
    *
    * @prints
    * DEBUG
    */
   public static void addFlagValueToIntent(String eventName, Intent intent) {
      ConfigurationModel.Event event = ManagerFactory.getInstance().getConfigurationManager().getEvent(eventName);

      if (event != null) {
         String flags = event.getFlag();
         int intFlag = event.getIntFlag();

         // A null string flag falls back to the integer bit mask: bit 1 clears top, 0x20 single
         // top, 0x10 no history, e.g. 0x21 adds both clear top and single top.
         if (flags == null) {
            if ((intFlag & 1) == 1) {
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               BLog.d(TAG, Utils.getStringForId(R.string.API_MSG_NC_ACTIVITY_STACK_CLEAR));
            }

            if ((intFlag & 0x20) == 32) {
               intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            if ((intFlag & 0x10) == 16) {
               intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

         } else if (!flags.isEmpty()) {
            // Flags are separated by the pipe character, e.g. "CLEAR_TOP|NO_HISTORY" gives two
            // values.
            String[] splitFlagValues = COMPILE.split(flags);

            for (int i = 0; i < splitFlagValues.length; i++) {
               // Both CLEAR_ALL_HISTORY and CLEAR_TOP map to the same intent flag.
               if (splitFlagValues[i].equals("CLEAR_ALL_HISTORY")) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  BLog.d(TAG, Utils.getStringForId(R.string.API_MSG_NC_ACTIVITY_STACK_CLEAR));
               }

               if (splitFlagValues[i].equals("SINGLE_TOP")) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
               }

               if (splitFlagValues[i].equals("CLEAR_TOP")) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               }

               // Matched with contains, unlike the other names, so any value with NO_HISTORY
               // inside it also adds the flag.
               if (splitFlagValues[i].contains("NO_HISTORY")) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }

            }
         }
      }

   }

   /**
    * Load VMC on fragment
    *
    * @param shellEvent
    * the event
    * @param tagetVMC
    * the VMC instance
    */
   public static void addBundleToFragment(ShellEvent shellEvent, BaseVmc tagetVMC) {
      if (null != shellEvent.getBundle()) {
         tagetVMC.setArguments(shellEvent.getBundle());
      }
   }

   /**
    * Load any Intent(Activity or Service) on existing intent
    *
    * @param shellEvent
    * event
    * @param intent
    * intent
    * @param entryPointAnimation
    * the animation
    */
   public static void addBundleToIntent(ShellEvent shellEvent, Intent intent, int[] entryPointAnimation) {

      if (null != shellEvent.getBundle()) {
         intent.putExtras(shellEvent.getBundle());
      }

      // Add animation if any
      if (entryPointAnimation != null) {
         // The array layout is enter, exit, popEnter, popExit; pop values are only passed when
         // both are non-zero.
         if (entryPointAnimation.length >= 4) {
            if ((entryPointAnimation[2] != 0) && (entryPointAnimation[3] != 0)) {
               intent.putExtra("popEnter", entryPointAnimation[2]);
               intent.putExtra("popExit", entryPointAnimation[3]);
            }
         }
      }

   }

   /**
    * Checks if the event is posted by an Activity
    *
    * @param event
    * the event to be verified
    *
    * @return {@code boolean} true if the event context is an Activity
    */
   public static boolean isEventPostedByActivity(ShellEvent event) {
      return event.getContext() instanceof Activity;
   }

   /**
    * Navigate from one screen to another.
    *
    * @param shellEvent
    * The shellEvent to be triggered
    * @param entryPoint
    * The entry point
    * @param containerId
    * The container identification
    * @param entryPointAnimation
    * entry style between screens
    *
    * @throws RuntimeException
    * runtime exception
    * @prints
    * INFO ERROR
    */
   public static void navigate(ShellEvent shellEvent, String entryPoint, int containerId, int[] entryPointAnimation) {
      Utils.recordTimeForAction(17);
      Context mContext = shellEvent.getContext();
      // Null when the event context is not an Activity.
      Activity mActivity = isEventPostedByActivity(shellEvent) ? (Activity) shellEvent.getContext() : null;
      BLog.e(TAG, "entryPointAnimation: " + Arrays.toString(entryPointAnimation));
      if (entryPointAnimation == null) {
         entryPointAnimation = null;
      }

      // + check for context validation before navigating.
      if (mContext == null) {
         throw new RuntimeException("Context passed in ShellEvent should not be Null");
      }
      Map<?, ?> entrypointMap = ManagerFactory.getInstance().getConfigurationManager().getEntryPointMap();
      // An unknown entry point leaves target null and the method returns without navigating.
      ConfigurationModel.EntryPoint entrypointmodel = (ConfigurationModel.EntryPoint) entrypointMap.get(entryPoint);
      Class<?> target = null;
      if (entrypointmodel != null) {
         target = entrypointmodel.getTarget();
      }
      if (target != null) {
         IConfigurationManager configManager = ManagerFactory.getInstance().getConfigurationManager();
         boolean isNavigationControllerConnectionCheckEnabled = configManager.isNavigationControllerConnectionCheck();
         Map<String, String> localEntryPointMap = configManager.getEntryPointParameters(entryPoint);
         boolean shouldCheckConnection = false;
         if (localEntryPointMap != null) {
            // Missing or non-"true" values parse to false, so connection checking is opt-in per
            // entry point.
            shouldCheckConnection = Boolean.parseBoolean(localEntryPointMap.get("check_connection"));
         }
         boolean isConnectionAvailable = ManagerFactory.getInstance().getConnectionManager().isNWAvailable(mContext);
         // The no-connection hook runs only when the global switch and the entry point both ask
         // for it and the network is down.
         if ((isNavigationControllerConnectionCheckEnabled) && (shouldCheckConnection) && !isConnectionAvailable) {
            HookFactory.getInstance().getSystemHook().onNoConnection(mContext, shellEvent.getEventName());

         } else { // + check if Non Ui VMC is available
            Object nonuivmc = null;
            try {
               // Instantiated only to test the INonUiVMC type; a class without a no-arg
               // constructor logs and falls through to the other branches.
               nonuivmc = target.newInstance();
            } catch (Exception exception) {
               BLog.i(TAG, target.getCanonicalName() + " Non Ui VMC not available. Error : " + exception.getMessage());
            }
            if (nonuivmc != null && nonuivmc instanceof INonUiVMC) {

               BLog.e(TAG, "target NON UI VMC Name: " + target);

               try {
                  // A second instance is created for display, separate from the one used for the
                  // fragment name.
                  BaseVmc tagetVMC = (BaseVmc) target.newInstance();
                  INonUiVMC obj = (INonUiVMC) nonuivmc;
                  String fragmentId = obj.getFragmentName();
                  addBundleToFragment(shellEvent, tagetVMC);
                  BLog.e("fragmentId", "fragmentId--" + fragmentId);

                  VmcUtils.addNonUIVmc(tagetVMC, (FragmentActivity) shellEvent.getContext(), fragmentId);
               } catch (Exception exception) {
                  BLog.i(TAG, target.getCanonicalName() + "Non-UI VMC not available. Error : " + exception.getMessage());
                  throw new RuntimeException(exception);
               }
            } else if (BaseVmc.class.isAssignableFrom(target)) { // Replaces target VMC
               BLog.e(TAG, "target VMC Name: " + target);
               try {
                  BaseVmc tagetVMC = (BaseVmc) target.newInstance();
                  addBundleToFragment(shellEvent, tagetVMC);
                  // Assumes the event has a configuration entry; a missing one throws and is
                  // caught and logged below.
                  int tAnimationType = ManagerFactory.getInstance().getConfigurationManager().getEvent(shellEvent.getEventName()).getIntFlag();
                  String fragmentTransition = ManagerFactory.getInstance().getConfigurationManager().getEvent(shellEvent.getEventName()).getFlag();

                  // A string flag takes precedence over the integer flag when choosing the
                  // transition.
                  if (fragmentTransition == null) {
                     VmcUtils.addOrReplaceVmc(containerId, tagetVMC, (FragmentActivity) shellEvent.getContext(), entryPointAnimation, tAnimationType);

                  } else {
                     VmcUtils.addOrReplaceVmc(containerId, tagetVMC, (FragmentActivity) shellEvent.getContext(), entryPointAnimation, fragmentTransition);

                  }

               } catch (Exception exception) {
                  BLog.i(TAG, target.getCanonicalName() + " VMC not available. Error : " + exception.getMessage());
               }
            } else if (BaseService.class.isAssignableFrom(target)) { // Calls a service if such target exists
               try {
                  Intent i = new Intent(shellEvent.getContext(), target);

                  addBundleToIntent(shellEvent, i, entryPointAnimation);

                  mContext.startService(i);

                  BLog.i(TAG, "After Starting Service : " + target.getCanonicalName());
                  BLog.i(TAG, "Time taken to run navigate - " + Utils.getTimeTakenForLastAction(17));

               } catch (ActivityNotFoundException e) {
                  BLog.e(TAG, Utils.getStringForId(R.string.API_MSG_NC_SERVICE_CLASS_MANIFEST_ERROR));
                  throw new RuntimeException(e);

               } catch (Exception exception) {
                  BLog.e(TAG, Utils.getStringForId(R.string.API_MSG_NC_EXCEPTION) + " " + exception.getMessage());
                  throw new RuntimeException(exception);
               }
            } else { // Calls an Activity if such target exists
               try {
                  Intent i = new Intent(shellEvent.getContext(), target);
                  addBundleToIntent(shellEvent, i, entryPointAnimation);
                  addFlagValueToIntent(shellEvent.getEventName(), i);
                  // Adds FLAG_ACTIVITY_NEW_TASK when the event context is not an Activity.
                  if (!isEventPostedByActivity(shellEvent)) {
                     i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     BLog.w(TAG, Utils.getStringForId(R.string.API_MSG_NC_APPLICATION_CONEXT_USED));
                  }
                  mContext.startActivity(i);
                  // Enter and exit animations need at least two entries and are applied to the
                  // posting activity after launch.
                  if ((mActivity != null) && (entryPointAnimation != null) && (entryPointAnimation.length >= 2)) {
                     BLog.e(TAG, "apply animation for activity");
                     mActivity.overridePendingTransition(entryPointAnimation[0], entryPointAnimation[1]);
                  }

                  BLog.i(TAG, "After Starting activity : " + target.getCanonicalName());
                  BLog.i(TAG, "Time taken to run navigate - " + Utils.getTimeTakenForLastAction(17));

               } catch (ActivityNotFoundException e) {
                  BLog.e(TAG, Utils.getStringForId(R.string.API_MSG_NC_ACTIVITY_CLASS_MANIFEST_ERROR));
                  throw new RuntimeException(e);

               } catch (Exception exception) {
                  BLog.e(TAG, Utils.getStringForId(R.string.API_MSG_NC_EXCEPTION) + " " + exception.getMessage());
                  throw new RuntimeException(exception);
               }
            }
         }
      }
   }
}
