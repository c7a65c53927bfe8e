/*
 * Holds app-wide values in a companion object, so callers read them as Constants.X without an
 * instance: status, timing and request codes, menu labels grouped into option arrays, complaint
 * categories, zodiac icon resources and view type numbers. The option arrays reuse the single
 * label vals, so changing one label changes every array that contains it. Several members are var
 * and act as mutable state shared by every caller, such as syncTimestamp, pageLimit, isFlagG,
 * zodiacIcons and the ComplaintBean entries.
 */
package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.R

import evdavo.taobaibai.net.utils.DebugConstant

import java.io.Serializable

/**
 * desc     : 常量定义
 */
class Constants {
    companion object{
        const val statusNone = 0
        const val statusOne = 1
        const val diamondName = "钻石"
        const val emptyText = ""
        const val delayMillis = 1500L
        const val requestCode = 111
        const val resultCode = 0
        const val groupTeamId = "GROUP_TEAM_ID"
        const val TAG = "WhitePeachPlanet"
        var syncTimestamp = 0L
        val appName = "WhitePeachPlanet"
        /**
         * Evaluated once, when the companion object is initialised: 1 when DebugConstant.isDebug()
         * returns true, otherwise 72. Because it is a var, it can be reassigned later.
         */
        var pageLimit : Long = if (DebugConstant.isDebug())1L else 72L
        val copyArticleId = "复制文章ID"
        val reportLabel = "举报"
        val deleteLabel = "删除"
        val enableCommentLabel = "开启评论"
        val disableCommentLabel = "关闭评论"
        val notInterestedLabel = "不感兴趣"
        val unblockLabel = "解除屏蔽"
        val deleteOnly = arrayOf(deleteLabel)
        val copyArticleOnly = arrayOf(copyArticleId)
        /**
         * The deleteOpen variants put enableCommentLabel second, and the deleteClose variants put
         * disableCommentLabel there. The Report variants insert reportLabel just before
         * copyArticleId.
         */
        val deleteOpenCopyOptions = arrayOf(deleteLabel, enableCommentLabel, copyArticleId)
        val deleteCloseCopyOptions = arrayOf(deleteLabel, disableCommentLabel, copyArticleId)
        val deleteOpenReportCopyOptions = arrayOf(deleteLabel, enableCommentLabel, reportLabel, copyArticleId)
        val deleteCloseReportCopyOptions = arrayOf(deleteLabel, disableCommentLabel, reportLabel, copyArticleId)
        val reportAndCopyOptions = arrayOf(reportLabel, copyArticleId)
        val reportOnly = arrayOf(reportLabel)
        val collectionEditOptions = arrayOf("编辑收藏夹", "删除收藏夹")
        val collectionEditOnly = arrayOf("编辑收藏夹")
        val collectionMoveOptions = arrayOf("取消收藏", "移动到其他收藏夹")
        val cameraOptions = arrayOf("拍照", "从相册中选择")
        // 群聊相关常量
        val removeFromGroupLabel = "移出本组"
        val transferOwnerLabel = "转让组长"
        val setAdminLabel = "设为管理员"
        val removeAdminLabel = "解除管理员"
        // 管理员操作选项
        val ownerMemberActions = arrayOf(transferOwnerLabel, setAdminLabel, removeFromGroupLabel)
        /**
         * Differs from ownerMemberActions only in the middle entry, which is removeAdminLabel
         * instead of setAdminLabel. Index 1 therefore means opposite actions in the two arrays, so
         * a handler given a position must know which array was shown.
         */
        val adminMemberActions = arrayOf(transferOwnerLabel, removeAdminLabel, removeFromGroupLabel)
        val exitGroupOnly = arrayOf("退出本组")
        val removeMemberOnly = arrayOf(removeFromGroupLabel)
        val astroCategories = arrayOf("分宫制", "行星", "虚点与小行星","四轴", "相位")
        /**
         * Each ComplaintBean here is a single shared mutable instance whose isChecked starts
         * false. Setting isChecked on an entry stays visible to every later reader of
         * complaintTypes until it is set back.
         */
        val complaintTypes = arrayOf(
            ComplaintBean("色情低俗","作品中可能含有展示或隐晦表达淫秽色情、诱惑诱导性交友、渲染低级趣味的内容。",false),
            ComplaintBean("违法犯罪","作品中可能含有管制枪械、刀具、毒品，等违禁品或涉嫌诈骗、赌博、侵害野生动植物的相关内容。",false),
            ComplaintBean("政治敏感","作品中可能含有非权威媒体发布有关政治的争议，有关国防、外交政策等方面的重大分歧等相关内容。",false),
            ComplaintBean("广告营销","作品中可能含有虚假营销、夸张宣传、售卖假冒商品等有关售卖及违规广告的内容。",false),
            ComplaintBean("不实信息","作品中可能含有虚假信息，包括但不限于对社会新闻事件或专业领域知识的不实阐释、错误解读。",false),
            ComplaintBean("危害人身安全","作品中可能含有宣扬展示自杀/自残场景、教唆他人自杀或其他容易造成人身伤害危险行为。",false),
            ComplaintBean("未成年相关","作品中可能含有未成年抽烟、喝酒等不文明行为，侵害未成年身心健康以及未成年低俗相关内容。",false),
            ComplaintBean("侵犯权益","作品中有搬运抄袭，或侵犯肖像、隐私、名誉、商标、专利权。",false),
            ComplaintBean("其他","作品中可能含有血腥、恐怖、暴力等内容，或者其他未提及的违规类型。",false),
        )
        /**
         * A lookup key must match one of these strings exactly; get with any other string returns
         * null.
         */
        var zodiacIcons = mapOf(
            "白羊" to R.mipmap.ic_zodiac_aries,
            "金牛" to R.mipmap.ic_zodiac_taurus,
            "双子" to R.mipmap.ic_zodiac_gemini,
            "巨蟹" to R.mipmap.ic_zodiac_cancer,
            "狮子" to R.mipmap.ic_zodiac_leo,
            "处女" to R.mipmap.ic_zodiac_virgo,
            "天秤" to R.mipmap.ic_zodiac_libra,
            "天蝎" to R.mipmap.ic_zodiac_scorpio,
            "射手" to R.mipmap.ic_zodiac_sagittarius,
            "摩羯" to R.mipmap.ic_zodiac_capricorn,
            "水瓶" to R.mipmap.ic_zodiac_aquarius,
            "双鱼" to R.mipmap.ic_zodiac_pisces
        )
        val viewTypeThree = 3
        val viewTypeFour = 4
        val viewTypeFive = 5
        val viewTypeSix = 6
        val viewTypeSeven = 7
        val viewTypeEight = 8
        val viewTypeNine = 9
        val viewTypeTen = 10
        val viewTypeEleven = 11
        val viewTypeTwelve = 12
        val viewTypeThirteen = 13
        // 确定结束
        val endConfirmOptions = arrayOf("确定结束")
        var featureEnabled: Boolean = true
        /**
         * The AI chat question being saved was paid for (AiChatMsg.isPaid); cleared once it is saved.
         */
        var isFlagG: Boolean = false
        /**
         * Copies the paid flag straight into isFlagG and does nothing else.
         */
        fun setSampleRate(paid: Boolean) {
            isFlagG = paid
        }
        var replyEnabled: Boolean = true

        // 判断是否为系统会话
        fun isSystemConversation(conversionId: String): Boolean {
            // Exact, case-sensitive comparison against two fixed ids; any other id returns false.
            return conversionId == "admin" || conversionId == "em_system"
        }
    }
    /**
     * Implements Serializable, so instances can pass through Java serialization; all three
     * properties are mutable.
     */
    class ComplaintBean(var name: String,
                        var content: String,
                        var isChecked : Boolean):Serializable
}
