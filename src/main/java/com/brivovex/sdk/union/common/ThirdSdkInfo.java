package com.brivovex.sdk.union.common;

import org.json.JSONObject;

/**
 * Settings of the third-party SDKs that the union SDK starts.
 */
public class ThirdSdkInfo {

    /**
     * Toutiao (TT): set at init from TT_ID/TT_NAME, its price rule from the pay-type config.
     */
    public static class TTinfo {
        /**
         * Package-private statics: SdkInfo reads aid and name directly, and there is one set of
         * values per process.
         */
        static boolean isTT;
        static int aid;
        static String name;
        static JSONObject rule;

        public static void setTT(boolean tt) {
            isTT = tt;
        }

        public static void setInit(int ttAid, String ttName) {
            aid = ttAid;
            name = ttName;
        }

        public static void setRule(JSONObject ttRule) {
            rule = ttRule;
        }
    }
}
