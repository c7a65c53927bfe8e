/*
 * Collects helpers used across the app: unit and screen-size conversions, text checks and colored
 * spans, bitmap saving to app storage or the shared Pictures collection, article navigation, and
 * logout. Java callers reach them as static methods of FunctionKt, which the file annotation
 * names. The gallery savers use a pending MediaStore insert on Android 10 and later, and on older
 * versions they write a file directly and then add a MediaStore row. saveImageWithPermission wraps
 * that choice in a permission request and a viewModel task. Logout clears login data, posts voice
 * and cache release to the main handler, signs out of IM and then opens LoginSplashActivity.
 */
@file:JvmName("FunctionKt")

package com.evdavo.whitepeachplanet.`fun`

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.FateArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.database.HXSystemMessage
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.replyIdCheck
import com.evdavo.whitepeachplanet.model.entity.MessageTypeEnum
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.utils.AliUploadUtil
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.TeenServiceUtils
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.sloop.animation.Rotate3dAnimation
import evdavo.taobaibai.base.widget.LoadingDelayBar
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.DomainUtils
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import okhttp3.RequestBody

fun getNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    // Looks up the platform's own dimension by name. The result is that resource's value whether
    // or not a bar is actually showing on screen.
    val rid = resources.getIdentifier("navigation_bar_height","dimen","android")
    return if (rid > 0) {
        resources.getDimensionPixelSize(rid)
    } else {
        // getIdentifier returns 0 when the resource does not exist, so a missing resource yields a
        // height of 0 instead of an exception.
        0
    }
}

fun releaseVoiceAndFateCache() {
    // Leaves the voice room before clearing the shared stream. logoutAndNavigate runs this on the
    // main handler.
    VoiceConnectionService.leaveRoom()
    SharedFateStream.clear()
}

