/*
 * Top-level Android helpers for Coil and Glide image loading, debounced clicks, toasts moved to
 * the main thread, typed Intent and Bundle extras, dp and px conversion, popup placement, Compose
 * hosting, soft-keyboard inset tracking and a runtime-permission flow. The permission flow starts
 * in withPermissionCheck. It picks one of three paths by grant state and channel, and its results
 * go to granted or denied. After a permanent denial, showPermissionDeniedDialog offers the
 * permission settings page. Keyboard tracking shares the file-level keyboardHeight, lastClickTime
 * and animator across observeImeInsets, animateKeyboardHeightTo and applyKeyboardPadding, so one
 * height animation runs at a time for the whole process. The one-line functions near the end are
 * alternative names that forward to the helpers above them.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.evdavo.whitepeachplanet.ext

import com.evdavo.whitepeachplanet.`fun`.highlightKeyword
import com.evdavo.whitepeachplanet.utils.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.enums.PermissionDescEnum
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.PermissionVivDialog
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import evdavo.taobaibai.base.compose.PlanetRippleTheme
import evdavo.taobaibai.base.compose.typography
import evdavo.taobaibai.base.compose.themeProviders
import evdavo.taobaibai.base.dialog.BaseDialog
import evdavo.taobaibai.base.utils.NoDoubleClickListener
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.base.utils.setNoDoubleClickCallback
import evdavo.taobaibai.base.utils.setNoDoubleClickCallbacks
import evdavo.taobaibai.base.utils.setNoDoubleClickListener
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Hands the requested permissions to XXPermissions.startPermissionActivity; withPermissionCheck
 * calls it from the sureCallBack of the permanent-denial dialog.
 */
private fun requestPermissionsFromActivity(

    context: FragmentActivity,

    permissions: Array<out String>

) {

    XXPermissions.startPermissionActivity(context, permissions)

}



/**

 * 关闭 vivo 渠道的权限说明弹窗

 */

internal fun dismissVivDialog(dialog: BaseDialog<*>?) {

    // Null-safe because the vivo dismiss listener can run before the coroutine in
    // withPermissionCheck has created the explanation dialog.
    dialog?.dismiss()

}



/**
 * File-level state shared by every view that observes IME insets, not kept per view. Two observed
 * fields update the same height.
 */
private var keyboardHeight = 0

private var keyboardVisible = false

/**
 * Start time of the last height animation accepted by animateKeyboardHeightTo; it is reset to 0
 * when that animation ends, so the next call is not dropped.
 */
private var lastClickTime = 0L

/**
 * The single keyboard-height animation; each accepted call cancels it before replacing it.
 */
private var animator: ValueAnimator? = null



/**

 * 在 [ImageView] 上使用 Coil 设置图片。

 *

 * @param data 图片数据，例如 URL、Int 资源 id、Uri、File 等

 * @param builder 可选的配置，注意需要 target（使用本扩展时自动设为 this）

 */

fun ImageView.loadImage(

    data: Any?,

    builder: ImageRequest.Builder.() -> Unit = {

        placeholder(R.mipmap.ic_placeholder)

        error(R.mipmap.ic_placeholder)

    }

) {

    // Coil.imageLoader gives the process-wide loader, not a new one per call.
    val loader = Coil.imageLoader(context)

    // target(this) is set before the caller's builder runs, so a builder that sets its own target
    // replaces the view. Passing any builder replaces the whole default lambda, so the placeholder
    // and error drawables must be repeated if still wanted.
    val request = ImageRequest.Builder(context)

        .data(data)

        .target(this)

        .apply(builder)

        .build()



    // enqueue returns at once; the image is loaded and set on the view later.
    loader.enqueue(request)

}



/**
 * Both debounced-click helpers forward to the base library with the same interval, whose default
 * is NoDoubleClickListener.DEFAULT_CLICK_DELAY; the View click aliases further down end here or in
 * setDebouncedClickListener.
 */
fun View.setDebouncedClick(interval: Int = NoDoubleClickListener.DEFAULT_CLICK_DELAY, callBack: (View) -> Unit) {

    setNoDoubleClickCallback(interval, callBack)

}

fun View.setDebouncedClickListener(interval: Int = NoDoubleClickListener.DEFAULT_CLICK_DELAY, callBack: View.OnClickListener) {

    setNoDoubleClickListener(interval, callBack)

}

/**
 * Fills in only the view-tree owners that are still missing; because the find calls also look at
 * ancestors, an owner already set on the view or a parent is kept. Lifecycle is set whenever it is
 * absent, the other two only when owner implements their interfaces. It runs before setContent so
 * the owners are in place when the view composes.
 */
private fun setOwners(view: ComposeView, owner: LifecycleOwner) {

    if (view.findViewTreeLifecycleOwner() == null) {

        view.setViewTreeLifecycleOwner(owner)

    }

    if (view.findViewTreeViewModelStoreOwner() == null && owner is ViewModelStoreOwner) {

        view.setViewTreeViewModelStoreOwner(owner)

    }

    if (view.findViewTreeSavedStateRegistryOwner() == null && owner is SavedStateRegistryOwner) {

        view.setViewTreeSavedStateRegistryOwner(owner)

    }

}



/**

 * 用户信息展示类扩展

 */



/** 用户 ID 脱敏显示：7位及以上显示前3后4 */

fun formatUserId(uid: Long?): String {

    // A null uid becomes an empty string, so the result is the prefix with nothing after it.
    val idStr = uid?.toString().orEmpty()

    // Example: 13800138000 has 11 digits and becomes 138****8000, while 123456 has 6 and is shown
    // whole. A minus sign counts toward the length, so -1234567 becomes -12****4567.
    val masked = if (idStr.length >= 7) {

        "${idStr.take(3)}****${idStr.takeLast(4)}"

    } else {

        idStr

    }

    return "用户ID $masked"

}



/**

 * 对象转为 String，null 显示为 "-"

 */

fun <T> T?.toStringOrDash(): String = this?.toString() ?: "-"



