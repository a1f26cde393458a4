/*
 * Holds the server addresses the SDK calls, each built once at class initialization by joining a
 * host prefix and a path. Static fields initialize in textual order: first the four host fields,
 * then the static block that may swap them, then every URL field. All URLs therefore see whatever
 * hosts the switch leaves behind. hostName serves the web pages, tokenHost and urlHost the
 * authorization and payment calls, and LOG_HOST event logging. Other addresses build their own
 * domain from http and com. getUserCenter is the only place a URL is assembled at call time.
 */
package com.norteria.sdkpubliclib.api;

@SuppressWarnings("AlibabaConstantFieldShouldBeUpperCase")
public final class COMMON_URL {


    /**
     * Scheme and domain suffix for the addresses assembled from parts below; case 1 of the static
     * block changes them to http and cn before those addresses are built.
     */
    public static String http = "https";
    public static String com = "com";
    private static String hostName = "https://h5.h5portal.example/";
    private static String LOG_HOST = "https://log.sdkvendor.com.example/";
    private static String tokenHost = "https://h5.h5portal.example/";
    private static String urlHost = "https://h5.h5portal.example/";

    static {
        // 0 keeps the default hosts; other values switch to alternative hosts
        switch (0) {
            // The selector is the literal 0, so only the default branch runs. A case here affects
            // only URLs derived from the fields it reassigns, which works because every URL field
            // is declared after this block.
            case 1:
                http = "http";
                com = "cn";
                hostName = "http://192.168.20.90:8088/";
                tokenHost = "http://apirm.sdkvendor.com.example/";
                urlHost = "http://apirm.sdkvendor.com.example/";
                LOG_HOST = "http://log.sdkvendor.cn.example/";
                break;
            case 2:
                hostName = "http://h5.gamehub.example/";
                tokenHost = "http://h5.gamehub.example/";
                urlHost = "http://h5.gamehub.example/";
                break;
            default:
                break;
        }
    }

    /*网页支付URL*/
    public static String URL_PAY = hostName + "h5sdk/charge";
    /*登陆URL*/
    public static String URL_LOGIN = hostName + "h5sdk/apiYellowLogin/";

