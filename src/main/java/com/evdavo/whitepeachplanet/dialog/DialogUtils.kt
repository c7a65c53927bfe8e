/*
 * Builds and shows the app's dialogs, popups and action sheets from one shared DialogUtils object,
 * reached through the companion's instance or getInstance(). Most methods start from one of two
 * window helpers: createOnShowDialog gives a full-width dialog pinned to the bottom, and
 * createLayoutDialog gives a full-width centered one. The method then looks up views by id in the
 * inflated layout, fills them from its arguments, and wires debounced click listeners that dismiss
 * the dialog and invoke the caller's callback. Builder assembles a bottom list dialog around a
 * caller-supplied RecyclerView adapter. Other methods show a DialogFragment or picker through a
 * FragmentManager or through the current FragmentActivity from Utils, and the astrology dialogs
 * read and update the shared lists and maps held by AstrologyViewUtil.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeDignityAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeSkinAdapter
import com.evdavo.whitepeachplanet.adapter.CommentStarAdapter
import com.evdavo.whitepeachplanet.adapter.DialogAstrolabeTimeAdapter
import com.evdavo.whitepeachplanet.adapter.DialogPhaseAdapter
import com.evdavo.whitepeachplanet.adapter.SimpleTextDialogAdapter
import com.evdavo.whitepeachplanet.adapter.SimpleTextDialogAdapter2
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setDebouncedClickListener
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.ManagerExitGroup
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.formatDateDot
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getScreenHeight
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.EvaluateRequest
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.NumberRangeInputFilter
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.CustomAddressPicker
import com.evdavo.whitepeachplanet.view.CustomTimePicker
import com.hjq.base.action.HandlerAction
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * Implements HandlerAction so that createOnShowDialog can call postDelayed on this object. The
 * class itself declares no fields, so the single companion instance can serve every caller.
 */
class DialogUtils : HandlerAction {

    /**
     * In this file it receives the trimmed, non-blank text from showCreateGroupDialog's confirm
     * button.
     */
    fun interface onCommentListener { fun onCommentSubmit(content: String) }

    interface onReplyListener { fun onReply(content: String, isMain: String, commentBean: ChildReply, reviewType: Int, atList: List<AtUser>) }

    /**
     * Receives a zero-based position for list and sheet taps, the fixed codes 1 to 4 from
     * showAstrolabeOptionDialog, or a skin item's name value.
     */
    fun interface onActionSheetClick { fun onItemClick(index: Int) }

    /**
     * Callback pair used by Builder, showTwoButtonDialog, showListDialog and showGridDialog. Which
     * button reaches which method is decided by each of those methods, and showGridDialog only
     * ever calls onConfirm.
     */
    interface SimpleCallback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {

        /**
         * JvmName renames the property getter to instanceValue(), so it does not clash on the JVM
         * with the explicit getInstance() below. Both return the same object.
         */
        @get:JvmName("instanceValue")
        val instance: DialogUtils = SingletonHolder.instance
        fun getInstance(): DialogUtils = instance

        val DEFAULT_COUNT: Int = 3
    }

    /**
     * Collects settings for a bottom sheet that has a title, two text buttons and a vertical list.
     * Nothing is inflated until build(), so the setters can be called in any order, and each one
     * returns the builder for chaining.
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var leftText: String? = null
        private var rightText: String? = null
        /**
         * When true it overrides title: the title view is set to GONE and any title text is
         * ignored.
         */
        private var hideTitle = false
        /**
         * A value of 0 means the layout's own color is kept; build() only calls setTextColor for
         * non-zero values, and rightTextColor follows the same rule.
         */
        private var leftTextColor = 0
        private var rightTextColor = 0
        private var callback: SimpleCallback? = null
        /**
         * Public, so it can be assigned without withAdapter. build() attaches whatever is stored
         * here, including null.
         */
        var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        /**
         * Assigned by build() to the list inside the newly inflated dialog. It is null before the
         * first build, and each later build replaces it.
         */
        var recyclerView: RecyclerView? = null
        /**
         * Applied only when non-null. In that case build() casts adapter to BaseQuickAdapter, so
         * any other adapter type throws ClassCastException.
         */
        var itemClickListener: OnItemClickListener? = null
        /**
         * build() uses this one flag for both back-key cancelling and outside-touch cancelling.
         */
        private var cancelable = true
        /**
         * When false, the left button becomes INVISIBLE rather than GONE, so it keeps its space in
         * the row.
         */
        private var leftVisible = true
        /**
         * Chooses the dialog theme in build(): R.style.p when true, R.style.q when false.
         */
        private var defaultStyle = true

        fun setDefaultStyle(defaultStyle: Boolean): Builder {
            this.defaultStyle = defaultStyle
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setLeftText(leftText: String?): Builder {
            this.leftText = leftText
            return this
        }

        fun setRightText(rightText: String?): Builder {
            this.rightText = rightText
            return this
        }

        fun setLeftVisible(leftVisible: Boolean): Builder {
            this.leftVisible = leftVisible
            return this
        }

        fun setHideTitle(hideTitle: Boolean): Builder {
            this.hideTitle = hideTitle
            return this
        }

        fun setLeftTextColor(leftTextColor: Int): Builder {
            this.leftTextColor = leftTextColor
            return this
        }

        fun setRightTextColor(rightTextColor: Int): Builder {
            this.rightTextColor = rightTextColor
            return this
        }

        fun setCallback(callback: SimpleCallback?): Builder {
            this.callback = callback
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Builder {
            this.adapter = adapter
            return this
        }

        fun withItemClickListener(listener: OnItemClickListener): Builder {
            this.itemClickListener = listener
            return this
        }

        /**
         * Every call creates a fresh Dialog and returns it without showing it, so the caller must
         * call show(). The window setup (full width, wrap height, bottom gravity, R.style.d
         * animations) matches createOnShowDialog, except that no show listener is added.
         */
        fun build(): Dialog {
            val dialog = if (defaultStyle) Dialog(context, R.style.p) else Dialog(context, R.style.q)
            dialog.setContentView(R.layout.u2)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            val window = dialog.window!!
            window.setWindowAnimations(R.style.d)

            // The attributes are edited and then assigned back, because the assignment is what
            // makes the window apply the new width, height and gravity.
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp

            // The ji title view is hidden when hideTitle is true. Otherwise its text is replaced
            // only when title is non-empty, so a null or empty title keeps the layout's default
            // text.
            val heightTv = dialog.findViewById<View>(R.id.ji) as TextView

            if (hideTitle) {
                heightTv.visibility = View.GONE
            } else if (!TextUtils.isEmpty(title)) {
                heightTv.text = title
            }

            val leftColor = dialog.findViewById<View>(R.id.p0) as TextView
            // Null or empty button texts leave the layout's default labels in place.
            if (!TextUtils.isEmpty(leftText)) {
                leftColor.text = leftText
            }

            if (leftTextColor != 0) {
                leftColor.setTextColor(leftTextColor)
            }

            val rightColor = dialog.findViewById<View>(R.id.o0) as TextView
            if (!TextUtils.isEmpty(rightText)) {
                rightColor.text = rightText
            }
            if (rightTextColor != 0) {
                rightColor.setTextColor(rightTextColor)
            }

            // Both buttons share one rule keyed on the tapped view's id. The p0 view dismisses and
            // then calls onConfirm; any other view dismisses and then calls onCancel. As a result
            // the left (p0) button ends in onConfirm and the right (o0) button ends in onCancel.
            leftColor.setDebouncedClickListener { v: View ->
                if (v.id == R.id.p0) {
                    dialog.dismiss()
                    if (callback != null) callback!!.onConfirm()
                } else {
                    dialog.dismiss()
                    if (callback != null) callback!!.onCancel()
                }
            }
            rightColor.setDebouncedClickListener { v: View ->
                if (v.id == R.id.p0) {
                    dialog.dismiss()
                    if (callback != null) callback!!.onConfirm()
                } else {
                    dialog.dismiss()
                    if (callback != null) callback!!.onCancel()
                }
            }
            if (leftVisible) {
                leftColor.visibility = View.VISIBLE
            } else {
                leftColor.visibility = View.INVISIBLE
            }

            // The list is looked up again in every build(). Its vertical LinearLayoutManager is
            // set before the adapter is attached.
            recyclerView = dialog.findViewById<View>(R.id.Oe) as RecyclerView
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            recyclerView?.adapter = adapter
            // Item clicks are delivered only through BaseQuickAdapter's listener, so this cast
            // needs such an adapter whenever a listener was supplied.
            itemClickListener?.let {
                (adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(it)
            }

            return dialog
        }
    }

    /**
     * Holds the single DialogUtils, which is created when this object is first accessed through
     * the companion's instance property.
     */
    object SingletonHolder {
        val instance = DialogUtils()
    }

    // 星盘时间选择弹窗，显示在锚点上方
    fun showAstrolabeTimePop(context: Context, anchorView: View, selectIndex: Int, mBgClickListener: ((Boolean) -> Unit)?, simpleCallback: onActionSheetClick): PopupWindow {
        // Inflates the popup, fills a two-column grid from the shared AstrologyViewUtil.timeList,
        // and places the popup above anchorView. Selection state lives on the shared list items.
        // selectIndex must be a valid index of timeList, or the indexing below throws.
        val contentView = LayoutInflater.from(context).inflate(R.layout.L1, null)
        val mRvTime = contentView.findViewById<RecyclerView>(R.id.Oe)
        mRvTime.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every item is cleared first so that only selectIndex ends up selected, because the same
        // list objects are reused on every call.
        AstrologyViewUtil.timeList.forEach {
            it.isSelected = false
        }
        AstrologyViewUtil.timeList[selectIndex].isSelected = true
        val timeAdapter = DialogAstrolabeTimeAdapter(AstrologyViewUtil.timeList)
        // The tapped position is reported before the popup is dismissed. The dismiss listener,
        // which removes the dimming view or reports false, therefore runs after the caller already
        // has the choice.
        timeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                simpleCallback.onItemClick(position)
                popupWindow.dismiss()
            }
        })
        mRvTime.adapter = timeAdapter

