/*
 * Runs the screen for writing and publishing a post in one of three modes: short text, long text
 * with a title, or order report. The mode is fixed in initView from intent extras. initView sets
 * the title text and shows or hides views for the mode. initData wires the listeners, dialogs and
 * view-model observers, and a small Compose area adds the tag and deep-read rows. Each edit
 * updates textLength and the submit button. Publishing runs the checks in buildPublishRequest,
 * then passes the request, the mode and the media entity to the view model's uploadAction. Results
 * return through LiveData observers, onActivityResult for camera and topic picks, and an EventBus
 * subscription for labels.
 */
package com.evdavo.whitepeachplanet.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishBusinessTypeEnum
import com.evdavo.whitepeachplanet.databinding.ActivityPublishDynamicBinding
import com.evdavo.whitepeachplanet.dialog.DeepReadDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.ext.setContentWithThemeActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.fragment.AddLabelFragment
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getNavigationBarHeight
import com.evdavo.whitepeachplanet.`fun`.hasNavigationBar
import com.evdavo.whitepeachplanet.`fun`.selectImage
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ContentTeam
import com.evdavo.whitepeachplanet.model.entity.FinishPublishGroupEvent
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.InsertModel
import com.evdavo.whitepeachplanet.model.entity.LabelItemContentEntity
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.Location
import com.evdavo.whitepeachplanet.model.entity.LongTextRecord
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.Subject
import com.evdavo.whitepeachplanet.model.event.UserTagEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.SensitiveUtil
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment
import com.evdavo.whitepeachplanet.view.compose.FlewView
import com.evdavo.whitepeachplanet.viewmodel.PublishViewModel
import com.ypx.imagepicker.bean.ImageItem
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.DebugConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Mode-dependent state lives in businessType, contentTeam, articleId, textLength and
 * cursorPosition. Each intent extra is read lazily on first access and cannot change afterwards,
 * because these are lazy vals.
 */