    /**
     * Final fields like this cannot be reassigned. Non-final ones such as URL_LOGIN can be, but
     * fields already derived from them, such as URL_USER_CNTER, keep the value computed at class
     * initialization.
     */
    public static final String LOGIN_WEB = hostName + "h5sdk/apiBlueLogin";
    /*挂起接入接入*/
    public static final String CUSTOMER_SERVICE = hostName + "h5sdk/suspend";
    /*@挂起游戏*/
    public static String URL_CUSTOMER = hostName + "h5sdk/suspend";
    /*@用户中心*/
    public static String URL_USER_CNTER = URL_LOGIN + "personal";
    /*@到账记录*/
    public static String URL_GIFT = URL_LOGIN + "arrived";
    /*@新游戏*/
    public static String URL_NEWGAME = URL_LOGIN + "newgames";
    /*@校校验手机*/
    public static final String CHECK_BOUND_PHONE = http + "://oauth.sdkvendor." + com + ".example/user/checkBindTel";
    /*@是否开启网络支付参数*/
    public static final String SHOW_STATUS = tokenHost + "pay/pay-type";
    /*@access_token*/
    public static final String ACCESS_TOKEN_URL = tokenHost + "oauth/token";
    /*@log日主url*/
    public static final String EXCEPTION_LOG = LOG_HOST + "Appdata/exception";
    /**
     * The logging endpoints, together with EXCEPTION_LOG, share LOG_HOST and differ only in the
     * path after Appdata.
     */
    public static final String LOGIN_PAGE_COMPLETE_LOG = LOG_HOST + "Appdata/loginPageComplete";
    public static final String SERVER_PAGE_LOG = LOG_HOST + "Appdata/serverPage";
    public static final String ROLE_CREATE_LOG = LOG_HOST + "Appdata/roleCreate";
    public static final String ROLE_CREATE_SUCCESS_LOG = LOG_HOST + "Appdata/roleCreateSuccess";
    public static final String ENTER_GAME_LOG = LOG_HOST + "Appdata/enterGame";
    /*new 接口*/
    public static final String URL_INTERFACE = urlHost + "oauth/game-client-url";
    /*YSDK支付查询*/
    public static final String YSDK_ORDER_STATUS = tokenHost + "pay/pay-res/pay_type/22/sdk_version/3.0.1";
    /*YSDK正式支付校验*/
    public static final String YSDK_ORDER_CHECK = tokenHost + "pay/ysdkPayCheck";
    /*支付信息*/
    public static final String GENRATE_MSG = tokenHost + "pay/generateMsg/24";
    //华为渠道登陆
    public static final String HUAWEI_CHECK = tokenHost + "oauth/thirdAuthorize/3";
    public static final String HUAWEI_PARAMS = tokenHost + "oauth/thirdSdkParams/3";
    public static final String THIRD_SDK_MAP = tokenHost + "oauth/thirdSdkMapUser";
    public static final String THIRD_SDK_STATUS = tokenHost + "oauth/ysdk-status";
    //MIUI
    public static final String MIUI_CHECK = tokenHost + "oauth/thirdAuthorize/4";
    //OPPO
    public static final String OPPO_CHECK = tokenHost + "oauth/thirdAuthorize/5";
    /**
     * Channels with a payment endpoint use a pay/generateMsg number that differs from their
     * thirdAuthorize number, for example 5 for authorization and 28 for pay here.
     */
    public static final String OPPO_PAY = tokenHost + "pay/generateMsg/28";
    //VIVO
    public static final String VIVO_CHECK = tokenHost + "oauth/thirdAuthorize/6";
    public static final String VIVO_PAY = tokenHost + "pay/generateMsg/29";
    //UCJY
    public static final String UCJY_CHECK = tokenHost + "oauth/thirdAuthorize/7";
    public static final String UCJY_PAY = tokenHost + "pay/generateMsg/30";
    //MEIZU
    public static final String MEIZU_CHECK = tokenHost + "oauth/thirdAuthorize/8";
    public static final String MEIZU_PAY = tokenHost + "pay/generateMsg/31";
    //COOLPAD
    public static final String COOLPAD_CHECK = tokenHost + "oauth/thirdAuthorize/9";
    //金立
    public static final String JINLI_CHECK = tokenHost + "oauth/thirdAuthorize/10";
    public static final String JINLI_PAY = tokenHost + "pay/generateMsg/33";
    //LENOVO
    public static final String LENOVO_CHECK = tokenHost + "oauth/thirdAuthorize/11";
    public static final String LENOVO_PAY = tokenHost + "pay/generateMsg/34";
    //360
    public static final String QIHOO_CHECK = tokenHost + "oauth/thirdAuthorize/12";
    public static final String QIHOO_PAY = tokenHost + "pay/generateMsg/35";
    //BAIDU
    public static final String BAIDU_CHECK = tokenHost + "oauth/thirdAuthorize/13";
    //抖音推广
    public static final String TT_LOG = tokenHost + "play/tt_log";
    //激活
    public static final String ACTIVATION = LOG_HOST + "data/attribute";
    //修改密码
    public static final String UNION_REST_PASSWORD = http + "://oauth.sdkvendor." + com + ".example/user/userChangePwd";
    //绑定手机号
    public static final String BIND_TEL = http + "://oauth.sdkvendor." + com + ".example/user/bindTel";
    //用户中心
    public static final String USER_CENTER = http + "://lianyun.sdkvendor." + com + ".example/index/index";
    //未绑定手机的动态链接
    public static final String BIND_PHONE = http + "://lianyun.sdkvendor." + com + ".example/index/bindTel?bind_type=1";
    //礼包界面动态链接
    public static final String GIFT = http + "://bbs.sdkvendor." + com + ".example/";
    //游戏活动动态链接
    public static final String URL_ACTIVITY = http + "://bbs.sdkvendor." + com + ".example/";
    //首页动态链接
    public static final String HOME_PAGE = http + "://bbs.sdkvendor." + com + ".example/";
    //退出公告接口
    public static final String EXIT_NOTICE = urlHost + "/user/exitNotice";

    /**
     * Mutable and read on every getUserCenter call, so assigning it changes the next user-center
     * URL without touching URL_USER_CNTER.
     */
    public static String bindStatus = "0";

    /**
     * Example: with bindStatus left at 0, the result is URL_USER_CNTER followed by ?bind_status=0,
     * where URL_USER_CNTER is URL_LOGIN with personal appended.
     */
    public static String getUserCenter() {
        return URL_USER_CNTER + "?bind_status=" + bindStatus;
    }
}
