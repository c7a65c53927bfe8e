/*
 * Runs app setup only in the process whose name equals the package name, then installs global
 * pull-to-refresh defaults before handing off to the subclass's initApp. startAppTasks fixes the
 * order: first the shared click flag, then the refresh creators, then initApp.
 */
package evdavo.taobaibai.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import evdavo.taobaibai.base.utils.clickEnabled

abstract class BaseApplication:Application() {


    /**
     * Every process of the app creates this Application, so the current process name is looked up
     * by pid. A null name or any other name, such as a suffixed secondary process, skips the call.
     */
    fun runOnMainProcess(call:(()->Unit)){
        val process = getProcessNameByPid(this, Process.myPid())
        if(process!=null && process==packageName){
            call.invoke()
        }
    }

    abstract fun initApp()

    override fun onCreate() {
        super.onCreate();
        runOnMainProcess {
            startAppTasks(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()

    }

    /**
     * Scans the running process list and returns null if the list is null or no entry has the pid.
     */
    fun getProcessNameByPid(context: Context, pid: Int): String? {
        val mActivityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processList: List<ActivityManager.RunningAppProcessInfo>? = mActivityManager.runningAppProcesses
        processList?.forEach {
            if(it.pid==pid){
                return it.processName
            }
        }
        return null
    }



    /**
     * The creators are set statically on SmartRefreshLayout, so they apply to every layout built
     * after this call and must run before any layout is inflated.
     */
    open fun initRefreshDefaults() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createDefaultHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createDefaultFooter(context, layout) }
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout -> initRefreshLayout(context, layout) }
        onRefreshReady()
    }
    fun onRefreshReady(){

    }

    companion object{
        fun createDefaultHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }
        fun createDefaultFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            val footer = ClassicsFooter(context)
            // This is a static field, so the assignment changes the no-more-data text for every
            // ClassicsFooter, and it is reassigned on each footer creation.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底啦"
            return footer
        }
        fun initRefreshLayout(context: Context, layout: RefreshLayout) {
            // Load more stays possible when the items don't fill the screen, and the footer
            // follows the last item once no more data remains.
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableFooterFollowWhenNoMoreData(true)
        }

        fun startAppTasks(app: BaseApplication){
            clickEnabled = false
            app.initRefreshDefaults()
            app.initApp()
        }
    }

}
