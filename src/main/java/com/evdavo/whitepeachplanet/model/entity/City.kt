/*
 * Mutable record pairing a city name with a list of Area entries.
 */
package com.evdavo.whitepeachplanet.model.entity

class City(var name: String, var area: ArrayList<Area>)
