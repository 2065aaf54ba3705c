/*
 * Exposes the device's input-source controls as a shared singleton, and each method turns one call
 * into a command sent through OpenSDK whose reply is decoded with ParseUtil. Queries for the
 * current, last or forced source use blocking sendCommand and read a source item or boolean from
 * the decoded response. changeSource instead goes through postCommand and reports the new source
 * later through a callback. Source lists are first requested with the generic CmdSource command
 * and, when that reply is not SUCCESS, rebuilt from the older all-sources command, so the name and
 * signal lists inherit that fallback; deprecated methods delegate to their replacements.
 */
package com.renvivex.sdk;

import android.text.TextUtils;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.command.source.CmdChangeSource;
import com.renvivex.sdk.internal.command.source.CmdDisableForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetAllSources;
import com.renvivex.sdk.internal.command.source.CmdGetCurrentSource;
import com.renvivex.sdk.internal.command.source.CmdGetForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetLastSource;
import com.renvivex.sdk.internal.command.source.CmdIsAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdIsCurrentSourceStable;
import com.renvivex.sdk.internal.command.source.CmdIsForceSourceEnabled;
import com.renvivex.sdk.internal.command.source.CmdSaveAlias;
import com.renvivex.sdk.internal.command.source.CmdSetAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdSetForceSource;
import com.renvivex.sdk.internal.command.source.CmdSource;
import com.renvivex.sdk.internal.command.source.SDKSourceType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.source.RespGetAllSources;
import com.renvivex.sdk.internal.response.source.RespSourceItemResult;
import com.renvivex.sdk.internal.response.source.RespSourceList;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号源辅助类
 */
public class SDKSourceHelper implements ISDKSourceHelper{

    /**
     * Shared instance used by callers; besides it the only field is the listener read by
     * requestSignalSources.
     */
    public static final SDKSourceHelper I = new SDKSourceHelper();

    /**
     * Listener handed the signal list by requestSignalSources; it is only read in this class, and
     * while it is null that method does nothing.
     */
    private CheckSignalSourcesListener mListener;

