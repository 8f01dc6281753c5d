// Small stand-in for betterpickers (com.codetroopers.betterpickers), whose real release is built on
// the old support library and cannot mix with androidx here; written for this app with only the
// members it calls.
package com.codetroopers.betterpickers.datepicker;

/**
 * Holds only the handler interface that the app's fragments implement; the app never opens this
 * picker.
 */
public class DatePickerDialogFragment {

    public interface DatePickerDialogHandler {
        void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }
}
