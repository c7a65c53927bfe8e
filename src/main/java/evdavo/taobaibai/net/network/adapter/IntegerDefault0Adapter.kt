/*
 * Gson deserializer and serializer for Int that maps an empty string, "null" or false to 0 and
 * otherwise relies on Gson's asInt.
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
 * Description : Int类型解析
 */
class IntegerDefault0Adapter : JsonSerializer<Int?>, JsonDeserializer<Int> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int {
        // Only exact string matches count; a string such as "1.5" goes on to asInt, whose integer
        // parsing rejects it.
        try {
            // The values "", "null" and "false" give 0. An exception from these checks is
            // swallowed, so the value falls through to getAsInt().
            if (json.asString == "" || json.asString == "null" || json.asString == "false") {
                return 0
            }
        } catch (e: Exception) {
        }
        try {
            // Example: JSON false has asString "false" and gives 0 above, but true is not matched
            // and fails here as a JsonSyntaxException; "abc" fails the same way.
            return json.asInt
        } catch (e2: NumberFormatException) {
            throw JsonSyntaxException(e2)
        }
    }

    override fun serialize(
        src: Int?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