/**
 * On API 33 and above the typed overload is used. Below it, the deprecated untyped getter is
 * narrowed with as?, so a missing key or a value of another type gives null instead of throwing. A
 * null receiver also gives null, and T must be reified for both T::class.java and the cast.
 */
inline fun <reified T : Serializable> Intent?.getSerializable(key: String): T? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getSerializableExtra(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getSerializableExtra(key) as? T

    }

}



/**
 * Same API-33 split as the Intent version; a missing key, a wrong type or a null Bundle all give
 * null.
 */
inline fun <reified T : Serializable> Bundle?.getSerializable(key: String): T? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getSerializable(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getSerializable(key) as? T

    }

}



/**
 * Reads the array with the typed getter on API 33 and above; below it, the untyped array goes
 * through as?, and a failed cast gives null rather than an exception.
 */
@Suppress("UNCHECKED_CAST")

inline fun <reified T : Parcelable> Intent?.getParcelableArray(key: String): Array<T>? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getParcelableArrayExtra(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getParcelableArrayExtra(key) as? Array<T>

    }

}



/**
 * Bundle counterpart of the Intent array reader, with the same API split and the same null
 * results.
 */
@Suppress("UNCHECKED_CAST")

inline fun <reified T : Parcelable> Bundle?.getParcelableArray(key: String): Array<T>? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getParcelableArray(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getParcelableArray(key) as? Array<T>

    }

}



/**
 * On older releases the value is read as a plain Parcelable and narrowed with as? T, so a stored
 * object of another class gives null.
 */
inline fun <reified T : Parcelable> Intent?.getParcelable(key: String): T? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getParcelableExtra(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getParcelableExtra<Parcelable>(key) as? T

    }

}



/**
 * Bundle counterpart of the Intent reader, with the same API split and null results.
 */
inline fun <reified T : Parcelable> Bundle?.getParcelable(key: String): T? {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

        this?.getParcelable(key, T::class.java)

    } else {

        @Suppress("DEPRECATION")

        this?.getParcelable<Parcelable>(key) as? T

    }

}



/** Boolean 转换为 [BooleanExt]，true 时包装为 WithData */

inline fun <T> Boolean.toBooleanExt(block: () -> T): BooleanExt<T> {

    // block runs only on the true branch; being inline, it may return from the calling function.
    return if (this) WithData(block()) else Otherwise

}



/** Boolean 反向转换为 [BooleanExt]，false 时包装为 WithData */

inline fun <T> Boolean.toBooleanExtNegative(block: () -> T): BooleanExt<T> {

    // Mirror of toBooleanExt: block runs only when the receiver is false.
    return if (this) Otherwise else WithData(block())

}

/** Boolean 正向转换为 [BooleanExt]，true 时包装为 WithData */

inline fun <T> Boolean.toBooleanExtPositive(block: () -> T): BooleanExt<T> {

    // Gives the same result as toBooleanExt for both true and false.
    return if (this) WithData(block()) else Otherwise

}



/** 从 [BooleanExt] 获取结果，WithData 返回数据，Otherwise 执行默认 lambda */

inline fun <T> BooleanExt<T>.getOrElse(block: () -> T): T {

    // WithData gives its stored data and Otherwise runs block; any other BooleanExt subtype throws
    // IllegalAccessException.
    return when (this) {

        is WithData -> this.data

        Otherwise -> block()

        else -> throw IllegalAccessException()

    }

}



/**

 * 获取字符串，若为 null 或空则执行默认 lambda

 */

inline fun String?.orDefault(block: () -> String): String =

    if (isNullOrEmpty()) block() else this



/** 是否为 13~19 开头的 11 位手机号 */

fun String.isPhoneNumber(): Boolean {

    // The pattern is compiled on each call. Example: 13812345678 matches; 12812345678 fails on its
    // second digit, and a 10-digit or +86-prefixed string fails on length or on the plus sign.
    return Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$").matcher(this).matches()

}



// 复制到剪贴板

fun String.copyToClipboard(context: FragmentActivity): Boolean {

    // The clipboard service is read from the given activity, and the text is stored as plain-text
    // clip data under the fixed label "label".
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText("label", this)

    clipboard.setPrimaryClip(clip)

    // The toast goes through showToast, which reposts to the main thread when needed; the function
    // returns true whenever it finishes.
    showToast("复制成功")

    return true

}



// 权限选择

