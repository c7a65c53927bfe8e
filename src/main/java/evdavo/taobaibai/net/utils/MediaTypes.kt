/*
 * Holds the JSON media type with a UTF-8 charset, parsed once when the object initialises;
 * toMediaTypeOrNull leaves it null if parsing fails.
 */
package evdavo.taobaibai.net.utils

import androidx.compose.runtime.internal.StabilityInferred

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

@StabilityInferred(parameters = 0)
public object MediaTypes {
    private val JSON_MEDIA_TYPE: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()

    fun getJsonMediaType(): MediaType? {
        return JSON_MEDIA_TYPE
    }
}
