/*
 * Receives a locate's outcome: failure, or each district found for the fix.
 */
package app.location;

import com.brivevel.weather.bean.DistrictInfo;

public interface LocationCallback {
    void onLocationFailed();

    void onLocationFound(DistrictInfo districtInfo);
}