fun withPermissionCheck(

    permissions: Array<out String>, // 只接受 String 类型的权限数组

    granted: (() -> Unit)? = null,

    denied: (() -> Unit)? = null

) {



    // Assigned later inside the vivo coroutine. The dismiss lambda reads this variable when it
    // runs, not when it is built, so it closes whatever dialog exists by then.
    var vivDialog: BaseDialog<*>? = null

    // Non-null only on the vivo channel, so every dismissListener?.invoke() in the callbacks does
    // nothing on other channels.
    val dismissListener = if (LoginUtils.getChannel() == ChannelEnum.vivo.channelName) {

        { dismissVivDialog(vivDialog) }

    } else {

        null

    }

    // 获取 FragmentActivity 类型的 topActivity

    val context = Utils.getTopActivity<FragmentActivity>() ?: return // 若获取失败直接返回

    // Holds the vivo delayed-show coroutine; the permanent-denial branches cancel it, so the
    // explanation dialog does not appear if it has not been shown yet.
    var job: Job? = null

    // 检查权限是否已授予全部

    val hasAllPermissions = XXPermissions.isGranted(context, *permissions)



    // Even when everything is granted, the request still goes through XXPermissions, so granted is
    // invoked from its callback and not directly.
    if (hasAllPermissions) {

        // 权限已全部授予，直接请求权限

        XXPermissions.with(context)

            .permission(*permissions)

            .request(object : OnPermissionCallback {

                // The three request callbacks in this function are identical copies; a change to
                // one has to be made in all three.
                override fun onDenied(permissinList: List<String>, doNotAskAgain: Boolean) {

                    dismissListener?.invoke()

                    super.onDenied(permissinList, doNotAskAgain)

                    // denied runs here only when not one requested permission is granted; a
                    // partial grant reaches denied through onGranted with allPermission false
                    // instead.
                    if (permissions.none { XXPermissions.isGranted(context, it) }) denied?.invoke()

                    // The settings prompt appears only for a permanent denial. A refusal of every
                    // requested permission also reaches denied.
                    if (doNotAskAgain) {

                        job?.cancel()

                        // The prompt names the permission group that PermissionDescEnum maps the
                        // whole request to.
                        val description =

                            PermissionDescEnum.fromPermissions(*permissions).permissionName

                        // 权限被永久拒绝时才显示弹窗

                        showPermissionDeniedDialog(context, description) {

                            // 用户点击确认后，跳转到权限设置页

                            requestPermissionsFromActivity(context, permissions)

                        }

                    }

                }



                // Inside this override, permissions is the granted list passed in, which shadows
                // the requested array of the outer function.
                override fun onGranted(permissions: List<String>, allPermission: Boolean) {

                    dismissListener?.invoke()

                    if (allPermission) {

                        granted?.invoke()

                    } else {

                        denied?.invoke()

                    }

                }

            })

    } else {

        // 检查 VIVO 渠道

        if (LoginUtils.getChannel() == ChannelEnum.vivo.channelName) {

            // On vivo the system request starts right away, and the coroutine below shows the
            // explanation dialog alongside it, not before it.
            XXPermissions.with(context)

                .permission(*permissions)

                .request(object : OnPermissionCallback {

                    override fun onDenied(permissinList: List<String>, doNotAskAgain: Boolean) {

                        dismissListener?.invoke()

                        super.onDenied(permissinList, doNotAskAgain)

                        if (permissions.none { XXPermissions.isGranted(context, it) }) denied?.invoke()

                        if (doNotAskAgain) {

                            job?.cancel()

                            val description =

                                PermissionDescEnum.fromPermissions(*permissions).permissionName

                            // 权限被永久拒绝时才显示弹窗

                            showPermissionDeniedDialog(context, description) {

                                // 用户点击确认后，跳转到权限设置页

                                requestPermissionsFromActivity(context, permissions)

                            }

                        }

                    }



                    override fun onGranted(permissions: List<String>, allPermission: Boolean) {

                        dismissListener?.invoke()

                        if (allPermission) {

                            granted?.invoke()

                        } else {

                            denied?.invoke()

                        }

                    }

                })



            // Launched in the activity's lifecycleScope, so it is cancelled if the activity is
            // destroyed during the wait.
            job = context.lifecycleScope.launch {

                val desc =

                    PermissionDescEnum.fromPermissions(*permissions)

                vivDialog = PermissionVivDialog(context).apply {

                    title = "${desc.permissionName}权限使用说明"

                    content = desc.description

                }

                // The dialog is built first and shown 200 ms later; cancelling job during that
                // wait keeps it from showing.
                delay(200)

                vivDialog?.show()

            }

        } else {

            // 显示说明弹窗

            val desc =

                PermissionDescEnum.fromPermissions(*permissions)

            // Off the vivo channel the request exists only inside this dialog's lambda, and
            // dismissListener is null here.
            val dialog =

                CommonDialog(context) {

                    // 点击确认后开始申请

                    XXPermissions.with(context)

                        .permission(*permissions)

                        .request(object : OnPermissionCallback {

                            override fun onDenied(

                                permissinList: List<String>, doNotAskAgain: Boolean

                            ) {

                                dismissListener?.invoke()

                                super.onDenied(permissinList, doNotAskAgain)

                                if (permissions.none { XXPermissions.isGranted(context, it) }) denied?.invoke()

                                if (doNotAskAgain) {



                                    job?.cancel()

                                    val description =

                                        PermissionDescEnum.fromPermissions(*permissions).permissionName

                                    // 权限被永久拒绝时才显示弹窗

                                    showPermissionDeniedDialog(context, description) {

                                        // 用户点击确认后，跳转到权限设置页

                                        requestPermissionsFromActivity(context, permissions)

                                    }

                                }

                            }



                            // Same shadowing of permissions by the granted list as in the first
                            // path.
                            override fun onGranted(

                                permissions: List<String>, allPermission: Boolean

                            ) {

                                dismissListener?.invoke()

                                if (allPermission) {

                                    granted?.invoke()

                                } else {

                                    denied?.invoke()

                                }

                            }

                        })

                }

            dialog.title = "温馨提示"

            dialog.content = desc.description

            dialog.show()

        }

    }

}



/**
 * No denied handler is passed, so a refusal, or a missing top activity, ends without any call back
 * to the caller.
 */
fun requestPermissionsThen(

    permissions: Array<String>,

    success: () -> Unit

) {

    withPermissionCheck(permissions, { success() }, null)

}



/**
 * Pads target by the keyboard height as it moves and reports that height, with no shown or hidden
 * state. imeHeight is local to each call, so each observed view tracks its own value;
 * observeImeInsets, by contrast, also writes the file-level keyboardHeight.
 */
fun View.observeViewInsets(
    target: ViewGroup? = null, callback: ((Int) -> Unit)? = null
) {
    var imeHeight = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // DISPATCH_MODE_STOP keeps these animation callbacks from being dispatched to this view's
        // children.
        this.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(
            WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
        ) {
            override fun onProgress(
                insets: WindowInsets,
                runningAnimations: MutableList<WindowInsetsAnimation>
            ): WindowInsets {
                val imeInset = insets.getInsets(WindowInsets.Type.ime())
                // Example: an IME inset of 900 px over a 120 px navigation bar gives 780; while
                // the keyboard is still below the bar, the difference is negative and becomes 0.
                val navInset = insets.getInsets(WindowInsets.Type.navigationBars())

                // Height is measured above the navigation bar and is clamped at 0 before it is
                // passed to the padding and callback.
                imeHeight = (imeInset.bottom - navInset.bottom).coerceAtLeast(0)

                // setPadding replaces all four sides, so any left, top or right padding already on
                // target becomes 0.
                target?.setPadding(0, 0, 0, imeHeight)
                // 回调当前高度
                callback?.invoke(imeHeight)
                // The insets are returned unchanged, so nothing is consumed.
                return insets
            }

            override fun onEnd(_animation: WindowInsetsAnimation) {
                super.onEnd(_animation)
            }
        })
    } else {
        // Below API 30 the raw IME bottom inset is used without subtracting the navigation bar,
        // and the value comes from each insets pass instead of from each animation frame.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            imeHeight = insets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom
            target?.setPadding(0, 0, 0, imeHeight)
            callback?.invoke(imeHeight)
            insets
        }
    }

}

