/*
 * Builds the server addresses the app calls by joining fixed path suffixes onto a few base hosts.
 * Most getters delegate to getURL4JalnorenManager, getPayDomain or getParentCenterUrl. Each of
 * these picks a release or beta host from App.get().debug at call time, so a result can change if
 * that flag changes. The manager host also depends on ApkUtil.isLY(), and the resource host can be
 * replaced by a value saved earlier under the key resource_url. getUrl decodes a key through
 * CodeC, and getHttpsUrl moves plain-http addresses on the app's own domains to https.
 */
package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.app.App;

public class UrlUtil {

    /**
     * 用sk解码url
     */
    public static String getUrl(String urlKey, String sk) {
        try {
            // CodeC.decode takes its key from the shared static CodeC.sk, so the assignment must
            // come before the decode. The key stays set after this method returns and is used by
            // any later decode.
            CodeC.sk = sk;
            return CodeC.decode(urlKey);
        } catch (Exception e) {
            // Any exception thrown while decoding gives null instead of propagating, so callers
            // must handle a null result.
            return null;
        }
    }

    /**
     * 将全局url修改为http或https  和API保持一致
     */
    public static String getHttpsUrl(String targetUrl) {
        /*
        1.必须以http开头,如果是https则就不再处理
        2.必须包含toddlerapp || toddler-app || playhub
        */
        if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith("http:")) {//是http
            // The prefix test above is case-sensitive and does not match "https:", because its
            // fifth character is 's' rather than ':'. So only lowercase plain-http addresses on
            // these three domain spellings are changed.
            if (targetUrl.contains("toddler-app") || targetUrl.contains("toddlerapp") || targetUrl.contains("playhub")) {//是目标域名
                targetUrl = targetUrl.replaceFirst("http:", "https:");
            }
        }

