/*
 * Keeps the caller's List of SDKSourceModel itself rather than a copy, so later changes to that
 * list show through this command.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

public class CmdSaveAlias implements SDKParsable {

    public List<SDKSourceModel> sourceModelList;

    public CmdSaveAlias(List<SDKSourceModel> sourceModelList) {
        this.sourceModelList = sourceModelList;
    }
}
