/*
 * Response that carries the list of system locales, stored by reference.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKLocaleInfo;

import java.util.List;

public class RespGetAllSystemLocales implements SDKParsable {

    /**
     * No default is set, so the list stays null unless the constructor or setter supplies one.
     */
    private List<SDKLocaleInfo> mList;

    private RespGetAllSystemLocales() {

    }

    public RespGetAllSystemLocales(List<SDKLocaleInfo> localeInfoList) {
        this();
        mList = localeInfoList;
    }

    public List<SDKLocaleInfo> getList() {
        return mList;
    }

    public void setList(List<SDKLocaleInfo> list) {
        this.mList = list;
    }
}