fun dpToPx(dp: Float, context: Context): Float {
    // Applies the display density. For example, 16 dp at density 2.75 gives 44 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

fun pxToDp(px: Float, context: Context): Float {
    // Inverts dpToPx by dividing by density. For example, 300 px at density 3 gives 100 dp.
    return px / context.resources.displayMetrics.density
}

fun spToPx(sp: Float, context: Context): Float {
    // Scales by density and by the user's font-size setting, so the same sp value can give
    // different pixels on the same device.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

// 获取手机品牌
fun getPhoneBrand(): String {
    // Matching is by substring on the lowercased manufacturer, and the first branch that matches
    // wins. Any value not listed falls through to "other".
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    return when {
        manufacturer.contains("xiaomi") -> "xiaomi"
        manufacturer.contains("oppo") -> "oppo"
        // Two different manufacturer substrings map to the same returned bucket.
        manufacturer.contains("huawei")||manufacturer.contains("honor") -> "huawei"
        else -> "other"
    }
}

/**
 * 判断身份证号是否合法  中国大陆公民的身份证编码
 */
fun isValidIdCard(idCardNumber: String): Boolean {
    // An empty string is rejected before the regex runs.
    if (idCardNumber.isEmpty()) {
        return false
    }
    // The first alternative matches 15 digits and the second matches 18, where the last character
    // may be X or x. Both check that the month is 00 to 12 and the day is 00 to 31.
    val regExpression =
        "^(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}\$)|(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])\$)\$"
    val matches = Regex(regExpression).matches(idCardNumber)
    if (matches) {
        // A 15-digit number that passes the regex still returns false here, so only the
        // 18-character form can be valid.
        if (idCardNumber.length == 18) {
            val idCardWi =
                arrayOf("7", "9", "10", "5", "8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2")
            val idCardY = arrayOf("1", "0", "10", "9", "8", "7", "6", "5", "4", "3", "2")
            var idCardWiSum = 0
            // Multiplies each of the first 17 digits by the weight at the same index and adds the
            // products. This relies on the regex having already guaranteed that these characters
            // are digits.
            for (i in 0 until 17) {
                idCardWiSum += idCardNumber[i].toString().toInt() * idCardWi[i].toInt()
            }
            val idCardMod = idCardWiSum % 11
            val idCardLast = idCardNumber[17].toString()
            // The remainder mod 11 picks the expected last character. A remainder of 2 requires X
            // or x, and any other remainder must equal idCardY at that index. For example, a
            // remainder of 0 needs "1".
            return if (idCardMod == 2) {
                idCardLast == "X" || idCardLast == "x"
            } else {
                idCardLast == idCardY[idCardMod]
            }
        } else {
            return false
        }
    }
    // Reached only when the regex failed, so this always returns false.
    return matches
}

/**
 * 把回复内容格式化
 * 必须有个人昵称
 */
fun buildReplyText(replyNickname:String,replyNicknameColor:Int,replyContent:String,replyContentColor:Int):SpannableStringBuilder{

    val replyTextBuilder = SpannableStringBuilder()
    // The colon is part of the content span. For nickname "Amy" and content "hi", the text is
    // "Amy:hi", with the nickname color on 0..3 and the content color on 3..6.
    val contentText = ":$replyContent"

    replyTextBuilder.append(replyNickname)
    replyTextBuilder.setSpan(
        ForegroundColorSpan(replyNicknameColor),
        0,
        replyNickname.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    replyTextBuilder.append(contentText)
    replyTextBuilder.setSpan(
        ForegroundColorSpan(replyContentColor),
        replyNickname.length,
        replyNickname.length + contentText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return replyTextBuilder
}

/**
 * Width comes first, for example "1080X2400".
 */
fun getScreenSize(context: Context) = getScreenWidth(context).toString() + "X" + getScreenHeight(context)

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

/**
 * Passes the exact binary value of the double to BigDecimal before rounding in formatMoney.
 */
fun Double.formatDouble() = BigDecimal(this).formatMoney()

/**
 * A null Int formats as "0".
 */
fun Int?.formatInteger() = BigDecimal(this ?: 0).formatMoney()

/**
 * 按团队类型格式化提示文案
 */
fun String.formatTeamTip(teamEnum: TeamTypeEnum): String {

    // GROUP becomes "小组" and every other TeamTypeEnum value becomes "星球". The receiver must be a
    // format string with one %s-style slot.
    val teamType = if (teamEnum == TeamTypeEnum.GROUP) { "小组" } else { "星球" }
    return String.format(this, teamType)
}

fun doNothing() {}

/**
 * 绑定状态页视图
 */
fun View.bindGlobalState(item: Any?) {
    // Items of any other type, including null, leave the view untouched. The view must contain
    // tvContent, ivImg and tvToast.
    if (item is GlobalStateBean) {
        findViewById<TextView>(R.id.tvContent).text = item.text
        findViewById<ImageView>(R.id.ivImg).setImageResource(item.imgRes)

        val btnText = findViewById<TextView>(R.id.tvToast)
        // A null background or button text keeps whatever the button already had.
        item.buttonBgRes?.let { btnText.setBackgroundResource(it) }
        if (item.buttonText != null) btnText.text = item.buttonText!!
    }
}

/**
 * 校验名字是否为中文类型（存在小点.）
 */
fun String.isChineseName(): Boolean {
    val chinesePattern = "[\\u4e00-\\u9fa5·]+".toRegex()
    val specialCharPattern = ".*[0-9~!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]+.*".toRegex()
    // The whole string must consist of characters in the CJK range or the middle dot, and the '+'
    // rejects an empty string. It must also contain none of the listed digits or ASCII symbols.
    return this.matches(chinesePattern) && !this.matches(specialCharPattern)
}

fun String.startsWithChinese(): Boolean {
    // True only when the first character lies in the CJK range. An empty string returns false.
    val chinesePattern = "[\\u4e00-\\u9fa5].*".toRegex()
    return this.matches(chinesePattern)
}


fun String.containsSpecialChar(): Boolean {
    // Unlike the check in isChineseName, this character set excludes digits, so "abc1" returns
    // false.
    val specialCharPattern = ".*[~!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]+.*".toRegex()
    return this.matches(specialCharPattern)
}

/**
 * Activity 是否被销毁
 */
fun Activity.isActivityDestroyed(): Boolean {
    return isFinishing || isDestroyed
}

fun String.startsWithLetter(): Boolean {
    // The receiver must be non-empty, because substring(0, 1) throws on an empty string.
    val lowerCaseimit = this.substring(0, 1).toCharArray()
    if (lowerCaseimit[0] in 'a'..'z' || lowerCaseimit[0] in 'A'..'Z') {
        return true
    }
    return false
}

fun String.isValidNickname(): Boolean {
    // The quantifier {0,} lets an empty string match, so "" counts as valid.
    val regex = "^[\u4e00-\u9fa5a-zA-Z0-9_-]{0,}$".toRegex()
    return regex.matches(this)
}

/**
 * 是否存在虚拟按键
 */
fun hasNavigationBar(activity: Activity): Boolean {
    val windowManager = activity.windowManager
    val d = windowManager.defaultDisplay

    // Despite its name, this Point holds the real display size in pixels, including system bars.
    val realDisplayMetrics = Point()
    val display = Point()

    d.getSize(display)
    d.getRealSize(realDisplayMetrics)

    val statusBarHeight = getStatusBarHeight(activity)
    // Takes the real height minus the app's usable height minus the status bar height. For
    // example, 2400 − 2232 − 80 = 88 > 0, which reports a bar.
    val result = realDisplayMetrics.y - display.y - statusBarHeight
    return result > 0
}

/**
 * 判断当前排名是否可以显示：位置在 4..99 之间，或 remainingRank 为 0
 */
fun isDisplayableRank(remainingRank: Int, position: Int): Boolean {
    // Both ends of the range are inclusive, so positions 4 and 99 qualify. Position 3 qualifies
    // only when remainingRank is 0.
    return (position in 4..99) || remainingRank == 0
}

fun logDebug(tag: String, msg: String) {
    // Logs only in debug builds, as reported by DebugConstant. Otherwise the message is dropped.
    if (DebugConstant.isDebug()) {
        LogUtils.i(tag, msg)
    }
}

/**
 * 根据模板类型和回复 replyId 判断跳转不同帖子
 */
fun openArticleDetail(context: Context, fateRole: Int, replyCommunityItem: MessageCommunityItemBean) {

    // fateRole is passed through as the bundle's position. The replyId goes through replyIdCheck
    // with the message type, and a null replyId stays null.
    val bundle = ArticleIntentBundle(
        articleId = replyCommunityItem.articleId,
        articleUserId = replyCommunityItem.authorUserId,
        shortOrLongArticle = replyCommunityItem.replyType,
        position = fateRole,
        receiverCommentId = replyCommunityItem.commentId,
        parentCommentId = replyCommunityItem.parentCommentId,
        replyId = replyCommunityItem.replyId?.replyIdCheck(replyCommunityItem.messageType)
    )

    // Uses the first enum entry whose data equals the message type. If none matches, type is null
    // and the generic detail screen opens.
    val type = MessageTypeEnum.entries.firstOrNull { it.data == replyCommunityItem.messageType }
    when {
        // The fate check runs before the XinPan check, so a type satisfying both opens the fate
        // screen with the item's fateTagInfo.
        type?.isFate() == true -> FateArticleDetailActivity.start(context, bundle, replyCommunityItem.fateTagInfo)
        type?.isXinPan() == true -> AstrolabeArticleDetailActivity.start(context, bundle)
        else -> ArticleDetailActivity.launch(context, bundle)
    }
}

fun getMessagePreview(context: Context,emMessage: EMCustomMessageBody?): String? {
    if (emMessage != null) {
        // Reads the "msgType" param of the custom message body. A missing key makes type null,
        // which falls to the default preview.
        return when (val type = emMessage.params["msgType"] as String?) {
            // Text messages show their raw "content" param, which can be null. Every other known
            // type shows a fixed localized label.
            IMMessageEnums.TEXT_MSG_TYPE.type -> emMessage.params["content"] as String?
            IMMessageEnums.IMAGE_MSG_TYPE.type -> context.getString(R.string.msg_preview_image)
            IMMessageEnums.VOICE_MSG_TYPE.type -> context.getString(R.string.msg_preview_voice)
            IMMessageEnums.CALL_MSG_TYPE.type -> context.getString(R.string.msg_preview_call)
            IMMessageEnums.FINISH_MSG_TYPE.type -> context.getString(R.string.msg_preview_finish)
            IMMessageEnums.SIGN_MSG_TYPE.type -> context.getString(R.string.msg_preview_sign)
            else -> context.getString(R.string.msg_preview_default)
        }
    }
    // Reached only when the body is null.
    return context.getString(R.string.msg_preview_default)
}

/**
 * 播放旋转淡出动画，350ms 后执行 finishCall
 */
fun Window.playFinishAnimation(
    context: ContextThemeWrapper,
    fromDegrees: Float,
    toDegrees: Float,
    finishCall: () -> Unit
) {
    // Sets a window background so the area behind the rotating, fading content shows that color.
    setBackgroundDrawableResource(R.color.window_background)
    // If the content view is missing, the function returns without ever calling finishCall.
    val content = decorView.findViewById<View>(android.R.id.content) ?: return
    // Pivots on the content's center. The view must already be laid out, or the pivot is (0, 0).
    val centerX = content.width / 2.0f
    val centerY = content.height / 2.0f
    // Passing false to AnimationSet lets each child keep its own duration, 400 ms for the rotation
    // and 300 ms for the fade.
    val animSet = AnimationSet(false)
    val rotate = Rotate3dAnimation(context, fromDegrees, toDegrees, centerX, centerY, 1.0f, true)
    rotate.duration = 400
    animSet.addAnimation(rotate)
    val alpha = AlphaAnimation(1.0f, 0.0f)
    alpha.duration = 300

    // fillAfter keeps the faded, rotated state so the content does not reappear before finishCall
    // runs.
    animSet.fillAfter = true
    animSet.addAnimation(alpha)
    content.startAnimation(animSet)
    // The callback fires at 350 ms, after the fade has ended but before the rotation's 400 ms has
    // elapsed.
    content.postDelayed({ finishCall() }, 350)
}

/**
 * 保留后面两位小数
 */
fun Float.formatTwoDecimals(): String {
    // Uses the default locale, so the decimal separator can be a comma. For example, 3.14159f
    // gives "3.14".
    return String.format("%.2f", this)
}

fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String): File? {
    // Writes into the app's private files directory and overwrites any file with the same name.
    val file = File(context.filesDir, filename)
    return try {
        // use closes the stream even if compress throws. Quality is ignored for PNG.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception from opening or writing gives null instead of propagating.
        null
    }
}

fun Bitmap.saveBitmap(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    try {
        // Exceptions are printed and swallowed, so callers cannot tell whether the write
        // succeeded.
        val fos = FileOutputStream(file)
        compress(format, quality, fos)
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 保存图像的主函数，支持权限检查和异步保存
 * @param context Context 上下文
 * @param bitmap 要保存的Bitmap
 * @param showToast 是否显示Toast提示
 * @param name 图片名称
 */
fun saveImageWithPermission(
    context: Context,
    bitmap: Bitmap,
    showToast: Boolean = true,
    name: String? = ""
) {

    // The loading bar exists only when there is a current FragmentActivity. Each later ?. call is
    // skipped otherwise.
    val activity = Utils.getCurrentFragmentActivity()
    val loadingDelayBar = if (activity != null) {
        LoadingDelayBar(activity)
    } else {
        null
    }

    // The save, the toast and the loading bar all run only inside this callback, after the
    // permission step passes.
    requestPermissionsThen(
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    ) {
        loadingDelayBar?.showLoading()
        (Utils.getApp() as MyApplication).viewModel.launchWithMsg(
            {
                // Android 10 (Q) and later uses scoped MediaStore insertion, and older versions
                // write into the public Pictures directory.
                val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImageViaMediaStore(context, bitmap, name)
                } else {
                    saveImageToPictures(context, bitmap, name)
                }
                // Wraps the Boolean in a response with code 0 so launchWithMsg hands it to the
                // success lambda below.
                BaseGenericResponse(0, success)
            },
            { success, _ ->
                // 显示结果提示 并且关闭 loading 弹窗
                if (showToast) {
                    // A false result from the save functions shows the failure message here, even
                    // though launchWithMsg reported success.
                    showToastWithDefaults(if (success) "保存成功" else "保存失败")
                }
                loadingDelayBar?.dismiss()
            },
            {
                // 失败后显示错误信息并且关闭 loading 弹窗
                if (showToast) {
                    showToastWithDefaults("保存失败")
                }
                loadingDelayBar?.dismiss()
            }
        )
    }
}

/**
 * Saves the bitmap to the album and reports the result to callback.
 */
fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, showToast: Boolean, callback: (Boolean, String) -> Unit) {
    // Runs on the caller's thread with no permission request or loading bar. It uses the default
    // file name of each save function.
    val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveImageViaMediaStore(context, bitmap)
    } else {
        saveImageToPictures(context, bitmap)
    }
    // The same message string goes to the toast and to the callback.
    val msg = if (success) "保存成功" else "保存失败"
    if (showToast) showToastWithDefaults(msg)
    callback(success, msg)
}

/**
 * 使用 MediaStore API
 */
private fun saveImageViaMediaStore(context: Context, bitmap: Bitmap, name: String? = null): Boolean {
    // The name is used as given, including null, and no extension is added.
    val displayName = name

    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // IS_PENDING 1 hides the row from other apps until it is cleared below after the bytes are
        // written.
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }

    val resolver = context.contentResolver
    var uri: Uri? = null

    return try {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // A failed insert returns false directly, and the catch block's cleanup is not reached.
        if (uri == null) {
            return false
        }

        // If openOutputStream returns null, no bytes are written, yet the row is still marked
        // complete and true is returned.
        resolver.openOutputStream(uri)?.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        }

        // 标记文件已完成
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        // Clearing IS_PENDING publishes the image. This must follow the write so other apps never
        // see a partial file.
        resolver.update(uri, values, null, null)

        true
    } catch (e: Exception) {
        e.printStackTrace()
        // 清理失败的URI
        uri?.let { resolver.delete(it, null, null) }
        false
    }
}