/**
 * Pads target by the keyboard height on top of its bottom padding at call time. It reports true
 * when the keyboard settles open, and false when it closes after having been open.
 */
fun EditText.observeImeInsets(target: ViewGroup? = null, callback: ((Boolean) -> Unit)? = null) {
    // Captured once, so a later change to target's bottom padding is overwritten by the next inset
    // update.
    val originalPaddingBottom = target?.paddingBottom ?: 0
    // Kept per observed field, so each field reports its own hide after its own show.
    var keyboardVisible = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        var imeHeight = 0
        this.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(
            WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
        ) {
            override fun onProgress(
                insets: WindowInsets,
                runningAnimations: MutableList<WindowInsetsAnimation>
            ): WindowInsets {
                val imeInset = insets.getInsets(WindowInsets.Type.ime())
                val navInset = insets.getInsets(WindowInsets.Type.navigationBars())

                // The raw difference can be negative; it is clamped only when stored in the shared
                // keyboardHeight.
                imeHeight = imeInset.bottom - navInset.bottom

                // Writes the file-level value, so the last field to receive an animation frame
                // decides what onEnd and animateKeyboardHeightTo see.
                keyboardHeight = imeHeight.coerceAtLeast(0)
                target?.setPadding(
                    target.paddingLeft,
                    target.paddingTop,
                    target.paddingRight,
                    keyboardHeight + originalPaddingBottom  // 添加键盘高度
                )
                return insets
            }
            // Reports true at the end of every animation that leaves a positive height, even if
            // the keyboard was already open. False is reported once per opening, because of the
            // keyboardVisible check.
            override fun onEnd(animation: WindowInsetsAnimation) {
                super.onEnd(animation)
                if (keyboardHeight > 0) {
                    LogUtils.debug("键盘弹出: ")
                    keyboardVisible = true
                    callback?.invoke(true)
                } else {
                    if (keyboardHeight == 0 && keyboardVisible) {
                        LogUtils.debug("键盘隐藏: ")
                        keyboardVisible = false
                        callback?.invoke(false)
                    }
                }
            }
        })
    } else {
        // 兼容 API < 30
        var imeHeight = 0
        // The legacy path animates from the shared keyboardHeight to the new inset through
        // animateKeyboardHeightTo; if that call is dropped by its debounce window, this pass
        // neither pads nor reports.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            imeHeight = insets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom
            val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            animateKeyboardHeightTo(imeHeight) {
                // applyKeyboardPadding first sets the raw animated height as bottom padding; the
                // setPadding below then replaces it with that height plus the captured original
                // padding.
                applyKeyboardPadding(target, it)
                keyboardHeight = it.coerceAtLeast(0)
                target?.setPadding(
                    target.paddingLeft,
                    target.paddingTop,
                    target.paddingRight,
                    keyboardHeight + originalPaddingBottom  // 添加键盘高度
                )
                // Only the frame whose value equals the target reports, so intermediate frames
                // stay silent. Example: opening to 780 reports true on the 780 frame, and closing
                // from 780 reports false on the 0 frame if the field was open.
                if (keyboardHeight > 0 && imeHeight == it) {
                    LogUtils.debug("键盘弹出: ")
                    keyboardVisible = true
                    callback?.invoke(true)
                } else {
                    if (keyboardHeight == 0 && imeHeight == it && keyboardVisible) {
                        LogUtils.debug("键盘隐藏: ")
                        keyboardVisible = false
                        callback?.invoke(false)
                    }
                }
            }
            insets
        }
    }
}

/**
 * Animates linearly from the shared keyboardHeight to targetHeight over 150 ms and passes each Int
 * frame to callback. A call is dropped while the accepted one is under 1000 ms old and has not
 * ended. Example: starting at t=0, a call at t=100 is dropped, while one at t=300 runs because
 * onAnimationEnd reset lastClickTime at about t=150.
 */
fun animateKeyboardHeightTo(targetHeight: Int, callback: ((Int) -> Unit)?) {
    val now = System.currentTimeMillis()
    if (now - lastClickTime < 1000) { // 防抖间隔，比如 1秒
        LogUtils.debug("ConnectChatActivity: 调用频率过高，已拦截")
        return
    }
    lastClickTime = now
    // If an earlier animator is still running, cancel() ends it, and its end listener sets
    // keyboardHeight to that earlier target before the new start value is read.
    animator?.cancel()
    animator = ValueAnimator.ofInt(keyboardHeight, targetHeight).apply {
        duration = 150
        interpolator = LinearInterpolator()
        addUpdateListener { animator -> notifyAnimatedValue(callback, animator) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The final height is stored exactly, and resetting lastClickTime lets the next
                // call through at once.
                keyboardHeight = targetHeight
                lastClickTime = 0
            }
        })
    }
    animator?.start()
}

private fun notifyAnimatedValue(callback: ((Int) -> Unit)?, animator: ValueAnimator) {
    // ofInt makes animatedValue an Int, so the cast holds.
    val height = animator.animatedValue as Int
    callback?.invoke(height)
}

fun String.toUnicodeEscaped(): String {
    return this.map { it.code.toString(16).padStart(4, '0') }
        .joinToString("") { "\\u$it" }
}

