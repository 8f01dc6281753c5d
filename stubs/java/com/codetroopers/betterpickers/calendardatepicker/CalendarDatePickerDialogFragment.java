// Small stand-in for betterpickers (com.codetroopers.betterpickers), whose real release is built on
// the old support library and cannot mix with androidx here; written for this app with only the
// members it calls.
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog (android.app.DatePickerDialog) in an androidx DialogFragment, opening on
 * today. The setters return the fragment so they chain; the chosen date goes to the
 * OnDateSetListener with a 0-based month. The listener is not kept across a recreation: the
 * caller sets it again (Gospel_Fragment does in onResume).
 */
public class CalendarDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mCallBack;
    private int mFirstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private MonthAdapter.CalendarDay mMinDate;
    private MonthAdapter.CalendarDay mMaxDate;
    private String mDoneText;
    private String mCancelText;
    private int mTheme;

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        mCallBack = listener;
        return this;
    }

    public CalendarDatePickerDialogFragment setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
        return this;
    }

    /** Either end may be null for no bound on that side. */
    public CalendarDatePickerDialogFragment setDateRange(MonthAdapter.CalendarDay startDate, MonthAdapter.CalendarDay endDate) {
        mMinDate = startDate;
        mMaxDate = endDate;
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String doneText) {
        mDoneText = doneText;
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    /** The dialog's theme (a style resource); 0 keeps the activity's dialog theme. */
    public CalendarDatePickerDialogFragment setThemeCustom(int themeResId) {
        mTheme = themeResId;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), mTheme, this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setFirstDayOfWeek(mFirstDayOfWeek);
        if (mMinDate != null) picker.setMinDate(mMinDate.getDateInMillis());
        if (mMaxDate != null) picker.setMaxDate(mMaxDate.getDateInMillis());
        // The dialog is its own click listener for both buttons; only their words change.
        if (mDoneText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, mDoneText, dialog);
        if (mCancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mCancelText, dialog);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (mCallBack != null) {
            mCallBack.onDateSet(this, year, month, dayOfMonth);
        }
    }
}
