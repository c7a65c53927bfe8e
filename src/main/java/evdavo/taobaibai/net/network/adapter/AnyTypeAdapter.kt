package evdavo.taobaibai.net.network.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import evdavo.taobaibai.net.utils.TryUtils
import java.io.IOException
import java.util.ArrayList

/**
 *
 * 解析不确定类型字段，value存在递归解析 String和numBer。
 *
 */

class AnyTypeAdapter(val gson: Gson) : TypeAdapter<Any>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        // Reads any JSON value by recursion. Arrays become lists, objects become LinkedTreeMaps
        // that keep key order, and any other token throws IllegalStateException.
        return when (reader.H()) {
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                reader.e()
                while (reader.r()) {
                    list.add(read(reader))
                }
                reader.j()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                reader.f()
                // If a key repeats, the last value read for it is kept.
                while (reader.r()) map[reader.A()] = read(reader)
                reader.m()
                map
            }

            JsonToken.STRING -> reader.E()
            JsonToken.NUMBER -> {
                // 依次尝试三种数值读取方式，取第一个成功的结果
                TryUtils.invokeFirstSuccessful(
                    { reader.y() },
                    { reader.z() },
                    { reader.x() })
            }

            JsonToken.BOOLEAN -> reader.v()
            // JSON null is consumed and returned as null, so lists and maps can hold null entries.
            JsonToken.NULL -> {
                reader.C()
                null
            }

            else -> throw IllegalStateException()
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        // Null is handled before the lookup because value.javaClass needs a non-null value.
        if (value == null) {
            out.v()
            return
        }
        val typeAdapter: TypeAdapter<*> = gson.getAdapter(value.javaClass)
        // If the value's own class resolves back to this adapter, delegating would call this
        // method again without end, so it returns here instead.
        if (typeAdapter is AnyTypeAdapter) {
            out.h()
            out.m()
            return
        } else {
            val a = typeAdapter as TypeAdapter<Any>
            a.write(out, value)
        }

    }
}