/**
 * 判断是否有更多页可加载。
 *
 * @param total 总记录数
 * @param pageSize 每页大小
 * @param page 当前已加载页码
 * @return 是否还有更多数据可加载
 */
fun hasMorePages(total: Int, pageSize: Int, page: Int): Boolean {
    val hasTotal = total > 0
    // Example: total 25 with pageSize 10 gives 2 full pages plus 1 for the remainder, so 3; page 2
    // returns true and page 3 false. A total of 0 gives false, and a pageSize of 0 throws
    // ArithmeticException from the division.
    val totalPages = total / pageSize + if (total % pageSize > 0) 1 else 0
    return page < totalPages && hasTotal
}

/**

 * 根据日期字符串获取各部分

 * @param dateString 格式：yyyy-MM-dd

 * @return Triple(年, 月, 日)

 */

fun parseDateParts(dateString: String?): Triple<Int, Int, Int> {
    // Null and empty input skip parsing and give (0, 0, 0), the same value a parse failure
    // returns.
    if (dateString.isNullOrEmpty()) return Triple(0, 0, 0)

    return try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The pattern needs a two-digit month and day, so a single-digit form fails and falls into
        // the catch. Leading zeros are dropped in the result, so month 03 gives 3.
        val localDate = LocalDate.parse(dateString, formatter)
        Triple(localDate.year, localDate.monthValue, localDate.dayOfMonth)
    } catch (e: Exception) {
        e.printStackTrace()
        Triple(0, 0, 0)
    }
}



/**
 * Null or empty messages are dropped silently. On a background thread the toast is posted to a new
 * main-thread Handler, so it shows later and the caller does not wait for it.
 */
fun showToast(message: String?, xOffset: Int = 0, yOffset: Int = 80, callback: Runnable? = null) {

    if (message.isNullOrEmpty()) return

    if (Looper.myLooper() == Looper.getMainLooper()) {

        showToastNow(message, xOffset, yOffset, callback)

    } else {

        Handler(Looper.getMainLooper()).post {

            showToastNow(message, xOffset, yOffset, callback)

        }

    }

}



private fun showToastNow(

    message: String?,

    xOffset: Int,

    yOffset: Int,

    callback: Runnable?

) {

    // A new ToastUtils is created for each toast; message is non-empty here because showToast
    // filtered it.
    ToastUtils().showToastInternal(message.orEmpty(), xOffset, yOffset, callback)

}



/**

 * 为 TextView 设置字体样式（粗体、斜体等）

 */

fun TextView.setTextStyle(style: Int) {

    // TypefaceCompat.create derives the new face from the current typeface, keeping its family and
    // applying style.
    typeface = TypefaceCompat.create(context, typeface, style)

}



fun Paint.setTypefaceStyle(context: Context, style: Int) {

    // Same derivation for a Paint, which needs the context passed in.
    typeface = TypefaceCompat.create(context, typeface, style)

}



fun View.setVisible(isVisible: Boolean) {

    // false means GONE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE

}



fun EditText.showKeyboard() {

    // Focus comes first because the input method shows for the focused view.
    requestFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED, null)

}



fun EditText.hideKeyboard(callback: (() -> Unit)? = null) {

    this.clearFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.hideSoftInputFromWindow(windowToken, 0)

    // callback fires 150 ms after the hide request, whether or not a keyboard was showing.
    this.postDelayed({

        callback?.invoke()  // 延迟回调

    }, 150)

}



/**
 * Owners come from the fragment itself, which is a LifecycleOwner, ViewModelStoreOwner and
 * SavedStateRegistryOwner, not from its view lifecycle. A null content leaves the view without
 * content. Otherwise content is nested inside themeProviders, then MaterialTheme with the shared
 * typography, then the PlanetRippleTheme ripple.
 */
fun ComposeView.setContentWithTheme(lifecycleOwner: Fragment, content: (@Composable () -> Unit)? = null) {

    setOwners(this, lifecycleOwner)

    content?.let {

        setContent {

            // 📦 提供所有全局 CompositionLocal

            CompositionLocalProvider(*themeProviders()) {

                // 🎨 应用 Material Theme

                MaterialTheme(

                    typography = typography,

                    content = {

                        CompositionLocalProvider(LocalRippleTheme provides PlanetRippleTheme) {

                            it()

                        }

                    }

                )

            }

        }

    }

}

/**
 * Unlike the fragment version, content gets only the themeProviders locals, with no MaterialTheme
 * or ripple provider around it.
 */
fun ComposeView.setContentWithThemeActivity(lifecycleOwner: FragmentActivity, content: (@Composable () -> Unit)? = null) {

    setOwners(this, lifecycleOwner)

    content?.let {

        setContent {

            // 📦 提供所有全局 CompositionLocal

            CompositionLocalProvider(*themeProviders()) {

                it()

            }

        }

    }

}



/**
 * as(T::class.java) asks Glide to decode into T, and the request follows the lifecycle of the
 * given context.
 */
inline fun <reified T : Any> createGlideRequest(context: Context): RequestBuilder<T> {

    return Glide.with(context).`as`(T::class.java)

}



/**
 * Glide.with(view) ties the request to the fragment or activity that hosts the view.
 */
inline fun <reified T : Any> createGlideRequestFromView(view: View): RequestBuilder<T> {

    return Glide.with(view).`as`(T::class.java)

}



/**
 * Decodes the resource into T at the given size and hands it to callback through intoCallback;
 * DEFAULT_SIZE is the default for both width and height.
 */
inline fun <reified T : Any> Context.getGlideResourceFromResId(

    resId: Int,

    width: Int = DEFAULT_SIZE,

    height: Int = DEFAULT_SIZE,

    crossinline callback: (T?) -> Unit

) {

    Glide.with(this)

        .`as`(T::class.java)

        .load(resId)

        .override(width, height)

        .intoCallback(callback)

}



/**
 * Same flow for a Uri, with the request tied to this view.
 */
