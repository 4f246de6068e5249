package com.jallanix.ssc.imb.sf.shell.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.showlog.EventLogActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.showlog.FunctionalLogActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.showlog.LogActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Event Navigation class initializes the Event Engine
 *
 */
public final class EventNavigationEngine {
   public static EventNavigationEngine sEventNavigationEngineInstance;
   public final static String TAG = "EventNavigationEngine";
   /**
    * Guards against a second bus registration; it is only set once the first instance registers.
    */
   public static boolean sIsAlreadyRegistered;
   public AlertDialog mAlertDialog;
   public int mContainerId;

   /**
    * Returns the single instance, registering it on the event bus when it is first created so that it
    * receives the posted events.
    */
   public static synchronized EventNavigationEngine getInstance() {
      if (sEventNavigationEngineInstance == null) {
         sEventNavigationEngineInstance = new EventNavigationEngine();
         if (!sIsAlreadyRegistered) {
            SDKEventBus.register(sEventNavigationEngineInstance);
            sIsAlreadyRegistered = true;
         }
      }
      return sEventNavigationEngineInstance;
   }

   /**
    * Add configuration properties optional parameters of the entry point to the event bundle
    *
    * @param entryPointName
    * the name of the configuration property
    * @param shellEvent
    * event data
    * @return update shell event
    * @throws InvalidKeyException
    * @throws IllegalBlockSizeException
    * @throws BadPaddingException
    */
   private ShellEvent addEntryPointParametersToEvent(String entryPointName, ShellEvent shellEvent) throws InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {

      // A missing bundle is created and attached to the event, so later steps can always read the
      // bundle from the event.
      Bundle eventBundle = shellEvent.getBundle();

      if (eventBundle == null) {
         eventBundle = new Bundle();
         shellEvent.setBundle(eventBundle);
      }

      HashMap<String, String> entryPointMap = ManagerFactory.getInstance().getConfigurationManager().getEntryPointParameters(entryPointName);

      // If parameters are available
      if (entryPointMap != null) {

         // Put parameters to bundle
         for (Map.Entry<String, String> entry : entryPointMap.entrySet()) {
            // Configuration values overwrite any extra already in the bundle under the same key.
            eventBundle.putString(entry.getKey(), entry.getValue());
         }
      }

      return shellEvent;
   }

