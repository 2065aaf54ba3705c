/*
 * Stand-in for material's MaterialTimePicker (not served here): a real time-picker dialog that
 * calls its positive listeners with the picked hour and minute.
 */
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialTimePicker extends DialogFragment {
    private int timeFormat = TimeFormat.CLOCK_12H;
    /**
     * These settings live only in fields, so a recreated fragment loses them, whereas material
     * keeps them in the fragment's arguments.
     */
    private int hour;
    private int minute;
    private CharSequence titleText;
    private final List<View.OnClickListener> positiveListeners = new ArrayList<>();

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveListeners.add(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), (view, pickedHour, pickedMinute) -> {
            hour = pickedHour;
            minute = pickedMinute;
            // Listeners get the TimePicker as the clicked view, not the dialog's positive button
            // as in material.
            for (View.OnClickListener listener : positiveListeners) {
                listener.onClick(view);
            }
        }, hour, minute, timeFormat == TimeFormat.CLOCK_24H);
        dialog.setTitle(titleText);
        return dialog;
    }

    public static final class Builder {
        private final MaterialTimePicker picker = new MaterialTimePicker();

        public Builder setTimeFormat(int format) {
            picker.timeFormat = format;
            return this;
        }

        public Builder setHour(int hour) {
            picker.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            picker.minute = minute;
            return this;
        }

        public Builder setTitleText(CharSequence titleText) {
            picker.titleText = titleText;
            return this;
        }

        public MaterialTimePicker build() {
            return picker;
        }
    }
}
