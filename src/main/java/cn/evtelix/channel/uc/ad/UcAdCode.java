/*
 * Maps numeric ad error codes to Chinese descriptions, grouped as initialisation (8101), request
 * (8102–8111), load (8201–8213) and exposure (8301–8308) errors. getMsg(int) is the lookup
 * FuseAdUc uses to turn a listener error code into text for its caller.
 */
package cn.evtelix.channel.uc.ad;

public enum UcAdCode {

    //初始化错误码
    INIT_ERROR(8101, "初始化sdk失败，传入参数错误，请检查appId、posId和activity"),

    //广告请求错误码
    INVALID_APPLICATION_ID(8102, "该广告位无法请求广告，请检查包名是否正确"),

    FREQUENT_REQUEST(8103, "短时间内请求广告过于频繁，请1分钟后重试或使用其他广告位"),

    NETWORK_PARSE_ERROR(8104, "网络响应错误，数据解析异常，请稍候重试"),

    NETWORK_ERROR(8105, "网络请求错误，请检查网络状态"),

    NO_AD_TEMPLATE(8106, "网络响应错误，广告模板缺失"),

    NO_CONFIG_APP_ID(8107, "网络请求错误，配置平台ID缺失"),

    NO_EXPOSE_ID(8108, "网络请求错误，曝光ID缺失"),

    NO_BUSINESS_ID(8109, "网络请求错误，业务ID（bid）缺失"),

    NO_CONFIG_MID(8110, "网络请求错误，配置媒体ID缺失"),

    NO_AD_DATA(8111, "网络请求错误，广告数据缺失"),

    //广告加载错误
    NO_FIT_AD(8201, "广告加载错误，暂时未有合适的广告"),

    LOAD_AD_ERROR(8202, "广告加载错误，加载广告失败，请重试"),

    INVALID_AD_PLATFORM(8203, "广告加载错误，不支持的广告平台"),

    LOAD_AD_PLATFORM_ERROR(8204, "广告加载错误，加载平台广告异常"),

    NO_PLATFORM_MID(8205, "广告加载错误，平台媒体ID缺失"),

    LOAD_AD_TEMPLATE_ERROR(8206, "广告加载错误，加载广告模板异常"),

    LOAD_AD_DATA_ERROR(8207, "广告加载错误，加载广告模板素材异常"),

    NO_UI_CONTAINER(8208, "广告加载错误，传入UI容器为空，请检查container参数"),

    NETWORK_TYPE_NOT_SUPPORT(8209, "广告加载错误，当前设备的网络类型不符合加载广告的条件，请尝试WIFI环境\t "),

    PRE_LOAD_AD_ERROR(8210, "广告加载错误，广告视频预加载异常"),

    LOAD_AD_PLUGIN_ERROR(8211, "广告加载错误，广告插件启动失败"),

    LOAD_AD_ERROR_8212(8212, "广告加载错误，加载广告异常"),

    LOAD_AD_TIME_OUT(8213, "广告加载错误，加载广告超时，请检查网络情况或稍候重试"),

    //广告曝光错误
    AD_EXPOSE_FAILED(8301, "广告曝光错误，曝光失败"),

    NO_FOCUS_CONTAINER(8302, "广告曝光错误，广告页面处于不可见状态，请检查您的代码逻辑，保证容器可见 "),

    SPLASH_AD_HEIGHT_ERROR(8303, "广告曝光错误，开屏广告的高度不得小于400dp"),

    EXPOSE_AD_DATA_ERROR(8304, "广告曝光错误，视频广告数据异常"),

    EXPOSE_AD_PLAY_ERROR(8305, "广告曝光错误，广告视频播放错误"),

    EXPOSE_AD_NO_ACTIVITY(8306, "广告曝光错误，传入的activity已经销毁，广告无法展示"),

    EXPOSE_AD_OUT(8307, "广告曝光错误，广告已经过期，请重新加载"),

    /**
     * Shares its text with EXPOSE_AD_OUT, so these two codes can't be told apart from the message
     * alone.
     */
    EXPOSE_NO_READY(8308, "广告曝光错误，广告已经过期，请重新加载"),

    ;

    /**
     * Every constant has a distinct code, so the search in getMsg finds at most one match.
     */
    int code;
    String msg;

    UcAdCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static String getMsg(int code) {
        // The fallback is built first and kept when nothing matches; for example getMsg(9999)
        // yields a space, 9999, a space, then the generic text, while getMsg(8103) returns
        // FREQUENT_REQUEST's message.
        String result = String.format(" %s %s", code, "内部错误，请与客服联系并描述错误回调值");
        for (UcAdCode item : UcAdCode.values()) {
            if (item.code == code) {
                result = item.msg;
                break;
            }
        }
        return result;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns this constant's own text, unlike the static getMsg(int), which searches by code.
     */
    public String getMsg() {
        return msg;
    }

}
