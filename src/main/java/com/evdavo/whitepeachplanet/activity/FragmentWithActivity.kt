/*
 * Hosts one of several screens in a single activity, picked by an integer type passed in the
 * launching intent. Callers go through start or launch, which pack the type and an optional Bundle
 * as extras, and the lazy fragmentType and bundleData properties read them back. initData maps the
 * type to a fragment and tag and puts it in the container, while initView and hasTitleBar use the
 * same type to set up the title. Results from other activities go to the Umeng share API, and back
 * closes the activity.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.UserInfoFragmentActivityBinding
import com.evdavo.whitepeachplanet.fragment.AddLabelFragment
import com.evdavo.whitepeachplanet.fragment.AiChatFragment
import com.evdavo.whitepeachplanet.fragment.ConnectRecommendV3Fragment
import com.evdavo.whitepeachplanet.fragment.FortuneProTodayFragment
import com.evdavo.whitepeachplanet.fragment.FortuneTodayWeekFragment
import com.evdavo.whitepeachplanet.fragment.GroupFragment
import com.evdavo.whitepeachplanet.fragment.MessageSystemFragment
import com.evdavo.whitepeachplanet.fragment.MyArticleChildFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.fragment.UserInfoFragment
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.umeng.socialize.UMShareAPI
import evdavo.taobaibai.base.basemvvm.BaseActivity

class FragmentWithActivity : BaseActivity<UserInfoFragmentActivityBinding>() {
    /**
     * Read once, on first access. A missing extra gives -1, which matches no type, so initData
     * adds no fragment.
     */
    val fragmentType: Int by lazy {
        intent.getIntExtra(FRAGMENT_TYPE_KEY, -1)
    }

    /**
     * Only the add-label screen reads this. It is null when the caller passed no bundle.
     */
    val bundleData: Bundle? by lazy {
        intent.getBundleExtra(BUNDLE_DATA_KEY)
    }

    companion object {

        val TYPE_USER_INFO: Int = 1

        val TYPE_GROUP: Int = 3

        val TYPE_AI_CHAT: Int = 4

        val TYPE_FORTUNE_TODAY: Int = 5

        val TYPE_MY_ARTICLE: Int = 6

        val TYPE_ADD_LABEL: Int = 7

        // 周运势
        val TYPE_FORTUNE_WEEK: Int = 8

        val TYPE_SYSTEM_MESSAGE: Int = 9

        val TYPE_MESSAGE: Int = 10

        val TYPE_CONSULT: Int = 11

        val FRAGMENT_TYPE_KEY: String = "fragment_type"

        val BUNDLE_DATA_KEY: String = "bundle_data"

        /**
         * Returns TYPE_FORTUNE_WEEK (8), so callers using it open the weekly fortune screen.
         */
        val documentType: Int get() = TYPE_FORTUNE_WEEK

        val aiChatType: Int get() = TYPE_AI_CHAT

        val userInfoType: Int get() = TYPE_USER_INFO

        val myArticleType: Int get() = TYPE_MY_ARTICLE

        val addLabelType: Int get() = TYPE_ADD_LABEL

        /**
         * Calls start with no bundle, so bundleData is null in the launched activity.
         */
        @JvmStatic
        fun launch(context: Context, fragmentType: Int) = start(context, fragmentType)

        @JvmStatic
        fun start(
            context: Context,
            fragmentType: Int,
            bundle: Bundle? = null,
        ) {
            // A null bundle is stored as a null extra, and getBundleExtra later returns null for
            // it.
            val intent = Intent(context, FragmentWithActivity::class.java)
                .putExtra(FRAGMENT_TYPE_KEY, fragmentType)
                .putExtra(BUNDLE_DATA_KEY, bundle)
            context.startActivity(intent)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun initData() {
        // 根据类型决定加载哪个 Fragment
        val fragmentInfo = when (fragmentType) {
            TYPE_USER_INFO -> UserInfoFragment() to "UserInfoFragment"
            TYPE_GROUP -> GroupFragment() to "GroupFragment"
            TYPE_AI_CHAT -> AiChatFragment() to "AiChatFragment"
            TYPE_FORTUNE_TODAY -> FortuneProTodayFragment() to "NewFortuneTodayFragment"
            TYPE_FORTUNE_WEEK -> FortuneTodayWeekFragment() to "FortuneTodayWeekFragment"
            TYPE_SYSTEM_MESSAGE -> MessageSystemFragment() to "MessageSystemFragment"
            TYPE_MESSAGE -> NewsAndAddressFragment() to "NewsAndAddressFragment"
            TYPE_CONSULT -> ConnectRecommendV3Fragment.newInstance() to "ConnectRecommendV3Fragment"

            TYPE_MY_ARTICLE -> {
                MyArticleChildFragment.newInstance(2) to "MyArticleChildFragment"
            }

            TYPE_ADD_LABEL -> {
                AddLabelFragment.newInstance(bundleData) to "AddLabelFragment"
            }

            else -> null
        }
        
        // Each fragment replaces whatever is in the container and is not added to the back stack.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        fragmentInfo?.let { (fragment, tag) ->
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.S3, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.g6

    /**
     * Covers six types. The others, such as TYPE_CONSULT, get an empty title in initView.
     */
    private val titles = mapOf(
        TYPE_USER_INFO to "用户信息",
        TYPE_GROUP to "小组",
        TYPE_AI_CHAT to "AI聊天",
        TYPE_FORTUNE_TODAY to "运势",
        TYPE_MY_ARTICLE to "动态",
        TYPE_ADD_LABEL to "添加标签",
    )

    override fun initView() {
        titleBar?.let {
            it.setBackgroundColor(
                getColorRes(R.color.g)
            )
            it.setTitle(titles[fragmentType] ?: "")
        }
    }

    override fun hasTitleBar(): Boolean {
        // Only the my-article screen asks the base class for a title bar.
        return fragmentType == TYPE_MY_ARTICLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is also passed to the Umeng share API, which needs it to finish flows
        // started from this activity.
        val shareAPI = UMShareAPI.get(this)
        shareAPI.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back always finishes the activity without calling the default handler.
        finish()
    }

}
