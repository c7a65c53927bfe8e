/*
 * Edits a user's profile introduction: a text of at most 70 characters, an optional voice clip and
 * up to 10 tags taken from a recommended list or typed in. A User passed in the Intent fills the
 * text, audio and chosen tags, and recommended tags from the view model are marked when already
 * chosen. Saving first asks the view model to check the text for blocked words; only a negative
 * result submits, and a successful submit closes the screen. Edits post true to the view model's
 * loading value, which enables saving and makes leaving ask for confirmation.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.IntroductTagAdapter
import com.evdavo.whitepeachplanet.databinding.ActivityIntroductionBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPx
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.hideKeyboardThen
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getNavigationBarHeight
import com.evdavo.whitepeachplanet.`fun`.hasNavigationBar
import com.evdavo.whitepeachplanet.`fun`.recordTooShortTip
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.enums.IntroduceKeyBordEnum
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment
import com.evdavo.whitepeachplanet.viewmodel.IntroductionViewModel
import com.evdavo.whitepeachplanet.viewmodel.PublishViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import java.io.Serializable

/**
 * Also acts as the global layout listener of the content view; it registers itself in setupViews
 * and unregisters in onDestroy.
 */
class IntroductionActivity : BaseViewModelActivity<ActivityIntroductionBinding, IntroductionViewModel>(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Read once, on first access to user; gives null when the extra is missing or is not a User.
     */
    private val userLazy = lazy { loadUserFromIntent() }

    private lateinit var rootView: View

    private val user: User? by userLazy
    //存储:录音长度
    private var voiceIndex = 0
    /**
     * Built the first time the recorder opens and reused afterwards, together with the listener
     * set then.
     */
    private var voiceFragment: RecordVoiceFragment? = null

    //标签相关
    private var sysTagAdapter: IntroductTagAdapter = IntroductTagAdapter(arrayListOf())
    /**
     * Chosen tags, followed by one trailing "+ 自定义标签" entry; new tags go in at index 0 so that
     * entry stays last, and counts subtract 1 for it.
     */
    private var customTagAdapter: IntroductTagAdapter = IntroductTagAdapter(arrayListOf())

    override fun getLayoutResId() = R.layout.M

    /**
     * Mirrors the save button's enabled state; onBackPressed asks before discarding while it is
     * true.
     */
    private var hasContent = false


    companion object {
        const val EXTRA_USER_BEAN = "UserIntroductionBean"

        @JvmStatic
        fun launch(context: Context, user: User,) {
            val intent = Intent(context, IntroductionActivity::class.java)
                .putExtra(EXTRA_USER_BEAN, user as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Last state given to switchKeyboardPage; onGlobalLayout reads it to decide whether a closing
     * keyboard resets the bar.
     */
    private var keyboardPage: IntroduceKeyBordEnum = IntroduceKeyBordEnum.PAGE_DEFAULT

    private var publishViewModel = PublishViewModel()

    private fun loadUserFromIntent(): User? {
        val serializableExtra: Serializable? = intent.getSerializableExtra(EXTRA_USER_BEAN)
        return serializableExtra as? User
    }

    /**
     * Existing tags are filled in before recommendations are requested, so they are already in
     * customTagAdapter when the recommended list is marked.
     */
    override fun initData() {
        bindViewModel(getViewModel())
        fillExistingData()
        getViewModel().recommendList()
        // Result of the blocked-word check started by the save button: false goes on to submit,
        // true only shows a toast.
        observeLiveData(getViewModel().blacklistResult) { isBlacklisted ->
            if (!isBlacklisted) {
                // Without an upload entity nothing is submitted and no message is shown.
                val uploadEntity = getBinding()?.publishContent?.getUploadEntity()
                if (uploadEntity != null) {
                    getBinding()?.etRich?.hideKeyboard()
                    // Checked chosen tags are split by name: those matching a tag in the
                    // recommended list shown at save time go as system tags, the rest as custom
                    // tags.
                    val (sysTags, customTags) = customTagAdapter.data.filter { it.isCheck() }.map { it.name }.partition { name -> sysTagAdapter.data.any { it.name == name } }
                    getViewModel().submit(this, getBinding()?.etRich?.text.toString(), uploadEntity, sysTags, customTags)
                }
            } else {
                showToast("输入内容违规，请修改后重试")
            }
        }

    }

    private fun bindViewModel(viewModel: IntroductionViewModel) {
        observeLiveData(viewModel.introductionList) { data ->
            data?.forEach {
                // Recommended tags that are currently in the chosen tag list are marked selected
                // before the list is shown.
                if (customTagAdapter.data.any { c -> c.localType == 2 && c.name == it.name }) {
                    it.localType = 1
                }
            }
            sysTagAdapter.setList(data)
        }
        // The loading value works as a change flag here: true enables the save button, only while
        // the binding exists, and false disables it.
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading) {
                if (getBinding() != null) {
                    setSaveEnabled(isLoading)
                }
            } else {
                setSaveEnabled(isLoading)
            }
        }
        // Only an explicit true closes the screen; false or null leaves it open.
        observeLiveData(viewModel.submitSuccess) { isSuccess ->
            if (isSuccess == true) {
                showToast("保存成功")
                getBinding()?.let { binding ->
                    binding.etRich.hideKeyboard()
                }
                finish()
            }
        }
    }

    override fun initView() {
        // Starts disabled; later enabling comes from edits through loading or the text watcher.
        setSaveEnabled(false)
        setupViews()
        getBinding()?.let { binding ->
            setupTagLists(binding)
        }
    }

    private fun setupTagLists(binding: ActivityIntroductionBinding) {
        // Both tag lists wrap their items left to right into as many rows as needed.
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvRecommendTag.layoutManager = layoutManager
        binding.rvRecommendTag.adapter = sysTagAdapter
        sysTagAdapter.setOnItemClickListener(createSysTagClickListener())

        val layoutManager1 = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvCustomeTag.layoutManager = layoutManager1
        binding.rvCustomeTag.adapter = customTagAdapter
        // Added once as the trailing entry, the only one built with last argument 3; a click on it
        // opens the custom tag dialog.
        customTagAdapter.addData(IntroductionBean(1, "", "999", 1, "+ 自定义标签", 1, 3))
        customTagAdapter.setOnItemClickListener(createCustomTagClickListener())
    }

    private fun createCustomTagClickListener() = OnItemClickListener { adapter, view, position ->
        if (position == adapter.data.size - 1) {
            if (customTagAdapter.data.size > 10) {
                showToast("标签最多只能选择10个")
                return@OnItemClickListener
            } //输入自定义标签弹框
            DialogUtils.instance.showCreateGroupDialog(this@IntroductionActivity, 10, "输入自定义标签", "请输入自定义标签内容", "", "自定义标签内容不能为空", object : DialogUtils.onCommentListener {
                override fun onCommentSubmit(comment: String) {
                    // A name equal to any chosen or recommended tag, compared exactly, is
                    // rejected; the trailing entry's label is in the chosen list and counts too.
                    if (!TextUtils.isEmpty(comment)) { //检验是否存在标签列表
                        var isExist = false
                        customTagAdapter.data.forEach { r ->
                            if (comment == r.name) {
                                isExist = true
                            }
                        }
                        sysTagAdapter.data.forEach { r ->
                            if (comment == r.name) {
                                isExist = true
                            }
                        }
                        if (isExist) {
                            showToast("不可输入重复标签。")
                            return
                        } //创建新的自定义标签
                        // Built with last argument 2 like other chosen entries and put at index 0
                        // so the trailing entry stays last; posting true then enables saving.
                        customTagAdapter.addData(0, IntroductionBean(1, "", "999", 1, comment, 1, 2))
                        refreshTagCountHint()
                        getViewModel().loading.postValue(true)
                    }
                }
            })
        } else { //  已经选中的自定义标签，点击直接取消
            // Any other position is a chosen tag: it is cleared, recommended tags with the same
            // name are unchecked, then it is removed.
            with(customTagAdapter.data[position]) {
                localType = 0
            }
            //取消推荐标签中的选中标签
            sysTagAdapter.data.forEach { r ->
                if (customTagAdapter.data[position].name == r.name) {
                    r.localType = 0
                }
            }
            // Removal comes after the name lookup above, which reads the entry through position.
            customTagAdapter.data.removeAt(position)
            // Both lists are fully refreshed because positions shift and recommended checkmarks
            // may change.
            customTagAdapter.notifyDataSetChanged()
            refreshTagCountHint()
            sysTagAdapter.notifyDataSetChanged()
            getViewModel().loading.postValue(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        titleBar?.apply {
            this.setTitle("编辑简介")
            // Saving only starts the blocked-word check; submit happens in the blacklistResult
            // observer.
            this.setRightText("保存") {
                getViewModel().isExistBlacklistedWord(getBinding()?.etRich?.text.toString())
            }
            this.setLeftOnclickListener { onBackPressed() }
        }
        getBinding()?.let { binding ->
            binding.publishContent.initialize()
            // Requests a fresh recommended list; its observer marks chosen tags again.
            binding.ivRefresh.setDebouncedClickWithDefaults {
                getViewModel().recommendList()
            }
            binding.etRich.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every change, typed or set in code, goes through updateTextCount.
                    updateTextCount(binding, s)
                }
            })

            // 设置点击事件
            binding.ivVoice.setDebouncedClickWithDefaults {
                showVoiceInput(binding)
            }
            // Deleting the voice clip hides its view and line and counts as an edit.
            binding.publishContent.onVoiceDelete = {
                binding.viewInputLine.isVisible = false
                binding.publishContent.isVisible = false
                getViewModel().loading.postValue(true)
            }
            // 设置键盘按钮点击事件
            binding.ivKeyboard.setDebouncedClickWithDefaults {
                // With the keyboard shown, the bar offers the voice icon and the recorder
                // container is hidden.
                binding.etRich.showKeyboard()
                switchKeyboardPage(IntroduceKeyBordEnum.PAGE_VOICE)
                binding.bottomContainerView.isVisible = false
            }
        }
        // Kept for measuring in onGlobalLayout and for unregistering in onDestroy.
        rootView = findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        switchKeyboardPage(IntroduceKeyBordEnum.PAGE_DEFAULT)
    }

    /**
     * With unsaved edits a confirm dialog decides; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (hasContent) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showDiscardDialog() {
        DialogUtils.instance.showConfirmDialog(
            this,
            "确定取消编辑?",
            "取消编辑会导致已经编写的内容丢失!",
            "取消",
            "确定"
        ) {
            // Runs on confirm; the keyboard is hidden before the screen closes.
            getBinding()?.etRich?.hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // rootView is assigned in setupViews, so the listener removed here is the one registered
        // there.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        getBinding()?.let { binding ->
            binding.publishContent?.releaseResources()
        }
    }

//region GlobalLayoutListener - 键盘显示/隐藏监听
    private var lastKeyboardHeight = -1

    /**
     * Infers the keyboard height from the gap below the visible frame; lastKeyboardHeight starts
     * at -1, so the first pass with a gap of 0 or more applies the margin. Example: root height
     * 2400, visible bottom 1500 and navigation bar 120 give 900 - 120 = 780, above 2400 × 0.15 =
     * 360, so the keyboard counts as open.
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = (rootView.getRootView().getHeight())
        var navigationBarHeight = getNavigationBarHeight(this)
        var hasNavigationBar = hasNavigationBar(this)
        // 屏幕真实高度减去可见区域高度 = 键盘高度（加上导航栏高度）
        var heightDifference = screenHeight - rect.bottom
        // Only a positive gap loses the navigation bar height, so a gap made of the bar alone
        // becomes 0.
        if (heightDifference > 0 && hasNavigationBar)
            heightDifference -= navigationBarHeight
        // 只有当键盘高度发生变化时才执行UI更新
        if (heightDifference != lastKeyboardHeight) {
            // 键盘高度变化显著时才进行状态切换
            if (heightDifference > screenHeight * 0.15) { // 假设键盘高度至少占屏幕15%
                // 键盘弹出
                switchKeyboardPage(IntroduceKeyBordEnum.PAGE_VOICE)
                if (getBinding() != null) {
                    getBinding()?.bottomContainerView?.isVisible = false
                }
            } else if (keyboardPage == IntroduceKeyBordEnum.PAGE_VOICE) {
                // 键盘收起 - 回退到默认状态
                switchKeyboardPage(IntroduceKeyBordEnum.PAGE_DEFAULT)
            }
            // Stored so equal later passes do nothing. A closing keyboard resets only PAGE_VOICE;
            // PAGE_KEYBOARD, set before the keyboard is hidden to open the recorder, is kept so
            // the bar stays visible.
            lastKeyboardHeight = heightDifference
        // 更新主布局的底部边距
        val layoutParams: LinearLayout.LayoutParams =
            getBinding()?.clMain?.getLayoutParams() as LinearLayout.LayoutParams
        // The margin is set only when the height changed: setting layout params triggers another
        // layout, which would otherwise call this again without end.
        layoutParams.bottomMargin = heightDifference
        // The bottom margin equals the gap, lifting the main layout above the keyboard and back to
        // 0 when it closes; the cast above needs clMain's parent to be a LinearLayout.
        getBinding()?.clMain?.setLayoutParams(layoutParams)
        }
    }

    /**
     * Voice playback stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (getBinding() != null) {
            getBinding()?.publishContent?.stopVoicePlayback()
        }
    }

    /**
     * 填充现有用户数据
     */
    private fun fillExistingData() {
        // Needs the binding and a User extra; otherwise nothing is filled.
        getBinding()?.let { binding ->
            user?.let { user ->
                if (user.audio != null) {
                    // With audio present the voice view and its line are shown and bound to it.
                    binding.viewInputLine.setVisible(true)
                    binding.publishContent.setVisible(true)
                    binding.publishContent?.bindVoiceAudio(user.audio)
                }
                binding.etRich?.setText(user.introduction)
                // 设置标签
                setupExistingTags(user)
                // setText above fires the text watcher, which enables saving; disabling again
                // means prefilled data alone does not count as an edit.
                setSaveEnabled(false)
            }
        }
    }

    /**
     * 设置现有标签数据
     */
    private fun setupExistingTags(user: User) {
        // Custom tags come first, then system tags, all built as chosen entries with last argument
        // 2, and the block goes in at index 0 so the trailing entry stays last.
        val introductionBeans = ArrayList<IntroductionBean>()
        user.customTags?.forEach {
            val introduce = IntroductionBean(1, "", "999", 1, it, 1, 2)
            introductionBeans.add(introduce)
        }
        user.sysTags?.forEach {
            val introduce = IntroductionBean(1, "", "999", 1, it, 1, 2)
            introductionBeans.add(introduce)
        }
        customTagAdapter.addData(0, introductionBeans)
        refreshTagCountHint()
    }

    /**
     * 刷新标签数量提示
     */
    private fun refreshTagCountHint() {
        // Entry count minus the trailing entry. Example: 3 chosen tags give 4 entries, 7 remaining
        // and the text "还可以添加7个标签(3/10)".
        val remainingCount = 10 - (customTagAdapter.data.size - 1)
        val tagHint = "还可以添加${remainingCount}个标签(${customTagAdapter.data.size - 1}/10)"
        getBinding()?.let { binding ->
            binding.tvNum?.let { tvNum ->
                val builderHit = SpannableString(tagHint)
                // The span starts after the five-character prefix and covers the digits of the
                // remaining count: 7 covers 5 to 6, 10 covers 5 to 7.
                builderHit.setSpan(ForegroundColorSpan(Color.parseColor("#02D772")),
                    5,
                    5 + remainingCount.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvNum.text = builderHit
            }
        }
    }

    /**
     * 设置保存按钮状态（只有在内容发生变化时才启用）
     */
    private fun setSaveEnabled(enabled: Boolean) {
        // Without a title bar nothing changes, hasContent included.
        titleBar?.let { titleBar ->
            val saveButton = titleBar.rightTextView
            saveButton?.apply {
                setTextColor(
                    if (enabled) Color.WHITE
                    else getColorRes(R.color.a1)
                )
                // Enabled and disabled states swap text color and background together.
                background = if (enabled) getDrawableRes(R.drawable.T0)
                else getDrawableRes(R.drawable.m0)
                // 左右内边距 14dp，上下内边距 4dp
                textSize = 14f
                setPadding(
                    /* left = */ dpToPx(14, context), /* top = */ dpToPx(4, context), /* right = */ dpToPx(14, context), /* bottom = */ dpToPx(4, context)
                )
                isEnabled = enabled
                // Also drives the discard prompt in onBackPressed.
                hasContent = enabled
            }
        }
    }

    /**
     * 切换键盘状态
     */
    private fun switchKeyboardPage(newState: IntroduceKeyBordEnum) {
        // Recorded first so onGlobalLayout sees the current state.
        keyboardPage = newState
        // PAGE_DEFAULT hides the bar; PAGE_VOICE, used while the keyboard is up, offers the voice
        // button; PAGE_KEYBOARD, used while the recorder is shown, offers the keyboard button.
        when (newState) {
            IntroduceKeyBordEnum.PAGE_DEFAULT -> { // 默认状态
                getBinding()?.llSwich?.setVisible(false)
            }
            IntroduceKeyBordEnum.PAGE_VOICE -> { // 语音状态
                getBinding()?.llSwich?.setVisible(true)
                getBinding()?.ivVoice?.setVisible(true)
                getBinding()?.ivKeyboard?.setVisible(false)
            }
            IntroduceKeyBordEnum.PAGE_KEYBOARD -> { // 键盘状态
                getBinding()?.llSwich?.setVisible(true)
                getBinding()?.ivVoice?.setVisible(false)
                getBinding()?.ivKeyboard?.setVisible(true)
            }
        }
    }

    /**
     * 显示语音录音器
     */
    private fun showVoiceInput(binding: ActivityIntroductionBinding) {
        // Set before hiding the keyboard: the layout pass that follows resets only PAGE_VOICE, so
        // the bar stays with the keyboard icon.
        switchKeyboardPage(IntroduceKeyBordEnum.PAGE_KEYBOARD)
        // The recorder is shown in the block given to hideKeyboardThen, not at once.
        binding.etRich.hideKeyboardThen {
            showVoiceRecorder(binding)
        }
    }

    private fun showVoiceRecorder(binding: ActivityIntroductionBinding) {
        // 初始化语音录音Fragment
        if (voiceFragment == null) {
            val fragment = RecordVoiceFragment.newInstance()
            val bundle = Bundle()
            bundle.putInt("max_length", 300)
            fragment.arguments = bundle
            // The listener captures the binding from the first call and stays with the reused
            // fragment.
            fragment.setClickListener(object : RecordVoiceFragment.VoiceClickListener {
                // A new recording stops playback, routes level values to the fragment and clears
                // the previous clip.
                override fun onRecordStarted() {
                    binding.publishContent.stopVoicePlayback()
                    //录音时显示声波
                    binding.publishContent.setDbListener { db -> fragment.updateDb(db) }
                    binding.publishContent.clearMedia()
                    binding.viewInputLine.setVisible(false)
                }

                override fun onRecordFinished(state: Int, actualTime: Int) {
                    when (state) {
                        // A saved or timed-out recording becomes the clip: the change flag is set
                        // and actualTime is kept in voiceIndex for setVoice.
                        RecordVoiceFragment.SAVE, RecordVoiceFragment.TIMEOUT -> {
                            getViewModel().loading.postValue(true)
                            binding.publishContent.setVisible(true)
                            //记录录制时长
                            voiceIndex = actualTime
                            binding.publishContent.setRecording(false)
                            binding.publishContent.setVoice(voiceIndex)
                        }
                        // Cancel, too short and error call setRecording(true) and do not set the
                        // change flag.
                        RecordVoiceFragment.CANCEL -> {
                            binding.publishContent.setRecording(true)
                        }
                        RecordVoiceFragment.TOO_SHORT -> {
                            binding.publishContent.setRecording(true)
                            recordTooShortTip()
                        }
                        RecordVoiceFragment.ERROR -> {
                            binding.publishContent.setRecording(true)
                        }
                    } //隐藏语音录制器Fragment
                    // Every outcome closes the recorder container and shows the input line again.
                    getBinding()?.bottomContainerView?.isVisible = false
                    binding.viewInputLine.setVisible(true)
                }
            })
            voiceFragment = fragment
        } //显示语音录制器Fragment
        // Replaces whatever the container holds on each call, then shows the container.
        supportFragmentManager.beginTransaction().replace(R.id.f0, voiceFragment!!).commit()
        binding.bottomContainerView.isVisible = true
    }

    /**
     * 更新文本计数
     */
    private fun updateTextCount(binding: ActivityIntroductionBinding, s: Editable?) {
        // Counts the trimmed length, so leading and trailing spaces are not counted.
        var textSize = 0
        if (null != s) { // 统计去除首尾空白后的字数
            textSize = s.toString().trim().length
        } // 启用保存按钮
        // Any text change, including the setText below, enables saving.
        setSaveEnabled(true)
        var hint: String
        // Example: pasting 80 characters keeps the first 70 of the trimmed text and puts the
        // cursor at 70; that setText runs the watcher again, which takes the else branch with 70.
        if (textSize > 70) { // 更新文本内容
            val trimmedText = s.toString().trim().substring(0, 70)
            binding.etRich.setText(trimmedText)
            binding.etRich.setSelection(70)
            hint = "70/70"
            binding.tvNumHint.text = hint
        } else {
            hint = "$textSize/70"
            binding.tvNumHint.text = hint
        }
    }

//region 标签相关方法
    private fun createSysTagClickListener() = OnItemClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
        val sysTag = adapter.data[position] as IntroductionBean
        // With up to 9 chosen tags (10 entries with the trailing one) a recommended tag toggles
        // either way; at 10 chosen only unchecking is allowed. Example: 9 chosen gives size 10,
        // and checking makes the tenth.
        if (customTagAdapter.data.size <= 10) {  //标签选中逻辑
            // The toggled value is stored before the branch below reads isCheck().
            sysTag.localType = sysTag.toggle()
            adapter.notifyItemChanged(position)  //标签取消选中逻辑
            if (!sysTag.isCheck()) { //从customTag 中移除
                // Unchecking removes the first chosen entry with the same name.
                val removeSysTag = customTagAdapter.data.withIndex().find { sysTag.name == it.value.name }
                if (null != removeSysTag) {
                    customTagAdapter.removeAt(removeSysTag.index)
                }
            } else {
                // Checking adds a copy marked 2 at index 0, keeping the recommended item separate
                // and the trailing entry last.
                val sysTagCopy = sysTag.copy()
                sysTagCopy.localType = 2
                customTagAdapter.addData(0, sysTagCopy)
            }
            refreshTagCountHint()
            getViewModel().loading.postValue(true)
        } else {  // 最多选择10个标签
            // At the limit a checked tag can still be unchecked; the change flag and count hint
            // update only when a matching chosen entry is found.
            if (sysTag.isCheck()) {
                sysTag.localType = 0
                adapter.notifyItemChanged(position)
                val removeSysTag = customTagAdapter.data.withIndex().find { sysTag.name == it.value.name }
                if (null != removeSysTag) {
                    customTagAdapter.removeAt(removeSysTag.index)
                    getViewModel().loading.postValue(true)
                    refreshTagCountHint()
                }
            } else {
                showToast("标签最多只能选择10个")
            }
        }
    }
//endregion
}
