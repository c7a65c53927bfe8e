/*
 * Gson factory that answers only for raw Any, with AnyTypeAdapter, and for raw String, with
 * StringTypeAdapter; returning null for any other type lets Gson move on to its next factory.
 */
package evdavo.taobaibai.net.network.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 *
 *
 * Object 类型交给 AnyTypeAdapter 处理，String 类型交给 StringTypeAdapter 处理
 */
class HKTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (rawType == Any::class.java) {
            return AnyTypeAdapter(gson) as TypeAdapter<T>
        } else if (rawType == String::class.java) {
            return StringTypeAdapter(gson) as TypeAdapter<T>
        }
            return null
    }
}