/**
 * 保存到公共 Pictures 目录并写入 MediaStore
 */
private fun saveImageToPictures(context: Context, finalBitmap: Bitmap, imageName: String? =""): Boolean {
    val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    if (!appDir.exists()) {
        // Creates the public Pictures directory if it is missing. The result of mkdirs is not
        // checked.
        appDir.mkdirs()
    }

    // Null and empty names both fall back to the current time in milliseconds, giving a name like
    // "1700000000000.jpg".
    val finalImageName = imageName.takeIf { !it.isNullOrEmpty() } ?: System.currentTimeMillis().toString()

    val file = File(appDir, "$finalImageName.jpg")

    var fos: OutputStream? = null
    try {
        fos = FileOutputStream(file)
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$finalImageName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is stored in seconds, hence the division by 1000.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000) // 添加时间戳
            // DATA points the MediaStore row at the file just written, so the gallery can list it.
            put(MediaStore.Images.Media.DATA, file.absolutePath) // 文件路径
            put(MediaStore.Images.Media.SIZE, file.length()) // 文件大小
        }

        // Any returned Uri from insert is ignored, so true is returned once the file has been
        // written.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        return true
    } catch (e: IOException) {
        return false
    } finally {
        fos?.close()
    }
}

fun getFileExtension(filePath: String): String {
    // Uses the last dot in the whole string. For example, "a.tar.gz" gives "gz", "photo" gives "",
    // and "a." gives "".
    val lastDotIndex = filePath.lastIndexOf(".")
    return if (lastDotIndex != -1) {
        filePath.substring(lastDotIndex + 1)
    } else {
        ""
    }
}

