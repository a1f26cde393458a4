/*
 * Collects the shared codes and key names the SDK passes around. These cover result codes for
 * init, user, pay and channel flows, string keys for request and response data, and account and
 * payment endpoint addresses. Values are grouped into nested classes. Numeric codes overlap
 * between groups, such as 0 in both User.LOGIN_SUCCESS and Third_Sdk_Exit.THIRD_SDK_EXIT_SUCCESS,
 * so a code only has meaning together with its group. Only URL and Pay read the non-final http and
 * com fields, so their addresses are fixed when each of those nested classes is first initialized.
 */
package com.norteria.sdkpubliclib.api;

@SuppressWarnings("AlibabaConstantFieldShouldBeUpperCase")
public class Constants {


    /**
     * Separate from COMMON_URL.http and com; the static block in COMMON_URL assigns only its own
     * fields and leaves these unchanged.
     */
    public static String http = "https";
    public static String com = "com";

    public static final String TAG = "YOUYUN";

    /**
     * Top-level error codes; User declares its own NET_WORK_REQUEST_FAIL of 0xaa, which shadows
     * the 241 here for code inside User.
     */
    public static final int INTERNAL_ERROR = 240;
    public static final int NET_WORK_REQUEST_FAIL = 241;
    public static final int SplashCode = 907;

    /**
     * Account-service endpoints. The scheme and domain suffix come from Constants.http and com
     * at the moment this class is initialized.
     */
    public static final class URL {

        public static final String LOGIN = http + "://oauth.sdkvendor." + com + ".example/oauth/authorize";

        public static final String GET_QUICK_SIGN_UP_INFO = http + "://oauth.sdkvendor." + com + ".example/user/quickRegV3";

        public static final String SIGN_UP = http + "://oauth.sdkvendor." + com + ".example/user/userRegV3";

        /**
         * Same as SIGN_UP except that the path segment userTest replaces user.
         */
        public static final String SIGN_UP2 = http + "://oauth.sdkvendor." + com + ".example/userTest/userRegV3";

        public static final String RESET_PWD = http + "://oauth.sdkvendor." + com + ".example/user/changeUserInfo";

        public static final String BIND_TEL = http + "://oauth.sdkvendor." + com + ".example/user/bindTel";

        public static final String SEND_CODE = http + "://oauth.sdkvendor." + com + ".example/user/sendCode";

        public static final String VALIDATE_SMS_CODE = http + "://oauth.sdkvendor." + com + ".example/user/checkCode";

        public static final String FLOAT_WIDGET_SETTING = http + "://lianyun.sdkvendor." + com + ".example/index/floatSetting";

        public static final String GET_CONFIG = http + "://union.sdkvendor." + com + ".example/api/getConfig";


    }

    public static final class Init {
        /**
         * 64 and 65 lie outside the User and Pay ranges, so they match no value in either group.
         */
        public static final int INIT_OK = 64;
        public static final int INIT_FAIL = 65;

    }

    public static final class User {

        /**
         * Codes are grouped in hex blocks: login states 0 to 4, sign-up 0x0a to 0x0c (10 to 12),
         * login status 0x10 to 0x12, SMS and password results 0x15 to 0x1a, quit 0x1b, phone
         * binding 0x20 to 0x23, and token results 0x24 and 0x25.
         */
        public static final int LOGIN_SUCCESS = 0;

        public static final int LOGIN_FAIL = 1;

        public static final int LOGIN_CANCEL = 2;

        public static final int LOGIN_INPROGRESS = 3;

        public static final int NO_NETWORK = 0x04;

        public static final int SIGN_UP_SUCCESS = 0x0a;

        public static final int SIGN_UP_FAIL = 0x0b;

        public static final int SIGN_UP_INPROGRESS = 0x0c;

        public static final int STATUS_LOGINED = 0x10;

        public static final int STATUS_LOGOUT = 0x11;

        public static final int STATUS_UNKNOWN = 0x12;

        public static final int SEND_SMS_CODE_FAIL = 0x15;

        public static final int SEND_SMS_CODE_SUCCESS = 0x16;

        public static final int VALIDATE_SMS_CODE_FAIL = 0x17;

        public static final int VALIDATE_SMS_CODE_SUCCESS = 0x18;

        public static final int RESET_PASSWORD_FAIL = 0x19;

        public static final int RESET_PASSWORD_SUCCESS = 0x1a;

        public static final int QUIT_GAME = 0x1b;

        public static final int BIND_TEL_SUCCESS = 0x20;

        public static final int BIND_TEL_FAIL = 0x21;

        public static final int NO_BIND_TEL = 0x22;

        public static final int BINDED_TEL = 0x23;

        public static final int GET_TOKEN_SUCESS = 0x24;

        public static final int GET_TOKEN_FAIL = 0x25;

        public static final int NET_WORK_REQUEST_FAIL = 0xaa;

        /**
         * String keys from here on. SMS_CODE is sms_code here but code in Server, so the two
         * classes are not interchangeable for that key.
         */
        public static final String SMS_CODE = "sms_code";

