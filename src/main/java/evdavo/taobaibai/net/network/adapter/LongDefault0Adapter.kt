/*
 * Gson adapter for Long fields that turns the text values "", "null" and "false" into 0 and
 * otherwise reads the element as a number; serializing wraps the value in a JSON primitive.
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
 * Description : Long类型解析
 */
class LongDefault0Adapter : JsonSerializer<Long?>, JsonDeserializer<Long> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Long {
        // If asString throws for this element, the error is dropped and asLong decides below.
        try {
            // The values "", "null" and "false" give 0.
            if (json.asString == "" || json.asString == "null" || json.asString == "false") {
                return 0L
            }
        } catch (e: Exception) {
        }
        try {
            // A numeric string such as "42" gives 42; text such as "abc" or "true" fails with
            // NumberFormatException, which is rethrown as JsonSyntaxException.
            return json.asLong
        } catch (e2: NumberFormatException) {
            throw JsonSyntaxException(e2)
        }
    }

    override fun serialize(
        src: Long?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
