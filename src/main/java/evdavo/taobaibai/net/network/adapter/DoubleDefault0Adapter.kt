/*
 * Gson deserializer and serializer for Double that turns an empty or "null" string into 0.0 and
 * otherwise uses Gson's own numeric conversion.
 */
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
 * Description : 自定义解析Serializer
 */
class DoubleDefault0Adapter : JsonSerializer<Double?>, JsonDeserializer<Double> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Double {
        try {
            // Only these exact strings map to 0.0; a blank string such as " " or a value such as
            // "0" still goes through asDouble below.
            if (json.asString == "" || json.asString == "null") {
                return 0.0
            }
        } catch (e: Exception) {
        }
        // A NumberFormatException from getAsDouble() is rethrown as JsonSyntaxException; an exception from
        // the check above was swallowed.
        try {
            // Example: "12.5" or 12.5 gives 12.5, while "abc" throws NumberFormatException inside
            // asDouble and leaves as JsonSyntaxException.
            return json.asDouble
        } catch (e2: NumberFormatException) {
            throw JsonSyntaxException(e2)
        }
    }

    override fun serialize(
        src: Double?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
