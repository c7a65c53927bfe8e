/*
 * Models a nested response: a status code and message wrap one AstrolabeFadaYunModel, whose list
 * of DaYunDataVO entries each holds a list of OuterData entries; every property is mutable and
 * non-nullable.
 */
package com.evdavo.whitepeachplanet.model.entity

class AstrolabeFaDaResponse(
    var code: Int,
    var data: AstrolabeFadaYunModel,
    var msg: String
) {

    class AstrolabeFadaYunModel(
        var daYun: String,
        var daYunDataVO: List<DaYunDataVO>,
        var xiaoYun: String,
        var astrolabeDataVO: AstrolabeResponse.AstrolabeBean,
        var pointDegree: Double
    )

    /**
     * Each entry has start and end values for age, date and degree, plus a text degree, and nests
     * OuterData with the same start, end and text fields.
     */
    class DaYunDataVO(
        var daYun: String,
        var endAge: Double,
        var endDate: String,
        var outerData: List<OuterData>,
        var startAge: Double,
        var startDegree: Double,
        var textDegree: Double,
        var endDegree: Double,
        var ageDegree: Double,
        var startDate: String,
        var inProcess: Boolean
    )

    class OuterData(
        var daYun: String,
        var xiaoYun: String,
        var endAge: Double,
        var endDate: String,
        var startAge: Double,
        var startDate: String,
        var startDegree: Double,
        var textDegree: Double,
        var endDegree: Double,
        var inProcess: Boolean
    )
}