class PublishDynamicActivity : BaseViewModelActivity<ActivityPublishDynamicBinding, PublishViewModel>() {
    /**
     * Written only in onActivityResult for a camera result, then wrapped in the ImageItem added to
     * the picture list.
     */
    private var imagePath: String? = null
    /**
     * Length of the body text after trimming leading and trailing characters at or below a space.
     * It decides whether the submit button is enabled. Example: a body of two spaces, "hi" and a
     * newline gives 2.
     */
    private var textLength: Int = 0
    /**
     * The JVM accessor names are renamed because the explicit getPendingCount and setPendingCount
     * below would otherwise clash with the getter and setter generated for this property.
     */
    @get:JvmName("pendingCountValue") @set:JvmName("pendingCountValueSet")
    var pendingCount: Int = 0
    /**
     * Body cursor position saved when the topic picker is opened. insertTopicTag uses it whenever
     * input.isInput() is not true.
     */
    private var cursorPosition: Int = 0
    private var voiceFragment: RecordVoiceFragment? = null
    /**
     * Filled from a loaded order article or long-text record. It is copied into request.id only
     * when an order id is present.
     */
    private var articleId: String? = null
    /**
     * Renamed on the JVM so the generated getter does not clash with the explicit
     * getInitialContentTeam below.
     */
    @get:JvmName("initialContentTeamValue")
    private val initialContentTeam by lazy { getSerializableContentTeam() }
    /**
     * Renamed on the JVM so the generated getter does not clash with the explicit getInitialTitle
     * below.
     */
    @get:JvmName("initialTitleValue")
    private val initialTitle by lazy { intent.getStringExtra(EXTRA_PUBLISH_TITLE) }
    private val initialOrderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) }
    /**
     * Reads 0 when the extra is absent, and that value is copied into order requests as is.
     */
    private val initialBuyerUserId by lazy { intent.getLongExtra(EXTRA_BUYER_USER_ID, 0L) }
    private val initialInitGroup by lazy { intent.getBooleanExtra(EXTRA_INIT_GROUP, false) }
    private val initialTopicDefault by lazy { intent.getStringExtra(EXTRA_TOPIC_DEFAULT) }
    /**
     * Taken from the intent in initView. The group picker can replace it and llClose can clear it,
     * and buildPublishRequest attaches it only when it is non-null.
     */
    private var contentTeam: ContentTeam? = null

    /**
     * Holds SHORT_TEXT only until initView assigns resolveBusinessType(). Any code that reads it
     * earlier sees the short-text mode.
     */
    private var businessType: PublishBusinessTypeEnum = PublishBusinessTypeEnum.SHORT_TEXT
    /**
     * Renamed on the JVM to avoid clashing with getInitialMinArticleNumber below.
     */
    @get:JvmName("initialMinArticleNumberValue")
    private val initialMinArticleNumber: Int? by lazy { intent.getIntExtra(EXTRA_MIN_ARTICLE_NUMBER, 0) }
    /**
     * Falls back to the long-article type when no article type was passed.
     */
    private val articleTypeValue by lazy { ArticleTypeEnum.of(intent.getIntExtra(EXTRA_ARTICLE_TYPE, ArticleTypeEnum.APP_LONG_ARTICLE.type)) }
    /**
     * Maps the raw publish type, 0 when absent, through PublishArticleTypeEnum.of.
     * resolveBusinessType then checks it before the article type.
     */
    private val publishArticleTypeValue by lazy {
        PublishArticleTypeEnum.of(
            intent.getIntExtra(EXTRA_PUBLISH_TYPE, 0)
        )
    }

    private fun getSerializableContentTeam(): ContentTeam? {
        // The as? cast yields null when the extra is missing or is not a ContentTeam, so a wrong
        // type never throws here.
        return intent.getSerializableExtra(EXTRA_CONTENT_TEAM) as? ContentTeam
    }

    @Composable
    private fun composeRoot() {
        // Debug builds always show the deep-read row. Other builds show it only when the view
        // model's userFlagState value is true.
        val showDeepRead = if (DebugConstant.isDebug()) {
            true
        } else {
            currentViewModel.userFlagState.value
        }
        Column {
            composeTagList()
            if (showDeepRead) {
                composeDeepReadButton()
            }
        }
    }

    @Composable
    private fun composeDeepReadButton() {
        // The current deepReading value picks the N3 icon for off and M3 for on. The same value is
        // handed to the dialog when the row is tapped.
        val deepRead = currentViewModel.deepReading.value
        val icon = painterResource(
            id = if (!deepRead) {
                R.mipmap.N3
            } else {
                R.mipmap.M3
            }
        )
        // The whole 53dp row is the click target, so tapping the label, the icon or the trailing
        // arrow all open the dialog.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(53.dp)
                .noDoubleClickableModifierWithDefaults { showDeepReadDialog(deepRead) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(painterResource(id = R.mipmap.L3), "",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(top = 2.5.dp)
                )
                Text("深度阅读", modifier = Modifier.padding(
                    start = 10.dp
                ),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp
                )
                Image(icon, "",
                    modifier = Modifier.padding(start = 8.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Image(painterResource(id = R.mipmap.b3), "",
                modifier = Modifier,
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    private fun composeTagList() {
        // An empty list shows a plain prompt. Otherwise each label's value is wrapped in a
        // LabelItemContentEntity with id "0" and drawn by FlewView. Labels change when
        // selectTagCall receives a UserTagEvent.
        val tagList = currentViewModel.labels.value
        Row(
            modifier = Modifier.heightIn(min = 53.dp).noDoubleClickableModifierWithDefaults {
                showAddLabel(tagList)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(id = R.mipmap.l9), "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(top = 2.5.dp)
            )
            if (tagList.isEmpty()) {
                Text("添加标签", modifier = Modifier.padding(
                    start = 10.dp
                ).weight(1f),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp
                )
            } else {
                FlewView(
                    Modifier.padding(horizontal = 10.dp).padding(top = 13.5.dp),
                    tagList.map {
                        Triple(LabelItemContentEntity("0", it.value), false, 0)
                    }.toMutableList(),
                    tagList,
                    false
                )
            }
            Image(painterResource(id = R.mipmap.b3), "",
                modifier = Modifier,
                contentScale = ContentScale.Crop
            )
        }
    }

    private fun showAddLabel(tagList: List<LabelSelectBean>) {
        // Opens the label picker with the labels currently shown, so it can start from the
        // existing selection.
        AddLabelFragment.launch(this, tagList, AddLabelFragment.ADD_LABEL_TYPE)
    }

    private fun showDeepReadDialog(deepRead: Boolean) {
        // The dialog's callback result goes through setDeepReadEnabled, which stores it in the
        // view model's deepReading state.
        DeepReadDialog(deepRead) {
            setDeepReadEnabled(it)
        }.show(supportFragmentManager, "DeepReadDialog")
    }

    private fun setDeepReadEnabled(it: Boolean?) {
        // A null choice from the dialog is stored as false, so deep reading is off unless it was
        // explicitly chosen.
        currentViewModel.deepReading.value = it ?: false
    }

    /**
     * Connects the content view's callbacks to this screen: the add-media button opens the action
     * sheet, and deleting a voice clip hides the bottom panel.
     */
    private fun setupPublishContent() {
        binding?.run {
            publishContent.showSelectCallBack = { showActionSheet() }
            publishContent.onVoiceDelete = { hideBottomContainer() }
            // Picture support is turned off whenever an order id is present.
            publishContent.setPictureSupport(orderIdValue.isNullOrEmpty())
        }
        // A default topic from the intent is inserted once, at setup. The cursor position used is
        // the initial 0 unless the input reports itself active.
        initialTopicDefault?.let(::insertTopicTag)
    }

    private fun setupTagCompose() {
        binding?.run {
            // The Compose content is installed in every mode, but in order mode it draws nothing,
            // so the tag and deep-read rows never appear for order reports.
            cvTag.setContentWithThemeActivity(this@PublishDynamicActivity) {
                if (orderIdValue.isNullOrEmpty()) {
                    composeRoot()
                }
            }
        }
    }

    private fun setupTitleBar() {
        binding?.run {
            // Kept in a local because inside title.run, this refers to the title bar binding,
            // while onPublishClick needs the whole screen binding.
            val publishBinding = this
            title.run {
                imgLeft.visibility = View.GONE
                tvRight.visibility = View.VISIBLE
                tvRight.text = "发布"
                // Starts in the same colors that updateSubmitButton(false) uses. isEnabled is not
                // touched here, only by updateSubmitButton.
                tvRight.setTextColor(this@PublishDynamicActivity.getColor(R.color.a1))
                tvRight.background = ContextCompat.getDrawable(this@PublishDynamicActivity, R.drawable.m0)
                tvRight.setDebouncedClickWithDefaults { onPublishClick(publishBinding, it) }

                llBack.setDebouncedClickWithDefaults {
                    handleBackPress()
                }
            }
        }
    }

    /**
     * Adjusts the views for the mode chosen in initView, so businessType must already be resolved
     * before this runs.
     */
    private fun initByType() {
        binding?.run {
            // In order mode the rich input is disabled and the order's article is requested. The
            // reply reaches onArticleLoaded through the article observer.
            if (businessType.isOrder) {
                input.setEnable(false)
                currentViewModel.getOrderArticle(orderIdValue.toString())
            } else if (articleTypeValue.isShortArticle) {
                llGroup.visibility = View.GONE
                longTextTitleLayout.visibility = View.GONE
            }
            // Runs after the mode branch, so it can show the group row again even in short-text
            // mode. The go arrow appears only when no team was preset.
            if (initialInitGroup) {
                llGroup.visibility = View.VISIBLE
                tvGroup.text = contentTeam?.teamName ?: "请选择小组"
                if (contentTeam == null) {
                    this@PublishDynamicActivity.binding?.ivGroupGo?.visibility = View.VISIBLE
                }
            }
            // The comment toolbar is shown only without an order id. The word counters are the
            // reverse and stay visible only in order mode, which also resets the @ and topic
            // triggers.
            llCommont.root.visibility = if (orderIdValue.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!orderIdValue.isNullOrEmpty()) {
                input.resetAtChar()
                input.resetTopicChar()
            } else {
                wordNumTextView.visibility = View.GONE
                inputWordNumTv.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.l0
    }

    /**
     * Every back path ends in the discard confirmation rather than closing straight away.
     */
    private fun handleBackPress() {
        binding?.input?.hideKeyboard()
        showDiscardDialog()
    }

    private fun showDiscardDialog() {
        DialogUtils.instance.createCommonDialog(
            this,
            "确定取消发布?",
            "取消发布会导致已经编写的内容丢失!",
            "取消",
            "确定"
        ) { onDiscardConfirmed(it) }
    }

    private fun onDiscardConfirmed(it: Boolean) {
        binding?.input?.hideKeyboard()
        finish()
    }

    /**
     * Does nothing for a null or empty topic. Example: the topic "food" becomes the display text
     * "#food#", with the name "food" and length 6, inserted at pos.
     */
    private fun insertTopicTag(topic: String?) {
        if (!TextUtils.isEmpty(topic)) {
            // Uses the live selection while the input reports itself active. Otherwise it uses the
            // cursor saved when the topic picker was opened, since focus has moved by then.
            val pos = if (binding?.input?.isInput() == true) {
                binding?.input?.selectPos!!
            } else {
                this.cursorPosition
            }
            val title: String = "#$topic#"
            binding?.input?.insertTopic(
                InsertModel("#", title, "#00AEE4", 0L, title.replace("#", ""),
                    pos, title.length)
            )
        }
    }

    /**
     * Asks for the user flag, wires listeners and dialogs, then connects observers:
     * publishedArticle, article, submitResult, longTextRecord and saveResult each go to their on…
     * handler below.
     */
    override fun initData() {
        currentViewModel.getUserFlag()
        initListeners()
        setupDialogs()
        currentViewModel.run {
            publishedArticle.observe(this@PublishDynamicActivity) { onPublishSuccess(it) }
            observeLiveData(article) { onArticleLoaded(it) }
            observeLiveData(submitResult) {
                onPublishResult(it)
            }
            observeLiveData(longTextRecord) {
                onLongTextRecordLoaded(it)
            }
            observeLiveData(saveResult) {
                onPublishEnableChanged(it)
            }
        }
    }

    /**
     * The order publish type takes precedence over the article type. Example: an order publish
     * type with a short article type still gives ORDER.
     */
    private fun resolveBusinessType(): PublishBusinessTypeEnum {
        return when {
            publishArticleTypeValue.isOder -> PublishBusinessTypeEnum.ORDER
            articleTypeValue.isShortArticle -> PublishBusinessTypeEnum.SHORT_TEXT
            else -> PublishBusinessTypeEnum.LONG_TEXT
        }
    }

    fun getArticleType(): ArticleTypeEnum = articleTypeValue

    fun getPublishArticleType(): PublishArticleTypeEnum = publishArticleTypeValue

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Returns null when no title was passed in the intent, so onLongTextRecordLoaded then skips
     * generateOrderId. With an order id present, it marks articleType 1 and copies the buyer id.
     */
    private fun buildDraftRequest(): PublishRequest? {
        val mPublishRequest = initialTitle?.let { PublishRequest(it, "", LoginUtils.getUserId().toLong()) }
        if (!TextUtils.isEmpty(orderIdValue)) {
            mPublishRequest?.orderId = orderIdValue
            mPublishRequest?.articleType = 1
            mPublishRequest?.buyerUserId = getBuyerUserId()
        }
        return mPublishRequest
    }

    /**
     * Runs a series of checks, each of which shows a toast and returns null on failure: more than
     * 9 mentions, more than 30 topics, order text over 5000 or under the minimum, sensitive words,
     * and empty content or, for long text, an empty title.
     */
    private fun buildPublishRequest(): PublishRequest? {
        if (binding?.input?.atModelList?.size!! > 9) {
            "@人的数量不能超过9个".showToastWithDefaults()
            return null
        }
        if (binding?.input?.topicModelList?.size!! > 30) {
            "话题的数量不能超过30个".showToastWithDefaults()
            return null
        }
        val length = binding?.input?.length() ?: 0
        var limit = MAX_CONTENT_LENGTH
        if (businessType.isOrder && length > MAX_CONTENT_LENGTH) {
            "订单报告不得超过5000个字".showToastWithDefaults()
            return null
        }
        if (businessType.isOrder) {
            // Example: with a minimum of 300, a 250-character order report is rejected. When the
            // extra was absent the minimum is 0, so this check never fails.
            if (length < (getInitialMinArticleNumber() ?: 0)) {
                "订单报告不得少于${getInitialMinArticleNumber()}个字".showToastWithDefaults()
                return null
            }
        }
        // Spans are refreshed before the rich content is read, so mention positions in the
        // exported HTML match the current text.
        if (binding?.input?.atModelList!!.isNotEmpty()) {
            binding?.input?.refreshSpans()
        }
        val h5richContent = binding?.input?.getH5richContent() ?: ""
        // On a sensitive-word hit, saveResult false goes through onPublishEnableChanged to
        // updateSubmitButton(false). The next body edit enables the button again through
        // afterChangeListener.
        if (!SensitiveUtil.checkTextIsOK(this, (binding?.input?.text ?: "").toString(), false)) {
            "内容包含违规词，请修改后重新提交。".showToastWithDefaults()
            currentViewModel.saveResult.postValue(false)
            return null
        }
        // The title is read in every mode, but it is only required for long text, where it must be
        // non-empty together with the content.
        val title = binding?.longTextTitleEditText?.text?.trim().toString()
        if (businessType.isLongText) {
            if (title.isEmpty() || h5richContent.isEmpty()) {
                "内容和标题不能为空".showToastWithDefaults()
                return null
            }
        } else if (h5richContent.isEmpty()) {
            "内容不能为空".showToastWithDefaults()
            return null
        }
        // The rich body is wrapped in a single paragraph tag. The plain version below is wrapped
        // the same way.
        val content = "<p>$h5richContent</p>"
        val insertModels = ArrayList<InsertModel>()
        insertModels.addAll(binding?.input?.atModelList!!)
        insertModels.addAll(binding?.input?.topicModelList!!)
        if (articleTypeValue.isLongArticle) {
            limit = 100
        }
        for (model in insertModels) {
            if (model.location < limit && model.location + model.length > limit) {
                limit = model.location + model.length
            }
        }
        val normalContent = binding?.input?.getH5richNormal().toString()
        // Mention positions are shifted back by one when above zero. Example: location 5 is sent
        // as 4, while location 0 stays 0.
        val atUsers = binding?.input?.atModelList?.map { model ->
            AtUser(
                model.userId, model.name,
                if (model.location > 0) model.location - 1 else model.location,
                model.length
            )
        }
        val subjects = binding?.input?.topicModelList?.map { model ->
            Subject(model.name, model.location, model.length)
        }
        // Short text is sent as the short-article type. Long text and order reports are both sent
        // as the long-article type.
        val request = PublishRequest(
            atUsers!!, null, content, ArrayList<String>(), null, Location(29.58, 113.41), "武汉市",
            LoginUtils.getNickname(), subjects!!, ArrayList<String>(), 0, title,
            LoginUtils.getUserId().toLong(), "<p>$normalContent</p>", if (businessType.isShortText) ArticleTypeEnum.APP_SHORT_ARTICLE.type else ArticleTypeEnum.APP_LONG_ARTICLE.type
        )
        contentTeam?.let { request.contentTeam = it }
        // For orders, the numeric articleType is set to 1, and the request carries articleId from
        // the loaded article or record, plus the buyer id.
        if (!TextUtils.isEmpty(orderIdValue)) {
            request.orderId = orderIdValue
            request.id = articleId
            request.articleType = 1
            request.buyerUserId = getBuyerUserId()
        }
        return request
    }

    private val orderIdValue: String?
        get() = initialOrderId

    fun getOrderId(): String? = initialOrderId

    fun getTopicDefault(): String? = initialTopicDefault

    /**
     * contentTeam is set first so that initByType can show the team name. businessType is resolved
     * before the title text and the mode-specific setup use it.
     */
    override fun initView() {
        contentTeam = initialContentTeam
        businessType = resolveBusinessType()
        when (businessType) {
            PublishBusinessTypeEnum.LONG_TEXT -> binding?.title?.tvTitle?.text = "发布长文"
            PublishBusinessTypeEnum.ORDER -> binding?.title?.tvTitle?.text = "编写报告"
            PublishBusinessTypeEnum.SHORT_TEXT -> binding?.title?.tvTitle?.text = "发布动态"
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            handleBackPress()
        }
        setupTitleBar()
        initByType()
        setupPublishContent()
        setupTagCompose()
    }

    fun getBuyerUserId(): Long = initialBuyerUserId

    fun getContentTeam(): ContentTeam? = contentTeam

    fun getPendingCount(): Int = pendingCount

    fun setPendingCount(value: Int) {
        pendingCount = value
    }

    fun getArticleId(): String? = articleId

    fun setArticleId(id: String?) {
        articleId = id
    }

    fun isInitialInitGroup(): Boolean = initialInitGroup

    /**
     * Enables the @ and topic buttons and uses the C7/G7 icons when showBody is true. Otherwise it
     * disables them with D7/H7. Focus on the title turns them off and focus on the body turns them
     * on.
     */
    fun updateCommentIcons(showBody: Boolean) {
        binding?.run {
            llCommont.run {
                if (showBody) {
                    ivAt.setImageResource(R.mipmap.C7)
                    ivTalk.setImageResource(R.mipmap.G7)
                    ivAt.isEnabled = true
                    ivTalk.isEnabled = true
                } else {
                    ivAt.setImageResource(R.mipmap.D7)
                    ivTalk.setImageResource(R.mipmap.H7)
                    ivAt.isEnabled = false
                    ivTalk.isEnabled = false
                }
            }
        }
    }

    fun getInitialContentTeam(): ContentTeam? = initialContentTeam

    fun setContentTeam(team: ContentTeam?) {
        contentTeam = team
    }

    override fun hasTitleBar(): Boolean = false

    fun getInitialMinArticleNumber(): Int? = initialMinArticleNumber

    /**
     * Creates both dialogs once and reuses them. Each button of exitDialog hides the keyboard and
     * finishes the activity.
     */
    private fun setupDialogs() {
        exitDialog = DialogUtils.instance.showTwoButtonDialog(
            R.layout.r2,
            this,
            object : DialogUtils.SimpleCallback {
                override fun onConfirm() {
                    binding?.input?.hideKeyboard()
                    finish()
                }

                override fun onCancel() {
                    binding?.input?.hideKeyboard()
                    finish()
                }
            }
        )
        binding?.run {
            // Choice 0 asks for camera permission and then opens the camera. Any other choice asks
            // for the two storage permissions and then opens the album picker.
            actionSheetDialog = DialogUtils.instance.showStringActionSheet(
                this@PublishDynamicActivity,
                Constants.cameraOptions,
                object : DialogUtils.onActionSheetClick {
                    override fun onItemClick(position: Int) {
                        if (position == 0) {
                            requestPermissionsThen(arrayOf(Manifest.permission.CAMERA)) {
                                captureFromCamera(this@PublishDynamicActivity)
                            }
                        } else {
                            requestPermissionsThen(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )) { pickFromAlbum(this@run, this@PublishDynamicActivity) }
                        }
                    }
                }
            )
        }

        // Registered on every global layout pass of the content view, so adjustForKeyboard keeps
        // rlAll's bottom margin in step with the keyboard.
        val contentView = findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver
            .addOnGlobalLayoutListener { adjustForKeyboard(contentView, this) }
    }

    private fun captureFromCamera(activity: PublishDynamicActivity) {
        // The returned Uri is kept so onActivityResult can resolve the photo path when a result
        // arrives with Constants.requestCode.
        activity.cameraUri = PictureUtil.getInstance.launchCamera(activity)
    }

    private fun pickFromAlbum(binding: ActivityPublishDynamicBinding, activity: PublishDynamicActivity) {
        val selectedCount = binding.publishContent.mPicture.count { item ->
            !item.path.isNullOrEmpty()
        }
        // Only items with a non-empty path count toward the limit, so the empty add slot is excluded;
        // at 9 or more the picker is not opened.
        if (selectedCount < 9) {
            // Passes the current selection, the limit 9, the drag helper and the adapter, and
            // whether the mode is short text. The picked items are handed to setSelectedItems.
            selectImage(
                activity, binding.publishContent.getSelectPictures(), 9,
                binding.publishContent.picItemTouchHelperCallback!!, binding.publishContent.pictureChooseAdapter!!,
                activity.initialTitleIsShort
            ) { binding.publishContent.setSelectedItems(it) }
        } else {
            "图片最多只能选择9张".showToastWithDefaults()
        }
    }

    /**
     * True only when businessType is SHORT_TEXT. It is evaluated on each access, so it follows
     * later setBusinessType calls.
     */
    private val initialTitleIsShort
        get() = businessType.isShortText


    fun getBusinessType(): PublishBusinessTypeEnum = businessType

    fun setBusinessType(it: PublishBusinessTypeEnum) {
        businessType = it
    }

    fun getVoiceFragment(): RecordVoiceFragment? = voiceFragment

    fun setVoiceFragment(fragment: RecordVoiceFragment?) {
        voiceFragment = fragment
    }

    fun getCursorPosition(): Int = cursorPosition

    fun setCursorPosition(value: Int) {
        cursorPosition = value
    }

    fun getInitialTitle(): String? = initialTitle

    /**
     * Enabled uses white text on T0. Disabled uses a1 on m0. isEnabled is set last, so the look
     * and the clickability always change together.
     */
    fun updateSubmitButton(enabled: Boolean) {
        binding?.run {
            title.tvRight.run {
                if (enabled) {
                    setTextColor(Color.WHITE)
                    background = getDrawableRes(R.drawable.T0)
                } else {
                    setTextColor(getColorRes(R.color.a1))
                    background = getDrawableRes(R.drawable.m0)
                }
                isEnabled = enabled
            }
        }
    }

    fun showGroupPicker() {
        // The chosen group comes back through onGroupSelected.
        DialogUtils.instance.showTeamSelectDialog(supportFragmentManager) { onGroupSelected(it) }
    }

    private var actionSheetDialog: Dialog? = null

    private var exitDialog: Dialog? = null

    fun showActionSheet() {
        // Does nothing if setupDialogs has not yet created the sheet.
        actionSheetDialog?.show()
    }

    /**
     * A null article is ignored. Otherwise the loading indicator is dismissed,
     * FinishPublishGroupEvent(true) is posted on the default EventBus, and the screen finishes.
     */
    fun onPublishSuccess(article: ArticleResponse.Article?) {
        if (article != null) {
            dismissLoading()
            "成功".showToastWithDefaults()
            EventBus.getDefault().post(FinishPublishGroupEvent(true))
            finish()
        }
    }

    /**
     * Fills the title and body from an order's existing article and focuses the body. The id is
     * stored so the later publish updates that article through request.id.
     */
    fun onArticleLoaded(article: ArticleResponse.Article?) {
        binding?.longTextTitleEditText?.setText(article?.title)
        binding?.input?.setText(article?.normalContent)
        binding?.input?.requestFocus()
        articleId = article?.id
    }

    fun onGroupSelected(item: Group) {
        binding?.llClose?.visibility = View.VISIBLE
        binding?.tvGroup?.text = item.name
        // Only the team id and name are known from the picked Group. The other two ContentTeam
        // fields are left null.
        contentTeam = ContentTeam(item.teamId, item.name, null, null)
    }

    fun onPublishResult(it: Boolean?) {
        // Only an explicit true closes the screen. False or null leave it open for another try.
        if (it == true) {
            "成功".showToastWithDefaults()
            binding?.input?.hideKeyboard()
            finish()
        }
    }

    /**
     * A null record starts draft creation, which happens only if buildDraftRequest returns a
     * request. Otherwise tags are stripped from the saved body. Example: "<p>a</p><p>b</p>"
     * becomes "a", a newline, "b" and a newline.
     */
    fun onLongTextRecordLoaded(record: LongTextRecord?) {
        if (record == null) {
            buildDraftRequest()?.run {
                binding?.input?.hideKeyboard()
                currentViewModel.generateOrderId(this)
            }
        } else {
            binding?.longTextTitleEditText?.setText(record.title)
            binding?.input?.setText(
                record.content.replace("<p>", "").replace("</p>", "\n")
                    .replace("<br>", "").replace("</br>", "\n")
            )
            articleId = record.id
        }
    }

    /**
     * True recomputes the state from the current text: long input needs a non-blank title and
     * textLength above 0. Any other value is passed straight to updateSubmitButton.
     */
    fun onPublishEnableChanged(result: Boolean?) {
        if (result == true) {
            binding?.run {
                val enable = if (businessType.isLongInput) {
                    longTextTitleEditText.text.toString().trim { it <= ' ' }.isNotEmpty() && textLength > 0
                } else {
                    textLength > 0
                }
                updateSubmitButton(enable)
            }
        } else {
            updateSubmitButton(result!!)
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult", "ClickableViewAccessibility")
    private fun initListeners() {
        // Without a binding none of the listeners are attached.
        val binding = this.binding ?: return
        binding.run {
            // Both limits are 5000 today, so the counter reads "n/5000" in either mode. The
            // input's own limit is always MAX_CONTENT_LENGTH.
            val maxInputLength = if (businessType.isLongInput) MAX_LONG_TEXT_LENGTH else MAX_CONTENT_LENGTH
            inputWordNumTv.text = "0/$MAX_CONTENT_LENGTH"
            input.limitNum = MAX_CONTENT_LENGTH
            // Runs after each body change: it refreshes the counter, recomputes textLength, and
            // enables submit when the body is non-blank and, for long input, the title is too.
            input.afterChangeListener = {
                inputWordNumTv.text = "${input.length()}/$maxInputLength"
                val inputContentText = it.toString()
                textLength = inputContentText.trim { c -> c <= ' ' }.length
                val enabled = if (businessType.isLongInput) {
                    val title = longTextTitleEditText.text.toString()
                    title.trim { c -> c <= ' ' }.isNotEmpty() && textLength > 0
                } else {
                    textLength > 0
                }
                updateSubmitButton(enabled)
            }
            wordNumTextView.text = "0/40"

            // The length filter caps the title at 40. The second filter drops a whole inserted
            // chunk if it contains a space or newline. Example: pasting "ab c" inserts nothing.
            longTextTitleEditText.filters = arrayOf(InputFilter.LengthFilter(MAX_TITLE_LENGTH), InputFilter { source, start, end, _, _, _ ->
                for (i in start until end) {
                    val c = source[i]
                    if (c == ' ' || c == '\n') return@InputFilter ""
                }
                null
            })
            // Example: a 12-character title shows "12/40".
            longTextTitleEditText.doOnTextChanged { _, _, _, _ ->
                this@PublishDynamicActivity.binding?.wordNumTextView?.text =
                    "${longTextTitleEditText.length()}/$MAX_TITLE_LENGTH"
            }
            longTextTitleEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val enabled = if (businessType.isLongInput) {
                        longTextTitleEditText.text.toString().trim { it <= ' ' }.isNotEmpty() && textLength > 0
                    } else {
                        textLength > 0
                    }
                    // Title edits reach the submit button through saveResult, which the observer
                    // in initData hands to onPublishEnableChanged(true).
                    currentViewModel.saveResult.postValue(true)
                }
            })
            llCommont.run {
                // Closes the voice panel and the keyboard before opening the media action sheet.
                ivImage.setDebouncedClickWithDefaults {
                    bottomContainerView.visibility = View.GONE
                    input.hideKeyboard()
                    this@PublishDynamicActivity.showActionSheet()
                }

                ivAt.setDebouncedClickWithDefaults {
                    bottomContainerView.visibility = View.GONE
                    input.hideKeyboard()
                    // Opens the contact picker for adding an @ mention to the body.
                    input.showContactsDialog(false)
                }

                ivTalk.setDebouncedClickWithDefaults {
                    bottomContainerView.visibility = View.GONE
                    // The cursor is saved before the keyboard closes and HotTopicActivity opens.
                    // The picked topic returns via REQUEST_CODE_TOPIC and is inserted at this
                    // saved position.
                    input.setInput(false)
                    cursorPosition = input.selectionStart
                    Log.i("dev", "光标:selectPos:$cursorPosition")
                    HotTopicActivity.start(this@PublishDynamicActivity, true)
                    input.hideKeyboard()
                }

                ivVote.setDebouncedClickWithDefaults {
                    "此功能尚未开发".showToastWithDefaults()
                }

                ivVoice.setDebouncedClickWithDefaults {
                    input.hideKeyboard()
                    // Toggles the bottom panel: it opens the recorder when hidden and simply hides
                    // it when visible.
                    if (bottomContainerView.visibility != View.VISIBLE) {
                        // The recorder fragment is created once, with a max_length argument of
                        // 300, and reused on later taps.
                        if (voiceFragment == null) {
                            val fragment = RecordVoiceFragment.newInstance()
                            val bundle = Bundle()
                            bundle.putInt("max_length", 300)
                            fragment.arguments = bundle
                            fragment.setClickListener(PublishDynamicVoiceListener(this@PublishDynamicActivity.binding!!, this@PublishDynamicActivity, fragment))
                            voiceFragment = fragment
                        }
                        // The fragment is placed and the panel shown 100 ms later, after the
                        // keyboard hide call above.
                        bottomContainerView.postDelayed({
                            supportFragmentManager.beginTransaction().replace(bottomContainerView.id, voiceFragment!!).commit()
                            bottomContainerView.visibility = View.VISIBLE
                        }, 100)
                    } else {
                        bottomContainerView.visibility = View.GONE
                    }
                }

                ivAstrolabe.setDebouncedClickWithDefaults {
                    "此功能尚未开发".showToastWithDefaults()
                }
            }

            rlContent.setDebouncedClickWithDefaults {
                // Tapping the content area hides the bottom panel only while no recording is in
                // progress.
                if (!publishContent.voiceRecorder.isRecording()) {
                    this@PublishDynamicActivity.binding?.bottomContainerView?.visibility = View.GONE
                }
            }
            // Long text starts with the keyboard on the title field, other modes on the body.
            if (businessType.isLongText) {
                longTextTitleEditText.showKeyboard()
            } else {
                input.showKeyboard()
            }
            llGroup.setDebouncedClickWithDefaults {
                // A team passed in the intent locks the group. Taps do nothing, so it cannot be
                // changed or reopened here.
                if (initialContentTeam != null) {
                    return@setDebouncedClickWithDefaults
                }
                input.hideKeyboard()
                it.postDelayed({
                    showGroupPicker()
                }, 100)
            }
            llClose.setDebouncedClickWithDefaults {
                // Clears the chosen team so no contentTeam is attached to the next request.
                llClose.visibility = View.GONE
                tvGroup.text = "选择小组"
                contentTeam = null
            }
            longTextTitleEditText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    updateCommentIcons(false)
                }
            }
            // Body focus re-enables the mention and topic buttons. Any focus change also closes an
            // open bottom panel.
            input.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    updateCommentIcons(true)
                }
                if (bottomContainerView.visibility == View.VISIBLE) {
                    bottomContainerView.visibility = View.GONE
                }
            }
            input.setOnTouchListener { v, event ->

                if (input.canScrollVertically(1) || input.canScrollVertically(-1)) {
                    // 输入框可以滚动时，禁止父视图拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // The parent may intercept again once the finger lifts, so later gestures
                    // outside the scroll work normally.
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // 返回 false 使得事件能够被下一个视图处理
                false
            }

            input.setDebouncedClickWithDefaults {
                if (bottomContainerView.visibility == View.VISIBLE) {
                    bottomContainerView.visibility = View.GONE
                }
            }
            // Long text starts with the title focused, so the mention and topic buttons begin
            // disabled there.
            updateCommentIcons(!businessType.isLongText)
        }
    }

    fun getTextLength(): Int = textLength

    fun setTextLength(value: Int) {
        textLength = value
    }

    private fun onPublishClick(binding: ActivityPublishDynamicBinding, it: View) {
        // A blank body returns silently, without a toast.
        if (this.binding?.input?.text.toString().trim().isEmpty()) {
            return
        }

        // The media entity is read from the content view before the request is built. If any check
        // in buildPublishRequest fails, nothing is uploaded.
        val uploadEntity = binding.publishContent.getUploadEntity()
        val mPublishRequest = buildPublishRequest() ?: return
        this.binding?.input?.hideKeyboard()
        currentViewModel.uploadAction(this@PublishDynamicActivity, mPublishRequest, businessType, uploadEntity)
    }

    private fun hideBottomContainer() {
        binding?.bottomContainerView?.visibility = View.GONE
    }

    private fun adjustForKeyboard(rootView: View, activity: PublishDynamicActivity) {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)

        val screenHeight = rootView.rootView.height
        val barHeight = getNavigationBarHeight(activity)
        val navbar = hasNavigationBar(activity)
        // Example: a screen of 2400, a visible bottom of 1500 and a 120 navigation bar give 900 −
        // 120 = 780. With no keyboard, 120 − 120 = 0.
        var keyboardHeight = screenHeight - visibleFrame.bottom
        if (keyboardHeight > 0 && navbar) {
            keyboardHeight -= barHeight
        }
        // rlAll must sit inside a LinearLayout. Any other parent's params make this cast throw,
        // and so does a missing binding. This runs on every global layout pass; params are set
        // only when the margin changes, as setting them asks for another layout pass.
        val layoutParams = activity.binding?.rlAll?.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.bottomMargin == keyboardHeight) return
        layoutParams.bottomMargin = keyboardHeight
        activity.binding?.rlAll?.layoutParams = layoutParams
    }

    private var cameraUri: Uri? = null


    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results for any request code are ignored.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == Constants.requestCode) {
            imagePath = "$cameraUri"
            imagePath = if ("$imagePath".startsWith("content")) {
                PictureUtil.getInstance.getRealPathFromUri(this, cameraUri!!)
            } else if (imagePath!!.startsWith("file:///")) {
                imagePath!!.substring(7, imagePath!!.length)
            } else {
                data!!.data.toString()
            }

            val imageItem = ImageItem().apply { setPath(imagePath) }
            val publishContent = binding?.publishContent ?: return
            // While a video is attached, the photo is not added and the video is cleared instead.
            if (publishContent.getUploadEntity().isVideo) {
                publishContent.clearVideo()
                return
            }

            val pictures = publishContent.mPicture
            // A trailing item whose path is null is treated as the empty add slot and is replaced
            // by the new photo. With no such slot, the photo is appended.
            if (pictures.isNotEmpty() && pictures[pictures.size - 1].path == null) {
                pictures.removeAt(pictures.size - 1)
                pictures.add(imageItem)
            } else {
                pictures.add(imageItem)
            }
            // A new empty add slot is appended only below 9 items. Example: 8 photos plus a slot
            // becomes 9 photos and no slot.
            if (pictures.size < 9) {
                pictures.add(ImageItem())
            }
            // The drag helper's count is kept equal to the list size before the adapter redraws.
            publishContent.picItemTouchHelperCallback?.itemCount = pictures.size
            publishContent.pictureChooseAdapter?.notifyDataSetChanged()
        } else if (requestCode == REQUEST_CODE_TOPIC) {
            // Inserts the topic returned by the topic picker at the position saved before it
            // opened.
            insertTopicTag(data?.getStringExtra("topic"))
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        binding?.input?.hideKeyboard()
        // Both branches end in the same discard confirmation, since handleBackPress also calls
        // showDiscardDialog.
        if (binding?.publishContent?.getUploadEntity()?.isVideo == true) {
            showDiscardDialog()
        } else {
            handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The content view releases its resources after the base class teardown.
        binding?.publishContent?.releaseResources()
    }

    override fun onPause() {
        super.onPause()
        // Voice playback stops whenever the screen leaves the foreground.
        binding?.publishContent?.stopVoicePlayback()
    }

    @Subscribe
    fun selectTagCall(event: UserTagEvent) {
        // Labels chosen elsewhere arrive as a UserTagEvent and replace the labels the tag row
        // draws. Delivery relies on isEventBusEnabled returning true.
        currentViewModel.setLabels(event.selectList)
    }


    companion object {
        /**
         * The title cap, used by the title filter and its counter.
         */
        const val MAX_TITLE_LENGTH = 40
        /**
         * Used as the body input limit, the order report maximum and the counter denominator.
         */
        const val MAX_CONTENT_LENGTH = 5000
        const val MAX_LONG_TEXT_LENGTH = 5000 // 长文上限字数设为5000
        const val EXTRA_ARTICLE_TYPE = "articleType"
        const val EXTRA_PUBLISH_TYPE = "publishType"
        const val EXTRA_PUBLISH_TITLE = "publish_title"
        const val EXTRA_ORDER_ID = "publish_order_id"
        const val EXTRA_CONTENT_TEAM = "publish_content_team"
        const val EXTRA_INIT_GROUP = "publish_init_group"
        const val EXTRA_BUYER_USER_ID = "publish_buyer_userid"
        const val EXTRA_TOPIC_DEFAULT = "publish_topic_default"
        const val EXTRA_MIN_ARTICLE_NUMBER = "publish_min_article_number"
        val TYPE_ONE = 1
        /**
         * Matched in onActivityResult to read the "topic" extra.
         */
        val REQUEST_CODE_TOPIC = 2

        /**
         * Stores every argument under the EXTRA keys, which the lazy properties read back once
         * each. Null title, order id, team or topic arrive as null.
         */
        fun createIntent(
            context: Context, articleType: Int,
            publishType: Int, title: String? = null,
            orderId: String? = null,
            contentTeam: ContentTeam? = null,
            initGroup: Boolean = false,
            buyerUserId: Long = 0, defaultTopic: String? = null,
            minArticleNumber: Int? = null
        ): Intent {
            return Intent(context, PublishDynamicActivity::class.java)
                .putExtra(EXTRA_ARTICLE_TYPE, articleType)
                .putExtra(EXTRA_PUBLISH_TYPE, publishType)
                .putExtra(EXTRA_PUBLISH_TITLE, title)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_CONTENT_TEAM, contentTeam)
                .putExtra(EXTRA_INIT_GROUP, initGroup)
                .putExtra(EXTRA_BUYER_USER_ID, buyerUserId)
                .putExtra(EXTRA_TOPIC_DEFAULT, defaultTopic)
                .putExtra(EXTRA_MIN_ARTICLE_NUMBER, minArticleNumber)
        }

        /**
         * Has no minArticleNumber parameter, so intents started here leave it at its null default.
         */
        @JvmStatic
        fun launch(
            context: Context, articleType: Int,
            publishType: Int, title: String? = null,
            orderId: String? = null,
            contentTeam: ContentTeam? = null,
            initGroup: Boolean = false,
            buyerUserId: Long = 0, defaultTopic: String? = null
        ) {
            context.startActivity(
                createIntent(context, articleType, publishType,
                    title, orderId, contentTeam, initGroup, buyerUserId, defaultTopic)
            )
        }
    }
}