inline fun <reified T : Any> View.getGlideResourceFromUriView(

    uri: Uri,

    width: Int = DEFAULT_SIZE,

    height: Int = DEFAULT_SIZE,

    crossinline callback: (T?) -> Unit

) {

    Glide.with(this)

        .`as`(T::class.java)

        .load(uri)

        .override(width, height)

        .intoCallback(callback)

}







/**
 * Same flow for a URL, with the request tied to this context.
 */
inline fun <reified T : Any> Context.getGlideResourceFromUrl(

    url: String,

    width: Int = DEFAULT_SIZE,

    height: Int = DEFAULT_SIZE,

    crossinline callback: (T?) -> Unit

) {

    Glide.with(this)

        .`as`(T::class.java)

        .load(url)

        .override(width, height)

        .intoCallback(callback)

}



inline fun <reified T : Any> View.getGlideResourceFromUrlView(

    url: String,

    width: Int = DEFAULT_SIZE,

    height: Int = DEFAULT_SIZE,

    crossinline callback: (T?) -> Unit

) {

    Glide.with(this)

        .`as`(T::class.java)

        .load(url)

        .override(width, height)

        .intoCallback(callback)

}



/**
 * Only two events reach callback: a ready resource is passed through, and onLoadCleared passes
 * null so holders can drop it. This target does not override onLoadFailed, so a failed load does
 * not call callback.
 */
inline fun <reified T : Any> RequestBuilder<T>.intoCallback(crossinline callback: (T?) -> Unit) {

    this.into(object : CustomTarget<T>() {

        override fun onResourceReady(

            resource: T,

            transition: Transition<in T>?

        ) {

            callback(resource)

        }



        override fun onLoadCleared(placeholder: Drawable?) {

            callback(null)

        }

    })

}



inline fun <reified T : Any> Context.getGlideResourceFromUriSized(

    uri: Uri,

    width: Int = DEFAULT_SIZE,

    height: Int = DEFAULT_SIZE,

    crossinline callback: (T?) -> Unit

) {

    Glide.with(this)

        .`as`(T::class.java)

        .load(uri)

        .override(width, height)

        .intoCallback(callback)

}



/**
 * A plain val, not const, used as the default width and height for every Glide helper in this
 * file.
 */
val DEFAULT_SIZE = -1



fun setDebouncedClicks(vararg view: View, callBack: (View) -> Unit) {

    // The vararg array is spread again, so each view gets the same debounced callback.
    setNoDoubleClickCallbacks(views = *view, callBack = callBack)

}





/**
 * Does nothing for a null layout, and then leaves keyboardHeight untouched. Otherwise it stores
 * the clamped height but pads with the raw value, replacing the bottom padding without adding any
 * original padding.
 */
private fun applyKeyboardPadding(

    targetLayout: ViewGroup?,

    imeHeight: Int

) {

    targetLayout?.let {

        keyboardHeight = imeHeight.coerceAtLeast(0)

        it.setPadding(

            it.paddingLeft,

            it.paddingTop,

            it.paddingRight,

            imeHeight  // 添加键盘高度

        )

    }

}



/**

 * 像素转 dp（整数）

 */

fun Int.pxToDpInt(context: Context): Int {

    val density = context.resources.displayMetrics.density

    // Integer truncation: 75 px at density 2.0 gives 37, not 38.
    return (this / density).toInt()

}



/**

 * dp 转像素（整数）

 */

fun dpToPixelsI(dp: Int, context: Context): Int {

    // Delegates to AutoSizeUtils with a Float dp; the other dp helpers below differ only in
    // receiver, context source and return type.
    return AutoSizeUtils.dp2px(context, dp.toFloat())

}



/**

 * dp 转像素（整数）

 */

fun Int.dpToPixelsOf(context: Context): Int {

    return AutoSizeUtils.dp2px(context, this.toFloat())

}



/**

 * dp 转像素（使用 Application 上下文）

 */

fun dpToPixelsApp(dp: Float): Int {

    // Uses the application context from Utils.getApp(), so callers need no context of their own.
    return AutoSizeUtils.dp2px(Utils.getApp(), dp)

}



/**

 * dp 转像素（浮点）

 */

fun Float.dpToPixelsF(context: Context): Float {

    // dp2px returns whole pixels, so this Float has no fractional part.
    return AutoSizeUtils.dp2px(context, this).toFloat()

}



fun dpToPixelsAppInt(dp: Int): Int {

    return AutoSizeUtils.dp2px(Utils.getApp(), dp.toFloat())

}



fun pxToDp(px: Float, context: Context): Float {

    val density = context.resources.displayMetrics.density

    // No truncation here, unlike pxToDpInt: 75 px at density 2.0 gives 37.5.
    return px / density

}



/**
 * Reads the MediaStore DATA column of the first row; a failure, an empty result or a missing
 * column gives null.
 */
fun getFilePathFromUri(context: Context, uri: Uri?): String? {

    val projection = arrayOf(MediaStore.MediaColumns.DATA)

    var cursor: Cursor? = null

    try {

        // A null uri makes uri!! throw NullPointerException, which the catch below turns into a
        // logged null result.
        cursor = context.contentResolver.query(

            uri!!,

            projection,

            null,

            null,

            null

        )

        if (cursor != null && cursor.moveToFirst()) {

            // getColumnIndexOrThrow throws when DATA is absent from the cursor, which also ends in
            // the catch.
            val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

            return cursor.getString(index)

        }

    } catch (e: Exception) {

        Log.e("getPathFromContentUri", "Error retrieving file path: ${e.message}")

    } finally {

        // finally runs even after the return above, so the cursor is closed on every path.
        cursor?.close()

    }

    return null

}



/**
 * Both read the display metrics of the given context.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels



fun View.setInvisible(isVisible: Boolean) {

    // true gives INVISIBLE, which keeps the layout space, unlike the GONE used by setVisible;
    // false gives VISIBLE.
    this.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE

}



/**

 * 计算 PopupWindow 的高度，未指定高度时按宽度测量内容视图

 */

