/*
 * Holds the result of an astrolabe request: an envelope with a code, a message and one
 * AstrolabeBean, which groups star, house, dignity, accidental, mutual reception, structure and
 * score records declared as nested types. Every nested type implements Serializable, so parts of a
 * chart can be passed on alone, while the envelope itself does not.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * The nested classes are not marked inner, so each can be built and serialized without an
 * AstrolabeResponse instance.
 */
class AstrolabeResponse(
    var code: Int,
    var data: AstrolabeBean,
    var msg: String
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor; as a
     * plain class, two instances compare by identity, not by field values.
     */
    class Dignity(
        var detri: String? = null,
        var exalt: String? = null,
        var face: String? = null,
        var fall: String? = null,
        var ruler: String? = null,
        var score: Long? = null,
        var sign: String? = null,
        var signDegree: String? = null,
        var star: String? = null,
        var status: List<String>? = null,//庙旺，得地，平和，陷落
        var term: String? = null,
        var triplicity: List<String>? = null,//入庙，喜乐，退气，落陷
    ) : Serializable

    /**
     * As a data class with read-only fields, records with the same values are equal and hash
     * alike, and changes go through copy().
     */
    data class Accidental(
        val east: String? = null,//东升，西降
        val happy: String? = null,//power增益
        val house: Long? = null,
        val lost: String? = null,//行星时空受阻（无光/空虚）
        val sign: String? = null,//旺相，休废，囚死
        val signDegree: String? = null,
        val star: String? = null,
        val sunStatus: String? = null
    ) : Serializable

    //互容
    data class MutualReception(
        val star1: String,
        val star2: String,
        val status: String,
        val status2: List<String>
    ) : Serializable

    /**
     * Unlike Dignity, no field has a default, so callers must supply all eighteen, including
     * phaseList and its four filtered lists; only astrolabeScore may be null.
     */
    data class StarBean(
        var name: String,
        var degree: Double,
        var xyDegree: Double,
        var textDegree: Double,
        var signDegree: String,
        var signName: String,
        var state: String,
        var house: Int,
        var phaseList: List<Phase>,
        var filterRepeatPhase: List<Phase>,
        var filterSettingPhase: List<Phase>,
        var filterParameterPhase: List<Phase>,
        var filterBenMingPhase: List<Phase>,
        var isOut: Boolean,
        var isSelected: Boolean,
        var classicalScore: Long,
        var astrolabeScore: AstrolabeScore?,
        var status: List<String>
    ) : Serializable

    class StructBean(
        var star: String,
        var sign: String,
        var house: Int,
    ) : Serializable

    class Struct(
        var name: String,
        var detail: List<StructBean>
    ) : Serializable

    class AstrolabeScore(
        var name: String,
        var score: Double,
        var features: List<AstrolabeSettingResponse.Planet>,
    ) : Serializable

    /**
     * All eleven fields are required and can be reassigned after construction.
     */
    class House(
        var house: Int,
        var degree: Double,
        var xyDegree: Double,
        var startDegree: Double,
        var endDegree: Double,
        var textDegree: Double,
        var signDegree: String,
        var signName: String,
        var star: String,
        var flyingStar: Int,
        var dignityStar: String,
    ) : Serializable

    /**
     * Being a data class, Phase entries with identical fields compare equal, so duplicates can be
     * dropped with distinct().
     */
    data class Phase(
        var name: String,
        var phase: String,
        var phaseName: String,
        var degreeDiff: Double,
        var state: String
    ) : Serializable

    /**
     * Most lists come in pairs, a full list and a filter-prefixed one, and all are required;
     * mutualReception and outerDignity cannot be reassigned after construction, while the other
     * fields can.
     */
    class AstrolabeBean(
        var star: List<StarBean>,
        var filterSettingStar: List<StarBean>,

        var paramsAstrolabeFilter: List<StarBean>,
        var paramsPhaseFilter: List<StarBean>,
        var paramsPlanetFilter: List<StarBean>,

        var house: List<House>,
        var outerStar: List<StarBean>,//外行星
        var filterSettingOutStar: List<StarBean>,
        var struct: List<Struct>,
        var statements: List<AstrolabeScore>,
        var firstDegree: Double,

        var dignity: List<Dignity>,
        var filterDignity: List<Dignity>,
        var accidental: List<Accidental>,
        var filterAccidental: List<Accidental>,
        val mutualReception: List<MutualReception>,
        val outerDignity: List<Dignity>,

        var date: String
    ) : Serializable
}
