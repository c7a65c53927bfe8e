/*
 * Tracks every created Activity of the app by acting as the Application's lifecycle listener, and
 * offers helpers to finish one activity or many. register must be called first so that application
 * is set and lifecycle events arrive. The lifecycle overrides then keep activities,
 * currentActivity and startedActivity up to date and notify registered
 * ApplicationLifecycleCallback listeners on app-wide transitions. Those transitions are the first
 * activity created, the first resume from nothing started, the foreground activity stopping and
 * the map becoming empty. The shared instance is created lazily on first access.
 */
package evdavo.taobaibai.net.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArrayMap

/**
 * Activity生命周期管理器
 * 功能：统一管理App内所有Activity，提供关闭Activity及生命周期回调等功能
 */
class ActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Keys come from buildKey; entries are added in onActivityCreated and removed on destroy or by
     * the finish helpers.
     */
    val activities = ArrayMap<String, Activity>()
    var currentActivity: Activity? = null   // 最近创建或恢复的Activity
        private set
    /**
     * isActivityStarted reports whether this is non-null.
     */
    var startedActivity: Activity? = null   // 处于前台的Activity，停止后置为null
        private set

    companion object {
        val instance: ActivityManager by lazy { ActivityManager() }

        fun getShared(): ActivityManager {
            return instance
        }

        // 以类名加对象哈希值作为Activity的key
        private fun buildKey(any: Any): String = any::class.java.getName() + Integer.toHexString(any.hashCode())
    }

    /**
     * Reading this before register throws, because it is lateinit.
     */
    lateinit var application: Application
        private set
    private val callbacks = mutableListOf<ApplicationLifecycleCallback>()

    /**
     *  Activity生命周期回调
     */
    interface ApplicationLifecycleCallback {
        fun onFirstCreated(activity: Activity)
        fun onFirstResumed(activity: Activity)
        fun onAllStopped(activity: Activity)
        fun onLastDestroyed(activity: Activity)
    }


    /**
     * Finishes only the first matching, not-yet-finishing instance in map order, and the class
     * must match exactly, so subclasses are skipped.
     */
    fun finishActivity(clazz: Class<out Activity>?) {
        if (clazz == null) {
            return
        }
        val sets = activities!!.keys
        // Keys are copied to an array so that removing entries inside the loop does not disturb
        // iteration.
        val keys = sets.toTypedArray()
        for (key in keys) {
            val activity = activities!![key]
            if (null != activity && !activity!!.isFinishing && activity!!.javaClass == clazz) {
                activity.finish()
                activities!!.remove(key)
                break
            }
        }
    }

    fun finishAll() {
        finishAllExcept(null)
    }

    /**
     * finishAll passes a single null entry, which equals no class, so every activity that is not
     * already finishing is finished.
     */
    fun finishAllExcept(vararg classArray: Class<out Activity>?) {
        val sets = activities!!.keys
        val keys = sets.toTypedArray()
        for (key in keys) {
            val activity = activities!![key]
            if (null != activity && !activity!!.isFinishing) {
                var needFinish = true
                if (classArray != null && classArray.size > 0) {
                    for (clazz in classArray) {
                        if (activity!!.javaClass == clazz) {
                            needFinish = false
                        }
                    }
                }
                if (needFinish) {
                    activity!!.finish()
                    activities!!.remove(key)
                }
            }
        }
    }

    fun register(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    val isActivityStarted: Boolean
        get() = startedActivity != null

    fun addCallback(callback: ApplicationLifecycleCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ApplicationLifecycleCallback) {
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.i("%s - onCreate", activity!!.javaClass.simpleName)
        // An empty map before this insert means no other tracked activity exists, for example at
        // app launch.
        if (activities!!.size == 0) {
            for (callback in callbacks) {
                callback?.onFirstCreated(activity!!)
            }
        }
        activities!![buildKey(activity!!)] = activity

        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Fires when nothing was started and the resumed activity is the current one. At launch, A
        // is created and then resumed. Returning from background works the same way, because
        // stopping cleared startedActivity but left currentActivity. Switching from A to B does
        // not fire, because A is still startedActivity when B resumes.
        if (currentActivity === activity && startedActivity == null) {
            for (callback in callbacks) {
                callback.onFirstResumed(activity)
            }
        }
        currentActivity = activity
        startedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedActivity === activity) {
            startedActivity = null
        }
        // When A stops after B has resumed, startedActivity is B, so no callback runs; it runs
        // when the foreground activity itself stops.
        if (startedActivity == null) {
            for (callback in callbacks) {
                callback.onAllStopped(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The key is rebuilt from the same activity, and removing a key the finish helpers already
        // removed has no effect.
        activities!!.remove(buildKey(activity))
        if (currentActivity === activity) {
            currentActivity = null
        }
        if (activities!!.size == 0) {
            for (callback in callbacks) {
                callback.onLastDestroyed(activity)
            }
        }
    }

}
