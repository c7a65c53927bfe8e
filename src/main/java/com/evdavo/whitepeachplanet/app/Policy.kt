/*
 * Holds the addresses of the app's terms, policy, rules and guide pages as compile-time string
 * constants, read as Policy.xxxUrl; OneLoginUtils reads softwareLicenseAgreementUrl and
 * privacyPolicyUrl when a link in the protocol dialog is clicked.
 */
package com.evdavo.whitepeachplanet.app

/**
 * The interface declares no members of its own; only its companion constants are used, so nothing
 * needs to implement it.
 */
interface Policy {
    companion object{
        //退款规则
        const val refundRulesUrl = "https://www.app-terms.example/terms/RefundRules.html"
        //个人数据收集清单
        const val personalDataCollectionUrl = "https://www.app-terms.example/terms/PersonalDataCollection.html"
        //第三方合作清单
        const val thirdPartyCooperationUrl = "https://www.app-terms.example/terms/ThirdPartyCooperation.html"
        //软件许可协议
        const val softwareLicenseAgreementUrl = "https://www.app-terms.example/terms/SoftwareLicenseAgreement.html"
        //注销须知
        const val cancellationNoticeUrl = "https://www.app-terms.example/terms/CancellationNotice.html"
        //社群维护规范
        const val communityManagementGuidelinesUrl =
            "https://www.app-terms.example/terms/CommunityManagementGuidelines.html"
        //隐私政策
        const val privacyPolicyUrl = "https://www.app-terms.example/terms/PrivacyPolicy.html"
        //账号管理规则
        const val accountManagementRulesUrl = "https://www.app-terms.example/terms/AccountManagementRules.html"
        //设备权限清单
        const val devicePermissionsListUrl = "https://www.app-terms.example/terms/DevicePermissionsList.html"
        //充值协议
        const val rechargeAgreementUrl = "https://www.app-terms.example/terms/RechargeAgreement.html"
        //充值指南
        const val rechargeSupportUrl = "https://www.app-terms.example/terms/RechargeSupport.html"
        //在线服务协议
        const val onlineServiceAgreementUrl = "https://www.app-terms.example/terms/onlineServiceAgreement.html"
        //qa-guide
        const val qaGuideUrl = "https://www.app-terms.example/terms/qa_guide.html"
    }
}
