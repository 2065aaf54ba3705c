/*
 * Describes one input source: its SDKSourceItem, an origin name, a display name, and flags for
 * visibility, signal presence and hiding when there is no signal. Equality and the hash code rest
 * only on the source item, so two models for the same source match whatever their names or flags.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;

public class SDKSourceModel {

    /**
     * #Name 信号名称,出于保持名字为系统含义建议采用通用的命名, 例如 "Computer", "AV", "HDMI", "Computer", "AV" 这样
     */
    public String name;
    /**
     * <p>输入源枚举类
     */
    public SDKSourceItem sourceItem;
    /**
     * #OtherName 显示名称,不可修改，用来进行指令传输时的信号名
     */
    public String originName;
    /**
     * #visible 是否显示
     */
    public boolean visible = true;
    /**
     * #hasSignal 信号状态
     */
    public boolean hasSignal = false;
    /**
     * #hideWhenNoSignal 是否无信号时候隐藏
     */
    public boolean hideWhenNoSignal = false;

    public SDKSourceModel() {
    }

    /**
     * Copies the enum constant's name into both originName and name, and a null sourceItem throws
     * NullPointerException here.
     */
    public SDKSourceModel(SDKSourceItem sourceItem) {
        this.sourceItem = sourceItem;
        this.originName = sourceItem.name();
        this.name = originName;
    }

    /**
     * The display name starts out equal to the origin name.
     */
    public SDKSourceModel(SDKSourceItem sourceItem, String originName) {
        this.sourceItem = sourceItem;
        this.originName = originName;
        this.name = originName;
    }

    public SDKSourceModel(SDKSourceItem sourceItem, String originName, String name) {
        this.sourceItem = sourceItem;
        this.originName = originName;
        this.name = name;
    }

    /**
     * Builds through the four-argument constructor, then sets hideWhenNoSignal; no constructor
     * sets hasSignal, so it starts false.
     */
    public SDKSourceModel(SDKSourceItem sourceItem, String originName, String name, boolean isVisible, boolean hideWhenNoSignal) {
        this(sourceItem, originName, name, isVisible);
        this.hideWhenNoSignal = hideWhenNoSignal;
    }

    /**
     * Chains to the three-argument constructor and then sets visible from isVisible.
     */
    public SDKSourceModel(SDKSourceItem sourceItem, String originName, String name, boolean isVisible) {
        this(sourceItem, originName, name);
        this.sourceItem = sourceItem;
        this.originName = originName;
        this.name = name;
        this.visible = isVisible;
    }

    @Override
    public boolean equals(Object o) {

        // A null argument or an object of another class gives false. Two models whose sourceItem
        // is null are equal, and hashCode returns 0 for both, so the two methods stay consistent.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SDKSourceModel that = (SDKSourceModel) o;

        return sourceItem == that.sourceItem;

    }

    @Override
    public int hashCode() {
        return sourceItem != null ? sourceItem.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SourceModel{" +
                "name='" + name + '\'' +
                ", sourceItem=" + sourceItem +
                ", originName='" + originName + '\'' +
                ", visible='" + visible + '\'' +
                ", hasSignal='" + hasSignal + '\'' +
                ", hideWhenNoSignal='" + hideWhenNoSignal + '\'' +
                '}';
    }
}
