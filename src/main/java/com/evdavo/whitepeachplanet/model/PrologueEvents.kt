/*
 * Returns the repository's event flow as it is, with no filtering or mapping.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository

import kotlinx.coroutines.flow.Flow

import retrofit2.Event

internal suspend fun prologueEvents(): Flow<Event> = ApiRepository.observeEvents()
