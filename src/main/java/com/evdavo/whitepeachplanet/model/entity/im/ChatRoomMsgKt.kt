package com.evdavo.whitepeachplanet.model.entity.im

/**
 * Reads every declared field of this object by reflection into a map of field name to string value.
 */
fun Any.toMap(): Map<String, String?> {
    val map = mutableMapOf<String, String?>()
    // Inherited fields are skipped; declaredFields lists only this class's own.
    this.javaClass.declaredFields.forEach {
        it.isAccessible = true
        map[it.name] = it.get(this)?.toString()
    }
    return map
}
