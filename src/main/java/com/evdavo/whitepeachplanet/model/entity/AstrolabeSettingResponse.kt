/*
 * Wraps astrolabe settings in a response envelope of code, data and msg. The bean holds nullable
 * chart settings: strings, a user id and lists of Planet entries, each with an allowance, key,
 * open flag and display name. Three lists of HostType are selectable options. A bean can be
 * created empty or from eight values through the secondary constructor.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

class AstrolabeSettingResponse(
    var code: Int,
    var data: AstrolabeSettingBean,
    var msg: String
) {

    /**
     * The no-argument primary constructor leaves every property null, so readers must handle null
     * for each field.
     */
    class AstrolabeSettingBean() {
        var astrolabeCategory: String? = null
        var astrolabeType: String? = null
        var fourAxis: List<Planet>? = null
        var houseType: String? = null
        var phase: List<Planet>? = null
        var planets: List<Planet>? = null
        var userId: Long? = null
        var virtualNodes: List<Planet>? = null
        var id: Long? = null
        /**
         * These five properties have private setters, so code outside the bean can read them but
         * never assign them; neither constructor sets them, so they start as null.
         */
        var allFaDaPlanetOrderList: List<HostType>? = null
            private set
        var allFanZhaoPlaceList: List<HostType>? = null
            private set
        var allHostType: List<HostType>? = null
            private set
        var faDaPlanetOrder: String? = null
            private set
        var fanZhaoPlace: String? = null
            private set

        /**
         * Fills eight properties from non-null arguments after this() has nulled everything; id
         * and the five private-setter properties remain null.
         */
        constructor(
            astrolabeCategory: String,
            astrolabeType: String,
            fourAxis: List<Planet>,
            houseType: String,
            phase: List<Planet>,
            planets: List<Planet>,
            userId: Long,
            virtualNodes: List<Planet>
        ) : this() {
            this.astrolabeCategory = astrolabeCategory
            this.astrolabeType = astrolabeType
            this.fourAxis = fourAxis
            this.houseType = houseType
            this.phase = phase
            this.planets = planets
            this.userId = userId
            this.virtualNodes = virtualNodes
        }
    }

    /**
     * isSelected defaults to false; equality as a data class compares all three fields, so the
     * same key with a different selection is unequal.
     */
    data class HostType(
        var key: String,
        var showName: String,
        var isSelected: Boolean = false
    )

    /**
     * Every property defaults to null, so Planet() is valid; showName is a val and cannot change
     * after construction.
     */
    data class Planet(
        var allowance: Double? = null,
        var key: String? = null,
        var open: Boolean? = null,
        val showName: String?=null,
    ): Serializable
}
