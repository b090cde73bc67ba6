/*
 * Holds two static lookups used by DistrictRepository. The first is an insertion-ordered map from
 * six-digit adcodes to short names, which readDistrictResponse turns into the asset path
 * "districts/<name>". The second is a four-entry list of adcodes that addMunicipalityParent checks
 * before it prepends a parent entry.
 */
package weather.district;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class DistrictCodes {
    /**
     * Declared as Object, so callers cast it to Map. An adcode that is not a key gives null, which
     * becomes the path "districts/null".
     */
    public static final Object pinyinByAdcode;
    public static final List municipalityAdcodes = CollectionsKt.listOf(new String[]{"110000", "120000", "310000", "500000"});

    static {
        Pair[] pairs = {new Pair("110000", "jing"), new Pair("310000", "hu"), new Pair("440000", "yue"), new Pair("320000", "su"), new Pair("330000", "zhe"), new Pair("350000", "min"), new Pair("420000", "e"), new Pair("120000", "jin1"), new Pair("500000", "yu"), new Pair("370000", "lu"), new Pair("610000", "shan"), new Pair("340000", "wan"), new Pair("430000", "xiang"), new Pair("360000", "gan1"), new Pair("210000", "liao"), new Pair("140000", "jin"), new Pair("510000", "chuan"), new Pair("460000", "qiong"), new Pair("410000", "yu1"), new Pair("530000", "yun"), new Pair("630000", "qing"), new Pair("220000", "ji1"), new Pair("130000", "ji"), new Pair("520000", "gui1"), new Pair("230000", "hei"), new Pair("620000", "gan"), new Pair("150000", "nmg"), new Pair("640000", "ning"), new Pair("650000", "xin"), new Pair("540000", "zang"), new Pair("450000", "gui"), new Pair("810000", "gang"), new Pair("820000", "ao")};
        // Sized for exactly the 33 pairs above. Each key appears once, so no pair overwrites
        // another.
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(33));
        MapsKt.putAll(map, pairs);
        pinyinByAdcode = map;
    }
}
