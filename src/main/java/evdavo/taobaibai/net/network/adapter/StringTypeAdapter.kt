/*
 * Gson adapter for String fields that accepts any JSON token and always returns text or null, so a
 * field declared as String does not fail on numbers, booleans or nested JSON. Writing emits the
 * string, or JSON null.
 */
package evdavo.taobaibai.net.network.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * 解析 String 字段：数字和布尔值按其文本读出，对象和数组读成 JSON 文本。
 */
class StringTypeAdapter(val gson: Gson) : TypeAdapter<String>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            // The value is parsed as a tree and written back, so {"a": 1} becomes the string
            // {"a":1} without spaces.
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> gson.toJson(gson.fromJson<JsonElement>(reader, JsonElement::class.java))
            else -> reader.nextString()
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