        // Null, empty, https and foreign-domain inputs come back unchanged.
        return targetUrl;
    }

    /**
     * 获取更新版本信息地址
     */
    public static String getPayUpdateInfo() {
        // Every base host here ends with "/", so suffixes are written without a leading slash.
        return getURL4JalnorenManager() + "v4/get_update_version";
    }

    /**
     * app管理接口的域名
     */
    public static String getURL4JalnorenManager() {
        String unEncyuri;
        // There are four possible hosts: the LY or non-LY build, each in a release or beta form
        // chosen by the debug flag.
        if (ApkUtil.isLY()) {
            //测试版地址
            if (!App.get().debug) {
                unEncyuri = "https://app-zh.playhub.example/";
            } else {
                unEncyuri = "https://app-zh.beta.playhub.example/";
            }
        } else {
            //测试版地址
            if (!App.get().debug) {
                unEncyuri = "https://app-zh.toddlerapp.example/";
            } else {
                unEncyuri = "https://app-zh.beta.toddler-app.example/";
            }
        }

        return unEncyuri;
    }

    /**
     * 获取广告域名参数
     */
    public static String getAdSwitchUrl() {
        String unencryUrl = "v2/get_all_switch";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /**
     * 获取混流广告的按键字符串
     */
    public static String getBIAPData() {
        String unencryUrl = "v4/get_global_config";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /**
     * 获取广告域名参数(版本)
     */
    public static String getAdConfigUrl() {
        String unencryUrl = "v4/get_third_config";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /**
     * 获取BabybusAd接口的域名
     */
    public static String getUrl4JalnorenAd() {
        return getURL4JalnorenManager();
    }

    public static String getURL4JalnorenAd() {
        return getURL4JalnorenManager();
    }

    /**
     * 获取资源域名
     */
    public static String getUrl4ResourceUrl() {
        String unEncyuri;
        // This default serves as both the beta address and the release fallback.
        if (!App.get().debug) {
            unEncyuri = "https://apic.toddlerapp.example/";
        } else {
            unEncyuri = "https://pic.beta.toddler-app.example/";
        }

        //测试版的优先级
        if (App.get().debug) {
            return unEncyuri;
        }

        String resourceUrl = "";
        // App.writeSDCard chooses where resource_url was saved. It is read from the key chain in
        // one case and from SharedPreferences in the other, so it must be saved to the same store
        // it is read from.
        if (App.writeSDCard) {
            resourceUrl = KeyChainUtil.get().getKeyChain("resource_url");
        } else {
            resourceUrl = SpUtil.getString("resource_url", "");
        }
        //resource_url为空也使用默认地址
        if (TextUtils.isEmpty(resourceUrl)) {
            return unEncyuri;
        }
        return resourceUrl;
    }


    /**
     * 插屏JSON
     */
    public static String getUrl4Json() {
        String unencryUrl = "v4/get_int_recommend";
        // International builds request "v4/get_int_recommend". All other builds request
        // "get_media_data", which has no version prefix.
        if (!ApkUtil.isInternationalApp()) {
            unencryUrl = "get_media_data";
        }
        return getUrl4JalnorenAd() + unencryUrl;
    }

    /**
     * 退出按钮JSON
     */
    public static String getBusIconData() {
        String unencryUrl = "v4/BoxImageSwitch";
        return getUrl4JalnorenAd() + unencryUrl;
    }

    /**
     * 获取证书
     */
    public static String getCerUrl() {
        String unencryUrl = "v4/get_cert";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /**
     * 获取支付域名
     */
    public static String getPayDomain() {
        String url;
        if (!App.get().debug) {
            url = "https://pay.toddlerapp.example/";
        } else {
            url = "https://pay.beta.toddler-app.example/";
        }
        return url;
    }

    private static String getPayDomain2(){
        String url;
        if (!App.get().debug) {
            url = "https://payment.toddlerapp.example/";
        } else {
            url = "https://payment.beta.toddler-app.example/";
        }
        return url;
    }

    /**
     * 获取支付方案
     */
    public static String getPayPlans() {
        // Suffixes under getPayDomain carry their own "V2/" prefix, because that host ends at the
        // root.
        String unencryUrl = "V2/Goods/getListService";
        return getPayDomain() + unencryUrl;
    }

    /**
     * 获取支付记录
     */
    public static String getRecord() {
        String unencryUrl = "V2/Orders/getPayOrderList";
        return getPayDomain() + unencryUrl;
    }

    /**
     * 获取退款地址
     */
    public static String getRefundUrl() {
        String unencryUrl;
        if (!App.get().debug) {
            unencryUrl = "https://h5.toddlerapp.example/combineVip/#/h5/refund/index_and";
        } else {
            unencryUrl = "https://h5.beta.toddler-app.example/combineVip/#/h5/refund/index_and";
        }
        return unencryUrl;
    }

    /**
     * 获取支付反馈地址
     */
    public static String getPayFeedback() {
        String unencryUrl = "V2/Feedback/vip_feedback_add";
        return getPayDomain() + unencryUrl;
    }

    /**
     * 获取休息提醒图片地址
     */
    public static String getRestUrl() {
        String unencryUrl = "Rest/restList";
        return getParentCenterUrl() + unencryUrl;
    }

    /**
     * 获取育儿小贴士图片地址
     */
    public static String getTipsUrl() {
        String unencryUrl = "Rest/tipsList";
        return getParentCenterUrl() + unencryUrl;
    }

    /**
     * 获取头像设置地址
     */
    public static String getUserBannerUrl() {
        String unencryUrl = "ParentsCenter/userBanner";
        return getParentCenterUrl() + unencryUrl;
    }

    /**
     * 获取护眼操地址
     */
    public static String getEyeExercisesVideoUrl() {
        String unencryUrl = "ParentsCenter/rest";
        return getParentCenterUrl() + unencryUrl;
    }

    /**
     * Uses the same hosts as getPayDomain with "V2/" appended, so suffixes joined to it must not
     * repeat "V2/".
     */
    public static String getParentCenterUrl() {
        String url;
        if (!App.get().debug) {
            url = "https://pay.toddlerapp.example/V2/";
        } else {
            url = "https://pay.beta.toddler-app.example/V2/";
        }
        return url;
    }

    public static String getSelfPushSwitchUrl() {
        return getURL4JalnorenManager() + "v4/selfPushSwitch";
    }

    public static String getSubpackageLogUrl() {
        return getURL4JalnorenManager() + "V4/SuperApp/getSubpackageLog";
    }

    public static String getSuperAppLogUrl() {
        return getURL4JalnorenManager() + "V4/SuperApp/getSuperAppLog";
    }

    public static String getDefaultSuperAppDataUrl() {
        return getURL4JalnorenManager() + "V4/SuperApp/getAppBaseInfo";
    }

    public static String getPushSubpackageLogUrl() {
        return getURL4JalnorenManager() + "V4/SuperApp/pushSubpackageLog";
    }

    public static String getSuperAppPushLogUrl() {
        return getURL4JalnorenManager() + "V4/SuperApp/pushSuperAppLog";
    }

    public static String getAlgorithmData() {
        String unencryUrl = "get_algorithm_data";
        return getUrl4JalnorenAd() + unencryUrl;
    }

    public static String getShareKeyUrl() {
        String unencryUrl = "v4/get_share_sdk";
        return getURL4JalnorenManager() + unencryUrl;
    }

    public static String getVipInterestsUrl() {
        String unencryUrl = "User/userEquity";
        return getParentCenterUrl() + unencryUrl;
    }

    public static String getVipDetailH5() {
        // The code query parameter is part of the suffix, so nothing more can be appended to this
        // URL without handling the existing "?".
        String unencryUrl = "V2/ParentsCenter/gethtml5?code=vip_permission_explain";
        return getPayDomain() + unencryUrl;
    }

    public static String getSoldOutH5() {
        String unencryUrl = "V2/ParentsCenter/gethtml5?code=sold_out_inform";
        return getPayDomain() + unencryUrl;
    }

    public static String getPayProtocol() {
        String unencryUrl = "Web/Index/protocol";
        return getPayDomain() + unencryUrl;
    }

    public static String getPayRule() {
        String unencryUrl = "Web/Index/rule";
        return getPayDomain() + unencryUrl;
    }

    /*视频*/
    public static String getVideoUrl() {
        String unencryUrl = "v4/get_app_video_list";
        return getURL4JalnorenManager() + unencryUrl;
    }

    public static String getVideoInfoUrl() {
        String unencryUrl = "v4/get_app_video_detail";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /* 验证手机号 */
    public static String getPayVerifyTitle() {
        String unencryUrl = "v4/payadtitle";
        return getURL4JalnorenManager() + unencryUrl;
    }

    /* 获取超级会员 */
    public static String getVipServiceInfoUrl() {
        String unencryUrl = "V2/User/iosServiceApp";
        return getPayDomain() + unencryUrl;
    }

    public static String getVipQuestion() {
        String unencryUrl = "V2/ParentsCenter/get_vip_question";
        return getPayDomain() + unencryUrl;
    }

    public static String getLoginOutUrl(){
        // The empty starting value is always overwritten, since both branches assign an address.
        String unencryUrl = "";
        if (App.get().debug){
            unencryUrl = "https://h5.beta.toddler-app.example/global_activity/login_out/index";
        }else {
            unencryUrl = "https://h5.toddlerapp.example/global_activity/login_out/index";
        }
        return unencryUrl;
    }

    public static String getIpUrl(){
        // Unlike the other hosts, this has no trailing slash and no debug switch, so callers
        // append paths with their own leading "/".
        return "https://ip.toddlerapp.example";
    }

    public static String getWeChatPayH5(){
        // A fixed external gateway that is the same in debug and release builds, and is not
        // derived from any of the base hosts above.
        return "https://pay.echase.cn/gateway/api";
    }
}
