/*
 * Converts between a list of timed power-on and power-off entries and a bracketed text form such
 * as "[{[boot=1,h=13,m=23,weeks=1234567]};{[off=0,h=7,m=5,weeks=24]}]". parseTimerSwitch strips
 * the outer brackets, splits on ";" into braced entries, strips each entry's braces and brackets,
 * splits on "," and fills one TimerSwitchBean per entry. formatTimerSwitch writes the same layout
 * back, and getOpenWeeks turns the weekday list into a run of digits. A formatted list parses back
 * to the same kind, enable flag, hour and minute, and to the same weekdays when every weekday is a
 * single digit.
 */
package com.talrarex.sdk3.SystemUI;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TimerSwitchUtil {
    private static final String TAG = "TimerSwitchUtil";

    /**
     * 定时开关机属性解析
     */
    public static ArrayList<TimerSwitchBean> parseTimerSwitch(String timerSwitchList) {
        ArrayList<TimerSwitchBean> timerSwitchBeans = new ArrayList<>();
        if (timerSwitchList != null) {
            // [{[boot=1,h=13,m=23,weeks=1234567]};{[boot=1,h=13,m=23,weeks=1234567]};...]
            try {
                // Input that is not wrapped in "[" and "]", such as "boot=1,h=13", yields an empty
                // list.
                if (!timerSwitchList.isEmpty() && timerSwitchList.startsWith("[") && timerSwitchList.endsWith("]")) {
                    // Strips only the outer brackets, so "[{[boot=1,h=1,m=2,weeks=1]}]" becomes
                    // "{[boot=1,h=1,m=2,weeks=1]}".
                    String subTimerList = timerSwitchList.substring(1, timerSwitchList.length() - 1);
                    if (!subTimerList.isEmpty()) {
                        Log.i(TAG, "parseTimerSwitch: subTimerList:" + subTimerList);
                        String[] timerSwitchArray;
                        if (subTimerList.contains(";")) {
                            // String.split drops trailing empty pieces, and empty pieces from ";;"
                            // are skipped by the isEmpty check below.
                            timerSwitchArray = subTimerList.split(";");
                        } else {
                            timerSwitchArray = new String[]{subTimerList};
                        }
                        if (timerSwitchArray.length > 0) {
                            for (String timerSwitchBeanStr : timerSwitchArray) {
                                if (!timerSwitchBeanStr.isEmpty()) {
                                    // A piece without surrounding braces is skipped and adds
                                    // nothing to the result.
                                    if (timerSwitchBeanStr.startsWith("{") && timerSwitchBeanStr.endsWith("}")) {
                                        String subtimerSwitchBean = timerSwitchBeanStr.substring(1, timerSwitchBeanStr.length() - 1);
                                        Log.i(TAG, "parseTimerSwitch: subtimerSwitchBean:" + subtimerSwitchBean);
                                        // "{}" leaves an empty string and adds nothing; every
                                        // other braced entry adds a bean, even when its content
                                        // cannot be read.
                                        if (!subtimerSwitchBean.isEmpty()) {
                                            // [boot=1,h=13,m=23,weeks=2460]
                                            // [off=1,h=13,m=23,weeks=2460]
                                            TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                                            // An entry without inner brackets, without a comma, or
                                            // whose first key is neither "boot=" nor "off=" is
                                            // still added, with the bean's default values.
                                            if (subtimerSwitchBean.startsWith("[") && subtimerSwitchBean.endsWith("]")) {
                                                String subtimerSwitchStr = subtimerSwitchBean.substring(1, subtimerSwitchBean.length() - 1);
                                                // At least one comma is required, so "[boot=1]"
                                                // alone gives a default bean rather than an enabled
                                                // power-on entry.
                                                if (!subtimerSwitchStr.isEmpty() && subtimerSwitchStr.contains(",")) {
                                                    String[] subtimerSwitchStrArray = subtimerSwitchStr.split(",");
                                                    if (subtimerSwitchStrArray != null && subtimerSwitchStrArray.length > 0) {
                                                        // The first key decides the kind. The other keys may
                                                        // come in any order, a repeated key overwrites the
                                                        // earlier value, and unknown keys are ignored.
                                                        if (subtimerSwitchStrArray[0].startsWith("boot=")) {
                                                            // boot=1
                                                            timerSwitchBean.setPowerOff(false);
                                                            for (String keyValue : subtimerSwitchStrArray) {
                                                                if (keyValue != null) {
                                                                    String value;
                                                                    if (keyValue.startsWith("boot=")) {
                                                                        // Only the exact value "1" enables the entry; "0",
                                                                        // an empty value or anything else disables it.
                                                                        value = keyValue.replace("boot=", "");
                                                                        if (value != null) {
                                                                            timerSwitchBean.setEnable(value.equals("1"));
                                                                        }
                                                                    } else if (keyValue.startsWith("h=")) {
                                                                        value = keyValue.replace("h=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            // No range check is made, so "h=25" is stored as 25.
                                                                            // A non-numeric value such as "h=1a" throws
                                                                            // NumberFormatException, which ends the whole parse
                                                                            // in the catch below.
                                                                            timerSwitchBean.setHour(Integer.valueOf(value));
                                                                        }
                                                                    } else if (keyValue.startsWith("m=")) {
                                                                        value = keyValue.replace("m=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            timerSwitchBean.setMinute(Integer.valueOf(value));
                                                                        }
                                                                    } else if (keyValue.startsWith("weeks=")) {
                                                                        value = keyValue.replace("weeks=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            // Each character is one weekday, so "weeks=2460"
                                                                            // gives [2, 4, 6, 0], with order and duplicates
                                                                            // kept. A non-digit character throws and ends the
                                                                            // parse.
                                                                            ArrayList<Integer> weeks = new ArrayList<>();
                                                                            int length = value.length();
                                                                            for (int index = 0; index < length; index++) {
                                                                                weeks.add(Integer.valueOf(String.valueOf(value.charAt(index))));
                                                                            }
                                                                            timerSwitchBean.setWeeks(weeks);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else if (subtimerSwitchStrArray[0].startsWith("off=")) {
                                                            // off=1
                                                            timerSwitchBean.setPowerOff(true);
                                                            // Mirrors the power-on branch, with "off=" as the
                                                            // enable key; a "boot=" key inside a power-off entry
                                                            // is ignored.
                                                            for (String keyValue : subtimerSwitchStrArray) {
                                                                if (keyValue != null) {
                                                                    String value;
                                                                    if (keyValue.startsWith("off=")) {
                                                                        value = keyValue.replace("off=", "");
                                                                        if (value != null) {
                                                                            timerSwitchBean.setEnable(value.equals("1"));
                                                                        }
                                                                    } else if (keyValue.startsWith("h=")) {
                                                                        value = keyValue.replace("h=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            timerSwitchBean.setHour(Integer.valueOf(value));
                                                                        }
                                                                    } else if (keyValue.startsWith("m=")) {
                                                                        value = keyValue.replace("m=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            timerSwitchBean.setMinute(Integer.valueOf(value));
                                                                        }
                                                                    } else if (keyValue.startsWith("weeks=")) {
                                                                        value = keyValue.replace("weeks=", "");
                                                                        if (value != null && !value.isEmpty()) {
                                                                            ArrayList<Integer> weeks = new ArrayList<>();
                                                                            int length = value.length();
                                                                            for (int index = 0; index < length; index++) {
                                                                                weeks.add(Integer.valueOf(String.valueOf(value.charAt(index))));
                                                                            }
                                                                            timerSwitchBean.setWeeks(weeks);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The bean is added only after all of its keys have
                                            // been read, so an entry that throws part way through
                                            // is not added.
                                            Log.i(TAG, "parseTimerSwitch: timerSwitchBean:" + timerSwitchBean);
                                            timerSwitchBeans.add(timerSwitchBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parsing stops at the first bad entry, and the beans from earlier entries are
                // still returned.
                e.printStackTrace();
                Log.i(TAG, "parseTimerSwitch: Exception:" + e.getMessage());
            }
        }
        // Null input also yields an empty list, never null.
        return timerSwitchBeans;
    }

    /**
     * 定时开关机属性格式化
     */
    public static String formatTimerSwitch(List<TimerSwitchBean> timerSwitchBeanList) {
        // A null or empty list gives "" rather than "[]"; parseTimerSwitch reads "" back as an
        // empty list.
        if (timerSwitchBeanList != null && !timerSwitchBeanList.isEmpty()) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("[");
            int index = 0;
            int size = timerSwitchBeanList.size();
            for (TimerSwitchBean timerSwitchBean : timerSwitchBeanList) {
                stringBuffer.append("{"); // 多条定时开关机的起始位
                stringBuffer.append("[");
                // The kind is written as the first key, the same key that parseTimerSwitch checks
                // to choose power-on or power-off.
                if (timerSwitchBean.isPowerOff()) {
                    stringBuffer.append("off=");
                } else {
                    stringBuffer.append("boot=");
                }
                // The flag is written as "1" or "0", matching the parser's test for the exact
                // value "1".
                stringBuffer.append(timerSwitchBean.isEnable() ? "1" : "0");
                stringBuffer.append(",");
                // Hour and minute are plain decimal without padding, so 7 is written "h=7", which
                // the parser accepts.
                stringBuffer.append("h=").append(timerSwitchBean.getHour());
                stringBuffer.append(",");
                stringBuffer.append("m=").append(timerSwitchBean.getMinute());
                stringBuffer.append(",");
                // When there are no weekdays, "weeks=" is written with an empty value, and the
                // parser then leaves the bean's weeks unset.
                stringBuffer.append("weeks=").append(getOpenWeeks(timerSwitchBean));
                stringBuffer.append("]");
                stringBuffer.append("}"); // 多条定时开关机的结束位
                // The separator goes between entries only, so two entries give "[{...};{...}]"
                // with no trailing ";".
                if (index < size - 1) {
                    stringBuffer.append(";");
                }
                index++;
            }
            stringBuffer.append("]");
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * Concatenates the weekday numbers, so [1, 3, 5] gives "135". A value above 9, such as 10, is
     * written as "10", which the parser reads back as the two days 1 and 0.
     */
    private static String getOpenWeeks(TimerSwitchBean timerSwitchBean) {
        if (timerSwitchBean != null) {
            List<Integer> weeks = timerSwitchBean.getWeeks();
            if (weeks != null && !weeks.isEmpty()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer week : weeks) {
                    stringBuffer.append(week);
                }
                return stringBuffer.toString();
            }
        }
        return "";
    }

}
