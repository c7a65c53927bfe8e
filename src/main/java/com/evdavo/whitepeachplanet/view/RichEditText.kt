/*
 * An EditText that keeps inserted topic and mention tokens as InsertModel entries, colours them,
 * keeps the cursor out of their interiors, deletes each one whole, and turns the text into HTML
 * with links. The TextWatcher set up in init runs after each edit. It enforces limitNum, opens the
 * contacts dialog when the mention character was just typed, and calls highlightText to rescan
 * topics and rebuild the colour spans. insertTopic and insertAtModels put tokens back in at
 * selectPos and set insertAt so the watcher and onSelectionChanged skip their own setText calls.
 * topicModelList and atModelList are shared by highlighting, cursor snapping, deletion and the
 * HTML exporters, which find tokens by their exact insertContent.
 */
package com.evdavo.whitepeachplanet.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.activity.HotTopicActivity
import com.evdavo.whitepeachplanet.dialog.ContactsSelectDialog
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.InsertModel
import java.net.URLEncoder
import kotlin.math.max
import retrofit2.Call

/**
 * 支持HTML换行的EditText,换行用标签<br>
 */
class RichEditText : AppCompatEditText {

    /**
     * Text lengths the watcher records before and after each edit. Growth versus shrinkage decides
     * whether the mention dialog and the trailing-topic check may run.
     */
    var beforeLength = 0
    var afterLength = 0
    companion object {
        const val TAG = "RichEditor"
        private val HIGHLIGHT_COLOR = Color.parseColor("#FFDEAD")
    }

    /**
     * Topic tokens. highlightText clears and refills this list from pattern matches on every
     * length-changing edit, so entries added by insertTopic last only until the next rescan.
     */
    var topicModelList = mutableListOf<InsertModel>()
    /**
     * Mention tokens, added by insertAtModels and removed by the delete-key handler. They are
     * never rescanned; each one is found in the text again with indexOf on its insertContent.
     */
    var atModelList = mutableListOf<InsertModel>()
    /**
     * Kept so highlightText can check whether the host is an Activity before starting the topic
     * screen.
     */
    private var context: Context
    val selectColor = "#4964AA"

    /**
     * The service is resolved on the first read of api, not when the view is built.
     */
    private val apiLazy = lazy { API.service }

    val api: CommonServices
        get() = apiLazy.value

    /**
     * Calls in this list are cancelled when the view leaves the window; the view itself only reads
     * it.
     */
    var callList: List<Call<*>> = mutableListOf()

    private var enable = true
    /**
     * Maximum number of characters; -1 turns the limit off. For example, with 10, a paste that
     * makes 13 characters is cut back to the first 10.
     */
    var limitNum = -1

    // 转义字符 (define the insert rule)
    var TOPIC_CHAR = "#"
    /**
     * Both markers are compared with the single character before the cursor. UNDEFINE_CHAR is
     * longer than one character, so once a marker is reset to it that comparison can never match.
     */
    var AT_CHAR = "@"
    var UNDEFINE_CHAR = "!@#$"

