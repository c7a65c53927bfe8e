/*
 * Reads JSON of unknown shape into plain Kotlin values by recursing into each nested array or
 * object, and writes arbitrary values by delegating to the Gson adapter for their runtime class.
 */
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
        // Dispatches on the next token without consuming it; each branch consumes exactly one
        // complete value, so the recursive calls for array elements and object members leave the
        // reader positioned at the following value.
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                // LinkedTreeMap keeps members in document order; a repeated key keeps its last
                // value.
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                reader.beginObject()
                while (reader.hasNext()) map[reader.nextName()] = read(reader)
                reader.endObject()
                map
            }

            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                // 依次尝试三种数值读取方式，取第一个成功的结果
                TryUtils.invokeFirstSuccessful(
                    { reader.nextInt() },
                    { reader.nextLong() },
                    { reader.nextDouble() })
            }

            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> throw IllegalStateException()
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) {
            out.nullValue()
            return
        }
        val typeAdapter: TypeAdapter<*> = gson.getAdapter(value.javaClass)
        // A value whose runtime class maps back to this adapter, such as a bare Any instance, is
        // written as {} rather than calling write again on the same value without end.
        if (typeAdapter is AnyTypeAdapter) {
            out.beginObject()
            out.endObject()
            return
        } else {
            val a = typeAdapter as TypeAdapter<Any>
            a.write(out, value)
        }

    }
}
