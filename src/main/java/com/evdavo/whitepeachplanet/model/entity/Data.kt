/*
 * A plain list of DataItem entries; every ArrayList behaviour is inherited.
 */
package com.evdavo.whitepeachplanet.model.entity

class Data : ArrayList<DataItem>()
