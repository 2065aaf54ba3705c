/*
 * Delivers the on time, off time and days picked in a timer dialog.
 */
package com.example.cloudsignadgev.utils

interface TimerDialogListener {
    fun onTimerSelected(onTime: String, offTime: String, selectedDays: List<String>)
}
