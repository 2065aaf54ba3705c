/*
 * Plain holder for a camera's id, two names and two numeric ids, with getters, setters and a
 * one-line toString.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKCameraDevice implements SDKParsable {
    private int mCameraId;
    private String mName;
    private String mProductName;
    private int mVendorId;
    private int mProductId;

    /**
     * Leaves the ints at 0 and the strings at null; only code inside this class or reflection can
     * call it.
     */
    private SDKCameraDevice() {

    }

    public SDKCameraDevice(int cameraId,
                           String name,
                           String productName,
                           int vendorId,
                           int productId) {

        mCameraId = cameraId;
        mName = name;
        mProductName = productName;
        mVendorId = vendorId;
        mProductId = productId;
    }

    public int getCameraId() {
        return mCameraId;
    }

    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public int getVendorId() {
        return mVendorId;
    }

    public void setVendorId(int vendorId) {
        mVendorId = vendorId;
    }

    public int getProductId() {
        return mProductId;
    }

    public void setProductId(int productId) {
        mProductId = productId;
    }

    @Override
    public String toString() {
        // Builds the fields in a fixed order. For example, id 0, name "cam", product "p", vendor 1
        // and product id 2 give "SDKCameraDevice[mCameraId=0,mName=cam,
        // mProductName=p,mVendorId=1,mProductId=2]". A null name prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("SDKCameraDevice");
        sb.append("[");
        sb.append("mCameraId=");
        sb.append(mCameraId);
        sb.append(",mName=");
        sb.append(mName);
        sb.append(", mProductName=");
        sb.append(mProductName);
        sb.append(",mVendorId=");
        sb.append(mVendorId);
        sb.append(",mProductId=");
        sb.append(mProductId);
        sb.append("]");
        return sb.toString();
    }
}
