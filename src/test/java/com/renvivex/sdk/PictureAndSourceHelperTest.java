/*
 * Checks that the picture and source helpers turn each call into a request of the right name and
 * parameters, and turn the display's answer into the value they return. Each step sets an answer
 * for a request name with display.answer, calls the helper, then reads back the parameters of the
 * most recent request of that name with display.request. An answer must be set before the call
 * that reads it. A name with no answer gets SUCCESS with empty parameters, and an answer stays in
 * place until it is replaced. The VGA listener writes its events into calls, so their order can be
 * compared.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKColorTemp;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKSolution;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.VGAAutoSetListener;
import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;
import com.renvivex.sdk.model.SDKSourceModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PictureAndSourceHelperTest extends ConnectedDisplay {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in each
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each event is recorded as a word, so a test can compare the whole sequence, such as start
     * then succeed.
     */
    private final VGAAutoSetListener vga = new VGAAutoSetListener() {
        public void autoStart() { calls.add("start"); }
        public void autoEndSucceed() { calls.add("succeed"); }
        public void autoEndFailed() { calls.add("failed"); }
    };

    @Test
    public void pictureValuesColourTempSolutionVgaAndSupportTravelBothWays() {
        SDKPictureHelper helper = SDKPictureHelper.I;
        // The answer's result is what getSharpness returns, and the same request name carries the
        // property type, which is why SHARPNESS is read from its parameters afterwards.
        display.answer("CmdGetPictureProperty", "{\"result\":55}");
        assertEquals(55, helper.getSharpness());
        assertEquals("SHARPNESS", display.request("CmdGetPictureProperty").getString("picturePropertyType"));
        display.answer("CmdSetPictureProperty", "{\"result\":true}");
        helper.setBackLight(80);
        assertEquals(JSON.parseObject("{\"picturePropertyType\":\"BACK_LIGHT\",\"value\":80}"), display.request("CmdSetPictureProperty"));
        display.answer("CmdGetColorTemp", "{\"result\":\"MS_COLOR_TEMP_WARM\"}");
        assertEquals(SDKColorTemp.MS_COLOR_TEMP_WARM, helper.getColorTemp());
        // No answer is set for CmdSetColorTemp, so the display replies SUCCESS with empty
        // parameters, and the helper gives false.
        assertFalse(helper.setColorTemp(SDKColorTemp.MS_COLOR_TEMP_USER));
        assertEquals("MS_COLOR_TEMP_USER", display.request("CmdSetColorTemp").getString("colorTemp"));
        display.answer("CmdGetSolution", "{\"result\":\"SOLUTION_4_3\"}");
        assertEquals(SDKSolution.SOLUTION_4_3, helper.getSolution());
        helper.setSolution(SDKSolution.SOLUTION_P2P);
        assertEquals("SOLUTION_P2P", display.request("CmdSetSolution").getString("solution"));
        display.answer("CmdIsAutoLightEnabled", "{\"result\":true}");
        assertTrue(helper.isAutoLightEnabled());
        helper.setAutoLightEnable(false);
        assertFalse(display.request("CmdSetAutoLightEnable").getBooleanValue("isEnable"));
        // One answer serves both support checks. The colour temperature check sends the type and
        // the source, while the 4:3 check sends only the type.
        display.answer("CmdGetSupported", "{\"result\":true}");
        assertTrue(helper.isColorTempSupported(SDKSourceItem.HDMI));
        assertEquals(JSON.parseObject("{\"pictureSupportedType\":\"COLOR_TEMP\",\"sourceItem\":\"HDMI\"}"), display.request("CmdGetSupported"));
        assertTrue(helper.isSolution4x3SupportedInCurrentSource());
        assertEquals(JSON.parseObject("{\"pictureSupportedType\":\"SOLUTION_4X3\"}"), display.request("CmdGetSupported"));
        // The sizes are nested under info rather than result, and 3838 by 2162 must still count as
        // 4K2K.
        display.answer("CmdGetResolutionInfo", "{\"info\":{\"horizontal\":3838,\"vertical\":2162}}");
        assertTrue(helper.is4k2kResolution());
        display.answer("CmdAutoSetVga", "{\"result\":true}");
        // The assertion right after the call shows that autoStart and then autoEndSucceed have
        // both run by the time autoSetVGA returns.
        helper.autoSetVGA(vga);
        assertEquals(Arrays.asList("start", "succeed"), calls);
    }

    @Test
    public void withoutTheServiceVgaAutoSetEndsFailed() {
        // After a disconnect the listener still hears start, then failed. No CmdAutoSetVga reaches
        // the display, so request gives null even though an answer was set.
        OpenSDK.getInstance().disconnect();
        display.answer("CmdAutoSetVga", "{\"result\":true}");
        SDKPictureHelper.I.autoSetVGA(vga);
        assertEquals(Arrays.asList("start", "failed"), calls);
        assertNull(display.request("CmdAutoSetVga"));
    }

    @Test
    public void sourcesAreAskedChangedForcedListedAndAliased() {
        SDKSourceHelper helper = SDKSourceHelper.I;
        // Source answers carry the item under sdkSourceItem, not result.
        display.answer("CmdGetCurrentSource", "{\"sdkSourceItem\":\"HDMI\"}");
        assertEquals(SDKSourceItem.HDMI, helper.getCurrentSource());
        display.answer("CmdChangeSource", "{\"sdkSourceItem\":\"HDMI\"}");
        List<SDKSourceItem> changed = new ArrayList<>();
        // The item from the answer is handed to the listener, and changeSource returns true.
        assertTrue(helper.changeSource(SDKSourceItem.HDMI, changed::add));
        assertEquals(Arrays.asList(SDKSourceItem.HDMI), changed);
        assertEquals("HDMI", display.request("CmdChangeSource").getString("sourceItem"));
        display.answer("CmdGetLastSource", "{\"sdkSourceItem\":\"ANDROID\"}");
        // changeToLastSource first asks CmdGetLastSource, then sends CmdChangeSource with that
        // item. That is why the latest CmdChangeSource now names ANDROID instead of the earlier
        // HDMI.
        assertTrue(helper.changeToLastSource());
        assertEquals("ANDROID", display.request("CmdChangeSource").getString("sourceItem"));
        helper.setForcePowerChannel("HDMI");
        assertEquals("HDMI", display.request("CmdSetForceSource").getString("sourceItem"));
        display.answer("CmdGetForceSource", "{\"sdkSourceItem\":\"HDMI\"}");
        assertEquals("HDMI", helper.getForcePowerChannelName());
        display.answer("CmdIsAllowSourceAlias", "{\"result\":true}");
        assertTrue(helper.isAllowSourceAlias());
        helper.saveAlias(Collections.singletonList(new SDKSourceModel(SDKSourceItem.HDMI, "HDMI", "Lobby PC")));
        assertEquals("Lobby PC", display.request("CmdSaveAlias").getJSONArray("sourceModelList").getJSONObject(0).getString("name"));
        // A model built with no arguments prints its item as null.
        assertTrue(new SDKSourceModel().toString().contains("sourceItem=null"));

        // There are two models: PC has a signal, and Android is marked not visible. Missing fields
        // take their defaults.
        String list = "{\"list\":[{\"name\":\"PC\",\"sourceItem\":\"HDMI\",\"hasSignal\":true},"
                + "{\"name\":\"Android\",\"sourceItem\":\"ANDROID\",\"visible\":false}]}";
        display.answer("CmdSource", list);
        // The existent list keeps both names, whatever their visibility.
        assertEquals(Arrays.asList("PC", "Android"), helper.getExistentSourceNameList());
        assertEquals("GET_AVAILABLE_SOURCE_MODEL_LIST", display.request("CmdSource").getString("type"));
        // Only the model with hasSignal true is kept, which gives HDMI alone.
        assertEquals(Arrays.asList(SDKSourceItem.HDMI), helper.getSignalSources());
        assertEquals("GET_VISIBLE_SOURCE_MODEL_LIST", display.request("CmdSource").getString("type"));
        // A display without the typed list command: the visible ones of the old full list.
        display.answer("CmdSource", "{\"status\":\"HANDLER_NOT_FOUND\"}");
        // The HANDLER_NOT_FOUND answer has a status, so the display returns it as the whole reply
        // instead of wrapping it in SUCCESS.
        display.answer("CmdGetAllSources", list);
        assertEquals(Arrays.asList("PC"), helper.getAvailableSourceNameList());
        // The typed request still goes out, with type GET_ALL_SOURCE_MODEL_LIST, as well as the
        // fallback.
        assertEquals("GET_ALL_SOURCE_MODEL_LIST", display.request("CmdSource").getString("type"));
    }
}
