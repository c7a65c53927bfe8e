/*
 * Sealed payloads for AI message content, each subclass fixing its own AIMsgContentType tag.
 */
package com.evdavo.whitepeachplanet.model.enums

sealed class AIContentExtData(val contentType: AIMsgContentType){

    data class TextContent(val text: String): AIContentExtData(AIMsgContentType.TEXT)

    data class ImageContent(val url: String): AIContentExtData(AIMsgContentType.IMAGE)

    /**
     * Record data is carried as a raw string tagged RECORD_CREATE.
     */
    data class RecordContent(val recordData: String): AIContentExtData(AIMsgContentType.RECORD_CREATE)
    
}
