package evdavo.taobaibai.net.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Boolean类型解析："" 、"null"、"0" 解析为 false，"1" 解析为 true
 */
class BooleanDefaultFalseAdapter : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Boolean {
        // The values "", "null" and "0" give false and "1" gives true. An exception from these
        // checks is swallowed, so the value falls through to getAsBoolean().
        try {
            if (json.asString == "" || json.asString == "null" || json.asString == "0") {
                return false
            } else if (json.asString == "1") {
                return true
            }
        } catch (e1: Exception) {
        }
        // A NumberFormatException is rethrown as JsonSyntaxException so Gson reports a parse
        // error; other exceptions pass through unchanged.
        try {
            return json.asBoolean
        } catch (e2: NumberFormatException) {
            throw JsonSyntaxException(e2)
        }
    }

    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
