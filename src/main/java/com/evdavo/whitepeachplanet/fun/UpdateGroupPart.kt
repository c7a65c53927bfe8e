package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.model.entity.TeamDetails

//更新群内分区
class UpdateGroupPart(var partitions: MutableList<TeamDetails.Partition>) {

}