fun runIfLoggedIn(
    firstCall: () -> Unit,
    shortCall: () -> Unit
) {
    // Astrologers get firstCall and everyone else gets shortCall. Exactly one of the two runs.
    if (!LoginUtils.isAstrologer()) {
        shortCall()
    } else {
        firstCall()
    }
}


/**
 * 显示底部操作菜单
 * @param shortCall 发动态的回调
 * @param longCall 发文章的回调
 */
fun showPublishActionSheet(
    context: Context,
    shortCall: () -> Unit,
    longCall: () -> Unit
) {
    // Non-astrologers never see the menu and always get shortCall.
    if (!LoginUtils.isAstrologer()) {
        // 非占星师直接执行 shortCall
        shortCall()
        return
    }

    // 占星师显示操作菜单
    val items = listOf(
        "发动态",
        "发文章"
    )

    DialogUtils.instance
        .showStringActionSheet(context, items.toTypedArray(), object : DialogUtils.onActionSheetClick {
            override fun onItemClick(position: Int) {
                // Index 0 ("发动态") runs shortCall, and any other index runs longCall.
                if (position == 0) {
                    shortCall()
                } else {
                    longCall()
                }
            }
        })
        .show()
}

fun toSystemMessageItem(model: HXSystemMessage): SystemMessageItemBean {
    // Copies the six fields one to one, with no defaults or conversion.
    return SystemMessageItemBean(
        content = model.content,
        id = model.id,
        messageType = model.messageType,
        pubTime = model.pubTime,
        title = model.title,
        businessId = model.businessId
    )
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.setFocusLengthOnTouch() {
    val thisSetFocusLength = this
    this.setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // Waits 50 ms after the finger lifts so the cursor move runs after the EditText's own
            // touch handling. The no-argument Handler binds to the calling thread's Looper, which
            // is the UI thread for touch events.
            Handler().postDelayed(Runnable {
                thisSetFocusLength.setSelection(thisSetFocusLength.text.length)
            }, 50)
        }
        // Returning false leaves the event unconsumed, so normal focus and keyboard behavior still
        // happen before the cursor is moved to the end.
        false
    }
}

