/*
 * Three converter pairs. String lists and lists of string lists go to Gson JSON text and back, and
 * MenuDisplayRuleType goes to its constant name and back. @JvmStatic lets Java call them as static
 * methods.
 */
package com.cynenix.ticketing.persistence.room

import com.cynenix.ticketing.model.MenuDisplayRuleType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * How the menu node columns that hold lists and enums are stored: lists as JSON arrays, the
 * charset by its name. Each pair must round-trip; null stays null.
 */
object RoomTypeConverters {
    private val gson = Gson()
    /**
     * The anonymous TypeToken subclasses keep the generic element types that erasure would drop,
     * so ["a","b"] comes back as a List<String>.
     */
    private val listType = object : TypeToken<List<String>>() {}.type
    private val listOfListType = object : TypeToken<List<List<String>>>() {}.type

    @JvmStatic
    fun fromListToString(list: List<String>?): String? = list?.let { gson.toJson(it, listType) }

    @JvmStatic
    fun fromString(value: String?): List<String>? = value?.let { gson.fromJson<List<String>>(it, listType) }

    @JvmStatic
    fun toListOfList(list: List<List<String>>?): String? = list?.let { gson.toJson(it, listOfListType) }

    @JvmStatic
    fun fromListToListOfList(value: String?): List<List<String>>? =
        value?.let { gson.fromJson<List<List<String>>>(it, listOfListType) }

    @JvmStatic
    fun toStringFromMenuDisplayRuleType(type: MenuDisplayRuleType?): String? = type?.name

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant, so renaming a
     * constant makes rows holding the old name fail to read.
     */
    @JvmStatic
    fun fromStringToMenuDisplayRuleType(value: String?): MenuDisplayRuleType? =
        value?.let { MenuDisplayRuleType.valueOf(it) }
}
