/*
 * A province with a mutable name and a mutable ArrayList of City entries.
 */
package com.evdavo.whitepeachplanet.model.entity

class Province(
    var name: String,
    var city: java.util.ArrayList<City>
)