/**
 * 删除指定目录或文件
 */
fun deleteFile(directoryPath: String) {
    val file = File(directoryPath)
    // File.delete removes only a file or an empty directory. Its Boolean result is discarded.
    file.delete()
}

fun String.maskPhoneNumber(): String {

    // Any string that is not exactly 11 characters is returned unchanged.
    if (this.length != 11) return this  // 如果长度不是11位，直接返回原字符串

    // Keeps the first 3 and last 4 characters. For example, "12345678901" gives "123****8901".
    val prefix = this.substring(0, 3)
    val suffix = this.substring(7)

    return "$prefix****$suffix"
}

/**
 * 震动
 */
fun vibrate() {
    val vibrator = MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrates for 50 ms, and does nothing on devices that report no vibrator.
    if (vibrator.hasVibrator()) vibrator.vibrate(50)
}

/**
 * 金额格式化
 */
fun BigDecimal?.formatMoney(): String {

    // A null amount gives "", not "0".
    if (this == null) return ""

    //1.四舍五入到两位小数
    val roundedMoney = this.setScale(2, RoundingMode.HALF_UP)

    //2.转成String，去掉末尾的 .00
    return roundedMoney.toPlainString().replace(".00","")
}

/**
 * 构建头像
 */
fun Long.buildAvatarUrl() = "https://" + DomainUtils.baseHost + ".avatars.example/avator_" + this + ".png"

