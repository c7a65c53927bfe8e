package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

//getTeamDetail
suspend fun requestTeamDetail(teamId: String) =
    API.instance.service.getTeamDetails(teamId)