    /**
     * Decodes the reply with the boolean helper rather than the RespBooleanResult JSON that the
     * other boolean queries in this class use.
     */
    public boolean isAllowSourceAlias() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsAllowSourceAlias());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void setAllowSourceAlias(boolean isAllow) {
        OpenSDK.getInstance().sendCommand(new CmdSetAllowSourceAlias(isAllow));
    }

    /**
     * The whole list goes out in one command, with the alias values carried inside each
     * SDKSourceModel.
     */
    public void saveAlias(List<SDKSourceModel> sourceModelList) {
        OpenSDK.getInstance().sendCommand(new CmdSaveAlias(sourceModelList));
    }

    /**
     * Blocks on sendCommand, then reads the source item from the JSON-decoded
     * RespSourceItemResult.
     */
    public SDKSourceItem getCurrentSource() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetCurrentSource());
        final RespSourceItemResult result = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
        return result.getSdkSourceItem();
    }

    /**
     * Asynchronous: the returned boolean is postCommand's result, not the switch outcome, and the
     * new source item arrives later in the callback, decoded the same way getCurrentSource decodes
     * its reply.
     */
    public boolean changeSource(SDKSourceItem sdkSourceItem, final OnSourceChanged callback) {
        final ResponseCallback responseCallback = new ResponseCallback() {
            public void onCall(SDKResponse response) {
                final RespSourceItemResult result = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
                // The reply is decoded even without a callback; a null callback only means the
                // result is dropped, which is how the one-argument overload works.
                if (callback != null) {
                    callback.onSourceChanged(result.getSdkSourceItem());
                }
            }
        };
        return OpenSDK.getInstance().postCommand(new CmdChangeSource(sdkSourceItem), responseCallback);
    }

    /**
     * Fire-and-forget form that passes a null callback.
     */
    public boolean changeSource(SDKSourceItem sourceItem) {
        return changeSource(sourceItem, null);
    }

    public boolean isForceSourceEnabled() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        final RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * @deprecated 使用 {@link #isForceSourceEnabled} 替代
     */
    @Deprecated
    public boolean isForceChoice() {
        // Sends the same command as isForceSourceEnabled and decodes it identically, so both
        // return the same answer.
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        final RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    public SDKSourceItem getForceSource() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetForceSource());
        final RespSourceItemResult result = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
        return result.getSdkSourceItem();
    }

    /**
     * Blocking send with no reply read; disableForceSource clears the forced source again.
     */
    public void setForceSource(SDKSourceItem item) {
        OpenSDK.getInstance().sendCommand(new CmdSetForceSource(item));
    }

    public void disableForceSource() {
        OpenSDK.getInstance().sendCommand(new CmdDisableForceSource());
    }

    public SDKSourceItem getLastSource() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLastSource());
        final RespSourceItemResult result = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
        return result.getSdkSourceItem();
    }

    /**
     * Reads the last source synchronously, then switches to it asynchronously without a callback,
     * so the result is postCommand's boolean.
     */
    public boolean changeToLastSource() {
        return changeSource(getLastSource());
    }

    /**
     * Tries the generic CmdSource request first and decodes it as RespSourceList.
     */
    public List<SDKSourceModel> getAllSourceModelList() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_ALL_SOURCE_MODEL_LIST));
        if (response.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
        }
        // Reached for any non-SUCCESS status of the first request; this older command has a
        // different reply shape, decoded as RespGetAllSources.
        response = OpenSDK.getInstance().sendCommand(new CmdGetAllSources());
        return ParseUtil.decodeJSON(response, RespGetAllSources.class).getList();
    }

    /**
     * Unlike the all and visible lists, this request has no fallback command, so its result rests
     * solely on the generic CmdSource reply.
     */
    public List<SDKSourceModel> getExistentSourceModelList() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_AVAILABLE_SOURCE_MODEL_LIST));
        return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
    }

    /**
     * Projects each model to its name field in order, so an empty source list gives an empty name
     * list.
     */
    public List<String> getExistentSourceNameList() {
        final List<String> result = new ArrayList<String>();
        final List<SDKSourceModel> list = getExistentSourceModelList();
        for (SDKSourceModel sourceModel : list) {
            result.add(sourceModel.name);
        }
        return result;
    }

    /**
     * Same fallback pattern as getAllSourceModelList, except that a non-SUCCESS reply leads to
     * filtering the full list locally.
     */
    public List<SDKSourceModel> getAvailableSourceModelList() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_VISIBLE_SOURCE_MODEL_LIST));
        if (response.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
        }
        return getAvailableSourceWithOldInterface();
    }

    /**
     * Same projection as getExistentSourceNameList, applied to the visible list.
     */
    public List<String> getAvailableSourceNameList() {
        final List<String> result = new ArrayList<String>();
        final List<SDKSourceModel> list = getAvailableSourceModelList();
        for (SDKSourceModel sourceModel : list) {
            result.add(sourceModel.name);
        }
        return result;
    }

    /**
     * Keeps the models whose visible flag is set, e.g. five sources of which two are visible yield
     * those two in their original order. A null full list is passed on as null rather than as an
     * empty list.
     */
    private List<SDKSourceModel> getAvailableSourceWithOldInterface() {
        final List<SDKSourceModel> result = new ArrayList<SDKSourceModel>();
        final List<SDKSourceModel> allSources = getAllSourceModelList();
        if (allSources == null) {
            return null;
        }
        for (SDKSourceModel sourceModel : allSources) {
            if (sourceModel.visible) {
                result.add(sourceModel);
            }
        }
        return result;
    }

    /**
     * Decoded the same way as isForceSourceEnabled, through RespBooleanResult.
     */
    public boolean isCurrentSourceStable() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsCurrentSourceStable());
        final RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return result.getResult();
    }

    /**
     * @deprecated 可使用另一种方式检测信号源并获取，使用方法为：
     *                  List<SDKSourceItem> sourceList = SDKSourceHelper.I.getSignalSources();
     */
    @Deprecated
    public void requestSignalSources() {
        // Synchronous despite its name: the list is built on the calling thread and handed to the
        // listener at once.
        if (mListener != null) {
            mListener.onSignalChecked(getSignalSources());
        }
    }

    /**
     * Keeps the source item of each visible model whose hasSignal flag is set, e.g. three visible
     * models of which one has a signal give a one-item list. A null visible list is returned as
     * null.
     */
    public List<SDKSourceItem> getSignalSources() {
        final List<SDKSourceItem> result = new ArrayList<SDKSourceItem>();
        final List<SDKSourceModel> sources = getAvailableSourceModelList();
        if (sources == null) {
            return null;
        }
        for (SDKSourceModel model : sources) {
            if (model.hasSignal) {
                result.add(model.sourceItem);
            }
        }
        return result;
    }

    /**
     * @deprecated 此接口已废弃，请使用 {@link SDKSourceHelper#getAvailableSourceNameList()} 替代
     */
    @Deprecated
    public List<String> getForcePowerChannelList() {
        return getAvailableSourceNameList();
    }

    /**
     * @deprecated 此接口已废弃，请使用 {@link SDKSourceHelper#getForceSource()} 替代
     */
    @Deprecated
    public String getForcePowerChannelName() {
        // Reads the forced source and returns its name().
        return getForceSource().name();
    }

    /**
     * @deprecated 此接口已废弃，请使用 {@link SDKSourceHelper#setForceSource(SDKSourceItem)} 替代
     */
    @Deprecated
    public void setForcePowerChannel(String channelName) {
        // Null or empty names are ignored, as is a name that valueOf maps to null; any other
        // lookup result is passed to setForceSource.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        SDKSourceItem item = SDKSourceItem.valueOf(channelName);
        if (item == null) {
            return;
        }
        setForceSource(item);
    }

    /**
     * @deprecated 此接口已废弃，请使用 {@link SDKSourceHelper#disableForceSource()} 替代
     */
    @Deprecated
    public void setPowerChannelWithLast() {
        // Maps this call straight onto disabling the forced source.
        disableForceSource();
    }

    /**
     * @deprecated 此接口已废弃，请勿使用
     */
    @Deprecated
    public void release() {}

}
