package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 *  description: 队伍信息
 */
class ContentTeam(var id: String,
                  var teamName: String,
                  var partitionId: String?,
                  var partitionName: String?
) : Serializable {
}
