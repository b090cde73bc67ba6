/*
 * A district entry: name, display full name, coordinates, GPS flag and region codes. fullName is a
 * transient CharSequence, which Gson skips by default, so fullNameStr keeps its text as a String.
 */
package com.brivevel.weather.bean;

import android.text.TextUtils;

import annotation.DataModel;

import com.google.gson.annotations.Expose;

@DataModel
public class DistrictInfo {
    /** 地区名称 */
    @Expose
    public String name;
    /** 全名 */
    public transient CharSequence fullName;
    /**
     * Both constructors derive this field from fullName. Any code that changes fullName later must
     * update it as well.
     */
    @Expose
    public String fullNameStr;
    /** 地区经纬信息  */
    @Expose
    public Location location;
    /** 是否是 GPS 定位的 */
    @Expose
    public boolean isGpsLocation;
    /** AdCode 码 */
    @Expose
    public String adCode;
    /** 父级的ADCode 码 */
    @Expose
    public String parentAdCode;
    @Expose
    public String cityId;

    public DistrictInfo() {}

    /**
     * An empty or null fullName falls back to name. For example, ("Haidian", "", loc) gives
     * fullName and fullNameStr both "Haidian". fullNameStr stays null only when name is null and
     * fullName is empty.
     */
    public DistrictInfo(String name, CharSequence fullName, Location location) {
        this.name = name;
        if (TextUtils.isEmpty(fullName)) {
            this.fullName = name;
        } else {
            this.fullName = fullName;
        }
        this.fullNameStr = this.fullName != null ? this.fullName.toString() : null;
        this.location = location;
    }

    /**
     * Same fallback as above, and also sets isGpsLocation. adCode, parentAdCode and cityId stay
     * null in both constructors.
     */
    public DistrictInfo(String name, CharSequence fullName, Location location, boolean isGpsLocation) {
        this.name = name;
        if (TextUtils.isEmpty(fullName)) {
            this.fullName = name;
        } else {
            this.fullName = fullName;
        }
        this.fullNameStr = this.fullName != null ? this.fullName.toString() : null;
        this.location = location;
        this.isGpsLocation = isGpsLocation;
    }

    /**
     * Assigns all eight fields from other by reference, so location is shared rather than
     * duplicated, and returns this. A null other leaves this object unchanged.
     */
    public DistrictInfo copy(DistrictInfo other) {
        if (other != null) {
            this.name = other.name;
            this.fullName = other.fullName;
            this.location = other.location;
            this.isGpsLocation = other.isGpsLocation;
            this.adCode = other.adCode;
            this.parentAdCode = other.parentAdCode;
            this.cityId = other.cityId;
            this.fullNameStr = other.fullNameStr;
        }
        return this;
    }
}