        public static final String CONTENT = "content";

        public static final String MSG = "msg";

        public static final String USER_ID = "user_id";

        public static final String ACCESS_TOKEN = "access_token";

        public static final String AUTHORIZE_CODE = "authorize_code";

        public static final String AVATAR = "avatar";

        public static final String USER_NAME = "user_name";

        public static final String GENDER = "gender";

        public static final String MALE = "m";

        public static final String FEMALE = "f";

        public static final String PASSWORD = "password";

        public static final String STATUS = "status";

        public static final String LAST_LOGIN_TIME = "last_login";

        public static final String UID = "uid";

        public static final String AUTO_LOGIN = "auto_login";
    }


    /**
     * Declared as an inner class rather than a static one, but every field is a compile-time
     * constant, so it is read as Constants.Sdk.APP_ID with no instance; the same holds for Server,
     * HttpCommon, RoleData and OS.
     */
    public class Sdk {
        public static final String JH_SIGN = "jh_sign";
        public static final String CHANNEL_ID = "jh_channel";
        public static final String APP_ID = "jh_app_id";
        public static final String APP_KEY = "jh_app_key";
        public static final String TDGA_ID = "tdga_id";
        public static final String SDK_VERSION = "sdk_version";
    }

    public class Server {
        /**
         * CODE_OK is 1 and CODE_FAIL is 0, the reverse of User, where 0 is LOGIN_SUCCESS and 1 is
         * LOGIN_FAIL.
         */
        public static final int CODE_OK = 1;
        public static final int CODE_FAIL = 0;

        public static final String RET_CODE = "ret";
        public static final String MSG = "msg";
        public static final String CONTENT = "content";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String AUTHORIZE_CODE = "authorize_code";
        public static final String SMS_CODE = "code";
        /**
         * Unlike its neighbours, this holds a value, 4, rather than a key name.
         */
        public static final String REG_TYPE_QUICK = "4";
        public static final String REG_TYPE = "reg_type";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String PAY_TYPE = "pay_type";
        public static final String PAY_INFO = "pay_info";
        public static final String STATUS = "status";
        public static final String FLOAT_WIDGET = "float_widget";
        public static final String FLOAT_HOME_PAGE = "home_page";
        public static final String FLOAT_ACCOUNT = "account";
        public static final String FLOAT_NEW_GAME = "new_game";
        public static final String FLOAT_GIFT = "gift";
        public static final String FLOAT_ACTIVITY = "activity";
        public static final String EXPIRE = "expire";
    }

    public class HttpCommon {
        public static final String TIME_STAMP = "time";
        public static final String EXTRA = "extra_data";
        public static final String SIGN = "sign";
    }

    public class RoleData {
        public static final String Roleid = "role_id";
        public static final String Rolename = "role_name";
        public static final String Level = "level";
        public static final String Guild = "guild";
        public static final String UID = "uid";
        public static final String Serverid = "server_id";
        public static final String Servername = "server_name";
    }

    public class OS {
        public static final String DEVICE_NAME = "device_name";
        public static final String DEVICE_ID = "device_id";
        public static final String WIFI_NAME = "wifiname";
        public static final String IP_ADDR = "ip_addr";
        public static final String ANDROID_SDK_LEVEL = "android_sdk_level";
        public static final String ANDROID_VERSION = "android_version";
        public static final String OS = "os";
        public static final String IMEI = "imei";
        public static final String IMEI1 = "imei1";
    }

    public static class Third_Sdk_Login {
        public static final int THIRD_SDK_LOGIN_SUCCESS = 229;
        public static final int THIRD_SDK_LOGIN_FAIL = 447;
    }

    public static class Third_Sdk_Exit {
        /**
         * Exit results reuse 0 and 1, the same values as User.LOGIN_SUCCESS and LOGIN_FAIL, and 16
         * and 17 equal User.STATUS_LOGINED and STATUS_LOGOUT (0x10 and 0x11).
         */
        public static final int THIRD_SDK_EXIT_SUCCESS = 0;
        public static final int THIRD_SDK_EXIT_FAIL = 1;
        public static final int THIRD_SDK_EXIT_CANCEL = 16;
        public static final int THIRD_SDK_NOT_EXIT_METHOD = 17;
    }

    public static class Ysdk_Ret {
        /**
         * The login results are the adjacent values 4112 and 4113, with failure declared before
         * success.
         */
        public static final int CURRENT_ORDER_CONTINUE = 924;
        public static final int CURRENT_ORDER_SUCCESS = 233;
        public static final int LOGIN_FAIL = 4113;
        public static final int LOGIN_SUCCESS = 4112;
    }