        // 计算位置
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // showAsDropDown puts the popup's top at the anchor's bottom. Shifting up by the anchor
        // height plus the popup height places it directly above the anchor, and x centres it
        // horizontally. For example, an anchor of 200x80 and a popup of 300x400 give x = 100 - 150
        // = -50 and y = -(80 + 400) = -480.
        val y = -(anchorHeight + popupHeight)
        val x = anchorWidth / 2 - popupWidth / 2

        // A non-null background drawable, together with isOutsideTouchable, lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true

        // 未传入背景回调时，在页面上盖一层灰色背景
        var grayBackground: View? = null
        // With no background callback, context must be an Activity or this cast throws. A
        // half-transparent View filling the activity's content root is then added to dim the page.
        if (mBgClickListener == null) {
            val activity = context as Activity
            val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            grayBackground = View(context).apply {
                setBackgroundColor(Color.parseColor("#80000000"))
            }
            rootView.addView(grayBackground, ViewGroup.LayoutParams(-1, -1))
        }

        // With a callback, the caller handles dimming itself: it receives true here when the popup
        // opens and false when it is dismissed.
        mBgClickListener?.let {
            it.invoke(true)
        }

        // Undoes whichever branch ran above. It either removes the added view from the same
        // content root or reports false to the callback.
        popupWindow.setOnDismissListener {
            if (mBgClickListener == null) {
                val activity = context as Activity
                val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                grayBackground?.let { rootView.removeView(it) }
            } else {
                mBgClickListener.invoke(false)
            }
        }

        popupWindow.showAsDropDown(anchorView, x, y)

