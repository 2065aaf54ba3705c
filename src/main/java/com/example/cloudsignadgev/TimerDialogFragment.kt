/*
 * Collects an ON time, an OFF time and at least one weekday in a full-screen dialog, then hands
 * them to a TimerDialogListener. Each time button opens a 24-hour Material picker, which writes an
 * "HH:mm" string into onTime or offTime. Those strings are saved and restored across recreation,
 * so the button labels survive rotation. Confirm is wired only once the dialog is shown, so failed
 * checks keep it open. Only when both times parse, sit at least MINIMUM_MINUTE_DIFFERENCE minutes
 * apart and a day chip is checked is the listener called and the dialog dismissed.
 */
package com.example.cloudsignadgev

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.example.cloudsignadgev.utils.TimerDialogListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar

// Recreated without arguments (after a rotation or a restored process), it reports to its activity.
class TimerDialogFragment(private val listener: TimerDialogListener? = null) : DialogFragment() {

    /**
     * Empty means not chosen yet; the button then shows its "Set" label instead of a time.
     */
    var onTime: String = ""
    var offTime: String = ""

    override fun onStart() {
        super.onStart()
        // Apply full screen flags

        dialog?.window?.let { hideSystemUI(it) }

        // Assigns the decor flags on every API level. Below R this replaces the FULLSCREEN-only
        // value that hideSystemUI set, and it adds navigation-bar hiding.
        dialog?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN       // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                )

        // On R and later the insets controller also hides the navigation bar, which hideSystemUI
        // alone leaves visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.apply {
                insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                }
            }
        }
    }

    /**
     * Hides only the status bar, through the insets controller on R and later and through the
     * deprecated flags before that.
     */
    private fun hideSystemUI(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // setStyle takes effect only before onCreateDialog runs, so it has to happen here.
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)

        // Restores times picked before a rotation or process restore; a fresh dialog starts with
        // both empty.
        savedInstanceState?.let{ bundle ->
            onTime = bundle.getString("onTime", "")
            offTime = bundle.getString("offTime", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("onTime", onTime)
        outState.putString("offTime", offTime)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.timer_dialog, null)

        val btnTimeOn = dialogView.findViewById<Button>(R.id.btn_time_on)
        val btnTimeOff = dialogView.findViewById<Button>(R.id.btn_time_off)
        val chipGroupDays = dialogView.findViewById<ChipGroup>(R.id.chip_group_days)

        // Set initial button text
        btnTimeOn.text =
            if (onTime.isNotBlank()) "ON: $onTime" else "Set ON Time"
        btnTimeOff.text =
            if (offTime.isNotBlank()) "OFF: $offTime" else "Set OFF Time"

        btnTimeOn.setOnClickListener {
            // Parse existing onTime if available, else default to current time
            val calendar = Calendar.getInstance()
            // A stored "07:30" gives hour 7 and minute 30. A part that fails to parse falls back
            // to the current clock value for that field alone.
            val initialHour = if (onTime.isNotBlank()) onTime.substringBefore(":").toIntOrNull() else null
            val initialMinute = if (onTime.isNotBlank()) onTime.substringAfter(":").toIntOrNull() else null

            val hour = initialHour ?: calendar.get(Calendar.HOUR_OF_DAY)
            val minute = initialMinute ?: calendar.get(Calendar.MINUTE)

            showTimePicker(hour, minute) { selectedHour, selectedMinute ->
                onTime = String.format("%02d:%02d", selectedHour, selectedMinute)
                btnTimeOn.text = "ON: $onTime"
            }
        }

        btnTimeOff.setOnClickListener {
            val calendar = Calendar.getInstance()
            val initialHour = if (offTime.isNotBlank()) offTime.substringBefore(":").toIntOrNull() else null
            val initialMinute = if (offTime.isNotBlank()) offTime.substringAfter(":").toIntOrNull() else null

            val hour = initialHour ?: calendar.get(Calendar.HOUR_OF_DAY)
            val minute = initialMinute ?: calendar.get(Calendar.MINUTE)

            showTimePicker(hour, minute) { selectedHour, selectedMinute ->
                offTime = String.format("%02d:%02d", selectedHour, selectedMinute)
                btnTimeOff.text = "OFF: $offTime"
            }
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
            .setTitle("Timer Settings")
            .setPositiveButton("Confirm", null)
            .setNegativeButton("Cancel", null)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setOnShowListener {

            val positiveButton = (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setOnClickListener {
                if (!validateSelectedTimes(true)) {
                    return@setOnClickListener
                }

                val selectedDays = mutableListOf<String>()
                var oneChipChecked = false
                // Each child of the group is cast to Chip, so the layout must hold only chips.
                // Days are passed as the checked chips' label text in layout order.
                for (i in 0 until chipGroupDays.childCount) {
                    val chip = chipGroupDays.getChildAt(i) as Chip
                    if (chip.isChecked) {
                        selectedDays.add(chip.text.toString())
                        oneChipChecked = true
                    }
                }
                if (!oneChipChecked) {
                    Toast.makeText(
                        context,
                        "Please select at least one day.",
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                } else {
                    (listener ?: activity as TimerDialogListener).onTimerSelected(onTime, offTime, selectedDays)
                    dismiss()
                }
            }
        }

        return dialog
    }

    /**
     * Checks run in order and stop at the first failure, showing its toast only when asked; the
     * Confirm handler passes true.
     */
    private fun validateSelectedTimes(showToastOnError: Boolean = false): Boolean {
        if (onTime.isBlank()) {
            if (showToastOnError) {
                Toast.makeText(context, "Please set ON time", Toast.LENGTH_SHORT).show()
            }
            return false
        }

        if (offTime.isBlank()) {
            if (showToastOnError) {
                Toast.makeText(context, "Please set OFF time", Toast.LENGTH_SHORT).show()
            }
            return false
        }

        // Any toInt failure on either side of the colon is reported as an invalid format and
        // rejects the times.
        val (onHour, onMinute) = try {
            onTime.substringBefore(":").toInt() to onTime.substringAfter(":").toInt()
        } catch (e: Exception) {
            if (showToastOnError) {
                Toast.makeText(context, "Invalid ON time format", Toast.LENGTH_SHORT).show()
            }
            return false
        }

        val (offHour, offMinute) = try {
            offTime.substringBefore(":").toInt() to offTime.substringAfter(":").toInt()
        } catch (e: Exception) {
            if (showToastOnError) {
                Toast.makeText(context, "Invalid OFF time format", Toast.LENGTH_SHORT).show()
            }
            return false
        }

        val onTimeInMinutes = onHour * 60 + onMinute
        val offTimeInMinutes = offHour * 60 + offMinute

        // The gap is measured forward from ON and may wrap past midnight. ON 23:50 (1430) and OFF
        // 00:10 (10) give 1440 - 1430 + 10 = 20 minutes, which passes. Equal times give 0 and
        // fail.
        val difference = if (offTimeInMinutes >= onTimeInMinutes) {
            offTimeInMinutes - onTimeInMinutes
        } else {
            24 * 60 - onTimeInMinutes + offTimeInMinutes
        }

        if (difference < MINIMUM_MINUTE_DIFFERENCE) {
            val errorMessage = "OFF time must be at least $MINIMUM_MINUTE_DIFFERENCE minutes after ON time."
            if (showToastOnError) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
            return false
        }

        return true
    }

    private fun showTimePicker(initialHour: Int, initialMinute: Int, onTimeSelected: (Int, Int) -> Unit) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(initialHour)
            .setMinute(initialMinute)
            .setTitleText("Select Time")
            .build()
        // The picker values are read only when its OK button is pressed; dismissing the picker
        // leaves the caller's time unchanged.
        picker.addOnPositiveButtonClickListener {
            val selectedHour = picker.hour
            val selectedMinute = picker.minute
            onTimeSelected(selectedHour, selectedMinute)
        }
        // A timestamp suffix gives each picker its own tag in the parent fragment manager.
        val tag = "time_picker_${System.currentTimeMillis()}"
        picker.show(parentFragmentManager, tag)
    }

    companion object {
        /**
         * Minimum ON-to-OFF gap in minutes, counted forward from the ON time.
         */
        const val MINIMUM_MINUTE_DIFFERENCE = 15
    }
}
