package evdavo.taobaibai.net.utils

import com.google.gson.Gson
import evdavo.taobaibai.net.network.factory.GsonFactory
import java.lang.reflect.Type

/**
 * JSON to and from objects through GsonFactory's Gson.
 */
object GsonUtils {
    private val gson: Gson get() = GsonFactory.getSingletonGson()

    /** [prettyFormat] indents the output. */
    @JvmStatic
    @JvmOverloads
    fun toJson(obj: Any?, prettyFormat: Boolean = false): String =
        if (prettyFormat) gson.newBuilder().setPrettyPrinting().create().toJson(obj) else gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonBean(json: String?, cls: Class<T>): T = fromJson(json, cls)

    @JvmStatic
    fun <T> parse(json: String?, cls: Class<T>): T = fromJson(json, cls)

    /** A string is taken as JSON already; anything else is written as JSON. */
    @JvmStatic
    fun formatJson(obj: Any?): String = obj as? String ?: toJson(obj)
}
