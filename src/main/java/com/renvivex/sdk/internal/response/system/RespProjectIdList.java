/*
 * Response that carries a list of project info entries, stored by reference.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKProjectInfo;

import java.util.List;

public class RespProjectIdList implements SDKParsable {

    private List<SDKProjectInfo> mList;

    private RespProjectIdList() {

    }

    public RespProjectIdList(List<SDKProjectInfo> projectInfoList) {
        // This constructor does not chain to the private one, which is empty, so the result is the
        // same.
        mList = projectInfoList;
    }

    public List<SDKProjectInfo> getList() {
        return mList;
    }

    public void setList(List<SDKProjectInfo> list) {
        this.mList = list;
    }
}
