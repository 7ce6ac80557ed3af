/*
 * Shared string constants for the SDK: a log tag, an SDK version value, the Unity receiver name,
 * and many key names whose values mostly repeat the constant's own name. The nested Event and
 * Param classes group the names used to report purchases and virtual-item spending.
 */
package com.solnevik.core;

/**
 * Shared key names and fixed values. UNITY_OBJECT is the receiver that LoginUtils passes to
 * UnityPlayerBridge.sendMsg.
 */
public class Constants {

    // tag
    public static final String TAG = "PottingAndroid";

    /**
     * A literal version value, unlike most neighbouring constants, which are key names. Its key is
     * pottingMobSDKVersion below.
     */
    public static final String SDK_VERSION = "1.4.7";

    // unity
    public static final String UNITY_OBJECT = "PottingMobile";


    /**
     * Key names like this one map a constant to its camelCase string, so the text in any stored
     * data or payload is the value, not the Java name.
     */
    public static final String LOCAL_TIME = "localTime";

    public static final String MAX_VALIDATE_TIME = "maxValidateTime";

    public static final String previous_eventid = "previous_eventid";

    // appsflyer
    public static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * The key and its value are both upper case, so key text is not always the camelCase form.
     */
    public static final String CHANNEL = "CHANNEL";

    public static final String pottingMobSDKVersion = "pottingMobSDKVersion";


    //---------------------------------------- 广告 ----------------------------------------
    /**
     * 刷新时间
     */
    public static final String REFRESH_TIME = "refreshTime";

    /**
     * A fixed platform value rather than a key name, in contrast to MOPUB_IDS below.
     */
    public static final String ADVERT_PLATFORM = "mopub";
    /**
     * mopub广告id
     */
    public static final String MOPUB_IDS = "mopubIds";
    //---------------------------------------- 广告 ----------------------------------------

    //---------------------------------------- version_info ----------------------------------------
    public static final String version_name = "version_name";
    /**
     * Pairs with version_name; both keys are lower snake case, matching their values.
     */
    public static final String version_code = "version_code";

    //---------------------------------------- event ----------------------------------------

    public class Event{

        /**
         * 用真实货币购买
         */
        public static final String BUY_WITH_MONEY = "BUY_WITH_MONEY";

        /**
         * 用虚拟货币购买
         */
        public static final String BUY_WITH_COIN = "BUY_WITH_COIN";

        /**
         * 消耗虚拟道具
         */
        public static final String SPEND_VIRTUAL_PROPS = "SPEND_VIRTUAL_PROPS";

    }

    /**
     * Event and Param are inner classes holding only compile-time constants, so they are read as
     * Constants.Param.PRODUCT_NUM without creating an instance.
     */
    public class Param {

        //---------------------------------------- input param ----------------------------------------
        /**
         * 交易数量
         */
        public static final String PRODUCT_NUM = "PRODUCT_NUM";
        /**
         * 道具名称
         */
        public static final String PRODUCT_NAME = "PRODUCT_NAME";
        /**
         * 道具耗费货币
         */
        public static final String PRODUCT_PRICE = "PRODUCT_PRICE";

        /**
         * Unlike the other Param keys, this one has no descriptive comment.
         */
        public static final String PAY_CHANNEL = "PAY_CHANNEL";
        /**
         * 支付金额
         */
        public static final String TOTAL_MONEY = "TOTAL_MONEY";

        //---------------------------------------- input param ----------------------------------------

    }


}
