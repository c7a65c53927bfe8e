package com.evdavo.whitepeachplanet

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs a test the way the app starts on a phone, against the backend stand-in: the server in
 * stubs/backend is started once per JVM, and before MyApplication is created the app's own
 * setting (DomainUtils' host lists) is pointed at it. The media store stand-in (stubs/mediastore)
 * is registered for each test.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val url = backend.Server.start()
        val domainUtils = sandbox.robolectricClassLoader.loadClass("evdavo.taobaibai.net.utils.DomainUtils")
        val instance = domainUtils.getField("INSTANCE").get(null)
        for (setter in listOf("setGatewayHosts", "setXingpanHosts", "setBaseHosts", "setCdnHosts")) {
            domainUtils.getMethod(setter, List::class.java).invoke(instance, listOf(url))
        }
        // Robolectric destroys no activity between tests: a fresh bus, as in a new process, keeps
        // earlier tests' pages from taking this test's events.
        sandbox.robolectricClassLoader.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots for the process; an earlier test's data folders
        // would refuse this test's files, so each test starts without them, as in a new process.
        (sandbox.robolectricClassLoader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Robolectric has no media store: the stand-in (stubs/mediastore) answers its authority, as
        // the phone's media provider does.
        sandbox.robolectricClassLoader.loadClass("org.robolectric.Robolectric")
            .getMethod("setupContentProvider", Class::class.java, String::class.java)
            .invoke(null, sandbox.robolectricClassLoader.loadClass("com.android.providers.media.MediaProvider"), "media")
        // The badge counts' LiveData outlives a test here: a post dropped with an earlier test's
        // main looper would keep it from delivering again, so each test gets a fresh one, as in a
        // new process.
        val center = sandbox.robolectricClassLoader.loadClass("com.evdavo.whitepeachplanet.utils.shared.MessageCenter")
        center.getDeclaredField("messageLiveData").apply { isAccessible = true }.set(
            center.getMethod("getInstance").invoke(null),
            sandbox.robolectricClassLoader.loadClass("androidx.lifecycle.MutableLiveData").getConstructor().newInstance()
        )
        // Retrofit picks its platform once, by the VM's name: made to pick Android's, so Call.enqueue
        // callbacks run on the main thread as on a phone. Only its Platform class starts while set.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }
}
