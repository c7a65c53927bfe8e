package com.evdavo.umeng

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Event ids and parameter keys passed to UmengClient.onEvent and onEventWithParams. Changing a
 * value records a new event, separate from the old one.
 */
@StabilityInferred(parameters = 1)
object UmengBurialPoint {

    /*****支付中心*****/
    const val PAY_SUCCESS = "pay_success"   //支付成功
    const val PAY_FAIL = "pay_fail"   //支付失败


    /*****星盘占卜*****/
    const val XP_DATA_FAIL= "xp_data_fail"   //星盘资料不足点击这里弹窗点击继续
    const val XP_DICT_FAIL= "xp_dict_fail"   //星盘数字弹窗函数点击继续-条件不足弹窗页点击继续
    const val XP_DICT_FAIL2= "xp_dict_fail2"   //星盘数字弹窗函数点击继续->条件不足弹窗页点击原创组合




    /*****语录*****/
    const val STATEMENT_CLICK = "statement_click"   //"首页入口金句点击埋点"
    /**
     * STATEMENT_ID and STATEMENT_TITLE are parameter keys for STATEMENT_CLICK, not event ids.
     */
    const val STATEMENT_ID = "statement_id"   //"金句分类id"
    const val STATEMENT_TITLE = "statement_title"   //"金句分类title"



    /*****大家都在测*****/
    const val QA_TOOL_CLICK = "qa_tool_click" //点击测试工具
    /**
     * Parameter key sent with QA_TOOL_CLICK.
     */
    const val TOOL_NAME = "tool_name" // 工具名称




    /*****星座*****/
    const val ASTRO = "astro"  //星座页事件,包括组合日历每日运势格子等事件
    const val ASTRO_COMBINE = "astro_combine"  //星座页点击星座组合
    const val ASTRO_DICE = "astro_dice"  //星座页骰子点击
    const val LUCKY_CARD = "lucky_card"  //星座页幸运牌点击
    const val ASTRO_REPORT_AD_CLICK = "astro_report_ad_click"  //星座报告广告点击


    /*****首页*****/
    const val TABBAR_ITEM_CLICK = "tabbar_item_click"  //首页tab点击
    const val ITEM_NAME = "item_name" // tab名称

    /**
     * These are values for the ITEM_NAME key, one per tab.
     */
    const val HOMEPAGE = "homepage"  //首页
    const val MESSAGE = "message"  //消息
    const val ASK = "ask"  //提问
    const val COMMUNITY = "community"  //社区
    const val MINE = "mine"  //我的


    const val ASTRO_TYPE = "astro_type"  //星座类型

}
