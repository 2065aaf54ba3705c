package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKLocaleInfo;

import java.util.List;

public class RespGetAllSystemLocales implements SDKParsable {

    /**
     * The constructor parameter name differs, but the list holds locale entries.
     */
    private List<SDKLocaleInfo> mList;

    private RespGetAllSystemLocales() {

    }

    public RespGetAllSystemLocales(List<SDKLocaleInfo> projectInfoList) {
        this();
        mList = projectInfoList;
    }

    public List<SDKLocaleInfo> getList() {
        return mList;
    }

    public void setList(List<SDKLocaleInfo> list) {
        this.mList = list;
    }
}