// 计算状态栏高度的方法
fun getStatusBarHeight(activity: Activity): Int {
    var statusBarHeight = 0
    // getIdentifier gives 0 for a missing resource, which leaves the height at 0.
    val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

/**
 * 构建头像
 */
fun buildAvatarUrlById(id: String) = "https://" + DomainUtils.baseHost + ".avatars.example/avator_" + id + ".png"

/**
 * 根据 role 构建角色信息，flag 为 0 时返回 null
 */
fun buildAstrolabeRole(flag: Int, role:Int): AstrolabeRole? {
    // A flag of 0 returns null. A role outside the listed values gets only role set, with
    // name, icon and img left at their defaults.
    if (flag == 0) {
        // The existing comment above covers the null and default cases. The branch numbers are
        // passed through as received.
        return null
    }
    val astrolabeRole = AstrolabeRole()
    astrolabeRole.role = role
    when (role) {
        0 -> {
            astrolabeRole.name = "咨询师"
            astrolabeRole.icon = R.mipmap.ic_role_consultant
            astrolabeRole.img = R.mipmap.img_role_consultant
        }

        1 -> {
            astrolabeRole.name = "初级咨询师"
            astrolabeRole.icon = R.mipmap.ic_role_junior_consultant
            astrolabeRole.img = R.mipmap.img_role_junior_consultant
        }

        2 -> {
            astrolabeRole.name = "中级咨询师"
            astrolabeRole.icon = R.mipmap.ic_role_middle_consultant
            astrolabeRole.img = R.mipmap.img_role_middle_consultant
        }

        3 -> {
            astrolabeRole.name = "高级咨询师"
            astrolabeRole.icon = R.mipmap.ic_role_senior_consultant
            astrolabeRole.img = R.mipmap.img_role_senior_consultant
        }

        4 -> {
            astrolabeRole.name = "星座达人"
            astrolabeRole.icon = R.mipmap.ic_role_constellation_expert
            astrolabeRole.img = R.mipmap.img_role_constellation_expert
        }

        97 -> {
            astrolabeRole.name = "星球管理员"
            astrolabeRole.icon = R.mipmap.ic_role_planet_admin
            astrolabeRole.img = R.mipmap.img_role_planet_admin
        }

        98 -> {
            astrolabeRole.name = "白桃官方"
            astrolabeRole.icon = R.mipmap.ic_role_official
            astrolabeRole.img = R.mipmap.img_role_official
        }

        99 -> {
            astrolabeRole.name = "活的林小星"
            astrolabeRole.icon = R.mipmap.ic_role_host
            astrolabeRole.img = R.mipmap.img_role_host
        }
    }
    return astrolabeRole
}

/**
 * 屏幕中间 toast
 */
fun showCenterToast() {
    val application = MyApplication.instance
    // Inflates the custom center layout with no parent, so its root layout parameters are not
    // applied.
    val layout = LayoutInflater.from(application).inflate(R.layout.toast_center, null)
    val toast = Toast(application)
    toast.let {
        // A failure in setGravity is printed and the toast is still shown.
        try {
            it.setGravity(Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        it.duration = Toast.LENGTH_SHORT
        it.view = layout
        it.show()
    }
}

/**
 * Returns null on IOException, and also when BitmapFactory cannot decode the stream.
 */
fun decodeBitmapFile(file: File): Bitmap? {
    return try {
        FileInputStream(file).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * 仅在调试模式下显示 toast
 */
fun logDebugToast(text: String) {
    if (DebugConstant.isDebug()) {
        showToastWithDefaults(text)
    }
}

/**
 * 把 View 绘制成 Bitmap
 */
fun captureViewBitmap(view: View): Bitmap {
    // The view must already have a non-zero width and height, because createBitmap rejects zero
    // dimensions.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    // Draws the view's current state onto an offscreen canvas. Views that are not attached still
    // draw, but only with their current size.
    view.draw(Canvas(bitmap))
    return bitmap
}

fun getColorRes(color: Int): Int = ContextCompat.getColor(MyApplication.instance, color)

/**
 * 账号在其他设备登录时提示并退出登录
 */
fun onLoginElsewhere(context: Context, info: String = "", isFinish: Boolean = false) {
    // Passes 1 as the toast's second argument, then logs out through the shared logout path.
    showToastWithDefaults("当前账号已在其他设备上登录 $info", 1)
    logoutAndNavigate(context, isFinish)
}

fun getDrawableRes(drawable: Int): Drawable? = ContextCompat.getDrawable(MyApplication.instance, drawable)

/**
 * 高亮关键字
 *
 * 会根据 keyword 转成正则匹配，有的关键字有特殊字符
 *
 * eg:通义千问-7B中/通义千问-14B中分别提升了1.7和0.9个百分点。
 */
fun String.highlightKeyword(contentText: String?): SpannableStringBuilder {
    if (contentText.isNullOrEmpty()) {
        // An empty or null content string yields an empty builder. An empty receiver keyword
        // returns the content with no spans.
        return SpannableStringBuilder("")
    } else {
        val spannableContent = SpannableStringBuilder(contentText)
        if (!TextUtils.isEmpty(this)) {
            // The receiver is the keyword and is matched literally, so "." in "1.7" matches only
            // a dot.
            val regex = Regex.escape(this).toRegex(setOf(RegexOption.IGNORE_CASE)) // 不区分大小写
            regex.findAll(contentText).forEach { matchResult ->
                val start = matchResult.range.first
                // IntRange is inclusive, so last + 1 gives the exclusive end that setSpan expects.
                val end = matchResult.range.last + 1
                spannableContent.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.keyword_highlight)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableContent
    }

}

/**
 * 截取文本前多少行
 */
fun truncateText(text: String, maxLine: Int): String {
    val lines = text.lines()
    // For lines ["abc", "defg", "hi"] with maxLine 2, the result starts as "abc\ndefg".
    var result = lines.take(maxLine).joinToString("\n")
    if (lines.size > maxLine) {
        // Sums the characters of the kept lines without their newlines. In the example, that is 7.
        val length = lines.take(maxLine).fold(0) { acc, f -> acc + f.length }
        // Subtracts 3 for each kept line after the first, but never goes below 0. In the example,
        // 7 − 3 = 4.
        val cutPosition = (length - (maxLine-1)*3).coerceAtLeast(0)

        // In the example, this gives 7 − 4 = 3.
        val fullLength = lines.take(maxLine).fold(0) { acc, f -> acc + f.length } - cutPosition

        val cutText = result.take(cutPosition)
        // In the example, result.take(4) is "abc\n", so the text becomes "abc\n...3 全部". Text with
        // at most maxLine lines is returned joined and without a suffix.
        result = "$cutText..." + fullLength +" 全部"
    }
    return result
}

/**
 * 搜索结果高亮关键字
 *
 * 会根据 keyword 转成正则匹配，有的关键字有特殊字符
 *
 * eg:通义千问-7B中/通义千问-14B中分别提升了1.7和0.9个百分点。
 */
fun highlightKeywords(keywords: List<String>?, contentText: String?): SpannableStringBuilder {
    if (keywords.isNullOrEmpty()) {
        // With no keywords, the content is returned unstyled. Null content becomes empty.
        return SpannableStringBuilder(contentText ?: "")
    } else if (contentText.isNullOrEmpty()) {
        return SpannableStringBuilder("")
    } else {
        val spannableContent = SpannableStringBuilder(contentText)
        keywords.forEach { keyword ->
            if (!TextUtils.isEmpty(keyword)) {
                // Each keyword is matched literally, as above. Spans from different keywords may
                // overlap and are all applied.
                val regex = Regex.escape(keyword).toRegex(setOf(RegexOption.IGNORE_CASE)) // 不区分大小写
                regex.findAll(contentText).forEach { matchResult ->
                    val start = matchResult.range.first
                    val end = matchResult.range.last + 1
                    spannableContent.setSpan(
                        ForegroundColorSpan(getColorRes(R.color.keyword_highlight)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        }
        return spannableContent
    }
}

/**
 * 退出登录：清除登录用户信息，清理通话数据，退出 IM，然后打开 LoginSplashActivity。
 */
fun logoutAndNavigate(context: Context? = null, isFinish: Boolean = false) {

    // Stops the teen service and clears login data before anything else, so later checks already
    // see a logged-out state.
    TeenServiceUtils.getInstance().stopTeenService()
    LoginUtils.clearLoginData()
    // 在主线程释放通话和缓存
    MyApplication.handler.post {
        releaseVoiceAndFateCache()
    }
    AliUploadUtil.getInstance().reset()

    try {
        // Voice mode is read after clearLoginData, so this check sees the cleared state.
        if (LoginUtils.isAstrologerVoiceEnabled()) {
            // With voice enabled, the IM logout runs once the presence publish completes, whether
            // it succeeds or fails.
            EMClient.getInstance().presenceManager().publishPresence("VC_END", object : EMCallBack {
                override fun onSuccess() {
                    try {
                        EMClient.getInstance().logout(true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                override fun onError(code: Int, error: String) {
                    try {
                        EMClient.getInstance().logout(true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            // Without voice enabled, the IM logout is called directly, with no presence update
            // first.
            EMClient.getInstance().logout(true)
        }
    } catch (e: Throwable) {
        // Any throwable from the IM steps is swallowed, so navigation below still happens.
        e.printStackTrace()
    }

    // Opens the login screen right away, without waiting for the asynchronous presence and logout
    // callbacks.
    LoginSplashActivity.start(Utils.getTopContextOrApp(), isFinish)

}


fun buildIdRequestBody(id: String): RequestBody {
    val map = HashMap<String, String>()
    // Sends a single "id" field to createRequestBody.
    map["id"] = id
    return BaseViewModel.createRequestBody(map)
}

// Other forms callers use for the helpers above.
@JvmName("dpToPxOf")
fun Float.dpToPx(context: Context): Float = dpToPx(this, context)

@JvmName("getScreenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

@JvmName("getScreenHeightOf")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

/**
 * The receiver is a color resource id, and the result is the resolved ARGB color for the
 * application's theme.
 */
@JvmName("getColorResOf")
fun Int.getColorRes(): Int = getColorRes(this)

/**
 * The receiver is a drawable resource id. The result is null when ContextCompat cannot load it.
 */
@JvmName("getDrawableResOf")
fun Int.getDrawableRes(): Drawable? = getDrawableRes(this)

/**
 * Delegates to the top-level mapper, so both forms produce identical beans.
 */
@JvmName("toSystemMessageItemOf")
fun HXSystemMessage.toSystemMessageItem(): SystemMessageItemBean = toSystemMessageItem(this)
