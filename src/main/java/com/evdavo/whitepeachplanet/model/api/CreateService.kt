/*
 * Adds createService, which passes the interface class straight to Retrofit.create.
 */
package com.evdavo.whitepeachplanet.model.api

import retrofit2.Retrofit

fun <T> Retrofit.createService(service: Class<T>): T = create(service)