fun getPopupWindowHeight(context: Context, popupWindow: PopupWindow): Int {

    val widthPixels = context.resources.displayMetrics.widthPixels

    // Only an explicit positive height is returned directly; MATCH_PARENT and WRAP_CONTENT are
    // negative constants and fall through to measuring.
    if (popupWindow.height > 0) {

        return popupWindow.height

    }

    val width = popupWindow.width

    // Example: WRAP_CONTENT on a 1080 px wide display gives AT_MOST 1080, so the content may be
    // narrower. Any other width, such as 0, gives spec 0, which is UNSPECIFIED with size 0.
    val widthSpec = when {

        width > 0 -> View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)

        width == ViewGroup.LayoutParams.MATCH_PARENT ->

            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY)

        width == ViewGroup.LayoutParams.WRAP_CONTENT ->

            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.AT_MOST)

        else -> 0

    }

    // The unspecified height spec lets the content report its full desired height.
    popupWindow.contentView.measure(

        widthSpec,

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    )

    return popupWindow.contentView.measuredHeight

}



fun getAnchorViewHeight(anchorView: View): Int {

    // Equals the laid-out height; before layout both values are 0.
    return anchorView.bottom - anchorView.top

}



/**

 * 在锚点视图上方显示 PopupWindow

 */

fun PopupWindow.showAboveAnchor(context: Context, anchorView: View?, yOffset: Int = 0) {

    val anchorHeight = if (anchorView == null) 0 else getAnchorViewHeight(anchorView)

    // A drop-down is placed against its anchor, so nothing is shown without one.
    if (anchorView == null) return

    // showAsDropDown places the popup under the anchor, and lifting it by the popup height plus
    // the anchor height puts its bottom at the anchor's top. Example: an anchor of 100 px, a popup
    // of 300 px and a yOffset of 0 give -400; a positive yOffset moves the popup back down.
    showAsDropDown(anchorView, 0, -(getPopupWindowHeight(context, this) + anchorHeight) + yOffset)

}





/**
 * Shows the fixed settings prompt with permissionName inserted; sureCallBack goes to CommonDialog
 * as its confirm action.
 */
fun showPermissionDeniedDialog(

    context: Context,

    permissionName: String,sureCallBack: () -> Unit

) {

    val contentMessage = "无法获取${permissionName}权限，请前往设置打开"

    val cancelText = "以后再说"

    val okText = "去设置"

    val dialog =

        CommonDialog(context, sureCallBack) // 确认按钮回调

    dialog.title = "温馨提示"

    dialog.content = contentMessage

    dialog.cancelText = cancelText

    dialog.okText = okText

    dialog.show()

}

// Other names callers use for the helpers above.

fun View.setDebouncedClickWithDefaults(action: (View) -> Unit) = setDebouncedClick(callBack = action)

/**
 * JvmName is needed because this function and the extension above both compile to
 * setDebouncedClickWithDefaults(View, Function1) on the JVM.
 */
@JvmName("setDebouncedClickWithDefaultsOf")
fun setDebouncedClickWithDefaults(view: View, action: (View) -> Unit) = view.setDebouncedClick(callBack = action)

fun View.setDebouncedClickListenerWithDefaults(listener: View.OnClickListener) = setDebouncedClickListener(callBack = listener)

