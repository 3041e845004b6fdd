/*
 * Stores a ticket catalog in SQLite and rebuilds it as model objects. saveCatalog empties eight
 * tables and rewrites them inside one transaction. The read methods scan one table each and map
 * every row through ContentValues into a model. Time rules sit in their own table under random
 * UUID ids, which activation, expiration and dependency rows point to; readers resolve each
 * non-null id with an extra getTimeRule query while their own scan is still open. String lists are
 * stored as Gson JSON using the shared listType. Products are read through a join that yields one
 * row per property, and those rows are merged back into one product.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynenix.ticketing.model.CatalogDataModel
import com.cynenix.ticketing.model.DisplayItem
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.ActivationType
import com.cynenix.ticketrules.model.Dependency
import com.cynenix.ticketrules.model.ExpirationRule
import com.cynenix.ticketrules.model.ExpirationType
import com.cynenix.ticketrules.model.TimeRule

import java.util.UUID

import javax.inject.Inject

class SqliteCatalogDao @Inject constructor(
    private val db: SQLiteDatabase,
    private val gson: Gson
) : CatalogDao {

    companion object {
        /**
         * SELECT * across three tables returns columns in FROM order, so product's product_id
         * comes before product_property's. The LEFT JOIN keeps a product that has no properties as
         * a single row with null key and value. Ordering by product id keeps each product's rows
         * next to each other.
         */
        private val PRODUCT_QUERY = """
            SELECT * FROM product
            JOIN catalog
            ON catalog._id
                = product.product_catalog_id
            LEFT JOIN product_property
              ON product_property.product_id
                = product.product_id
            ORDER BY product.product_id
        """.trimIndent()

        /**
         * Same join as PRODUCT_QUERY, limited by the single bound argument to one product id. That
         * id can still produce several rows, one per property.
         */
        private val PRODUCT_QUERY_BY_ID = """
            SELECT * FROM product
            JOIN catalog
              ON catalog._id
                  = product.product_catalog_id
            LEFT JOIN product_property
              ON product_property.product_id
                = product.product_id
            WHERE product.product_id = ?
            ORDER BY product.product_id
        """.trimIndent()

        /**
         * This Gson type for ArrayList<String> is used for every JSON list column, both when
         * writing in toJson and when reading in fromJson.
         */
        var listType = object : TypeToken<ArrayList<String>>() {}.type
    }

    /**
     * The transaction spans the scan and the nested getTimeRule lookups that each row triggers. It
     * is never marked successful, so endTransaction rolls it back, which loses nothing here
     * because only reads run.
     */
    override fun getActivations(): List<ActivationRule> {
        db.beginTransaction()
        val activations = mutableListOf<ActivationRule>()
        val cursor = db.query(
            "activation_rule",
            null,
            null,
            null,
            null,
            null,
            null
        )
        // moveToFirst returns false for an empty table, so the do-while body never runs and an
        // empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, cv)
                // Each row costs up to two more queries, one for the start time rule and one for
                // the end time rule.
                activations += contentValuesToActivation(cv)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.endTransaction()
        return activations
    }

    /**
     * Follows the same pattern as getActivations: a read-only transaction around a full scan, with
     * time rules resolved per row.
     */
    override fun getExpirations(): List<ExpirationRule> {
        db.beginTransaction()
        val expirations = mutableListOf<ExpirationRule>()
        val cursor = db.query(
            "expiration_rule",
            null,
            null,
            null,
            null,
            null,
            null
        )
        if (cursor.moveToFirst()) {
            do {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, cv)
                expirations += contentValuesToExpirationRule(cv)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.endTransaction()
        return expirations
    }

    /**
     * Display items hold no time-rule references, so each row maps straight to a model with no
     * nested queries.
     */
    override fun getDisplayItems(): List<DisplayItem> {
        db.beginTransaction()
        val displayItems = mutableListOf<DisplayItem>()
        val cursor = db.query(
            "display_items",
            null,
            null,
            null,
            null,
            null,
            null
        )
        if (cursor.moveToFirst()) {
            do {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, cv)
                displayItems += contentValuesToDisplayItem(cv)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.endTransaction()
        return displayItems
    }

    /**
     * A null id returns at once without touching the database, which is how a rule with no start
     * or end reads back as null.
     */
    private fun getTimeRule(timeRuleId: String?) : TimeRule? {
        if(timeRuleId == null) return null
        db.beginTransaction()
        var timeRule: TimeRule? = null
        val cursor = db.query(
            "time_rule",
            null,
            "time_rule.time_rule_id = ?",
            arrayOf(timeRuleId),
            null,
            null,
            null
        )
        // Only the first matching row is used. An id with no row yields null.
        if (cursor.moveToFirst()) {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)
             timeRule = contentValuesToTimeRule(cv)
        }
        cursor.close()
        db.endTransaction()
        return timeRule
    }

    override fun getProducts(): List<ProductDataModel> {
        return productsByQuery(PRODUCT_QUERY)
    }

    /**
     * productsByQuery has already merged one product's property rows, so at most one model is left
     * for a given id.
     */
    override fun getProductById(productId: String): ProductDataModel? {
        val products = productsByQuery(PRODUCT_QUERY_BY_ID, arrayOf(productId))
        return if (products.isNotEmpty()) {
            products.first()
        } else {
            null
        }
    }

    /**
     * Reads only the first catalog row and its scalar columns. Every list field is left empty, so
     * products, rules, items and dependencies must come from their own getters.
     */
    override fun catalogMetaData(): CatalogDataModel? {
        var catalogDataModel: CatalogDataModel? = null

        // use closes the cursor even if mapping throws.
        db.query(
            "catalog",
            null,
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isAfterLast) {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, cv)

                catalogDataModel = CatalogDataModel(
                    id = cv.getAsString("_id"),
                    hash = cv.getAsString("catalog_hash"),
                    products = emptyList(),
                    activations = emptyList(),
                    expirations = emptyList(),
                    timezone = cv.getAsString("catalog_timezone"),
                    businessEndOfDay = cv.getAsString("catalog_business_end_of_day"),
                    displayItems = emptyList(),
                    dependencies = emptyList()
                )
            }
        }

        return catalogDataModel
    }

    override fun getDependencies(): List<Dependency> {
        db.beginTransaction()
        val dependencies = mutableListOf<Dependency>()
        val cursor = db.query(
            "dependencies",
            null,
            null,
            null,
            null,
            null,
            null
        )
        if (cursor.moveToFirst()) {
            do {
                val cv = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, cv)
                dependencies += contentValuesToDependency(cv)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.endTransaction()
        return dependencies
    }

    /**
     * values binds the ? placeholders and stays null for queries without any.
     */
    private fun productsByQuery(query: String, values: Array<String>? = null): List<ProductDataModel> {
        val productList = mutableListOf<ProductDataModel>()

        val cursor = db.rawQuery(query, values)
        if (cursor.moveToFirst()) {
            do {
                val cv = ContentValues()

                DatabaseUtils.cursorRowToContentValues(cursor, cv)
                // product_property's product_id (null without properties) shares the name: keep product's
                cv.put("product_id", cursor.getString(cursor.columnNames.indexOf("product_id")))

                productList += contentValuesToProduct(cv)
            } while (cursor.moveToNext())
        }
        cursor.close()

        // The property join yields one row per product property; merge the rows of each product.
        return productList.groupBy { product ->
            product.id
        }.values.map { products ->
            products.reduce(::accumulateProductProperties)
        }
    }

    /**
     * Deleting every table first makes this a full replacement, not a merge. Because the deletes
     * and inserts share one transaction, a failure part way through restores the previous catalog.
     */
    override fun saveCatalog(catalogDataModel: CatalogDataModel) {
        db.beginTransaction()
        try {
            db.delete("product", null, null)
            db.delete("catalog", null, null)
            db.delete("product_property", null, null)
            db.delete("activation_rule", null, null)
            db.delete("time_rule", null, null)
            db.delete("expiration_rule", null, null)
            db.delete("display_items", null, null)
            db.delete("dependencies", null, null)


            // insertOrThrow returns the new row id. It is written into each product below so that
            // the read join on catalog._id finds it.
            val id = db.insertOrThrow(
                "catalog",
                null,
                catalogToContentValues(catalogDataModel)
            )

            catalogDataModel.products?.forEach { product ->
                product.catalogId = id.toString()
                db.insertOrThrow(
                    "product",
                    null,
                    productToContentValues(product)
                )
                // Each property entry becomes its own product_property row keyed by the product
                // id. This is the one-to-many shape that the read join flattens back out.
                product.properties?.entries?.forEach { entry ->
                    db.insertOrThrow(
                        "product_property",
                        null,
                        productToPropertyContentValues(entry, product)
                    )
                }
            }

            // The start and end time rules are inserted before the activation row so that the ids
            // it stores already exist. An absent start or end leaves its id null.
            catalogDataModel.activations?.forEach { activation ->
                var startRuleId: String? = null
                var endRuleId: String? = null

                activation.start?.let{ start ->
                    startRuleId = UUID.randomUUID().toString()
                    // The !! is needed because startRuleId is a var captured by the lambda, so
                    // Kotlin cannot smart-cast it to non-null.
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(start, startRuleId!!)
                    )
                }

                activation.end?.let{ end  ->
                    endRuleId = UUID.randomUUID().toString()
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(end, endRuleId!!)
                    )
                }

                db.insertOrThrow(
                    "activation_rule",
                    null,
                    activationToPropertyContentValues(activation, startRuleId, endRuleId)
                )
            }

            // Uses the same time-rule pattern as activations, storing the ids in
            // start_time_rule_id and end_time_rule_id.
            catalogDataModel.expirations?.forEach { expiration ->
                var startRuleId: String? = null
                var endRuleId: String? = null

                expiration.start?.let{ start ->
                    startRuleId = UUID.randomUUID().toString()
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(start, startRuleId!!)
                    )
                }

                expiration.end?.let{ end ->
                    endRuleId = UUID.randomUUID().toString()
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(end, endRuleId!!)
                    )
                }

                db.insertOrThrow(
                    "expiration_rule",
                    null,
                    expirationRuleToContentValues(expiration, startRuleId, endRuleId)
                )
            }

            // displayItems and dependencies are iterated without ?., unlike products, activations
            // and expirations.
            catalogDataModel.displayItems.forEach { displayItem ->
                db.insertOrThrow(
                    "display_items",
                    null,
                    displayItemsEntryToContentValues(displayItem)
                )
            }

            // The end rule's id is written to stop_time_rule_id, and contentValuesToDependency
            // reads the same column back.
            catalogDataModel.dependencies.forEach { dependency ->
                var startRuleId: String? = null
                var endRuleId: String? = null

                dependency.start?.let{ start ->
                    startRuleId = UUID.randomUUID().toString()
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(start, startRuleId!!)
                    )
                }

                dependency.end?.let{ end ->
                    endRuleId = UUID.randomUUID().toString()
                    db.insertOrThrow(
                        "time_rule",
                        null,
                        timeRuleToContentValues(end, endRuleId!!)
                    )
                }

                db.insertOrThrow(
                    "dependencies",
                    null,
                    dependencyEntryToContentValues(dependency, startRuleId, endRuleId)
                )
            }

            // Only reaching this line commits. Any earlier exception skips it, so the
            // endTransaction in finally rolls everything back.
            db.setTransactionSuccessful()
        } catch (exception: Exception) {
            // Any failure, including a constraint violation from insertOrThrow, is rethrown as
            // SQLiteException with the original as its cause.
            throw SQLiteException("Error saving catalog, rolling back changes", exception)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Keeps every non-property field from the accumulator, which is the first row of the product.
     * On a duplicate key, the later row's value overwrites the earlier one.
     */
    private fun accumulateProductProperties(
        accumulator: ProductDataModel,
        nextProduct: ProductDataModel
    ): ProductDataModel {
        val mergedProperties = mutableMapOf<String, String>()
        // A fresh map is built instead of adding into the accumulator's map, so no row's original
        // map is changed.
        accumulator.properties?.let(mergedProperties::putAll)
        nextProduct.properties?.let(mergedProperties::putAll)
        return accumulator.copy(properties = mergedProperties)
    }

    /**
     * Each row carries a single property pair taken from the product_property join (none for a
     * product without properties). productsByQuery merges these pairs back into one map per product.
     */
    private fun contentValuesToProduct(cv: ContentValues): ProductDataModel {
        // List columns are parsed with listType. Lists written by saveCatalog are never null
        // because null lists are stored as an empty JSON array.
        return ProductDataModel(
            id = cv.getAsString("product_id"),
            catalogId = cv.getAsString("product_catalog_id"),
            properties = cv.getAsString("key")?.let { key -> mapOf(key to cv.getAsString("value")) },
            ticketLayoutId = cv.getAsString("ticket_layout_id"),
            ticketQuantity = cv.getAsInteger("product_ticket_quantity"),
            activations = gson.fromJson<List<String>>(
                cv.getAsString("product_activations"),
                listType
            ),
            expirations = gson.fromJson<List<String>>(
                cv.getAsString("product_expirations"),
                listType
            ),
            animation = cv.getAsString("product_animation"),
            dependencies = gson.fromJson<List<String>>(
                cv.getAsString("product_dependencies"),
                listType
            )
        )
    }

    /**
     * Property pairs are not written here; saveCatalog writes them to product_property through
     * productToPropertyContentValues.
     */
    private fun productToContentValues(product: ProductDataModel): ContentValues {
        return ContentValues().also { cv ->
            cv.put("product_id", product.id.toString())
            cv.put("product_catalog_id", product.catalogId)
            cv.put("ticket_layout_id", product.ticketLayoutId)
            cv.put("product_ticket_quantity", product.ticketQuantity)
            // A null list is saved as an empty JSON list, so it reads back as empty rather than
            // null.
            cv.put(
                "product_activations",
                gson.toJson(product.activations ?: emptyList<String>(), listType)
            )
            cv.put(
                "product_expirations",
                gson.toJson(product.expirations ?: emptyList<String>(), listType)
            )
            cv.put(
                "product_animation",
                product.animation
            )
            cv.put(
                "product_dependencies",
                gson.toJson(product.dependencies ?: emptyList<String>(), listType)
            )
        }
    }

    /**
     * No _id is put here, so the id comes back from the insert, and catalogMetaData reads it from
     * _id.
     */
    private fun catalogToContentValues(catalog: CatalogDataModel): ContentValues {
        return ContentValues().also { cv ->
            cv.put("catalog_hash", catalog.hash)
            cv.put("catalog_timezone", catalog.timezone)
            cv.put("catalog_business_end_of_day", catalog.businessEndOfDay)
        }
    }

    /**
     * Writes one product_property row per entry, with the owning product's id stringified the same
     * way as in productToContentValues.
     */
    fun productToPropertyContentValues(property: Map.Entry<String, String>, product: ProductDataModel): ContentValues {
        return ContentValues().also { cv ->
            cv.put("product_id", product.id.toString())
            cv.put("key", property.key)
            cv.put("value", property.value)
        }
    }

    /**
     * The type column is read back through ActivationType.valueOf, which throws for a string that
     * names no constant.
     */
    private fun contentValuesToActivation(cv: ContentValues): ActivationRule {
        return ActivationRule(
            rule = cv.getAsString("activation_name_rule"),
            type = ActivationType.valueOf(
                cv.getAsString(
                    "activation_type"
                )
            ),
            start = getTimeRule(cv.getAsString("activation_start_db_id")),
            end = getTimeRule(cv.getAsString("activation_end_db_id")),
            invalidMessageSlug = cv.getAsString("activation_invalid_slug")
        )
    }

    /**
     * The stored day string goes straight to TimeRule.weekDayFrom, including when the column is
     * null.
     */
    private fun contentValuesToTimeRule(cv: ContentValues): TimeRule {
        return TimeRule(
            day = cv.getAsString("time_rule_day").let {
                TimeRule.weekDayFrom(it)
            },
            time = cv.getAsString("time_rule_time"),
            date = cv.getAsString("time_rule_date")
        )
    }

    private fun activationToPropertyContentValues(
        activationRule: ActivationRule,
        startRuleId: String?,
        endRuleId: String?
    ): ContentValues {
        return ContentValues().also { cv ->
            cv.put("activation_name_rule", activationRule.rule)
            // The enum is written by its value property, while contentValuesToActivation reads it
            // back with valueOf.
            cv.put("activation_type", activationRule.type.value)
            cv.put("activation_start_db_id", startRuleId)
            cv.put("activation_end_db_id", endRuleId)
            cv.put("activation_invalid_slug", activationRule.invalidMessageSlug)
        }
    }

    /**
     * ruleId is the UUID the parent row will reference, so it must be the same string passed to
     * that row's ContentValues.
     */
    private fun timeRuleToContentValues(
        timeRule: TimeRule,
        ruleId: String
    ) : ContentValues {
        return ContentValues().also { cv ->
            cv.put("time_rule_id", ruleId)
            // A rule without a day stores null in time_rule_day.
            cv.put("time_rule_day", timeRule.day?.value)
            cv.put("time_rule_time", timeRule.time)
            cv.put("time_rule_date", timeRule.date)
        }
    }

    private fun expirationRuleToContentValues(
        expirationRule: ExpirationRule,
        startRuleId: String?,
        endRuleId: String?
    ): ContentValues {
        return ContentValues().also { cv ->
            cv.put("expiration_name_rule", expirationRule.rule)
            cv.put("expiration_type", expirationRule.type.value)
            // minutes and date are put as they are, so either may be null when that field is
            // absent.
            cv.put("expiration_minutes", expirationRule.minutes)
            cv.put("expiration_date", expirationRule.date)
            cv.put("start_time_rule_id", startRuleId)
            cv.put("end_time_rule_id", endRuleId)
        }
    }

    /**
     * getAsInteger returns null for a null minutes column.
     */
    private fun contentValuesToExpirationRule(cv: ContentValues): ExpirationRule {
        return ExpirationRule(
            rule = cv.getAsString("expiration_name_rule"),
            type = ExpirationType.valueOf(
                cv.getAsString(
                    "expiration_type"
                )
            ),
            minutes = cv.getAsInteger("expiration_minutes"),
            date = cv.getAsString("expiration_date"),
            start = getTimeRule(cv.getAsString("start_time_rule_id")),
            end = getTimeRule(cv.getAsString("end_time_rule_id"))
        )
    }

    /**
     * Field order has no effect, because ContentValues matches columns by name.
     */
    private fun displayItemsEntryToContentValues(displayItem: DisplayItem): ContentValues {
        return ContentValues().also { cv ->
            cv.put("slug", displayItem.slug)
            cv.put("text_phrase", displayItem.textPhrase)
            cv.put("subtext_phrase", displayItem.subtextPhrase)
            cv.put("icon_glyph_name", displayItem.iconGlyphName)
            cv.put("icon_color_hex", displayItem.iconColorHex)
            cv.put("alert_phrase", displayItem.alertPhrase)
            cv.put("alert_description_phrase", displayItem.alertDescriptionPhrase)
            cv.put("abbreviation_phrase", displayItem.abbreviationPhrase)
            cv.put("weight", displayItem.weight)
        }
    }

    private fun contentValuesToDisplayItem(cv: ContentValues): DisplayItem {
        return DisplayItem(
            slug = cv.getAsString("slug"),
            textPhrase = cv.getAsString("text_phrase"),
            subtextPhrase = cv.getAsString("subtext_phrase"),
            abbreviationPhrase = cv.getAsString("abbreviation_phrase"),
            alertPhrase = cv.getAsString("alert_phrase"),
            alertDescriptionPhrase = cv.getAsString("alert_description_phrase"),
            iconGlyphName = cv.getAsString("icon_glyph_name"),
            iconColorHex = cv.getAsString("icon_color_hex"),
            weight = cv.getAsInteger("weight")
        )
    }

    /**
     * requiredProducts is serialized with the same listType used for the product list columns.
     */
    private fun dependencyEntryToContentValues(
        dependency: Dependency,
        startRuleId: String?,
        endRuleId: String?
    ): ContentValues {
        return ContentValues().also { cv ->
            cv.put("dependency_name", dependency.name)
            cv.put("invalid_message_slug", dependency.invalidMessageSlug)
            cv.put("start_time_rule_id", startRuleId)
            cv.put("stop_time_rule_id", endRuleId)
            cv.put("required_products", gson.toJson(dependency.requiredProducts, listType))
        }
    }

    /**
     * The end rule comes from stop_time_rule_id, matching the column that
     * dependencyEntryToContentValues writes.
     */
    private fun contentValuesToDependency(cv: ContentValues): Dependency {
        return Dependency(
            name = cv.getAsString("dependency_name"),
            invalidMessageSlug = cv.getAsString("invalid_message_slug"),
            start = getTimeRule(cv.getAsString("start_time_rule_id")),
            end = getTimeRule(cv.getAsString("stop_time_rule_id")),
            requiredProducts = gson.fromJson<List<String>>(cv.getAsString("required_products"), listType)
        )
    }
}
