/*
 * Pairs a match flag with raw bytes and prints the bytes as uppercase hex.
 */
package com.renvivex.sdk.model;

public class SDKNeighborInfo {

    public boolean isMatch;
    public byte[] data;

    private SDKNeighborInfo() {
    }

    public SDKNeighborInfo(boolean isMatch, byte[] data) {
        this();
        this.isMatch = isMatch;
        this.data = data;
    }

    @Override
    public String toString() {
        return "{ isMatch: " + isMatch + " data: " + changeByteArrayToString(data) + " }";
    }


    /**
     * Masks each byte with 0xff so negative bytes print as 0 to 255, pads to two digits, then
     * uppercases the whole string including the prefix, so byte -1 becomes 0XFF followed by a
     * space. The data array must not be null.
     */
    private static String changeByteArrayToString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte datum : data) {
            String s = Integer.toHexString(datum & 0xff);
            sb.append("0x");
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s).append(" ");
        }
        return sb.toString().toUpperCase();
    }
}
