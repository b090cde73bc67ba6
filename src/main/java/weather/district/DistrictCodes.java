package weather.district;

import app.slider.ListUtils;

import app.slider.MapUtils;

import app.location.NameValuePair;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class DistrictCodes {
    /**
     * Maps province-level adcodes to asset file names under districts/. An adcode not listed here
     * has no file. The field is declared as Object, so readers cast it to Map.
     */
    public static final Object pinyinByAdcode;
    /**
     * These are the adcodes for which addMunicipalityParent prepends a copy of the parent to its
     * child list. Each one also appears in pinyinByAdcode.
     */
    public static final List municipalityAdcodes = ListUtils.listOf(new String[]{"110000", "120000", "310000", "500000"});

    static {
        // File names must stay distinct: jin and jin1, and gan and gan1, are separate entries.
        NameValuePair[] pairs = {new NameValuePair("110000", "jing"), new NameValuePair("310000", "hu"), new NameValuePair("440000", "yue"), new NameValuePair("320000", "su"), new NameValuePair("330000", "zhe"), new NameValuePair("350000", "min"), new NameValuePair("420000", "e"), new NameValuePair("120000", "jin1"), new NameValuePair("500000", "yu"), new NameValuePair("370000", "lu"), new NameValuePair("610000", "shan"), new NameValuePair("340000", "wan"), new NameValuePair("430000", "xiang"), new NameValuePair("360000", "gan1"), new NameValuePair("210000", "liao"), new NameValuePair("140000", "jin"), new NameValuePair("510000", "chuan"), new NameValuePair("460000", "qiong"), new NameValuePair("410000", "yu1"), new NameValuePair("530000", "yun"), new NameValuePair("630000", "qing"), new NameValuePair("220000", "ji1"), new NameValuePair("130000", "ji"), new NameValuePair("520000", "gui1"), new NameValuePair("230000", "hei"), new NameValuePair("620000", "gan"), new NameValuePair("150000", "nmg"), new NameValuePair("640000", "ning"), new NameValuePair("650000", "xin"), new NameValuePair("540000", "zang"), new NameValuePair("450000", "gui"), new NameValuePair("810000", "gang"), new NameValuePair("820000", "ao")};
        // The capacity is sized for the 33 pairs above.
        LinkedHashMap map = new LinkedHashMap(MapUtils.capacity(33));
        MapUtils.putAll(map, pairs);
        pinyinByAdcode = map;
    }
}
