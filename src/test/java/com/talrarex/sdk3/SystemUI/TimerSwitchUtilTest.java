/*
 * Checks that a timer switch string parses into TimerSwitchBean objects and formats back into the
 * same text, and that malformed input gives an empty list.
 */
package com.talrarex.sdk3.SystemUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerSwitchUtilTest {

    @Test
    public void aTimerStringIsParsedAndWrittenBack() {
        // boot=1 gives powerOff false and enable true, and off=0 gives powerOff true and enable
        // false. Each digit of weeks becomes one day, so 67 gives days 6 and 7.
        String timers = "[{[boot=1,h=7,m=30,weeks=12345]};{[off=0,h=22,m=5,weeks=67]}]";
        List<TimerSwitchBean> beans = TimerSwitchUtil.parseTimerSwitch(timers);
        assertEquals("[TimerSwitchBean{powerOff=false, enable=true, hour=7, minute=30, weeks=[1, 2, 3, 4, 5]}, "
                + "TimerSwitchBean{powerOff=true, enable=false, hour=22, minute=5, weeks=[6, 7]}]", beans.toString());
        assertEquals(timers, TimerSwitchUtil.formatTimerSwitch(beans));
    }

    @Test
    public void malformedInputGivesNoTimers() {
        // null, empty text, missing outer brackets, a non-numeric hour and a missing brace all
        // give an empty list instead of throwing.
        for (String bad : Arrays.asList(null, "", "{[boot=1,h=7,m=30,weeks=1]}", "[{[boot=1,h=x,m=30,weeks=1]}]", "[boot=1,h=7]")) {
            assertTrue(bad, TimerSwitchUtil.parseTimerSwitch(bad).isEmpty());
        }
        assertEquals("", TimerSwitchUtil.formatTimerSwitch(null));
    }
}
