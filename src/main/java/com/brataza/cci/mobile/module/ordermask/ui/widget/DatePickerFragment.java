/*
 * Shows a DatePickerDialog that opens on a date parsed from fromDate or toDate, and reports the
 * picked date, formatted with dateFormat, to the OnDateChangeListener along with a tag. The field
 * that applies is found by looking up fragments tagged FROM_DATE or TO_DATE in the fragment
 * manager, both when the dialog opens and when a date is reported. Without addTodayButton this
 * fragment itself receives the date. With it, custom OK, Today and Cancel buttons set status and
 * call a local callback that branches on it. initWith must be called before the dialog is created,
 * since dateFormat is needed then.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String FROM_DATE = "from_date";
    public static final String TAG = "DatePickerFragment";
    public static final String TO_DATE = "to_date";
    public String dateFormat;
    public DatePickerDialog datePickerDialog;
    public String fromDate, toDate;
    public OnDateChangeListener listener;
    /**
     * These limits are in milliseconds since the epoch, as DatePicker.setMinDate and setMaxDate
     * take; 0 means no limit.
     */
    public long minimumDate = 0, maxDate = 0;
    public boolean addTodayButton = false;
    /**
     * Holds "N" after OK, "T" after Today and "C" after Cancel, and starts at "C".
     */
    public String status ="C";
    public interface OnDateChangeListener {
        void onDateChanged(String formattedDate, String tag);
    }



    public DatePickerFragment() {
        // The dialog is non-cancelable unless the six-argument initWith says otherwise.
        setCancelable(false);
    }

    public void initWith(String fromDate, String toDate, String dateFormat, boolean addTodayButton, boolean isCancelable, OnDateChangeListener listener) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.dateFormat = dateFormat;
        this.listener = listener;
        this.addTodayButton = addTodayButton;
        setCancelable(isCancelable);
    }

    /**
     * Leaves addTodayButton and cancelability as they are.
     */
    public void initWith(String fromDate, String toDate, String dateFormat, OnDateChangeListener listener) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.dateFormat = dateFormat;
        this.listener = listener;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year;
        int month;
        int day;
        FragmentManager manager = getFragmentManager();
        Date date = null;
        // dateFormat must be set before this point, because SimpleDateFormat throws on a null
        // pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(this.dateFormat);
        // A FROM_DATE tag wins if both tags are present. fromDate must be non-null under
        // FROM_DATE, as only toDate is null-checked, and a null toDate falls back to today.
        if (manager.findFragmentByTag(FROM_DATE) != null) {
            try {
                date = sdf.parse(this.fromDate);
            } catch (ParseException e) {
                // A string that doesn't match the pattern is only logged, and the picker opens on
                // today.
                Logger.e(TAG, "Error", e);
            }
        } else if (manager.findFragmentByTag(TO_DATE) != null && this.toDate != null) {
            try {
                date = sdf.parse(this.toDate);
            } catch (ParseException e) {
                Logger.e(TAG, "Error", e);
            }
        }

        Locale locale = CCICoreUtility.getInstance().getLocale();
        Configuration config = new Configuration();
        config.locale = locale;
        // Changes the process-wide default locale, which Calendar.getInstance below and later
        // formatting then use.
        Locale.setDefault(locale);
        Calendar cStartTime = Calendar.getInstance();
        if (date == null) {
            date = new Date();
        }
        cStartTime.setTime(date);
        year = cStartTime.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        month = cStartTime.get(Calendar.MONTH);
        day = cStartTime.get(Calendar.DAY_OF_MONTH);

        if (addTodayButton) {
            // status tells which button was pressed: "N" = OK, "T" = today, anything else dismisses
            final DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    if(status.equalsIgnoreCase("N")){
                        SimpleDateFormat sdf = new SimpleDateFormat(DatePickerFragment.this.dateFormat);
                        Calendar cStartTime = Calendar.getInstance();
                        // clear() drops the current time fields, so the formatted value is
                        // midnight of the picked day with no leftover hour.
                        cStartTime.clear();
                        cStartTime.set(Calendar.DAY_OF_MONTH, day);
                        cStartTime.set(Calendar.MONTH, month);
                        cStartTime.set(Calendar.YEAR, year);

                        String formattedDate = sdf.format(cStartTime.getTime()).toString();

                        String tag = "";
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager.findFragmentByTag(DatePickerFragment.FROM_DATE) != null) {
                            tag = DatePickerFragment.FROM_DATE;
                        } else if (fragmentManager.findFragmentByTag(DatePickerFragment.TO_DATE) != null) {
                            tag = DatePickerFragment.TO_DATE;
                        }
                        if (listener != null) {
                            listener.onDateChanged(formattedDate, tag);
                        }
                    }else if(status.equalsIgnoreCase("T")){
                        String tag = "";
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager.findFragmentByTag(DatePickerFragment.FROM_DATE) != null) {
                            tag = DatePickerFragment.FROM_DATE;
                        } else if (fragmentManager.findFragmentByTag(DatePickerFragment.TO_DATE) != null) {
                            tag = DatePickerFragment.TO_DATE;
                        }
                        if (listener != null) {
                            // The Today branch ignores the picker's values and sends
                            // DateFormatter.getSystemDate() instead.
                            listener.onDateChanged(DateFormatter.getSystemDate(), tag);
                        }
                    }else{
                        // Reached when status is "C"; status only becomes "N" or "T" through the
                        // button handlers below.
                        dismiss();
                    }

                }
            };

            datePickerDialog = new DatePickerDialog(getActivity(), callback, year, month, day);
            // These setButton calls replace the dialog's buttons, and each handler sets status
            // first so the callback takes the matching branch.
            datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.cci_tx_date_picker_today),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which  == AlertDialog.BUTTON_NEUTRAL){
                                status ="T";
                                DatePicker dp = datePickerDialog.getDatePicker();
                                // The callback is called directly with the picker's current fields
                                // rather than waiting for the dialog to report a date.
                                callback.onDateSet(dp,dp.getYear(),dp.getMonth(),dp.getDayOfMonth());

                            }
                        }
                    });

            datePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cci_tx_date_picker_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which  == AlertDialog.BUTTON_NEGATIVE){
                               // Only records the status; the callback is not called, so no date
                               // is reported.
                               status = "C";

                            }
                        }
                    });
            datePickerDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.cci_tx_date_picker_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which  == AlertDialog.BUTTON_POSITIVE){
                               status ="N";
                                DatePicker dp = datePickerDialog.getDatePicker();
                                callback.onDateSet(dp,dp.getYear(),dp.getMonth(),dp.getDayOfMonth());
                            }
                        }
                    });
        } else {
            // In this case the dialog reports the date through this fragment's onDateSet.
            datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        }
        // The limits are applied after the dialog is built, to either variant.
        if (minimumDate != 0) {
            datePickerDialog.getDatePicker().setMinDate(minimumDate);
        }
        if (maxDate != 0) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }
        // Hides the calendar view beside the date fields.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        return datePickerDialog;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat(this.dateFormat);
        Calendar cStartTime = Calendar.getInstance();
        cStartTime.clear();
        cStartTime.set(Calendar.DAY_OF_MONTH, day);
        // Month is zero-based, so 0 formats as January, for example "01" under an "MM" pattern.
        cStartTime.set(Calendar.MONTH, month);
        cStartTime.set(Calendar.YEAR, year);

        String formattedDate = sdf.format(cStartTime.getTime()).toString();

        String tag = "";
        FragmentManager fragmentManager = getFragmentManager();
        // As in onCreateDialog, FROM_DATE wins when both tags are present, and the tag stays empty
        // when neither is found.
        if (fragmentManager.findFragmentByTag(FROM_DATE) != null) {
            tag = FROM_DATE;
        } else if (fragmentManager.findFragmentByTag(TO_DATE) != null) {
            tag = TO_DATE;
        }
        if (this.listener != null) {
            this.listener.onDateChanged(formattedDate, tag);
        }
    }

    public void setMaximumDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinimumDate(long minimumDate) {
        this.minimumDate = minimumDate;
    }
}