        return popupWindow
    }

    /**
     * Passes a null background callback, so the dimming-view path runs and context has to be an
     * Activity.
     */
    fun showTimePopupSimple(context: Context, anchorView: View, selectIndex: Int, simpleCallback: onActionSheetClick) {
        showAstrolabeTimePop(context, anchorView, selectIndex, null, simpleCallback)
    }

    /**
     * Returns the bottom dialog without showing it, so the caller must call show(). The p0 view
     * dismisses and calls onConfirm; the o0 view dismisses and calls onCancel.
     */
    fun showTwoButtonDialog(@LayoutRes contentViewID: Int, context: Context, callback: SimpleCallback?): Dialog {
        val dialog = createOnShowDialog(contentViewID, context)
        val tvCancel = dialog.findViewById<View>(R.id.p0) as TextView
        val tvSure = dialog.findViewById<View>(R.id.o0) as TextView

        tvCancel.setDebouncedClick {
            dialog.dismiss()
            callback?.onConfirm()
        }
        tvSure.setDebouncedClick {
            dialog.dismiss()
            callback?.onCancel()
        }
        return dialog
    }

    /**
     * Centered dialog that is shown right away. The bl view only closes it; the cl view closes it
     * and then runs successCallback.
     */
    fun showFinishDialog(context: Context, successCallback: () -> Unit): Dialog {
        val finishDialog = createLayoutDialog(R.layout.c2, context)

        finishDialog.findViewById<View>(R.id.bl).setDebouncedClick {
            finishDialog.dismiss()
        }
        finishDialog.findViewById<View>(R.id.cl).setDebouncedClick {  // 完成
            finishDialog.dismiss()
            successCallback.invoke()
        }
        finishDialog.show()
        return finishDialog
    }

    /**
     * The parameter named context is a FragmentManager here. The fragment is shown through it
     * under the tag ReportExampleDialog, and its click handler forwards to callClick, which does
     * nothing by default.
     */
    fun showReportExampleDialog(context: FragmentManager, titleStr: String, contentStr: String, callClick: () -> Unit = {}): DialogFragment {
        val reportExampleDialog = ReportExampleDialog(titleStr, contentStr) {
            callClick.invoke()
        }
        reportExampleDialog.show(context, "ReportExampleDialog")
        return reportExampleDialog
    }

    // 创建群聊输入弹窗
    fun showCreateGroupDialog(context: Context, maxLength: Int, title: String, hint: String, inputStr: String, emptyStr: String, listener: onCommentListener): Dialog {
        // Bottom input dialog with a length-limited field and a live character counter. The
        // LengthFilter is installed before setText, so a prefilled inputStr longer than maxLength
        // is cut down. For example, with maxLength 20, a 25-character inputStr shows 20 characters
        // and a counter of 20/20.
        val dialog = createOnShowDialog(R.layout.f2, context)

        dialog.findViewById<View>(R.id.Wj).setDebouncedClick {
            dialog.dismiss()
        }

        val tvSure = dialog.findViewById<TextView>(R.id.pp)
        val tvTitle = dialog.findViewById<TextView>(R.id.ji)
        val contentInput = dialog.findViewById<EditText>(R.id.a5)
        val tvCount = dialog.findViewById<TextView>(R.id.zn)
        contentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        contentInput.hint = hint
        tvTitle.text = title
        if (TextUtils.isEmpty(inputStr))
            tvCount.text = "0/${maxLength}"
        else {
            contentInput.setText(inputStr)
            tvCount.text = "${contentInput.text.length}/${maxLength}"
        }

        // Blank or whitespace-only input shows emptyStr as a toast and leaves the dialog open.
        // Otherwise the trimmed text is passed on, the keyboard is hidden, and then the dialog
        // closes.
        tvSure.setDebouncedClick {
            if (TextUtils.isEmpty(contentInput.text.toString().trim())) {
                showToast(emptyStr)
            } else {
                listener.onCommentSubmit(contentInput.text.toString().trim())
                contentInput.hideKeyboard()
                dialog.dismiss()
            }
        }
        // Updates the counter after every edit. It counts raw characters, so spaces are counted
        // even though submit trims them.
        contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tvCount.text = "${s?.length ?: 0}/${maxLength}"
            }
        })
        // The keyboard is requested only after show(), once the dialog's window and field are
        // attached.
        dialog.show()
        contentInput.showKeyboard()

        return dialog
    }

    // 底部弹出的 Dialog，显示 200ms 后回调
    fun createOnShowDialog(@LayoutRes contentViewID: Int, context: Context, mCallClick: (() -> Unit)? = null): Dialog {
        // Builds a cancelable, full-width dialog pinned to the bottom, with R.style.d window
        // animations, and returns it without showing it. Most of the bottom sheets in this class
        // start here.
        val dialog = Dialog(context, R.style.p)
        dialog.setContentView(contentViewID)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window!!
        window.setWindowAnimations(R.style.d)

        // 修改弹窗显示完成的监听
        dialog.setOnShowListener {
            // postDelayed comes from HandlerAction. mCallClick runs 200 ms after every show of
            // this dialog, including a later re-show of the same object, and nothing runs when
            // mCallClick is null.
            postDelayed({ mCallClick?.invoke() }, 200L)
        }

        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        return dialog
    }

    /**
     * Centered dialog for one team join request. auditStatus 0 shows the h9 row and hides g9.
     * Status 1 shows g9 with its layout defaults. Status 2 shows g9 restyled with a different
     * background, icon, 已拒绝 text and color. Any other value leaves both rows as the layout
     * declares them.
     */
    fun showTeamApplyDialog(context: Context, item: TeamInfo, sureItemClick: () -> Unit, cancelItemClick: () -> Unit): Dialog {
        val showDialog = createLayoutDialog(R.layout.Y1, context)
        val nickName = showDialog.findViewById<TextView>(R.id.ln)
        val applyApply = showDialog.findViewById<TextView>(R.id.Ik)
        val applyTime = showDialog.findViewById<TextView>(R.id.zp)
        val tvSure = showDialog.findViewById<TextView>(R.id.pp)
        val tvCancel = showDialog.findViewById<TextView>(R.id.Wj)
        val tvState = showDialog.findViewById<TextView>(R.id.Aj)
        val ivAvatar = showDialog.findViewById<ImageView>(R.id.D6)
        val ivSex = showDialog.findViewById<ImageView>(R.id.L7)
        val ivState = showDialog.findViewById<ImageView>(R.id.G5)
        val llState = showDialog.findViewById<LinearLayout>(R.id.g9)
        val llOperation = showDialog.findViewById<LinearLayout>(R.id.h9)

        showDialog.findViewById<View>(R.id.X5).setDebouncedClick {
            showDialog.dismiss()
        }
        // 设置申请人信息
        nickName.text = item.applyUser?.nickname
        applyTime.text = item.createTime
        // 申请人性别
        val sex = item.applyUser?.sex == GenderEnums.FEMALE.value
        ivSex.setImageResource(if (sex) R.mipmap.t9 else R.mipmap.s9)
        // 设置头像
        val avatarUrl = item.applyUser?.avatar
        // Coil loads the avatar asynchronously into ivAvatar with 8 px rounded corners. The
        // request is tied to the avatar view's context.
        val imgLoader = Coil.imageLoader(ivAvatar.context)
        val request = ImageRequest.Builder(ivAvatar.context)
            .data(avatarUrl)
            .target(ivAvatar)
            .apply {
                transformations(RoundedCornersTransformation(8.0f)) // 圆角
            }
            .build()
        imgLoader.enqueue(request)

        // The content line is hidden when applyContent is null or empty. In the null case its text
        // is still set to an empty string.
        applyApply.visibility = if (item.applyContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        applyApply.text = item.applyContent ?: ""

        tvSure.setDebouncedClick {
            showDialog.dismiss()
            sureItemClick.invoke()
        }

        tvCancel.setDebouncedClick {
            showDialog.dismiss()
            cancelItemClick.invoke()
        }
        when (item.auditStatus) {

            0 -> {
                llOperation.visibility = View.VISIBLE
                llState.visibility = View.GONE
            }
            1 -> {
                llOperation.visibility = View.GONE
                llState.visibility = View.VISIBLE
            }
            2 -> {
                llOperation.visibility = View.GONE
                llState.visibility = View.VISIBLE
                llState.setBackgroundResource(evdavo.taobaibai.base.R.drawable.g)
                ivState.setImageResource(R.mipmap.T8)
                tvState.text = "已拒绝"
                tvState.setTextColor(getColorRes(R.color.c0))
            }
        }
        showDialog.show()
        return showDialog
    }

    /**
     * Centered dialog that is shown right away, with title in ji and an optional content line that
     * is hidden when content is empty. Wj only closes the dialog; pp closes it and then calls
     * listener.onSuccess().
     */
    fun createConfirmDialog(
        context: Context,
        title: String,
        content: String = "",
        listener: SuccessCallback
    ): Dialog {
        val showDialog = createLayoutDialog(R.layout.h2, context)
        val tvContent = showDialog.findViewById<TextView>(R.id.Ik)
        val tvTwo = showDialog.findViewById<TextView>(R.id.pp)
        showDialog.findViewById<TextView>(R.id.ji).text = title

        tvContent.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
        tvContent.text = content
        showDialog.findViewById<View>(R.id.Wj).setDebouncedClick {
            showDialog.dismiss()
        }
        tvTwo.setDebouncedClick {
            showDialog.dismiss()
            listener.onSuccess()
        }
        showDialog.show()
        return showDialog
    }

    // 确认弹窗
    fun showConfirmDialog(context: Context, content: String, sureCallback: () -> Unit) {
        // The Ik view shows the content and also acts as the confirm control: tapping it dismisses
        // the dialog and runs sureCallback. B0 only dismisses. Nothing is returned, so the caller
        // cannot close the dialog itself.
        val showDialog = createOnShowDialog(R.layout.K2, context)
        val tvOne = showDialog.findViewById<TextView>(R.id.B0)
        val tvTwo = showDialog.findViewById<TextView>(R.id.Ik)
        tvTwo.text = content
        tvOne.setDebouncedClick {
            showDialog.dismiss()
        }
        tvTwo.setDebouncedClick {
            showDialog.dismiss()
            sureCallback.invoke()
        }
        showDialog.show()
    }

    // 确认弹窗（标题、说明与两个按钮的文字），点确定后回调 true
    fun showConfirmDialog(context: Context, title: String, desc: String = "", cancelTxt: String, okTxt: String, callback: (Boolean) -> Unit) =
        showConfirmDialog(context, title, message = desc, cancelText = cancelTxt, sureText = okTxt, sureTask = callback)

    // 同上；取消（按钮或返回键）时回调 cancelTask，isCancelableOnTouchOutside 为 false 时点外部不关闭
    fun showConfirmDialog(context: Context, title: String, message: String = "", cancelText: String, sureText: String,
                          isCancelableOnTouchOutside: Boolean = true, cancelTask: () -> Unit = {}, sureTask: (Boolean) -> Unit) {
        // Title and message share the single Ik view, joined by a newline. An empty message shows
        // the title alone. For example, title Delete? with message Cannot undo shows two lines.
        val showDialog = createOnShowDialog(R.layout.g2, context)
        showDialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        // Wj calls cancel() rather than dismiss(), so cancelTask runs for the button, the back key
        // and, when allowed, an outside touch alike. The confirm path uses dismiss(), which does
        // not trigger cancelTask.
        showDialog.setOnCancelListener { cancelTask() }
        showDialog.findViewById<TextView>(R.id.Ik).text = if (message.isEmpty()) title else "$title\n$message"
        showDialog.findViewById<TextView>(R.id.Wj).text = cancelText
        showDialog.findViewById<TextView>(R.id.pp).text = sureText
        showDialog.findViewById<View>(R.id.Wj).setDebouncedClick {
            showDialog.cancel()
        }
        showDialog.findViewById<View>(R.id.pp).setDebouncedClick {
            showDialog.dismiss()
            // sureTask only ever receives true from this dialog.
            sureTask(true)
        }
        showDialog.show()
    }

    // 确认弹窗（含弹窗标题）
    fun createTitleOnShowDialog(
        context: Context,
        title: String,
        content: String,
        sureCallback: () -> Unit
    ) {
        // Follows the same wiring as the content-only showConfirmDialog, with an added Gp title.
        // Ik shows content and acts as confirm, and B0 only closes.
        val showDialog = createOnShowDialog(R.layout.J2, context)

        val tvTitle = showDialog.findViewById<TextView>(R.id.Gp)
        val tvOne = showDialog.findViewById<TextView>(R.id.B0)
        val tvTwo = showDialog.findViewById<TextView>(R.id.Ik)
        tvTitle.text = title
        tvTwo.text = content
        tvOne.setDebouncedClick {
            showDialog.dismiss()
        }
        tvTwo.setDebouncedClick {
            showDialog.dismiss()
            sureCallback.invoke()
        }
        showDialog.show()
    }

    /**
     * context must be non-null or the !! throws. It builds and shows a Builder sheet with default
     * settings and no item listener.
     */
    fun showListDialog(context: Context?, title: String?, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, callback: SimpleCallback?) {
        Builder(context!!).setTitle(title).setCallback(callback).withAdapter(adapter).build().show()
    }

    // 列表弹窗，隐藏左侧按钮
    fun createListDialog(context: Context?, title: String?, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, listener: OnItemClickListener): Dialog {
        // Hides the left button, which still keeps its space, and routes item clicks to listener,
        // so adapter must be a BaseQuickAdapter. The returned dialog is already showing.
        val showDialog = Builder(context!!)
            .setTitle(title)
            .withItemClickListener(listener)
            .setLeftVisible(false)
            .withAdapter(adapter)
            .build()
        showDialog.show()
        return showDialog
    }

    fun createTextDialog(context: Context, text: String): Dialog {
        // Uses the platform's default dialog theme with no title bar, a transparent window
        // background and centered gravity. It can be cancelled by the back key or an outside
        // touch.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.m2)

        val textView = dialog.findViewById<TextView>(R.id.Kh)
        textView.text = text

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        // The window size is set after show(), on the shown window, so that both dimensions wrap
        // the text content.
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    // 通用 Dialog
    fun createCommonDialog(
        context: Context,
        title: String? = null,
        content: String? = null,
        cancelText: String? = null,
        okText: String? = null,
        showTag: Boolean = true,
        cancelableTag: Boolean = true,
        cancelCallback: (() -> Unit)? = null,
        okCallback: ((Boolean) -> Unit)? = null // 确认时回调 true
    ): Dialog {
        // CommonDialog receives the ok handler when it is constructed, and okCallback only ever
        // gets true from it. Each null argument leaves CommonDialog's own default for that field.
        // cancelableTag controls back-key and outside-touch cancelling together, and showTag false
        // returns the dialog unshown for the caller to show later.
        val dialog = CommonDialog(context) {
            okCallback?.invoke(true)
        }

        title?.let {
            dialog.title = it
        }
        content?.let {
            dialog.content = it
        }
        cancelText?.let {
            dialog.cancelText = it
        }
        okText?.let {
            dialog.okText = it
        }
        cancelCallback?.let {
            dialog.cancelCallback = it
        }
        dialog.setCancelable(cancelableTag)
        dialog.setCanceledOnTouchOutside(cancelableTag)

        // 显示对话框
        if (showTag) dialog.show()

        return dialog
    }

    /**
     * The fragment is shown only when Utils finds a current FragmentActivity. Otherwise it is
     * still returned, but unshown. maxSelectCount defaults to 9.
     */
    fun showContactsSelectDialog(maxSelectCount: Int = 9, callBack: (List<HxUserInfo>) -> Unit): ContactsSelectDialog {
        val dialog = ContactsSelectDialog(maxSelectCount, callBack)
        Utils.getCurrentFragmentActivity()?.let {
            dialog.show(it.supportFragmentManager, "ContactsSelectDialog")
        }
        return dialog
    }

    /**
     * Constructs, shows and returns the reply dialog. The callback is handed to the dialog as is
     * and receives a list of AtUser and a String.
     */
    fun showMessageReplyDialog(context: Context, hint: String, callback: (List<AtUser>, String) -> Unit): MessageReplyDialog {
        val dialog = MessageReplyDialog(context, hint, callback)
        dialog.show()
        return dialog
    }

    /**
     * Bottom options sheet with two two-choice pairs and a seven-column skin grid. contenTag true
     * preselects co, false preselects gk; isPlatesView360 true preselects qp, false preselects dk.
     * Each tap reports a fixed code (gk 1, co 2, dk 3, qp 4) and then closes the sheet.
     */
    fun showAstrolabeOptionDialog(context: Context, contenTag: Boolean, isPlatesView360: Boolean, clickListener: onActionSheetClick, skinListener: onActionSheetClick): Dialog {
        val dialog = createOnShowDialog(R.layout.a2, context)
        val skinRecyclerview = dialog.findViewById<RecyclerView>(R.id.Se)
        val tvClassical = dialog.findViewById<TextView>(R.id.gk)
        val tvProfess = dialog.findViewById<TextView>(R.id.co)
        val tvAbstract = dialog.findViewById<TextView>(R.id.dk)
        val tvPicture = dialog.findViewById<TextView>(R.id.qp)
        val tvDefault = dialog.findViewById<TextView>(R.id.xn)
        val tv360 = dialog.findViewById<TextView>(R.id.Qp)
        val tvClose = dialog.findViewById<ImageView>(R.id.X5)

        // The chosen member of each pair is marked isSelected and given the first color, and its
        // partner gets the second color. The click handlers below only flip isSelected before
        // dismissing and do not recolor.
        if (contenTag) { // 专业
            tvProfess.isSelected = true
            tvProfess.setTextColor(Color.parseColor("#02d772"))
            tvClassical.setTextColor(Color.parseColor("#AFB4C4"))
        } else { // 古典
            tvClassical.isSelected = true
            tvClassical.setTextColor(Color.parseColor("#02d772"))
            tvProfess.setTextColor(Color.parseColor("#AFB4C4"))
        }

        if (isPlatesView360) { // 符号
            tvPicture.isSelected = true
            tvPicture.setTextColor(Color.parseColor("#02d772"))
            tvAbstract.setTextColor(Color.parseColor("#AFB4C4"))
        } else {  // 通用
            tvAbstract.isSelected = true
            tvAbstract.setTextColor(Color.parseColor("#02d772"))
            tvPicture.setTextColor(Color.parseColor("#AFB4C4"))
        }

        // xn is always marked selected and has no click handler in this method.
        tvDefault.isSelected = true

        // Each handler calls the listener before it updates selection and dismisses. The selection
        // flip therefore only shows if the returned dialog object is shown again.
        tvClassical.setDebouncedClick {
            clickListener.onItemClick(1) // 古典
            tvClassical.isSelected = true
            tvProfess.isSelected = false
            dialog.dismiss()
        }
        tvProfess.setDebouncedClick {
            clickListener.onItemClick(2) // 专业
            tvProfess.isSelected = true
            tvClassical.isSelected = false
            dialog.dismiss()
        }
        tvAbstract.setDebouncedClick {
            clickListener.onItemClick(3) // 通用
            tvAbstract.isSelected = true
            tvPicture.isSelected = false
            dialog.dismiss()
        }
        tvPicture.setDebouncedClick {
            clickListener.onItemClick(4) // 符号
            tvPicture.isSelected = true
            tvAbstract.isSelected = false
            dialog.dismiss()
        }
        tvClose.setDebouncedClick {
            dialog.dismiss()
        }
        // Skin selection is stored on the shared AstrologyViewUtil.skinList items. All items are
        // cleared, the tapped one is set, its name value is reported, and the sheet closes.
        skinRecyclerview.layoutManager = GridLayoutManager(context, 7, RecyclerView.VERTICAL, false)
        skinRecyclerview.adapter = AstrolabeSkinAdapter(AstrologyViewUtil.skinList).apply {
            setOnItemClickListener { adapter, view, position ->
                AstrologyViewUtil.skinList.forEach {
                    it.isSelected = false
                }
                AstrologyViewUtil.skinList[position].isSelected = true
                skinListener.onItemClick(AstrologyViewUtil.skinList[position].name)
                dialog.dismiss()
            }
        }
        dialog.show()
        return dialog
    }

    // 居中显示的 Dialog
    fun createLayoutDialog(@LayoutRes contentViewID: Int, context: Context): Dialog {
        // Same setup as createOnShowDialog but with centered gravity and no show listener. The
        // dialog is returned unshown.
        val dialog = Dialog(context, R.style.p)
        dialog.setContentView(contentViewID)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window!!
        window.setWindowAnimations(R.style.d)

        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp

        return dialog
    }

    /**
     * Styles an existing window as a bottom sheet. Removing the decor view's padding lets
     * MATCH_PARENT reach the screen edges. The height is fixed at 80% of getScreenHeight, so a
     * 2000 px screen gives 1600 px.
     */
    fun setBottomDialogWindow(window: Window, context: Context) {
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.d)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = (getScreenHeight(context) * 0.8).toInt()
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shown right away. o0 only closes the dialog; p0 calls listener.onConfirm() and then
     * dismisses, and onCancel is never called. column must be at least 1, because
     * GridLayoutManager rejects a span count below 1.
     */
    fun showGridDialog(context: Context, title: String, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, column: Int, listener: SimpleCallback): Dialog {
        val showGridDialog = createOnShowDialog(R.layout.v2, context)

        showGridDialog.findViewById<View>(R.id.o0).setDebouncedClick {
            showGridDialog.dismiss()
        }
        val tvSure = showGridDialog.findViewById<TextView>(R.id.p0)

        showGridDialog.findViewById<TextView>(R.id.ji).text = title

        val mRecyclerview = showGridDialog.findViewById<RecyclerView>(R.id.Oe)

        mRecyclerview.layoutManager = GridLayoutManager(context, column, RecyclerView.VERTICAL, false)

        mRecyclerview.adapter = adapter
        tvSure.setDebouncedClick {
            listener.onConfirm()
            showGridDialog.dismiss()
        }
        showGridDialog.show()

        return showGridDialog
    }

    // 大运弹窗，传入小运数据时显示小运
    fun showDaYunDialog(context: Context, daYuning: AstrolabeFaDaResponse.DaYunDataVO, data: AstrolabeFaDaResponse.OuterData?): Dialog {
        // Centered dialog whose header always shows the symbol, color and label for daYuning.daYun
        // from starMap. When data is null, the dates and ages come from daYuning. Otherwise they
        // come from data, and the nq symbol row is filled for data.xiaoYun.
        val createDialog = createLayoutDialog(R.layout.i2, context)

        val tvDaYunSymbol = createDialog.findViewById<TextView>(R.id.Rk)
        val tvDaYunDecade = createDialog.findViewById<TextView>(R.id.Qk)

        val tvXiaoYunState = createDialog.findViewById<TextView>(R.id.bo)
        val tvXiaoYunSymbol = createDialog.findViewById<TextView>(R.id.nq)
        val tvXiaoYunDecade = createDialog.findViewById<TextView>(R.id.mq)

        val tvTimeData = createDialog.findViewById<TextView>(R.id.zp)
        val tvAges = createDialog.findViewById<TextView>(R.id.tj)

        // The iconfont.ttf asset is loaded on every call. Both symbol views render starMap's
        // iconText glyphs with this typeface.
        val iconFont = Typeface.createFromAsset(context.assets, "iconfont.ttf")

        tvDaYunSymbol.typeface = iconFont
        tvXiaoYunSymbol.typeface = iconFont
        tvDaYunSymbol.text = AstrologyViewUtil.starMap[daYuning.daYun]?.iconText
        AstrologyViewUtil.starMap[daYuning.daYun]?.paint?.let {
            tvDaYunSymbol.setTextColor(it.color)
            tvDaYunDecade.setTextColor(it.color)
        }
        tvDaYunDecade.text = AstrologyViewUtil.starMap[daYuning.daYun]?.label + "大运"

        if (data == null) {
            // The bo marker stays visible only while the chosen period's inProcess is true.
            if (!daYuning.inProcess)
                tvXiaoYunState.visibility = View.GONE

            tvTimeData.text = "${formatDateDot(daYuning.startDate)}~${formatDateDot(daYuning.endDate)}"
            // Ages are formatted with two decimals in the default locale. For example, startAge
            // 23.456 and endAge 33.456 become 23.46岁~33.46岁.
            val startAges: String = String.format("%.2f", daYuning.startAge)
            val endAges: String = String.format("%.2f", daYuning.endAge)

            tvAges.text = "${startAges}岁~${endAges}岁"

        } else {
            if (!data.inProcess)
                tvXiaoYunState.visibility = View.GONE

            tvTimeData.text = "${formatDateDot(data.startDate)}~${formatDateDot(data.endDate)}"

            val startAges: String = String.format("%.2f", data.startAge)
            val endAges: String = String.format("%.2f", data.endAge)

            tvAges.text = "${startAges}岁~${endAges}岁"

            // nq is only made visible in this branch, so when data is null it keeps the visibility
            // set in the layout.
            tvXiaoYunSymbol.visibility = View.VISIBLE
            tvXiaoYunSymbol.text = AstrologyViewUtil.starMap[data.xiaoYun]?.iconText
            AstrologyViewUtil.starMap[data.xiaoYun]?.paint?.let {
                tvXiaoYunSymbol.setTextColor(it.color)
                tvXiaoYunDecade.setTextColor(it.color)
            }
            tvXiaoYunDecade.text = AstrologyViewUtil.starMap[data.xiaoYun]?.label + "小运"
        }

        createDialog.show()

        return createDialog
    }

    fun showHouseDialog(context: Context, house: AstrolabeResponse.House): Dialog {
        // Centered dialog for one house: its number followed by 宫, its sign-degree text, the sign
        // glyph derived from that degree, and rows for the dignity star and the star in the house.
        // Each star row is hidden when its name is empty; otherwise its label, glyph and color
        // come from starMap.
        val showHouseDialog = createLayoutDialog(R.layout.k2, context)

        val houseName = showHouseDialog.findViewById<TextView>(R.id.Fc)
        val tvSymbol = showHouseDialog.findViewById<TextView>(R.id.Mj)
        val tvState = showHouseDialog.findViewById<TextView>(R.id.wm)
        val unitStarName = showHouseDialog.findViewById<TextView>(R.id.Gl)
        val tvUnitStar = showHouseDialog.findViewById<TextView>(R.id.dp)
        val tvStar = showHouseDialog.findViewById<TextView>(R.id.Hl)
        val tvStarSymbol = showHouseDialog.findViewById<TextView>(R.id.Il)
        val zodiacSignText = showHouseDialog.findViewById<TextView>(R.id.Ul)
        val tstar = showHouseDialog.findViewById<TextView>(R.id.xm)

        val iconFont = Typeface.createFromAsset(context.assets, "iconfont.ttf")

        tvStarSymbol.typeface = iconFont
        zodiacSignText.typeface = iconFont
        tstar.typeface = iconFont

        houseName.text = "${house.house}" + "宫"
        if (TextUtils.isEmpty(house.dignityStar))
            unitStarName.visibility = View.GONE
        else {
            tvStar.text = AstrologyViewUtil.starMap[house.dignityStar]?.label.toString()
            tvStarSymbol.text = AstrologyViewUtil.starMap[house.dignityStar]?.iconText.toString()
            AstrologyViewUtil.starMap[house.dignityStar]?.paint?.let {
                tvStarSymbol.setTextColor(it.color)
            }
        }

        tvSymbol.text = house.signDegree

        // The third element of splitDegree's result is the signMap key, here and in
        // showStarDialog. showStarDialog prints the first two elements as degrees and minutes.
        val result = AstrologyViewUtil.splitDegree(house.signDegree)

        zodiacSignText.text = AstrologyViewUtil.signMap[result[2]]?.iconText2.toString()
        AstrologyViewUtil.signMap[result[2]]?.paint2?.let {
            zodiacSignText.setTextColor(it.color)
        }

        if (TextUtils.isEmpty(house.star))
            tvState.visibility = View.GONE
        else {
            tvUnitStar.text = AstrologyViewUtil.starMap[house.star]?.label.toString()
            tstar.text = AstrologyViewUtil.starMap[house.star]?.iconText.toString()
            AstrologyViewUtil.starMap[house.star]?.paint?.let {
                tstar.setTextColor(it.color)
            }
        }

        showHouseDialog.show()

        return showHouseDialog
    }

    fun showStarDialog(context: Context, star: AstrolabeResponse.StarBean, mIsOpenDetails: Boolean): Dialog {
        // Centered dialog for one star: its glyph, name and color from starMap, its motion state,
        // its sign and degree from splitDegree, its house number, and its phase list. When
        // mIsOpenDetails is true, the Q9 block with dignity tags and classical score is also
        // shown.
        val showStarDialog = createLayoutDialog(R.layout.b2, context)

        val starName = showStarDialog.findViewById<TextView>(R.id.Fc)
        val tvStarSymbol = showStarDialog.findViewById<TextView>(R.id.qp)
        val tvState = showStarDialog.findViewById<TextView>(R.id.gp)
        val tvNoPhase = showStarDialog.findViewById<TextView>(R.id.Tn)
        val tvDegree = showStarDialog.findViewById<TextView>(R.id.Zo)
        val tvSignsOfTheZodiac = showStarDialog.findViewById<TextView>(R.id.ap)
        val tvZodiacSymbol = showStarDialog.findViewById<TextView>(R.id.bp)
        val tvWhichHouse = showStarDialog.findViewById<TextView>(R.id.Sl)
        val rvStatus = showStarDialog.findViewById<RecyclerView>(R.id.Te)
        val tvSspHrScore = showStarDialog.findViewById<TextView>(R.id.cp)
        val layStarSpHrConst = showStarDialog.findViewById<LinearLayout>(R.id.Q9)
        val rvPhase = showStarDialog.findViewById<RecyclerView>(R.id.ye)

        val iconFont = Typeface.createFromAsset(context.assets, "iconfont.ttf")

        tvStarSymbol.typeface = iconFont
        tvZodiacSymbol.typeface = iconFont

        tvStarSymbol.text = AstrologyViewUtil.starMap[star.name]?.iconText
        AstrologyViewUtil.starMap[star.name]?.paint?.let {
            tvStarSymbol.setTextColor(it.color)
            starName.setTextColor(it.color)
        }

        starName.text = AstrologyViewUtil.starMap[star.name]?.label

        if (!TextUtils.isEmpty(star.state)) {
            // 顺 and 逆 get 行 appended inside the brackets, so 逆 shows [逆行]. Any other non-empty
            // state is shown bracketed as it is. An empty state leaves tvState unchanged.
            if (star.state != "顺" && star.state != "逆")
                tvState.text = "[${star.state}]"
            else
                tvState.text = "[${star.state}行]"
        }

        val result = AstrologyViewUtil.splitDegree(star.signDegree)
        tvSignsOfTheZodiac.text = AstrologyViewUtil.signMap[result[2]]?.label

        tvZodiacSymbol.text = AstrologyViewUtil.signMap[result[2]]?.iconText2
        AstrologyViewUtil.signMap[result[2]]?.paint2?.let {
            tvZodiacSymbol.setTextColor(it.color)
        }

        // Joins the first two splitDegree parts, so parts 12 and 34 give 12°34'.
        tvDegree.text = "${result[0]}°" + "${result[1]}'"

        AstrologyViewUtil.houseMeanMap[star.house]?.paint?.let {
            tvWhichHouse.setTextColor(it.color)
        }
        tvWhichHouse.text = "${star.house}"

        if (mIsOpenDetails) {
            layStarSpHrConst.visibility = View.VISIBLE

            if (star.status.isNullOrEmpty())
                rvStatus.visibility = View.GONE
            else {
                rvStatus.visibility = View.VISIBLE

                rvStatus.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // status is cast to ArrayList, so at runtime it must actually be one or this line
                // throws ClassCastException.
                val tempList = star.status as ArrayList<String>
                rvStatus.adapter = AstrolabeDignityAdapter(tempList)
            }

            tvSspHrScore.text = "${star.classicalScore}分"
        }
        if (star.filterSettingPhase.isNullOrEmpty()) {
            tvNoPhase.visibility = View.VISIBLE
            rvPhase.visibility = View.GONE
        } else {
            // 按相位排序并按名称去重
            val tempListPhase = star.filterSettingPhase
                .sortedWith(AstrologyViewUtil.phaseComparator)
                .distinctBy { it.name }
            tvNoPhase.visibility = View.GONE
            rvPhase.visibility = View.VISIBLE
            // After sorting, distinctBy keeps the first entry for each name, so phaseComparator
            // decides which duplicate survives. The result is copied into a new ArrayList for the
            // adapter.
            rvPhase.adapter = DialogPhaseAdapter(ArrayList(tempListPhase))
        }
        showStarDialog.show()

        return showStarDialog
    }

    /**
     * Bottom sheet that lists listStr and is shown right away. A tap reports the zero-based index
     * and closes the sheet; Wj only closes it.
     */
    fun showStringListActionSheet(context: Context, listStr: ArrayList<String>, actionSheetClick: onActionSheetClick): Dialog {
        val actionSheet = createOnShowDialog(R.layout.p2, context)
        val mRecyclerview = actionSheet.findViewById<RecyclerView>(R.id.ye)

        mRecyclerview.layoutManager = LinearLayoutManager(context)
        val mAdapter = SimpleTextDialogAdapter2(listStr)
        mRecyclerview.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            actionSheetClick.onItemClick(i)
            actionSheet.dismiss()
        }

        actionSheet.findViewById<View>(R.id.Wj).setDebouncedClick { actionSheet.dismiss() }
        actionSheet.show()
        return actionSheet
    }

    /**
     * Same sheet built on SimpleTextDialogAdapter, with optional per-item colors passed to
     * setTextColors. It is returned without showing; showStringActionSheet is the variant that
     * shows it.
     */
    fun createStringActionSheet(context: Context, listStr: Array<String>, tColorList: List<String>?, actionSheetClick: onActionSheetClick): Dialog {
        val actionSheet = createOnShowDialog(R.layout.p2, context)
        val mRecyclerview = actionSheet.findViewById<RecyclerView>(R.id.ye)

        mRecyclerview.layoutManager = LinearLayoutManager(context)
        val mAdapter = SimpleTextDialogAdapter(listStr.toList()).apply {
            tColorList?.let { setTextColors(it) }
        }
        mRecyclerview.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            actionSheetClick.onItemClick(i)
            actionSheet.dismiss()
        }

        actionSheet.findViewById<View>(R.id.Wj).setDebouncedClick { actionSheet.dismiss() }
        return actionSheet
    }

    fun showStringActionSheet(context: Context, listStr: Array<String>, actionSheetClick: onActionSheetClick): Dialog {
        val actionSheet = createStringActionSheet(context, listStr, null, actionSheetClick)
        actionSheet.show()
        return actionSheet
    }

    /**
     * Centered two-button dialog on the s2 layout. Only pp reaches listener.onSuccess(); Wj just
     * closes.
     */
    fun showSuccessDialog(context: Context, listener: SuccessCallback): Dialog {
        val createDialog = createLayoutDialog(R.layout.s2, context)
        val tvCancel = createDialog.findViewById<TextView>(R.id.Wj)
        val tvSure = createDialog.findViewById<TextView>(R.id.pp)

        tvCancel.setDebouncedClick { createDialog.dismiss() }
        tvSure.setDebouncedClick {
            createDialog.dismiss()
            listener.onSuccess()
        }
        createDialog.show()
        return createDialog
    }

    // 数字输入弹窗，输入为空时回调 -1
    fun showNumberInputDialog(context: Context, text: String?, completeListener: Consumer<Int>) {
        // Any prefilled text is set before the NumberRangeInputFilter(0, 9999) is installed, so
        // the filter only checks text typed later. Confirm reports -1 for empty text and otherwise
        // the result of toInt() on the field's text.
        val inputDialog = createOnShowDialog(R.layout.S5, context)
        val etInput = inputDialog.findViewById<EditText>(R.id.Id)
        val tvSure = inputDialog.findViewById<TextView>(R.id.X1)
        val tvCancel = inputDialog.findViewById<TextView>(R.id.C0)
        if (!TextUtils.isEmpty(text)) etInput.setText(text.toString())

        tvCancel.setDebouncedClick {
            inputDialog.dismiss()
        }
        tvSure.setDebouncedClick {
            completeListener.accept(if (TextUtils.isEmpty(etInput.text)) -1 else etInput.text.toString().toInt())
            inputDialog.dismiss()
        }

        val inputFilter: InputFilter = NumberRangeInputFilter(0, 9999) // 设置输入范围
        etInput.filters = arrayOf(inputFilter)
        // Asks for the soft keyboard to be visible when the window appears, and focuses the field
        // before show().
        inputDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        etInput.requestFocus()
        inputDialog.show()
    }

    fun showAnimatedDialog(context: Context, enterCallback: () -> Unit, animationCallback: () -> Unit): Dialog {
        // animationCallback is passed to createOnShowDialog, so it runs 200 ms after the sheet
        // appears. Fl runs enterCallback and then closes; nm only closes.
        val animatedDialog = createOnShowDialog(R.layout.y2, context, animationCallback)
        animatedDialog.findViewById<View>(R.id.Fl).setDebouncedClick {
            enterCallback()
            animatedDialog.dismiss()
        }
        animatedDialog.findViewById<View>(R.id.nm).setDebouncedClick {
            animatedDialog.dismiss()
        }
        animatedDialog.show()
        return animatedDialog
    }

    fun showSyncPriceDialog(context: Context, firstText: String, typeText: String, syncListener: Consumer<Boolean>) {
        // Each button reports a Boolean before closing: Eh reports true and B0 reports false.
        // Closing by the back key or an outside touch reports nothing.
        val dialog = createOnShowDialog(R.layout.Z5, context)
        val tvSure = dialog.findViewById<TextView>(R.id.Eh)
        val tvCancel = dialog.findViewById<TextView>(R.id.B0)
        val tvContent = dialog.findViewById<TextView>(R.id.ii)
        tvCancel.setDebouncedClick {
            syncListener.accept(false)
            dialog.dismiss()
        }
        tvSure.setDebouncedClick {
            syncListener.accept(true)
            dialog.dismiss()
        }
        tvContent.text = "是否将该价格同步至" + firstText + "中的其他" + typeText + "类商品"
        dialog.show()
    }

    fun showTeamSelectDialog(context: FragmentManager, teamItemCLickListener: (Group) -> Unit): DialogFragment {
        // The callback is assigned before show(), and the fragment is added under an empty tag.
        val dialog = TeamSelectDialog()
        dialog.callback = teamItemCLickListener
        dialog.show(context, "")
        return dialog
    }

    fun showTimePicker(context: Context?, year: Int, month: Int, day: Int, hour: Int, minute: Int, item: CustomTimePicker.TimeZoneItem?, onTimePickedListener: CustomTimePicker.OnTimePickedListener) {
        // context must be an Activity, because a null or any other Context makes this cast throw.
        // The picker is built from the given date and time fields and item, and the listener is
        // attached before show().
        val activity = context as Activity
        val picker = CustomTimePicker(activity, year, month, day, hour, minute, item, true)
        picker.setListener(onTimePickedListener)
        picker.show()
    }

    fun showAddressPicker(context: Context?, province: String, city: String, county: String, latitude: Double?, longitude: Double?, place: String, onAddressPickedListener: CustomAddressPicker.OnAddressPickedListener) {
        // Preselects the given province, city and county only when all three are non-empty;
        // otherwise it falls back to 北京市, 市辖区, 东城区. The wheel styling below is skipped when
        // addressLayout is null.
        val activity = context as Activity
        val picker = CustomAddressPicker(activity)
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(county)) {
            picker.selectAddress(province, city, county)
        } else {
            picker.selectAddress("北京市", "市辖区", "东城区")
        }
        picker.showCoordinates(latitude, longitude, place)
        picker.pickedListener = onAddressPickedListener
        // Converts 10 dp side padding and an 8 dp curtain radius to pixels with the display
        // density. For example, a density of 3 gives 30 px and 24f.
        val padding = (10 * activity.resources.displayMetrics.density).toInt()
        picker.addressLayout?.setSelectedTextBold(true)
        picker.addressLayout?.setCurtainEnabled(true)
        picker.addressLayout?.setCurtainColor(Color.parseColor("#F0F0F0"))
        picker.addressLayout?.setCurtainRadius(8 * activity.resources.displayMetrics.density)
        picker.addressLayout?.setPadding(padding, 0, padding, 0)
        picker.addressLayout?.firstWheelView?.setCurtainCorner(4)
        picker.addressLayout?.thirdWheelView?.setCurtainCorner(5)
        picker.show()
    }

    /**
     * Runs once the user picks a shielding type in NotInterestedDialog. CONTENT posts a DELETE
     * action for this article. Any other type posts MainPageRefresh(refreshAll = true) on
     * EventBus, and GROUP first posts ManagerExitGroup. The caller's function then receives the
     * type in every case.
     */
    fun showShieldingDialog(article: ArticleResponse.Article, function: ((Int) -> Unit)? = null) {
        showNotInterestedDialog(article) { type ->
            if (type == ShieldingTypeEnums.CONTENT.type) {
                ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.DELETE, article)
            } else {
                if (type == ShieldingTypeEnums.GROUP.type) {
                    EventBus.getDefault().post(ManagerExitGroup())
                }
                EventBus.getDefault().post(MainPageRefresh(refreshAll = true))
            }
            function?.invoke(type)
        }
    }

    fun showNotInterestedDialog(article: ArticleResponse.Article, function: ((Int) -> Unit)? = null) {
        // The fragment is shown only when Utils finds a current FragmentActivity; otherwise
        // nothing is displayed.
        val fragment = NotInterestedDialog.newInstance(article, function)
        Utils.getCurrentFragmentActivity()?.let {
            fragment.show(it.supportFragmentManager, "NotInterestedDialog")
        }
    }

    // 订单评价弹窗
    fun showOrderCommentDialog(context: Context, maxLength: Int, orderId: String, callBack: (EvaluateRequest, Dialog) -> Unit) {
        // selectStar holds the rating from 1 to 5 and stays 0 until a star is tapped. The star
        // click listener, the confirm handler and the text watcher all share this one value.
        var selectStar = 0
        val dialog = createOnShowDialog(R.layout.n2, context)
        dialog.findViewById<View>(R.id.X5).setDebouncedClick {
            dialog.dismiss()
        }
        val tvSure = dialog.findViewById<TextView>(R.id.pp)
        val input = dialog.findViewById<EditText>(R.id.a5)
        val tvCount = dialog.findViewById<TextView>(R.id.zn)
        val tvCommentState = dialog.findViewById<TextView>(R.id.wk)
        val rvStar = dialog.findViewById<RecyclerView>(R.id.Je)
        // Horizontal scrolling is turned off so the five stars stay fixed in place.
        rvStar.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        // One Boolean per star, all false at the start. The adapter reads this same list, so
        // editing it and calling notifyDataSetChanged redraws the stars.
        val list = ArrayList<Boolean>()
        for (i in 0 until 5) {
            list.add(false)
        }
        val starAdapter = CommentStarAdapter(list)
        // Saved so the confirm button's original text colors can be restored when the form becomes
        // incomplete again.
        val defaultSureColors = tvSure.textColors
        starAdapter.setOnItemClickListener { _, _, position ->
            // 点亮所选位置及之前的星星
            for (index in list.indices) {
                // Lights every star up to the tapped one. Tapping index 2 gives true, true, true,
                // false, false and sets selectStar to 3.
                list[index] = position >= index
            }
            selectStar = position + 1
            when (position) {
                0 -> tvCommentState.text = "非常不满意"
                1 -> tvCommentState.text = "不满意"
                2 -> tvCommentState.text = "比较满意"
                3 -> tvCommentState.text = "满意"
                4 -> tvCommentState.text = "非常满意"
            }
            tvCommentState.setTextColor(Color.parseColor("#FDC415"))
            // A star tap turns on the confirm styling only if text is already present. It never
            // turns it off, because a rating cannot be removed once given.
            if (!TextUtils.isEmpty(input.text.toString().trim())) {
                tvSure.isSelected = true
                tvSure.setTextColor(getColorRes(R.color.r))
            }
            starAdapter.notifyDataSetChanged()
        }
        rvStar.adapter = starAdapter
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Validation checks the rating first and then non-blank text; each failure shows a toast
        // and keeps the dialog open. On success, callBack receives the request and the dialog
        // before dismiss() runs.
        tvSure.setDebouncedClick {
            val content = input.text.toString().trim()
            if (selectStar == 0) {
                showToast("请输入评星")
                return@setDebouncedClick
            }
            if (TextUtils.isEmpty(content)) {
                showToast("请输入评价")
                return@setDebouncedClick
            }
            callBack(EvaluateRequest(content, selectStar, orderId), dialog)
            dialog.dismiss()
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tvCount.text = "${s?.length ?: 0}/${maxLength}"
                // Confirm looks active only when there is both a rating and non-blank trimmed
                // text; otherwise the saved original colors return.
                tvSure.isSelected = selectStar != 0 && !TextUtils.isEmpty(s.toString().trim())
                if (tvSure.isSelected) tvSure.setTextColor(getColorRes(R.color.r)) else tvSure.setTextColor(defaultSureColors)
            }
        })
        dialog.show()
    }

    fun showTextSureDialog(context: Context, text: String, successCallback: SuccessCallback): Dialog {
        // Reuses the g2 confirm layout. Ik shows text, Wj only closes, and pp closes and then
        // calls onSuccess.
        val showDialog = createOnShowDialog(R.layout.g2, context)
        showDialog.findViewById<TextView>(R.id.Ik).text = text

        showDialog.findViewById<View>(R.id.Wj).setDebouncedClick {
            showDialog.dismiss()
        }
        showDialog.findViewById<View>(R.id.pp).setDebouncedClick {
            showDialog.dismiss()
            successCallback.onSuccess()
        }

        showDialog.show()

        return showDialog
    }

    fun showSureCancelDialog(title: String, msgColor: Int = (-0x666667), sureText: String = "确定", sureColor: Int = (-0xcccccd), cancelText: String = "取消", successCallback: SuccessCallback) {
        // Uses the current FragmentActivity from Utils as context and does nothing when there is
        // none. An empty title hides both the Ik text and the or view. msgColor and sureColor are
        // applied as ARGB color ints.
        Utils.getCurrentFragmentActivity()?.let {
            val showDialog = createOnShowDialog(R.layout.g2, it)
            showDialog.findViewById<TextView>(R.id.Ik).visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            showDialog.findViewById<TextView>(R.id.Ik).text = title
            showDialog.findViewById<TextView>(R.id.Ik).setTextColor(msgColor)
            showDialog.findViewById<View>(R.id.or).visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            showDialog.findViewById<TextView>(R.id.Wj).text = cancelText
            showDialog.findViewById<View>(R.id.Wj).setDebouncedClick {
                showDialog.dismiss()
            }

            showDialog.findViewById<TextView>(R.id.pp).setTextColor(sureColor)
            showDialog.findViewById<TextView>(R.id.pp).text = sureText
            showDialog.findViewById<View>(R.id.pp).setDebouncedClick {
                showDialog.dismiss()
                successCallback.onSuccess()
            }
            showDialog.show()
        }
    }
}
