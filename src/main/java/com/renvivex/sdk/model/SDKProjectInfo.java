/*
 * Pairs a project name with an integer index, and both can be changed after construction.
 */
package com.renvivex.sdk.model;

public class SDKProjectInfo {

    private String mProjectName;
    private int mIndex;

    /**
     * Private, so outside code must supply both a name and an index when creating one.
     */
    private SDKProjectInfo(){}

    public SDKProjectInfo(String projectName,int index){
        mProjectName = projectName;
        mIndex = index;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        this.mProjectName = projectName;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }


}
