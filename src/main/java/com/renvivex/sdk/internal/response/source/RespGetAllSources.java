/*
 * Response that carries the full list of input sources, stored by reference.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

/**
 * Get all input source response
 */
public class RespGetAllSources implements SDKParsable {

    /**
     * No default is set, so the list stays null unless the constructor or setter supplies one.
     */
    private List<SDKSourceModel> mList;

    private RespGetAllSources() {

    }

    public RespGetAllSources(List<SDKSourceModel> itemList) {
        this();
        mList = itemList;
    }

    public List<SDKSourceModel> getList() {
        return mList;
    }

    public void setList(List<SDKSourceModel> list) {
        this.mList = list;
    }
}
