/*
 * Reads the serving cell from TelephonyManager, and the user id and token from preferences.
 * getCellLocation is shared by the cell lookups and returns null when permission is refused;
 * getCellId turns that into 0 and getCellInfo into null. getUserData bundles the id and token for
 * server requests.
 */
package com.evtatix.wifisdk.common;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.HashMap;
import java.util.Map;

public class CellInfoUtils {
    private static String tag = "CellInfoUtils";

    private static CellLocation getCellLocation(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getCellLocation();
        } catch (SecurityException e) {
            Logger.error(tag, e.toString());
            return null;
        }
    }

    /**
     * 当前基站id，取不到时为0
     */
    public static int getCellId(Context context) {
        CellLocation location = getCellLocation(context);
        if (location instanceof GsmCellLocation) {
            // GSM cells report their cell id and CDMA cells their base station id; any other or
            // missing location gives 0.
            return ((GsmCellLocation) location).getCid();
        } else if (location instanceof CdmaCellLocation) {
            return ((CdmaCellLocation) location).getBaseStationId();
        }
        return 0;
    }

    /**
     * 当前基站信息：运营商,区域码,基站id；取不到时为null
     */
    public static String getCellInfo(Context context) {
        CellLocation location = getCellLocation(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (location instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) location;
            // Joined with commas, for example operator "12345", LAC 100 and cid 2000 give
            // "12345,100,2000".
            return tm.getNetworkOperator() + "," + gsm.getLac() + "," + gsm.getCid();
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) location;
            // For CDMA, the network id takes the place of the area code.
            return tm.getNetworkOperator() + "," + cdma.getNetworkId() + "," + cdma.getBaseStationId();
        }
        return null;
    }

    public static int getUserId(Context context) {
        // Returns 0 when no user id is saved; ApiHelper.isBound treats only positive ids as bound.
        return WiFiinPreferences.getPreferenceInt(context, "KEY_USERID", 0);
    }

    public static String getToken(Context context) {
        return WiFiinPreferences.getPreferenceString(context, "STRING_TOKEN");
    }

    /**
     * 服务器请求共用的用户数据：保存的userId和token
     */
    public static Map<String, Object> getUserData(Context context) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("userId", getUserId(context));
        data.put("token", getToken(context));
        return data;
    }
}
