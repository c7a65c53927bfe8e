package evdavo.taobaibai.net.network.factory

import com.google.gson.Gson
import evdavo.taobaibai.net.network.adapter.GsonManager

/**
 * The one Gson of the app, with the default-0/false adapters of GsonManager.createGsonBuilder.
 */
object GsonFactory {
    @get:JvmName("singletonGsonValue")
    private val singletonGson: Gson by lazy { GsonManager.createGsonBuilder().create() }

    @JvmStatic
    fun getSingletonGson(): Gson = singletonGson
}