    var dialog: ContactsSelectDialog? = null
    /**
     * True while the insert methods rewrite the text, so the watcher and onSelectionChanged ignore
     * the edits those methods make.
     */
    var insertAt = false
    /**
     * Set when the insertion was started by typing the marker. The insert methods then remove that
     * one character before the cursor before inserting the token.
     */
    private var input = false
    var afterChangeListener: ((Editable) -> Unit)? = null
    /**
     * Cursor position kept across setText calls, which reset the selection. The insert methods use
     * it as the insertion point, and highlightText uses it to restore the cursor.
     */
    var selectPos = 0
    /**
     * Set by the watcher just before highlightText and cleared inside it. While it is true,
     * onSelectionChanged leaves selectPos alone during the rebuild.
     */
    var textSpecialCheck = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context) : super(context) {
        this.context = context
        init()
    }

    /**
     * After this call, typing the previous mention marker no longer opens the contacts dialog.
     */
    fun resetAtChar() {
        this.AT_CHAR = UNDEFINE_CHAR
    }

    /**
     * After this call, typing the previous topic marker no longer starts the topic screen.
     */
    fun resetTopicChar() {
        this.TOPIC_CHAR = UNDEFINE_CHAR
    }

    fun isInput(): Boolean {
        return input
    }

    fun setInput(input: Boolean) {
        this.input = input
    }

    fun isEnable(): Boolean {
        return enable
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    /**
     * Rescans the whole text for topics and sets it again with colour spans. The pattern is a
     * marker, then 1 to 30 characters that are neither marker nor line break, then a closing
     * marker. For "hi #cats# ok", the match "#cats#" gives location 3, length 6 and name "cats".
     * Afterwards it restores the cursor. If the text grew and the character before the cursor is
     * the topic marker, it starts the topic screen.
     */
    private fun highlightText(text: CharSequence, checkLastChar: Boolean) {
        val regex = Regex("""$TOPIC_CHAR[^$TOPIC_CHAR$AT_CHAR\r\n]{1,30}${TOPIC_CHAR}{1}""")
        val list = regex.findAll(text).map { rule ->
            InsertModel(
                TOPIC_CHAR, rule.value, selectColor, 0, rule.value.replace(
                    TOPIC_CHAR, ""
                ), rule.range.first, rule.value.length
            )
        }.toList()

        // 更新当前话题模型列表
        topicModelList.clear()
        // The list is replaced rather than merged, so topics whose text was edited away disappear
        // here.
        topicModelList.addAll(list)

        // 使用 SpannableStringBuilder 构建字符串
        val spannable = SpannableStringBuilder()
        // The same pattern runs again through a Matcher to build the spanned copy. For "a#x#b",
        // "a" is copied plain, "#x#" gets the colour span, then "b" is appended.
        val pattern = regex.toPattern()
        val matcher = pattern.matcher(text)

        // 处理匹配项
        var lastIndex = 0
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // 添加未匹配部分
            if (start > lastIndex) {
                spannable.append(text.subSequence(lastIndex, start))
            }

            // 添加高亮部分
            spannable.append(
                text.subSequence(start, end),
                ForegroundColorSpan(Color.parseColor(selectColor)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            lastIndex = end
        }

        // 添加剩余未匹配内容
        spannable.append(text.subSequence(lastIndex, text.length))

        // 单次更新文本
        if (limitNum != -1 && text.length > limitNum) {
            spannable.subSequence(0, limitNum)
        }
        // The new text has the same length as the old, so the watcher's nested pass sees no length
        // change and does not call highlightText again.
        setText(spannable)
        // 恢复光标位置
        if (selectionStart == 0) {
            // After setText the cursor falls back to 0. It is put back at the position saved
            // before the change, or at the end when the text grew with the cursor at 0, which is
            // text set from code.
            setSelection(if (selectPos != 0 || !checkLastChar) selectPos else text.length)
        }
        // Cleared only after the cursor is restored, so the cursor moves made by setText above do
        // not overwrite selectPos.
        textSpecialCheck = false

        // 末位添加话题字符判定
        if (checkLastChar && selectPos != 0) {
            val sequence = text.subSequence(selectPos - 1, selectPos)
            Log.i("dev", "最后一位:${sequence}")
            if (sequence.toString() == TOPIC_CHAR) {
                input = true
                selectPos = selectionStart
                // 跳转话题页面并隐藏键盘
                if (context is Activity) {
                    HotTopicActivity.start(context as Activity, true)
                    hideKeyboard()
                }
            }
        }
    }

    fun showContactsDialog(input: Boolean = false) {
        var position = selectionStart
        this.input = input
        hideKeyboard()
        dialog = DialogUtils.instance.showContactsSelectDialog(9, callBack = { userList ->
            val models = arrayListOf<InsertModel>()
            userList.forEach {
                models.add(
                    InsertModel(
                        AT_CHAR,
                        AT_CHAR + it.nickname + " ",
                        selectColor,
                        it.userId,
                        it.nickname,
                        position,
                        it.nickname.length + 2
                    )
                )
                position += it.nickname.length + 2
            }
            insertAtModels(models)
        })
    }

    fun refreshSpans() {
        val list: MutableList<InsertModel> = mutableListOf()
        val atMap = atModelList.groupBy { it.insertContent }
        atMap.values.forEach {
            if (it.size > 1) {
                list.addAll(it.distinctBy { item -> item.insertContent })
            }
        }
        // From here on, the bare name means this local list of one representative per repeated
        // mention text; this.atModelList is the field.
        val atModelList = list.toList()

        val topicUpdateList = mutableListOf<InsertModel>()
        if (atModelList.isNotEmpty()) {
            atModelList.forEach { model ->
                val regex = Regex(Regex.escape(model.insertContent))
                val list = regex.findAll(text!!).map { rule ->
                    val location = if (rule.range.first == 0) rule.range.first else rule.range.first + 1
                    InsertModel(
                        model.insertRule, model.insertContent, selectColor,
                        model.userId, model.name, location, model.length
                    )
                }.toList()
                topicUpdateList.addAll(list)
            }
        }

        val topicList: MutableList<InsertModel> = mutableListOf()
        val topicMap = topicModelList.groupBy { it.insertContent }
        topicMap.values.forEach {
            if (it.size > 1) {
                topicList.addAll(it.distinctBy { item -> item.insertContent })
            }
        }
        val atUpdateList = mutableListOf<InsertModel>()
        val topicNegativeListList = topicList.toList()
        if (topicNegativeListList.isNotEmpty()) {
            topicNegativeListList.forEach { model ->
                val regex = Regex(Regex.escape(model.insertContent))
                val list = regex.findAll(text!!).map { rule ->
                    InsertModel(
                        model.insertRule,
                        model.insertContent,
                        selectColor,
                        model.userId,
                        model.name,
                        rule.range.first,
                        model.length
                    )
                }.toList()
                atUpdateList.addAll(list)
            }
        }

        // Runs before the replacement below, so entries for repeated texts get updated here and
        // are then dropped.
        this.atModelList.forEach { model ->
            val index = text!!.indexOf(model.insertContent, 0)
            if (index != -1) {
                val location = if (index == 0) index else index + 1
                model.location = location
            }
        }

        topicModelList.forEach { model ->
            val index = text!!.indexOf(model.insertContent, 0)
            if (index != -1) {
                val location = index
                model.location = location
            }
        }

        if (atModelList.isNotEmpty()) {
            this.atModelList.removeAll { elementA -> atModelList.any { elementB -> elementA.insertContent == elementB.insertContent } }
            this.atModelList.addAll(topicUpdateList)
        }
        if (topicNegativeListList.isNotEmpty()) {
            this.topicModelList.removeAll { elementB -> topicNegativeListList.any { elementA -> elementB.insertContent == elementA.insertContent } }
            this.topicModelList.addAll(atUpdateList)
        }

    }

    /**
     * HTML-escapes the text, then wraps each distinct token text in a coloured link: /topic?name=
     * for topics, /at?userId=&name= for mentions, with URL-encoded names. The token is escaped in
     * the same way so it still matches. For example, "#a&b#" is searched as "#a&amp;b#". Every
     * occurrence is wrapped. At the end the result is trimmed and newlines become <br>.
     */
    fun getH5richContent(): String {
        var params = TextUtils.htmlEncode("${text}")
        topicModelList.distinctBy { it.insertContent }.forEach { model ->
            val content = TextUtils.htmlEncode(model.insertContent)
            params = params.replace(
                content,
                "<a style='color:${selectColor}' href='/topic?name=${
                    URLEncoder.encode(
                        model.name,
                        "UTF-8"
                    )
                }'>${content}</a>"
            )
        }
        atModelList.distinctBy { it.insertContent }.forEach { model ->
            val content = TextUtils.htmlEncode(model.insertContent)
            params = params.replace(
                content,
                "<a style='color:${selectColor}' href='/at?userId=${model.userId}&name=${
                    URLEncoder.encode(
                        model.name,
                        "UTF-8"
                    )
                }'>${content}</a>"
            )
        }
        return params.trim().replace("\n", "<br>")
    }

    /**
     * Builds a preview of at most 200 characters, but a token that crosses the cut extends it. For
     * example, a token at 195 with length 10 moves the cut to 205. If several tokens cross it, the
     * last one in the list wins. The result goes through toHtml.
     */
    fun getH5richNormal(): String {
        val maxLength = 200
        var params = "${text}"
        if (params.length > maxLength) {
            val models = mutableListOf<InsertModel>().apply {
                addAll(topicModelList)
                addAll(atModelList)
            }
            var location = maxLength
            if (models.isNotEmpty()) {
                models.forEach { model ->
                    if (model.location < maxLength && model.location + model.length > maxLength) {
                        location = model.location + model.length
                    }
                }
            }
            params = params.subSequence(0, location).toString()
        }
        return toHtml(params)
    }

    /**
     * Removes every occurrence of every token text and trims characters up to space from both
     * ends, leaving only the free text.
     */
    fun getRichContent(): String {
        var params = "${text}"
        atModelList.forEach { model ->
            params = params.replace(
                model.insertContent,
                ""
            )
        }
        topicModelList.forEach { model ->
            params = params.replace(
                model.insertContent,
                ""
            )
        }
        return params.trim { it <= ' ' }
    }

    /**
     * Cancels any pending calls in callList so they do not outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callList.let {
            if (it.isNotEmpty()) {
                it.forEach { call ->
                    call.cancel()
                }
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (enable && !insertAt && !textSpecialCheck) {
            Log.i(
                "dev",
                "光标位置onSelectionChanged:${selStart} ${selEnd}insertAt:$insertAt textSpecialCheck:$textSpecialCheck"
            )
            // Saved first so that normal cursor moves update the insertion point.
            selectPos = selStart
            atModelList.let { atModel ->
                atModel.forEach { model ->
                    val sequence = model.insertContent
                    var index = "${text}".indexOf(sequence, 0)
                    while (index != -1) {
                        val endIndex = index + sequence.length
                        if (selStart > index && selStart <= endIndex) {
                            setSelection(endIndex)
                            selectPos = endIndex
                            Log.i("dev", "调用onSelectionChanged- setSelection 光标位置:${selectionStart}")
                            return
                        }
                        index = "${text}".indexOf(sequence, endIndex)
                    }
                }
            }
            topicModelList.let { topicModel ->
                topicModel.forEach { model ->
                    val sequence = model.insertContent
                    var index = "${text}".indexOf(sequence, 0)
                    while (index != -1) {
                        val endIndex = index + sequence.length
                        if (selStart > index && selStart <= endIndex) {
                            setSelection(endIndex)
                            selectPos = endIndex
                            Log.i("dev", "调用onSelectionChanged- setSelection 光标位置:${selectionStart}")
                            return
                        }
                        index = "${text}".indexOf(sequence, endIndex)
                    }
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Applies the same link wrapping as getH5richContent to the given string, which is how
     * getH5richNormal turns its shortened preview into HTML.
     */
    fun toHtml(content: String): String {
        var params = TextUtils.htmlEncode(content)
        if (topicModelList.isNotEmpty()) {
            topicModelList.distinctBy { it.insertContent }.forEach { model ->
                val insertContent = TextUtils.htmlEncode(model.insertContent)
                params = params.replace(
                    insertContent,
                    "<a style='color:${selectColor}' href='/topic?name=${
                        URLEncoder.encode(
                            model.name,
                            "UTF-8"
                        )
                    }'>${insertContent}</a>"
                )
            }
        }
        if (atModelList.isNotEmpty()) {
            atModelList.distinctBy { it.insertContent }.forEach { model ->
                val insertContent = TextUtils.htmlEncode(model.insertContent)
                params = params.replace(
                    insertContent,
                    "<a style='color:${selectColor}' href='/at?userId=${model.userId}&name=${
                        URLEncoder.encode(
                            model.name,
                            "UTF-8"
                        )
                    }'>${insertContent}</a>"
                )
            }
        }
        return params.trim().replace("\n", "<br>")
    }

    /**
     * Puts the cursor at the end of any initial text that is not blank. It sets line breaking,
     * then installs the edit watcher and the delete-key handler that drive token tracking.
     */
    private fun init() {
        if (!TextUtils.isEmpty("${text}".trim { it <= ' ' })) {
            setSelection("${text}".length)
        }
        setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeLength = s.toString().length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                afterLength = s.toString().length
                Log.i("dev", "limitNum:${limitNum}  afterLength:${afterLength}")
                // setText with the shortened string runs the watcher again at exactly limitNum
                // characters, so that nested pass takes the normal branch below.
                if (limitNum != -1 && afterLength > limitNum) {
                    val str = s.toString().substring(0, limitNum)
                    setText(str)
                    // 修改文字后将光标移动到最后
                    setSelection(str.length)
                } else {
                    if (isEnable() && !insertAt) {
                        Log.i(
                            "dev",
                            "监听光标:selectionStart${selectionStart} beforeLength:$beforeLength afterLength:$afterLength selectPos:${selectPos}文本为:${s}"
                        )
                        // For example, typing "@" at index 3 moves the cursor to 4, and the
                        // character at 3 opens the dialog. When the cursor reads 0, as it does
                        // right after setText, the saved selectPos is used instead.
                        if (!insertAt && afterLength > 0 && afterLength > beforeLength) {
                            val last = if (selectionStart != 0) text?.subSequence(
                                selectionStart - 1, selectionStart
                            ) else text?.subSequence(max(selectPos - 1, 0), selectPos)
                            if ("${last}" == AT_CHAR) {
                                showContactsDialog(true)
                            }
                        }
                        // Any change in length saves the cursor and rescans topics. The
                        // trailing-topic check is enabled only when the text grew.
                        if (afterLength != beforeLength) {
                            Log.i("dev", "设置selectPos:${selectPos}" + " selectionStart:${selectionStart}")
                            selectPos = selectionStart
                            textSpecialCheck = true
                            highlightText(s, afterLength > beforeLength)
                        }
                    }
                }
                // Runs after all processing, including on the nested passes caused by setText.
                afterChangeListener?.let { it(s) }
            }
        })
        // On a delete-key press, a cursor inside or at the end of a token removes the whole
        // occurrence and its model, and the event is consumed. For example, in "hi @Ann " with the
        // cursor at 8, indexes 3..8 are deleted. Mentions are checked before topics, and only one
        // token goes per press.
        setOnKeyListener { v, keyCode, event ->
            if (enable && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (atModelList.isNotEmpty()) {
                    val atListIterator = atModelList.iterator()
                    while (atListIterator.hasNext()) {
                        val item = atListIterator.next()
                        val sequence = item.insertContent
                        var startIndex = "${text}".indexOf(sequence, 0)
                        while (startIndex != -1) {
                            val endIndex = startIndex + sequence.length
                            val cursorPos = selectionStart
                            // 检查删除范围是否与当前 atModelList 中的元素重叠
                            if (cursorPos in (startIndex + 1)..endIndex) {
                                setSelection(startIndex, endIndex)
                                Log.i("dev", "删除 startIndex:${startIndex}" + "endIndex:${endIndex}")
                                // The delete runs the watcher, which rescans topics; atModelList
                                // is not touched there, so the iterator is still valid.
                                text?.delete(startIndex, endIndex)
                                atListIterator.remove()
                                return@setOnKeyListener true
                            }
                            startIndex = "${text}".indexOf(sequence, endIndex)
                        }
                    }
                }
                if (topicModelList.isNotEmpty()) {
                    val topicListIterator = topicModelList.iterator()
                    while (topicListIterator.hasNext()) {
                        val item = topicListIterator.next()
                        val sequence = item.insertContent
                        var startIndex = "${text}".indexOf(sequence, 0)
                        while (startIndex != -1) {
                            val endIndex = startIndex + sequence.length
                            val cursorPos = selectionStart
                            // 检查删除范围是否与当前 topicModelList 中的元素重叠
                            if (cursorPos in (startIndex + 1)..endIndex) {
                                setSelection(startIndex, endIndex)
                                Log.i("dev", "删除 startIndex:${startIndex}" + "endIndex:${endIndex}")
                                // The model is removed before the delete because the delete runs
                                // highlightText through the watcher, and that clears and refills
                                // topicModelList.
                                topicListIterator.remove()
                                text?.delete(startIndex, endIndex)
                                return@setOnKeyListener true
                            }
                            startIndex = "${text}".indexOf(sequence, endIndex)
                        }
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * 在光标位置插入指定的图片字符串
     *
     * @param drawableId 资源id
     */
    fun insertImage(content: String, drawableId: Int) {
        // Inserts content at the end of the selection, drawn as the given drawable scaled to 50 by
        // 50. The content is not added to either token list. The cursor ends just after it.
        val imageDrawable = ContextCompat.getDrawable(getContext(), drawableId)
        imageDrawable?.let {
            val spannableString = SpannableString(content)
            // 设置图片绘制区域
            it.setBounds(0, 0, 50, 50) // 图片大小
            // 创建 ImageSpan
            val imageSpan = ImageSpan(it)
            // 将图片Span应用到指定内容上
            spannableString.setSpan(
                imageSpan,
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 获取当前光标位置
            val index = selectionEnd
            // 将图片插入到文本的当前光标处
            val editableText = text!!
            // Inside the text it inserts; at the end it appends.
            if (index < editableText.length) {
                editableText.insert(index, spannableString)
            } else {
                editableText.append(spannableString)
            }
            // 更新EditText
            text = editableText
            // 将光标置于内容之后
            setSelection(index + spannableString.length)
        }
    }

    /**
     * Inserts one topic token at selectPos in the selection colour. When input is set, it first
     * deletes the marker just typed. For example, with "hi #" and the cursor at 4, the "#" at 3
     * goes, then "#cats#" gives "hi #cats#" with the cursor at 9. The model is tracked only if its
     * rule equals TOPIC_CHAR.
     */
    fun insertTopic(insertModel: InsertModel) {
        val insertRule = insertModel.insertRule
        val insertContent = insertModel.insertContent
        if (!TextUtils.isEmpty(insertRule) && !TextUtils.isEmpty(insertContent)) {
            insertAt = true
            // 判断点击弹出键盘的输入
            if (input) {
                selectPos = selectionStart - 1
                setText(text?.replace(selectionStart - 1, selectionStart, ""))
            }
            // 赋值到话题数据列表
            if (insertRule == TOPIC_CHAR) {
                topicModelList.add(insertModel)
            }
            val spannableString = SpannableStringBuilder(text)
            Log.i("dev", "光标位置:${selectionStart}加入文本位置:${selectPos}插入内容${insertContent}")
            spannableString.insert(selectPos, insertContent)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(selectColor)),
                selectPos,
                selectPos + insertContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(spannableString)
            // 用于标记文本编辑的位置
            selectPos += insertContent.length
            // Clamped in case selectPos has passed the end of the text.
            setSelection(minOf(selectPos, length()))
            Log.i("dev", "调用setSelection光标位置:${selectionStart}")
            insertAt = false
        }
    }

    /**
     * Inserts the models one after another at the advancing selectPos, so they appear in list
     * order. insertAt stays true until the last model is placed. An entry with an empty rule or
     * content stops the remaining ones.
     */
    fun insertAtModels(insertModelList: ArrayList<InsertModel>) {
        insertAt = true
        // 判断点击弹出键盘的输入
        if (input) {
            selectPos = selectionStart - 1
            setText(text?.replace(selectionStart - 1, selectionStart, ""))
        }
        insertModelList.forEachIndexed { index, model ->
            val insertRule = model.insertRule
            val insertContent = model.insertContent
            if (!TextUtils.isEmpty(insertRule) && !TextUtils.isEmpty(insertContent)) {
                // 赋值到点击 @ 人的数据列表
                if (insertRule == AT_CHAR) {
                    atModelList.add(model)
                }
                val spannableString = SpannableStringBuilder(text)
                Log.i("dev", "光标位置:${selectionStart}加入文本位置:${selectPos}插入内容${insertContent}")
                spannableString.insert(selectPos, insertContent)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(selectColor)),
                    selectPos,
                    selectPos + insertContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(spannableString)
                // 用于标记文本编辑的位置
                selectPos += insertContent.length
                setSelection(minOf(selectPos, length()))
                Log.i("dev", "调用insertSpecialStr- setSelection光标位置:${selectPos}")
                // Cleared only after the final model, because each setText above runs the watcher.
                if (index == insertModelList.size - 1) {
                    insertAt = false
                }
            } else {
                return
            }
        }
    }

}
