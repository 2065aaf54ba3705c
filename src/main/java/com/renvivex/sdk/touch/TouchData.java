/*
 * Carries one touch report: the parsed point list, a point count and an action type, set through
 * setters only. Nothing checks that the count matches the size of the list.
 */
package com.renvivex.sdk.touch;

import android.graphics.Point;

import java.util.List;

public class TouchData {
    private List<Point> mTouchCoordinateX;
    private int mTouchPointCount;
    private int mTouchActionType;

    public TouchData() {

    }

    public void setTouchCoordinateX(List<Point> coordinateX) {
        mTouchCoordinateX = coordinateX;
    }

    public void setTouchPointCount(int pointCount) {
        mTouchPointCount = pointCount;
    }

    public void setTouchActionType(int actionType) {
        mTouchActionType = actionType;
    }

}