   /**
    * @param context
    * @param title
    * @param msg
    * @prints
    * INFO
    */
   private void errorMessageDialog(Context context, String title, String msg) {
      BLog.i(TAG, "----------------SDK----------------errorMsgDialog----");
      android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
      alertDialog.setTitle(title);
      // The dialog is kept so showErrorMessage can skip opening a second one while it is showing;
      // OK posts an event rather than navigating directly.
      mAlertDialog = alertDialog.setMessage(msg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            ShellEvent eventOk = new ShellEvent("v1.event.modulenotavailable.okclicked", null, null);
            SDKEventBus.post(eventOk);
         }
      }).show();
   }

   public static boolean isShellNavigationEvent(ShellEvent event) {
      // Only these two event names count as shell navigation; the match is case sensitive, unlike
      // the checks in onEventMainThread.
      if ("v1.event.backpressed".equals(event.getEventName()) || "v1.event.finish".equals(event.getEventName())) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Determines and gets the event that have been triggered
    *
    * @param shellEvent
    * {@code ShellEvent} event to be pushed to the main thread
    * @throws Exception
    * @prints
    * INFO DEBUG
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public synchronized void onEventMainThread(ShellEvent shellEvent) throws Exception {
      String entyPoint = null;
      BLog.e("shellEvent.getEventName()", "eventName---" + shellEvent.getEventName());
      // The entry point is resolved before branching; it stays null when the event has no
      // configuration entry.
      entyPoint = getEntryPoint(shellEvent.getEventName());

      // ---- CHECK FOR ENTRY POINT LOGIC --------

      String eventTriggeredName = shellEvent.getEventName();
      Utils.recordTimeForAction(16);
      BLog.i(TAG, "Time taken to reach ENE - " + Utils.getTimeTakenForLastAction(9) + " nanoseconds");
      BLog.d(TAG, "Current EventNameTriggered : " + eventTriggeredName);

      // Built-in names are matched ignoring case and handled here without consulting the entry
      // point configuration.
      if (eventTriggeredName.equalsIgnoreCase("v1.event.error")) {
         showErrorMessage(shellEvent);

      } else if (eventTriggeredName.equalsIgnoreCase("v1.event.Log")) {

         Intent intentLog = new Intent(shellEvent.getContext(), LogActivity.class);
         shellEvent.getContext().startActivity(intentLog);

      } else if (eventTriggeredName.equalsIgnoreCase("v1.event.FunctionalLog")) {

         Intent intentLog = new Intent(shellEvent.getContext(), FunctionalLogActivity.class);
         shellEvent.getContext().startActivity(intentLog);

      } else if (eventTriggeredName.equalsIgnoreCase("v1.event.EventLog")) {

         Intent intentLog = new Intent(shellEvent.getContext(), EventLogActivity.class);
         shellEvent.getContext().startActivity(intentLog);

      } else {
         BLog.d(TAG, "Different Event is triggered");
         processShellEvent(shellEvent, entyPoint);
      }

   }

   private void processShellEvent(ShellEvent shellEvent, String entryPoint) throws Exception {
      BLog.e("entryPoint", "entryPoint--s" + entryPoint);

      // Events without a valid entry point are dropped silently, with no dialog.
      if (!ManagerFactory.getInstance().getConfigurationManager().isValidEntryPoint(entryPoint)) {
         return;
      }

      if (!(isShellNavigationEvent(shellEvent))) {

         // Shell navigation events work in all modules, so no error is shown for them.
         if (!ManagerFactory.getInstance().getConfigurationManager().isModuleAvailable(entryPoint)) {

            BLog.d(TAG, Utils.getStringForId(R.string.API_MSG_ENE_MODULE_NOT_ACTIVATED));
            Context context = shellEvent.getContext();
            String title = context.getResources().getString(R.string._HTML_ALERT);
            String message = context.getResources().getString(R.string.module_not_available);
            errorMessageDialog(shellEvent.getContext(), title, message);
            return;
         }
      }

      // Add any optional parameters set for the entry point
      shellEvent = addEntryPointParametersToEvent(entryPoint, shellEvent);

      BLog.i("Logging - 16", " Time taken to run onEventMainThread - " + Utils.getTimeTakenForLastAction(16));
      // Retrieve entry point animation type
      int[] entryPointAnimation = getEntryPointAnimation(entryPoint);

      // Navigate the event
      NavigationController.navigate(shellEvent, entryPoint, getContainerId(), entryPointAnimation);
   }

   private void showErrorMessage(ShellEvent shellEvent) {
      // Prevents stacking error dialogs; a new error is ignored while one is already visible.
      if ((mAlertDialog == null) || (!mAlertDialog.isShowing())) {

         Bundle bundle = shellEvent.getBundle();
         // Retrieve error message
         String errorMessage = bundle != null ? bundle.getString("errorMessage") : null;

         if (errorMessage != null) {
            errorMessageDialog(shellEvent.getContext(), "Error", errorMessage);
         } else {
            errorMessageDialog(shellEvent.getContext(), "Error", Utils.getStringForId(R.string.API_MSG_ENE_EVENT_DEFAULT_ERROR));
         }
      }
   }

   /**
    * Register the container used for navigation
    *
    * @param id
    * {@code Id} of the container in which VMCs are placed
    */
   public void registerContainerId(int id) {
      mContainerId = id;
   }

   public int getContainerId() {
      return mContainerId;
   }

   /**
    * Retrieve the entry point of an event
    *
    * @param eventName
    * name of the object to be retrieved
    * @return {@code String} entry point
    */
   public String getEntryPoint(String eventName) {
      String entryPoint = null;
      ConfigurationModel.Event event = ManagerFactory.getInstance().getConfigurationManager().getEvent(eventName);
      if (event != null) {
         entryPoint = event.getEntryPoint();
      }

      return entryPoint;
   }

   public int[] getEntryPointAnimation(String entryPointName) {
      // Returns null when the entry point is unknown or has no animation; callers check for null
      // before indexing.
      int[] entryPointAnimation = null;
      ConfigurationModel.EntryPoint entryPoint = ManagerFactory.getInstance().getConfigurationManager().getEntryPoint(entryPointName);
      if (entryPoint != null) {
         entryPointAnimation = entryPoint.getEntryPointAnimation();
      }

      return entryPointAnimation;
   }

}
