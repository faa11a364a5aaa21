/*
 * show needs date, start and end all set, unlike the library, which falls back to today and an
 * open range when they are missing.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, served by no registry here): the date is
 * picked in the platform's date dialog, limited to the range.
 */
public class TimePickerView {
    private final Context context;
    private final String title;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, String title, Calendar start, Calendar end, Calendar date, OnTimeSelectListener listener) {
        this.context = context;
        this.title = title;
        this.start = start;
        this.end = end;
        this.date = date;
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