fun View.click(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.clickWithDebounce(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.onClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.onSingleClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.onViewClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setClickListener(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setOnClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setOnDelayClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setOnSingleClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setSafeClickListener(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setThrottleClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.setThrottledClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.singleClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun View.throttleClick(action: (View) -> Unit) = setDebouncedClick(callBack = action)

fun singleClickViews(vararg views: View, callBack: (View) -> Unit) = setDebouncedClicks(*views, callBack = callBack)

/**
 * One timestamp serves every throttle call in the process, so actions at different call sites
 * share a single window.
 */
private var lastThrottleTime = 0L

/**
 * Runs action only when interval ms have passed since the last action it ran.
 */
fun throttle(interval: Long, action: () -> Unit) {
    val now = System.currentTimeMillis()
    // The check is strictly greater: with interval 500 and a run at t=1000, a call at t=1500 is
    // skipped and one at t=1501 runs. The first call passes whenever interval is smaller than the
    // current clock value, because the stored time starts at 0.
    if (now - lastThrottleTime > interval) {
        lastThrottleTime = now
        action()
    }
}

/**
 * duration and gravity are handed on as showToast's x and y offsets; the default 80 equals
 * showToast's own yOffset default.
 */
fun showToastWithDefaults(message: String?, duration: Int = 0, gravity: Int = 80, callback: Runnable? = null) =
    showToast(message, duration, gravity, callback)

@JvmName("showToastWithDefaultsOf")
fun String?.showToastWithDefaults() = showToast(this)

fun toast(message: String?) = showToast(message)

/**
 * JvmName keeps this from clashing with toast(String?) on the JVM.
 */
@JvmName("toastOf")
fun String?.toast() = showToast(this)

fun showShortToast(message: String?) = showToast(message)

fun showToast2(message: String?) = showToast(message)

/**
 * Inverts its flag: gone(true) gives GONE and gone(false) gives VISIBLE.
 */
fun View.gone(isGone: Boolean) = setVisible(!isGone)

fun View.visible(isVisible: Boolean) = setVisible(isVisible)

fun View.setShown(isShown: Boolean) = setVisible(isShown)

fun View.changeVisibility(isVisible: Boolean) = setVisible(isVisible)

fun EditText.clearText() = setText("")

fun EditText.hideKeyboardThen(callback: () -> Unit) = hideKeyboard(callback)

fun EditText.observeImeInsetsWithDefaults(target: ViewGroup? = null, onImeVisibility: ((Boolean) -> Unit)? = null) =
    observeImeInsets(target, onImeVisibility)

fun String.isChinaPhoneNumber(): Boolean = isPhoneNumber()

/**
 * Both dp properties convert with the application context, not with a view's context.
 */
val Float.dp: Int get() = dpToPixelsApp(this)

val Int.dp: Int get() = dpToPixelsAppInt(this)

fun dp(dp: Int, context: Context): Int = dpToPixelsI(dp, context)

fun Int.dp2px(): Int = dpToPixelsAppInt(this)

fun dp2px(dp: Int, context: Context): Int = dpToPixelsI(dp, context)

fun dp2pxFloat(dp: Float, context: Context): Float = dp.dpToPixelsF(context)

fun Float.dpToPixel(context: Context): Float = dpToPixelsF(context)

fun dpToPx(dp: Int): Int = dpToPixelsAppInt(dp)

fun dpToPx(dp: Int, context: Context): Int = dpToPixelsI(dp, context)

fun Int.dpToPxInt(context: Context): Int = dpToPixelsOf(context)

/**
 * Returns a fractional Float, unlike pxToDpInt.
 */
fun Int.px2dp(context: Context): Float = pxToDp(toFloat(), context)

fun Context.screenWidth(): Int = getScreenWidth(this)

/**
 * Without the JvmName, the getter would compile to getScreenWidth(Context) and clash with the
 * top-level function.
 */
val Context.screenWidth: Int @JvmName("screenWidthValue") get() = getScreenWidth(this)

fun Context.screenHeight(): Int = getScreenHeight(this)

fun View.screenHeight(): Int = getScreenHeight(context)

/**
 * Returns the full display width from the display metrics, the same value as getScreenWidth.
 */
fun Context.getUsableScreenWidth(): Int = getScreenWidth(this)

fun getDefaultSize(): Int = DEFAULT_SIZE

fun Int.getDrawableRes(): Drawable? = com.evdavo.whitepeachplanet.`fun`.getDrawableRes(this)

/**
 * The first drawable where the system draws notification icons as silhouettes, else the second.
 */
fun selectRes(primary: Int, fallback: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) primary else fallback

/**
 * A null time gives an empty string without calling DateUtils.
 */
fun formatTime(time: String?): String = time?.let { DateUtils.toDateString(it) }.orEmpty()

/**
 * JvmName avoids a JVM clash with the one-argument formatTime above.
 */
@JvmName("formatTimeOf")
fun String?.formatTime(): String = formatTime(this)

/**
 * A null receiver is passed on as an empty string.
 */
fun String?.highlightKeywords(contentText: String?): SpannableStringBuilder =
    this.orEmpty().highlightKeyword(contentText)

/**
 * A null list and an empty joined string both give "-". Example: [1, 2] with ", " and toString
 * gives "1, 2", while an empty list gives "-".
 */
fun <T> joinWithDash(list: List<T>?, separator: String, callback: (T) -> String): String =
    list?.joinToString(separator, transform = callback)?.takeIf { it.isNotEmpty() } ?: "-"

/**
 * A null value counts as 0, giving 0年.
 */
fun Int?.toYearsText(): String = "${this ?: 0}年"

/**
 * The first item whose bottom lies below scrollY, with the scroll position of its top; the list
 * itself starts at listTop.
 */
fun LinearLayoutManager.findVisibleRange(scrollY: Int, listTop: Int): Pair<Int, Int> {
    // Example: listTop 200 and scrollY 500 give offset 300, and the first attached child whose
    // bottom is below 300 is returned along with 200 plus its top.
    val offset = scrollY - listTop
    // Only children that are currently attached are examined, in layout order; if none qualifies,
    // the result is -1 with listTop.
    for (i in 0 until childCount) {
        val child = getChildAt(i) ?: continue
        if (child.bottom > offset) return getPosition(child) to listTop + child.top
    }
    return -1 to listTop
}

fun requestPermission(permissions: Array<String>, success: () -> Unit) = requestPermissionsThen(permissions, success)

/**
 * The vararg arrives as an Array and success fills the granted slot, while denied stays null.
 */
fun requestPermissionAndRun(vararg permissions: String, success: () -> Unit) = withPermissionCheck(permissions, success)

fun requestPermissions(vararg permissions: String, success: () -> Unit) = withPermissionCheck(permissions, success)

fun runWithPermissions(vararg permissions: String, success: () -> Unit) = withPermissionCheck(permissions, success)

/**
 * The overloads pick the themed fragment version or the plainer activity version by owner type.
 */
fun ComposeView.setComposeContent(lifecycleOwner: Fragment, content: (@Composable () -> Unit)? = null) =
    setContentWithTheme(lifecycleOwner, content)

fun ComposeView.setComposeContent(lifecycleOwner: FragmentActivity, content: (@Composable () -> Unit)? = null) =
    setContentWithThemeActivity(lifecycleOwner, content)

/**
 * Goes to the activity variant, which wraps content in themeProviders only.
 */
fun ComposeView.setThemeContent(lifecycleOwner: FragmentActivity, content: (@Composable () -> Unit)? = null) =
    setContentWithThemeActivity(lifecycleOwner, content)

fun PopupWindow.showPopupAbove(context: Context, anchorView: View?, yOffset: Int = 0) =
    showAboveAnchor(context, anchorView, yOffset)

/**
 * Each receiver form here calls the argument-taking function of the same name, not itself, and
 * JvmName keeps the two from sharing one JVM signature.
 */
@JvmName("dpToPixelsAppOf")
fun Float.dpToPixelsApp(): Int = dpToPixelsApp(this)

@JvmName("dpToPixelsAppIntOf")
fun Int.dpToPixelsAppInt(): Int = dpToPixelsAppInt(this)

@JvmName("dpToPixelsIOf")
fun Int.dpToPixelsI(context: Context): Int = dpToPixelsI(this, context)

@JvmName("dpToPixelsFOf")
fun dpToPixelsF(dp: Float, context: Context): Float = dp.dpToPixelsF(context)

/**
 * toInt truncates the whole-pixel Float returned by dpToPixelsF.
 */
fun Float.dpToPx(context: Context): Int = dpToPixelsF(context).toInt()

/**
 * Resolves to the one-argument getScreenWidth; the JvmName is needed for the same signature reason
 * as the functions above.
 */
@JvmName("getScreenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)
