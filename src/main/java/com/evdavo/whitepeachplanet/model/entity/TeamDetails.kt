/*
 * Extends TeamRequest with team settings fields, each nullable and null until set, and nests
 * Partition.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

class TeamDetails : TeamRequest() {

    var status: Int? = null
    var createTime: String? = null
    var updateTime: String? = null
    var contentNotify: Int? = null
    var joinNotify: Int? = null
    var joinSet: Int? = null
    var complaintNotify: Int? = null
    var joinApplyNotify: Int? = null
    var joinIntroduction: String? = null


    /**
     * Partition is a static nested class, so it can be created and serialized without a
     * TeamDetails; selected starts false rather than null.
     */
    class Partition : Serializable {

        var partitionId: String? = null

        var name: String? = null

        var teamId: String? = null

        var sort: Int? = null

        var selected: Boolean = false

    }


}
