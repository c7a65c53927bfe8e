/*
 * Turns area ids stored on a document request into "province city area" text by searching the
 * province list held by the app's view model. The place-id extensions choose the residence or
 * birth place from an action enum, and getAddressByAreaId resolves that id through a
 * companion-level cache shared by every caller. Lookups made before the province list has loaded
 * return empty strings, and those empty results are not cached. The same helpers fill the default
 * document items and split formatted addresses back into their parts.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.entity.DocumentItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.enums.DocumentActionEnum
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum

import evdavo.taobaibai.net.utils.Utils

class AddressUtils {
    companion object {
        const val DEFAULT_ID = -1
        const val SEPARATOR = " "
        /**
         * Keyed by area id. Entries are only added, never removed or replaced, so the first text
         * stored for an id is kept for the life of the process.
         */
        private val addressCache = HashMap<Int, String>()
        fun formatAddress(province: String, city: String, area: String): String {
            return "$province$SEPARATOR$city$SEPARATOR$area"
        }

        /**
         * The cache is checked before the DEFAULT_ID test. The search then walks province, city
         * and area in nested order and returns the first area whose id matches. An id that is not
         * found returns "" without being cached, so a later call searches again.
         */
        fun getAddressByAreaId(id: Int): String {
            if (addressCache.containsKey(id)) {
                return addressCache.getValue(id)
            }
            if (id == DEFAULT_ID) {
                return ""
            }
            val provinceList = (Utils.getApp() as App<*>).viewModel.provinceList.value
            if (provinceList.isNullOrEmpty())
                return ""
            provinceList.forEach {
                it.city.forEach { city ->
                    city.area.forEach { area ->
                        if (area.id == id) {
                            val areaAddress = formatAddress(it.name, city.name, area.name)
                            addressCache.putIfAbsent(id, areaAddress)
                            // Inside the inline forEach lambdas this return leaves
                            // getAddressByAreaId itself, which stops the whole search.
                            return areaAddress
                        }
                    }
                }
            }
            return ""
        }

        /**
         * Takes the first area of the first city of the first province. A missing level becomes an
         * empty name, so a province with no cities gives "Name" followed by two separators.
         */
        fun getDefaultAddress(): String {
            val list =
                (Utils.getApp() as App<*>).viewModel.provinceList.value
            if (list.isNullOrEmpty())
                return ""
            val provinceItem = list.firstOrNull()
            val cityItem = provinceItem?.city?.firstOrNull()
            val areaItem = cityItem?.area?.firstOrNull()
            val provinceName = provinceItem?.name ?: ""
            val cityName = cityItem?.name ?: ""
            val areaName = areaItem?.name ?: ""
            return formatAddress(provinceName, cityName, areaName)
        }

        /**
         * Only NOW_PLACE and BORD_PLACE map to a stored place. Any other action, or a null place,
         * yields DEFAULT_ID, which the address lookup normally turns into "".
         */
        fun DocumentRequest.getPlaceIdByAction(
            action: DocumentActionEnum
        ): Int {
            return when (action) {
                DocumentActionEnum.NOW_PLACE -> {
                    this.residencePlace?.placeId ?: DEFAULT_ID
                }

                DocumentActionEnum.BORD_PLACE -> {
                    this.birthPlace?.placeId ?: DEFAULT_ID
                }
                else -> {
                    DEFAULT_ID
                }
            }
        }

        /**
         * Same mapping keyed by GuideActionEnum. The default null argument falls into the else
         * branch and gives DEFAULT_ID.
         */
        fun DocumentRequest.getPlaceIdByGuideAction(
            gae: GuideActionEnum? = null
        ): Int {
            return when (gae) {
                GuideActionEnum.NOW_PLACE -> {
                    this.residencePlace?.placeId ?: DEFAULT_ID
                }

                GuideActionEnum.BORD_PLACE -> {
                    this.birthPlace?.placeId ?: DEFAULT_ID
                }
                else -> {
                    DEFAULT_ID
                }
            }
        }

        fun DocumentRequest.getResidenceAddress(): String {
            val address = getPlaceIdByGuideAction(GuideActionEnum.NOW_PLACE)
            return getAddressByAreaId(address)
        }

        fun DocumentRequest.getAddressByAction(
            action: DocumentActionEnum
        ): String {
            return getAddressByAreaId(getPlaceIdByAction(action))
        }

        fun getBirthAddress(request: DocumentRequest): String = request.getAddressByAction(DocumentActionEnum.BORD_PLACE)

        fun DocumentRequest.getAddressByGuideAction(
            action: GuideActionEnum,
        ): String {
            return getAddressByAreaId(getPlaceIdByGuideAction(action))
        }


        /**
         * The items come from DocumentRequest.defaultInfo and are changed in place, so the
         * returned list holds those same objects. Each call overwrites the values written by the
         * previous call. The when is used as an expression with no else branch, so its branches
         * cover every DocumentActionEnum value.
         */
        fun DocumentRequest.buildDocumentItems(): List<DocumentItem> {
            val defaultList = DocumentRequest.defaultInfo
            val newList = mutableListOf<DocumentItem>()
            defaultList.forEach {
                val item = when (val action = it.action) {
                    DocumentActionEnum.NOW_PLACE, DocumentActionEnum.BORD_PLACE -> {
                        it.value = this.getAddressByAction(action)
                        it
                    }
                    DocumentActionEnum.NAME -> {
                        it.value = this.name.orEmpty()
                        it
                    }
                    DocumentActionEnum.GENDER -> {
                        it.value = this.gender.orEmpty()
                        it
                    }
                    DocumentActionEnum.BORN_DATE -> {
                        it.value = this.birth?.date.orEmpty()
                        it
                    }
                    DocumentActionEnum.RELATION -> {
                        it.value = ""
                        it
                    }
                    DocumentActionEnum.DST -> {
                        it.value = this.dst.toString()
                        it
                    }
                }
                newList.add(item)
            }
            return newList
        }

        fun DocumentRequest.isFemale(): Boolean {
            return this.sex == GenderEnums.FEMALE.code
        }

        /**
         * Keeps an existing entry rather than replacing it, matching the putIfAbsent in
         * getAddressByAreaId.
         */
        fun cacheAddress(id: Int, name: String) {
            if (!addressCache.containsKey(id)) {
                addressCache[id] = name
            }
        }

        /**
         * Reverses formatAddress only when splitting on a single space gives exactly three parts.
         * For example, "A  " splits into "A", "" and "", while a name that itself contains a space
         * yields more parts and falls through to the all-empty triple.
         */
        fun splitAddress(address: String): Triple<String, String, String> {
            val split = address.split(SEPARATOR)
            if (split.size == 3) {
                return Triple(split[0], split[1], split[2])
            }
            return Triple("", "", "")
        }
    }
}
