/*
 * Holds the process-wide Application reference and a list of live activities, both filled in by
 * setApp. setApp must run before any getter reads appContext, because reading the lateinit field
 * earlier throws. The lifecycle observer that setApp registers adds activities when they are
 * created and removes them when they are destroyed, so the list is in creation order and its last
 * element is treated as the top. Counts of started and stopped activities track whether the app is
 * in the foreground, and transitions fire the registered listeners and set the start time.
 */
package evdavo.taobaibai.net.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Android App 工具集：管理 Application 引用、Activity 栈、前后台状态等
 */
class Utils {

    /**
     * Listener for app-level visibility changes, fired from the started and stopped hooks that
     * setApp registers.
     */
    interface ApplicationLifecycleCallback {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
    }

    companion object {
        private lateinit var appContext: Application
        /**
         * Returns true only after setApp has run, so callers can check it before calling the
         * getters.
         */
        fun isAppContextSet(): Boolean = ::appContext.isInitialized

        /**
         * This value is shared by every caller, so the 500 ms window applies to the whole app
         * rather than to one view.
         */
        private var lastClickTime = 0L

        /** False for a second tap within 500 ms of the last accepted one. */
        fun canClick(): Boolean {
            val now = System.currentTimeMillis()
            // If a tap is accepted at 1000 ms, a tap at 1400 ms is rejected (400 < 500) and leaves
            // lastClickTime unchanged, so the next tap is allowed from 1500 ms.
            if (now - lastClickTime < 500) return false
            lastClickTime = now
            return true
        }

        /** Application 引用。若尚未初始化，将触发未初始化访问异常。 */
        fun getApp(): Application = getAppContext()

        /** 获取 Application Context。 */
        fun getAppContext(): Application = appContext

        fun getContext(): Application = appContext

        /**
         * T is erased, so this cast is not checked here, and a wrong T fails only where the caller
         * uses the value as that type.
         */
        fun <T : Any?> castAppContext():T{
            return appContext as T
        }

        /** 简化的 unchecked cast 风格获取。 */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any?> castAppContextUnchecked(): T = appContext as T


        /** 前台 Activity 计数（用于判断是否进入后台）。 */
        private var startedActivityCount = 0

        /** 第一个前台 Activity 的启动时间。 */
        private var startTime: Long = 0

        /**
         * Activity 栈：按创建顺序保存，销毁时移除。
         */
        private val activities = mutableListOf<Activity>()

        /** 获取当前管理的 Activity 列表。 */
        fun getActivities(): MutableList<Activity> = activities

        /** 栈中 Activity 数量。 */
        fun getActivityCount(): Int = activities.size

        /** 版本信息：返回 (versionCode, versionName) */
        fun getVersionInfo(): Pair<Long, String> {
            // This fallback of (0, "") is returned when the package lookup throws
            // NameNotFoundException.
            var versionInfo: Pair<Long, String> = Pair(0L, "")
            try {
                val context = castAppContext<Application>()
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // longVersionCode exists from API 28, and older devices widen the int versionCode
                // instead.
                versionInfo = if (Build.VERSION.SDK_INT >= 28) {
                    Pair(packageInfo.longVersionCode, packageInfo.versionName ?: "")
                } else {
                    @Suppress("DEPRECATION")
                    Pair(packageInfo.versionCode.toLong(), packageInfo.versionName ?: "")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionInfo
        }

        /** 判断当前版本是否低于目标版本（支持 v1.2.3 写法） */
        fun isCurrentVersionBelow(targetVersion: String): Boolean {
            // An empty target never counts as newer, and equal versions also return false.
            if (targetVersion.isEmpty()) return false
            val (_, currentVersionName) = getVersionInfo()
            // Every 'v' or 'V' is removed, wherever it appears in the string.
            val currentClean = currentVersionName.replace("v", "", ignoreCase = true)
            val targetClean = targetVersion.replace("v", "", ignoreCase = true)
            val currentParts = currentClean.split(".")
            val targetParts = targetClean.split(".")
            // Segments are compared numerically from left to right. For example, "v1.2.10" against
            // "1.3" gives [1,2,10] and [1,3]; index 1 has 2 < 3, so the result is true.
            for (index in 0 until maxOf(currentParts.size, targetParts.size)) {
                // A missing segment counts as 0, so "1.2" equals "1.2.0". A non-numeric segment
                // makes toInt throw NumberFormatException.
                val currentNumber = currentParts.getOrNull(index)?.toInt() ?: 0
                val targetNumber = targetParts.getOrNull(index)?.toInt() ?: 0
                if (currentNumber < targetNumber) return true
                if (currentNumber > targetNumber) return false
            }
            return false
        }

        /**
         * 结束栈中所有 Activity
         */
        fun finishAllActivities() {
            // Activities that are already finishing are skipped. The list is cleared right away,
            // so the later onActivityDestroyed calls find nothing to remove.
            getActivities().forEach { activity ->
                if (activity.isFinishing.not()) activity.finish()
            }
            getActivities().clear()
        }

        /**
         * 结束指定类型的 Activity（或相反）：
         * @param keep true 表示“只 finish T 类型”；false 表示“保留 T 类型，其余全部 finish”
         */
        inline fun <reified T : Activity> finishActivities(keep: Boolean = false) {
            // With keep=true only T instances are finished, and with keep=false only non-T
            // instances are finished. The list is not changed here, and entries leave it when
            // onActivityDestroyed runs.
            getActivities().forEach { activity ->
                if (activity is T) {
                    if (keep) activity.finish()
                } else {
                    if (keep.not()) activity.finish()
                }
            }
        }

        /**
         * 从栈顶向下遍历：结束栈顶 Activity 及其余所有非 T 类型的 Activity
         */
        inline fun <reified T : Activity> finishOtherActivities() {
            // reversed() iterates over a copy, top first. Index 0, the last-created activity, is
            // always finished even if it is a T; below it, T instances survive and all others are
            // finished.
            getActivities().reversed().forEachIndexed { index, activity ->
                if (index == 0) {
                    activity.finish()
                } else if (activity is T) {
                    // 保留
                } else {
                    activity.finish()
                }
            }
        }

        /** 统计栈中类型 T 的 Activity 数量 */
        inline fun <reified T : Activity> countActivities(): Int {
            var count = 0
            // Activities that are already finishing are still counted until they are destroyed.
            getActivities().forEach { if (it is T) count++ }
            return count
        }

        /** 获取当前最顶部的 Activity（可能为 null） */
        fun <T : Activity> getTopActivity(): T? {
            val top = findTopContext<Activity>()
            if (top != null) {
                // A finishing top is removed from the list, and the lookup recurses until it finds
                // a live activity or the list is empty.
                if (top.isFinishing) {
                    // 清理已经 finish 的垂死 Activity，并递归取下一个
                    getActivities().remove(top)
                    return getTopActivity()
                }
                // This cast is unchecked because T is not reified, so a wrong T surfaces at the
                // caller.
                return top as T
            }
            return null
        }

        fun getTopFragmentActivity(): FragmentActivity? = getTopActivity<FragmentActivity>()

        /** 获取当前栈顶的 FragmentActivity（可能为 null） */
        fun getCurrentFragmentActivity(): FragmentActivity? {
            return getTopActivity<FragmentActivity>()
        }

        /**
         * 获取栈顶的 Context：
         * - Activity 是 Context 的子类，因此可以直接返回
         * - 若栈为空，返回 null
         */
        fun <T : Context> findTopContext(): T? {
            // Returns null when the list is empty; otherwise it returns the most recently created
            // activity still in the list.
            return getActivities().lastOrNull() as? T
        }

        /** 与 findTopContext 类似，但兜底返回 Application Context（永远不为 null） */
        fun getTopContextOrApp(): Context {
            val top = findTopContext<Context>()
            if (top != null && top is Activity) {
                // This prunes finishing activities the same way getTopActivity does.
                if (top.isFinishing) {
                    getActivities().remove(top)
                    return getTopContextOrApp()
                }
            }
            // Falls back to the Application when the list is empty, so after setApp this never
            // returns null.
            return top ?: getAppContext()
        }

        /** 判断是否有类型 T 的 Activity 存活 */
        inline fun <reified T : Activity> hasActivities(): Boolean =
            getActivities().any { it is T }

            /** 应用是否处于后台（没有任何可见 Activity） */
        fun isInBackground(): Boolean = startedActivityCount == 0

        /** 获取第一个前台 Activity 的启动时间（毫秒） */
        fun getStartTime(): Long = startTime

        //-------------------------
        // 回调注册
        //-------------------------
        private val lifecycleCallbacks =  ArrayList<ApplicationLifecycleCallback>()

        /**
         * Duplicates are allowed, so a callback added twice is notified twice.
         */
        fun addLifecycleCallback(callback: ApplicationLifecycleCallback) {
            lifecycleCallbacks.add(callback)
        }

        fun removeLifecycleCallback(callback: ApplicationLifecycleCallback) {
            // Removes a single occurrence of the callback.
            lifecycleCallbacks.remove(callback)
        }

        //-------------------------
        // 初始化入口
        //-------------------------
        private val logTag = "ActivityManager"
        /**
         * Stores the Application and hooks the activity lifecycle; every list and counter below
         * depends on this observer.
         */
        fun setApp(context: Application) {
            appContext = context
            // 注册 Activity 生命周期
            appContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    LogUtils.i(logTag, " ${activity.javaClass.simpleName}")
                    // The contains check keeps each activity in the list at most once.
                    if (getActivities().contains(activity).not()) {
                        getActivities().add(activity)
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    // 进入前台回调（只在“后台 -> 前台”时触发）
                    if (isInBackground()) {
                        lifecycleCallbacks.forEach { it.onForeground(activity) }
                    }
                    // 进入前台计数 & 记录首次启动时间
                    if (startedActivityCount == 0) {
                        // The start time is recorded only when the first activity of a visible
                        // session starts.
                        setStartTime(System.currentTimeMillis())
                    }
                    // The optional activityStartCallback runs for every start, after the counters
                    // have been updated.
                    startedActivityCount++
                    activityStartCallback?.invoke(activity)
                }

                // The count is decremented before the check, so onBackground fires on the 1→0
                // change with the activity that just stopped. Android starts the next activity
                // before it stops the previous one, so switching screens does not reach 0.
                override fun onActivityStopped(activity: Activity) {
                    // 前台计数减一，归零时清空启动时间
                    startedActivityCount--
                    if (startedActivityCount == 0) {
                        // Resetting to 0 makes getStartTime return 0 while the app is in the
                        // background.
                        setStartTime(0)
                    }
                    // 进入后台回调（变为 0 时触发）
                    if (isInBackground()) {
                        lifecycleCallbacks.forEach { it.onBackground(activity) }
                    }
                }

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                // The contains check covers entries that finishAllActivities or the top-activity
                // pruning have already removed.
                override fun onActivityDestroyed(activity: Activity) {
                    if (getActivities().contains(activity)) {
                        getActivities().remove(activity)
                    }
                }
            })
        }
        /**
         * This setter is public, and an outside call overwrites the session time that the
         * lifecycle hooks maintain.
         */
        fun setStartTime(currentTimeMillis: Long) {
            startTime =  currentTimeMillis
        }

        //-------------------------
        // Activity 启动回调
        //-------------------------
        /**
         * 每个 Activity 启动时调用的可选回调，
         * - 通过 setActivityStartCallback 注册。
         */
        private var activityStartCallback: ((Activity) -> Unit)? = null
        /**
         * There is only one slot, so each call replaces the previous callback.
         */
        fun setActivityStartCallback(call: (Activity) -> Unit) {
            activityStartCallback = call
        }
    }
}