    public static class Meta_Data_Name {
        /**
         * Lookups by these names are case-sensitive, so mixed forms such as MIUI_APP_ID and
         * oppo_app_id must be kept exactly as written.
         */
        public static final String HUAWEI_APPID = "com.huawei.hms.client.appid";
        public static final String HUAWEI_CPID = "com.huawei.hms.client.cpid";
        public static final String MIUI_APP_ID = "MIUI_APP_ID";
        public static final String MIUI_APP_KEY = "MIUI_APP_KEY";
        public static final String OPPO_APP_ID = "oppo_app_id";
        public static final String OPPO_APP_SECRET = "oppo_app_secret";
        public static final String VIVO_APP_ID = "vivo_app_id";
        public static final String VIVO_APP_KEY = "vivo_app_key";
        public static final String UC_GAME_ID = "uc_game_id";
        public static final String MEIZU_APP_ID = "MEIZU_APP_ID";
        public static final String MEIZU_APP_KEY = "MEIZU_APP_KEY";
        public static final String COOLPAD_APP_ID = "DC_APPID";
        public static final String COOLPAD_APP_KEY = "DC_APP_KEY";
        public static final String COOLPAD_PAY_KEY = "DC_PAY_KEY";
        public static final String JINLI_APP_ID = "JINLI_APP_ID";
        public static final String JINLI_APP_KEY = "JINLI_APP_KEY";
        public static final String LENOVO_APP_ID = "lenovo.open.appid";
        public static final String LENOVO_APP_KEY = "LENOVO_APP_KEY";
        public static final String QIHOO_APP_ID = "QHOPENSDK_APPID";
        public static final String QIHOO_APP_KEY = "QHOPENSDK_APPKEY";
        public static final String BAIDU_APP_ID = "BAIDU_APP_ID";
        public static final String BAIDU_APP_KEY = "BAIDU_APP_KEY";
        public static final String YW_APPKEY = "YW_APPKEY";
        public static final String GDT_ACTION_ID = "GDT_ACTION_ID";
        public static final String GDT_APP_SECRET_KEY = "GDT_APP_SECRET_KEY";

    }

    /**
     * The values do not rise in the order the events are listed (141, 353, 383, 873, 634), so
     * compare against each constant rather than by range.
     */
    public static class LogType {
        //角色创建页面
        public static final int ROLE_CREATE_PAGE = 141;
        //角色创建成功
        public static final int ROLE_CREATE_SUCCESS = 353;
        //角色升级
        public static final int LEVEL_UPGRADE = 383;
        //区服页面
        public static final int SERVER_PAGE = 873;
        //进入游戏
        public static final int ENTER_GAME = 634;
    }

    public static final class Pay {

        /**
         * Pay addresses are built from http and com when Pay is first initialized. Reading only
         * its int codes such as PAY_SUCCESS does not initialize Pay, because those are
         * compile-time constants copied into the caller.
         */
        public static final String PAY_URL = http + "://pay.sdkvendor." + com + ".example/api/request/";

        /**
         * Same path shape as PAY_URL, with ApiTest in place of api.
         */
        public static final String PAY_TEST_URL = http + "://pay.sdkvendor." + com + ".example/ApiTest/request/";

        public static final String ZWX_PAY_URL = http + "://pay.sdkvendor." + com + ".example/zwxApi/request/";

        public static final String CHECKING_ORDER_URL = http + "://union.sdkvendor." + com + ".example/api/backState";

        /**
         * Pay results run from 32 to 41 in steps of one, starting at 0x20, so they share values
         * with User's phone-binding and token codes (0x20 to 0x25).
         */
        public static final int PAY_SUCCESS = 32;

        public static final int PAY_FAIL = 33;

        public static final int PAY_CANCEL = 34;

        public static final int PAY_INPROGRESS = 35;

        public static final int PAY_NET_WORK_ERROR = 36;

        public static final int PAY_UNKNOWN = 37;

        public static final int GET_ORDER_SUCCESS = 38;

        public static final int GET_ORDER_FAIL = 39;

        public static final int YSDK_ORDER_STATUS_ERROR = 40;

        public static final int YSDK_ORDER_STATUS_RESPONSE = 41;

        /**
         * Key names for the pay type, order and message; MSG holds the same msg value as User.MSG
         * and Server.MSG.
         */
        public static final String PAY_TYPE = "type";

        public static final String ORDER = "order";

        public static final String MSG = "msg";

        /**
         * Pay method numbers are neither contiguous nor in declaration order; for example, ZWXPAY
         * 20 follows LIANLIAN_PAY 21, and WFTPAY 12 comes last. As an inner class of Pay, its
         * constants are still read as Constants.Pay.Type.ALIPAY.
         */
        public class Type {
            //万花筒支付
            public static final int WANYIN_PAY = 2;
            //联联支付宝网页支付
            public static final int UNION_PAY = 3;
            //QQpay
            public static final int TEN_PAY = 4;
            //YBpay
            public static final int YIBAO_PAY = 5;
            //微信支付
            public static final int WEIXIN_PAY = 6;
            //阿里外部支付
            public static final int ALIPAY = 10;
            //联联QQ支付
            public static final int LIANLIAN_PAY = 21;
            //镇网项QQ微信支付
            public static final int ZWXPAY = 20;
            //新版微信 支付宝沃付通支付接口
            public static final int WFTPAY = 12;
        }
    }
}
