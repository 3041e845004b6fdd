/*
 * Defines the SQLite schema for the ticketing store as constants. Each nested object names one
 * table, its column strings, and CREATE and DROP statements built from those strings by template
 * interpolation. Because the SQL reuses the same constants that name the columns, a query written
 * with them matches the created schema. Rows in different tables are linked only by TEXT columns
 * holding ids, with no FOREIGN KEY clauses, so SQLite enforces no link between tables. The
 * companion object gathers the CREATE and DROP statements into two lists and holds the database
 * file name.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.provider.BaseColumns

/**
 * The class holds no state and serves only as a namespace for the nested objects and the
 * companion, so an instance adds nothing the objects don't already expose.
 */
class TicketingSqliteContract {

  /**
   * Inner class that defines the table contents of the ticket table
   */
  object TicketEntry : BaseColumns {
    /**
     * Extending BaseColumns brings in its _ID constant ("_id"). The ticket table uses _id as its
     * row key and keeps the ticket_id string as a separate column.
     */
    const val TABLE_NAME = "ticket"

    /**
     * _id is declared INTEGER PRIMARY KEY below, which makes it SQLite's rowid: an insert that
     * leaves it null gets the next free integer, so callers need not supply it.
     */
    const val COLUMN_NAME_DATABASE_ID            = BaseColumns._ID
    /**
     * Declared TEXT UNIQUE. A second insert with the same ticket_id fails with a constraint error
     * unless the insert asks for a conflict strategy such as replace. SQLite still lets any number
     * of rows hold NULL here.
     */
    const val COLUMN_NAME_TICKET_ID               = "ticket_id"
    const val COLUMN_NAME_PRODUCT_ID              = "product_id"
    /**
     * The only column with NOT NULL DEFAULT 0. An insert that omits it stores 0, but an insert
     * that sets it to null explicitly is rejected.
     */
    const val COLUMN_NAME_RETURN_TO_SERVER        = "return_to_server"
    const val COLUMN_NAME_GROUP_KEY               = "group_key"
    const val COLUMN_NAME_STATUS                  = "status"
    const val COLUMN_NAME_SIGNATURE               = "signature"
    /**
     * Every date-time column is declared TEXT, so SQLite stores whatever string the writer gives.
     * Sorting or comparing them in SQL orders correctly only if all writers use one fixed-width
     * format.
     */
    const val COLUMN_NAME_SIGNATURE_DATE_TIME     = "signature_date_time"
    const val COLUMN_NAME_UNAVAILABLE_MESSAGE     = "unavailable_message"
    const val COLUMN_NAME_ADDED_DATE_TIME         = "added_date_time"
    const val COLUMN_NAME_SUNSET_DATE_TIME        = "sunset_date_time"
    const val COLUMN_NAME_VALID_FROM_DATE_TIME    = "valid_from_date_time"
    const val COLUMN_NAME_VALID_TO_DATE_TIME      = "valid_to_date_time"
    /**
     * Price is the only numeric ticket column. INTEGER affinity turns integral text on insert into
     * a number, so "250" is stored as 250.
     */
    const val COLUMN_NAME_PRICE                   = "price"


    /**
     * Column names are spliced in by string templates, which a const val allows because each
     * template argument is itself a compile-time constant. The raw string keeps its leading spaces
     * and newlines, which SQLite ignores.
     */
    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_TICKET_ID TEXT UNIQUE,
          $COLUMN_NAME_PRODUCT_ID TEXT,
          $COLUMN_NAME_RETURN_TO_SERVER INTEGER NOT NULL DEFAULT 0,
          $COLUMN_NAME_GROUP_KEY TEXT,
          $COLUMN_NAME_STATUS TEXT,
          $COLUMN_NAME_SIGNATURE TEXT,
          $COLUMN_NAME_SIGNATURE_DATE_TIME TEXT,
          $COLUMN_NAME_UNAVAILABLE_MESSAGE TEXT,
          $COLUMN_NAME_ADDED_DATE_TIME TEXT,
          $COLUMN_NAME_SUNSET_DATE_TIME TEXT,
          $COLUMN_NAME_VALID_FROM_DATE_TIME TEXT,
          $COLUMN_NAME_VALID_TO_DATE_TIME TEXT,
          $COLUMN_NAME_PRICE INTEGER)"""
    /**
     * IF EXISTS makes the drop a no-op on a database that never had the table, so running the full
     * drop list on a fresh or partly built file doesn't throw.
     */
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  /**
   * Unlike the ticket table, this object names no constant for _id and writes BaseColumns._ID into
   * its SQL directly. Because product_id is UNIQUE, there is at most one row per non-null product
   * id.
   */
  object ProductEntry : BaseColumns {
    const val TABLE_NAME = "product"

    const val COLUMN_NAME_PRODUCT_ID    = "product_id"
    /**
     * Several stored names carry a product_ prefix that the constant name lacks; for example,
     * COLUMN_CATALOG_ID is product_catalog_id. Raw SQL must use the string value, not the constant
     * name.
     */
    const val COLUMN_CATALOG_ID         = "product_catalog_id"
    const val COLUMN_TICKET_LAYOUT_ID   = "ticket_layout_id"
    const val COLUMN_TICKET_QUANTITY    = "product_ticket_quantity"
    const val COLUMN_ACTIVATIONS        = "product_activations"
    const val COLUMN_DEPENDENCIES       = "product_dependencies"
    const val COLUMN_EXPIRATIONS        = "product_expirations"
    const val COLUMN_ANIMATION          = "product_animation"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_PRODUCT_ID TEXT UNIQUE,
          $COLUMN_CATALOG_ID TEXT,
          $COLUMN_TICKET_LAYOUT_ID TEXT,
          $COLUMN_TICKET_QUANTITY INTEGER,
          $COLUMN_ACTIVATIONS STRING,
          $COLUMN_DEPENDENCIES STRING,
          $COLUMN_EXPIRATIONS STRING,
          $COLUMN_ANIMATION)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object CatalogEntry : BaseColumns {
    const val TABLE_NAME = "catalog"

    /**
     * catalog_hash is TEXT with no UNIQUE constraint, so nothing in the schema stops several
     * catalog rows from existing.
     */
    const val COLUMN_HASH = "catalog_hash"
    /**
     * Private, so no code outside this object can name the column. The CREATE statement below
     * still builds it, so new databases keep a catalog_base_prefix column that stays NULL unless a
     * write names it literally.
     */
    private const val DEPRECATED_COLUMN_CATALOG_BASE_PREFIX = "catalog_base_prefix"
    const val COLUMN_CATALOG_TIMEZONE = "catalog_timezone"
    /**
     * The catalog's id is the _id rowid itself: an integer SQLite assigns when left null, not a
     * separate text id as in the ticket or product tables.
     */
    const val COLUMN_CATALOG_ID = BaseColumns._ID
    /**
     * Stored as TEXT like the time zone, and the schema checks the format of neither value.
     */
    const val COLUMN_CATALOG_BUSINESS_END_OF_DAY = "catalog_business_end_of_day"

    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_CATALOG_ID INTEGER PRIMARY KEY,
          $COLUMN_HASH TEXT,
          $DEPRECATED_COLUMN_CATALOG_BASE_PREFIX TEXT,
          $COLUMN_CATALOG_TIMEZONE TEXT,
          $COLUMN_CATALOG_BUSINESS_END_OF_DAY TEXT)"""
    const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object ProductPropertyEntry : BaseColumns {
    const val TABLE_NAME = "product_property"

    /**
     * Holds key-value rows per product. product_id has no UNIQUE constraint here, so one product
     * may own many rows, and nothing stops two rows with the same product_id and key.
     */
    const val COLUMN_NAME_PRODUCT_ID = "product_id"
    const val COLUMN_NAME_KEY        = "key"
    const val COLUMN_NAME_VALUE      = "value"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_PRODUCT_ID TEXT,
          $COLUMN_NAME_KEY TEXT,
          $COLUMN_NAME_VALUE TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketActionEntry : BaseColumns {
    const val TABLE_NAME = "ticket_action"

    const val COLUMN_NAME_DATABASE_ID   = BaseColumns._ID
    /**
     * Unlike in the ticket table, ticket_id is not UNIQUE here, so one ticket can have many action
     * rows.
     */
    const val COLUMN_NAME_TICKET_ID     = "ticket_id"
    const val COLUMN_NAME_DATE_TIME     = "date_time"
    /**
     * lat and lon use REAL, SQLite's 8-byte floating point, so coordinates keep double precision.
     */
    const val COLUMN_NAME_LAT           = "lat"
    const val COLUMN_NAME_LON           = "lon"
    const val COLUMN_NAME_ACTION        = "action"
    /**
     * synced is an INTEGER with no default, so a row inserted without it holds NULL rather than 0.
     * A query filtering on synced = 0 does not match such rows.
     */
    const val COLUMN_NAME_SYNCED        = "synced"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_TICKET_ID TEXT,
          $COLUMN_NAME_DATE_TIME TEXT,
          $COLUMN_NAME_LAT REAL,
          $COLUMN_NAME_LON REAL,
          $COLUMN_NAME_ACTION TEXT,
          $COLUMN_NAME_SYNCED INTEGER)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketPropertyEntry : BaseColumns {
    const val TABLE_NAME = "ticket_property"

    /**
     * The stored names carry a property_ prefix, while the metadata table uses metadata_. The two
     * same-shaped tables therefore share no column name apart from _id.
     */
    const val COLUMN_NAME_TICKET_ID  = "property_ticket_id"
    const val COLUMN_NAME_KEY        = "property_key"
    const val COLUMN_NAME_VALUE      = "property_value"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_TICKET_ID TEXT,
          $COLUMN_NAME_KEY TEXT,
          $COLUMN_NAME_VALUE TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketMetadataEntry : BaseColumns {
    const val TABLE_NAME = "ticket_metadata"

    /**
     * Same layout as the property table under different names: key-value rows keyed by a ticket id
     * text, with no UNIQUE constraint on either ticket id or key.
     */
    const val COLUMN_NAME_TICKET_ID  = "metadata_ticket_id"
    const val COLUMN_NAME_KEY        = "metadata_key"
    const val COLUMN_NAME_VALUE      = "metadata_value"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_TICKET_ID TEXT,
          $COLUMN_NAME_KEY TEXT,
          $COLUMN_NAME_VALUE TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketAnimationEntry : BaseColumns {
    const val TABLE_NAME = "ticket_animation"

    const val COLUMN_NAME_DATABASE_ID        = BaseColumns._ID
    const val COLUMN_NAME_TICKET_ANIMATION_NAME = "ticket_animation_name"
    const val COLUMN_NAME_TICKET_ANIMATION_VERSION = "ticket_animation_version"
    /**
     * slug is UNIQUE, so inserting a second animation with an existing slug fails unless a
     * conflict strategy is given. Name and version carry no constraint.
     */
    const val COLUMN_NAME_TICKET_ANIMATION_SLUG = "ticket_animation_slug"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY UNIQUE,
          $COLUMN_NAME_TICKET_ANIMATION_NAME TEXT,
          $COLUMN_NAME_TICKET_ANIMATION_VERSION INTEGER,
          $COLUMN_NAME_TICKET_ANIMATION_SLUG TEXT UNIQUE)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketLayerEntry : BaseColumns {
    const val TABLE_NAME = "ticket_layer"

    const val COLUMN_NAME_DATABASE_ID                = BaseColumns._ID
    const val COLUMN_NAME_TICKET_LAYER_ID            = "ticket_layer_id"
    /**
     * The animation reference is plain TEXT with no FOREIGN KEY, so deleting an animation row
     * leaves its layer rows in place.
     */
    const val COLUMN_NAME_TICKET_ANIMATION_ID        = "ticket_layer_ticket_animation_id"
    const val COLUMN_NAME_TICKET_LAYER_IMAGE         = "ticket_layer_image"
    /**
     * The two render point columns lack the ticket_layer_ prefix the rest of this table uses.
     * Their stored names are render_point_x and render_point_y.
     */
    const val COLUMN_NAME_TICKET_LAYER_RENDER_POINT_X = "render_point_x"
    const val COLUMN_NAME_TICKET_LAYER_RENDER_POINT_Y = "render_point_y"
    const val COLUMN_NAME_TICKET_LAYER_OPACITY       = "ticket_layer_opacity"
    const val COLUMN_NAME_TICKET_LAYER_ROTATION      = "ticket_layer_rotation"
    const val COLUMN_NAME_TICKET_LAYER_DUP_X         = "ticket_layer_dup_x"
    const val COLUMN_NAME_TICKET_LAYER_DUP_Y         = "ticket_layer_dup_y"
    /**
     * Both light colors are stored as TEXT, not as integers, so their format is whatever the
     * writer stores.
     */
    const val COLUMN_NAME_TICKET_LAYER_LIGHTS_OFF_COLOR = "ticket_layer_lights_off_color"
    const val COLUMN_NAME_TICKET_LAYER_LIGHTS_ON_COLOR  = "ticket_layer_lights_on_color"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_TICKET_LAYER_ID TEXT UNIQUE,
          $COLUMN_NAME_TICKET_ANIMATION_ID TEXT,
          $COLUMN_NAME_TICKET_LAYER_IMAGE TEXT,
          $COLUMN_NAME_TICKET_LAYER_RENDER_POINT_X REAL,
          $COLUMN_NAME_TICKET_LAYER_RENDER_POINT_Y REAL,
          $COLUMN_NAME_TICKET_LAYER_OPACITY REAL,
          $COLUMN_NAME_TICKET_LAYER_ROTATION REAL,
          $COLUMN_NAME_TICKET_LAYER_DUP_X REAL,
          $COLUMN_NAME_TICKET_LAYER_DUP_Y REAL,
          $COLUMN_NAME_TICKET_LAYER_LIGHTS_OFF_COLOR TEXT,
          $COLUMN_NAME_TICKET_LAYER_LIGHTS_ON_COLOR TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object LayerAnimationEntry : BaseColumns {
    const val TABLE_NAME = "layer_animation"

    const val COLUMN_NAME_DATABASE_ID              = BaseColumns._ID
    const val COLUMN_NAME_LAYER_ANIMATION_ID       = "layer_animation_id"
    /**
     * The stored name ticket_layer_id equals the ticket_layer table's own layer id column, so a
     * join between the two tables must qualify that column by table name.
     */
    const val COLUMN_NAME_TICKET_LAYER_ID          = "ticket_layer_id"
    const val COLUMN_NAME_LAYER_ANIMATION_TYPE     = "layer_animation_type"
    const val COLUMN_NAME_LAYER_ANIMATION_SX       = "layer_animation_sx"
    const val COLUMN_NAME_LAYER_ANIMATION_SY       = "layer_animation_sy"
    const val COLUMN_NAME_LAYER_ANIMATION_EX       = "layer_animation_ex"
    const val COLUMN_NAME_LAYER_ANIMATION_EY       = "layer_animation_ey"
    const val COLUMN_NAME_LAYER_ANIMATION_DUR      = "layer_animation_dur"
    const val COLUMN_NAME_LAYER_ANIMATION_RPT      = "layer_animation_rpt"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_LAYER_ANIMATION_ID TEXT UNIQUE,
          $COLUMN_NAME_TICKET_LAYER_ID TEXT,
          $COLUMN_NAME_LAYER_ANIMATION_TYPE TEXT,
          $COLUMN_NAME_LAYER_ANIMATION_SX REAL,
          $COLUMN_NAME_LAYER_ANIMATION_SY REAL,
          $COLUMN_NAME_LAYER_ANIMATION_EX INTEGER,
          $COLUMN_NAME_LAYER_ANIMATION_EY INTEGER,
          $COLUMN_NAME_LAYER_ANIMATION_DUR INTEGER,
          $COLUMN_NAME_LAYER_ANIMATION_RPT REAL)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketComponentEntry : BaseColumns {
    /**
     * The object is named TicketComponentEntry but its table is animation_component. Use
     * TABLE_NAME, not the object name, when writing SQL by hand.
     */
    const val TABLE_NAME = "animation_component"

    const val COLUMN_NAME_DATABASE_ID = BaseColumns._ID
    const val COLUMN_NAME_ANIMATION_COMPONENT_ID      = "animation_component_id"
    const val COLUMN_NAME_TICKET_ANIMATION_ID         = "animation_component_ticket_animation_id"
    const val COLUMN_NAME_ANIMATION_COMPONENT_LAYER_IMAGE = "animation_component_layer_image"
    const val COLUMN_NAME_ANIMATION_COMPONENT_X       = "animation_component_x"
    const val COLUMN_NAME_ANIMATION_COMPONENT_Y       = "animation_component_y"
    const val COLUMN_NAME_ANIMATION_COMPONENT_WIDTH   = "animation_component_width"
    const val COLUMN_NAME_ANIMATION_COMPONENT_HEIGHT  = "animation_component_height"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_ANIMATION_COMPONENT_ID TEXT UNIQUE,
          $COLUMN_NAME_TICKET_ANIMATION_ID TEXT,
          $COLUMN_NAME_ANIMATION_COMPONENT_LAYER_IMAGE TEXT,
          $COLUMN_NAME_ANIMATION_COMPONENT_X REAL,
          $COLUMN_NAME_ANIMATION_COMPONENT_Y REAL,
          $COLUMN_NAME_ANIMATION_COMPONENT_WIDTH REAL,
          $COLUMN_NAME_ANIMATION_COMPONENT_HEIGHT REAL)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object SpriteSheetEntry : BaseColumns {
    const val TABLE_NAME = "sprite_sheet"

    const val COLUMN_NAME_DATABASE_ID = BaseColumns._ID
    const val COLUMN_NAME_SPRITE_SHEET_ID               = "sprite_sheet_id"
    /**
     * Each sprite sheet row has its own UNIQUE text id and a TEXT animation reference with no
     * foreign key. The three prop columns are free TEXT.
     */
    const val COLUMN_NAME_TICKET_ANIMATION_ID           = "sprite_sheet_ticket_animation_id"
    const val COLUMN_NAME_SPRITE_SHEET_PROP1            = "sprite_sheet_prop1"
    const val COLUMN_NAME_SPRITE_SHEET_PROP2            = "sprite_sheet_prop2"
    const val COLUMN_NAME_SPRITE_SHEET_PROP3            = "sprite_sheet_prop3"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
          $COLUMN_NAME_SPRITE_SHEET_ID TEXT UNIQUE,
          $COLUMN_NAME_TICKET_ANIMATION_ID TEXT,
          $COLUMN_NAME_SPRITE_SHEET_PROP1 TEXT,
          $COLUMN_NAME_SPRITE_SHEET_PROP2 TEXT,
          $COLUMN_NAME_SPRITE_SHEET_PROP3 TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object SecurityCodesEntry : BaseColumns {
    const val TABLE_NAME = "security_codes"

    /**
     * security_codes_id is a separate TEXT UNIQUE id beside the integer _id, so lookups by that id
     * go through this column.
     */
    const val COLUMN_NAME_ID = "security_codes_id"
    const val COLUMN_NAME_CODE                  = "security_codes_code"
    /**
     * Expiration is INTEGER, unlike the TEXT date-time columns elsewhere, so SQL compares it
     * numerically.
     */
    const val COLUMN_NAME_EXPIRATION            = "security_codes_expiration"

    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_ID TEXT UNIQUE,
          $COLUMN_NAME_CODE TEXT,
          $COLUMN_NAME_EXPIRATION INTEGER)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object ActivationRuleEntry : BaseColumns {
    const val TABLE_NAME = "activation_rule"

    /**
     * activation_name_rule is UNIQUE, so one rule name maps to at most one row.
     */
    const val COLUMN_NAME_RULE = "activation_name_rule"
    const val COLUMN_NAME_TYPE                  = "activation_type"
    /**
     * Start and end are declared TEXT despite the db_id suffix in their stored names, and no
     * FOREIGN KEY ties them to another table.
     */
    const val COLUMN_NAME_START  = "activation_start_db_id"
    const val COLUMN_NAME_END    = "activation_end_db_id"
    const val COLUMN_NAME_INVALID_SLUG          = "activation_invalid_slug"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_RULE TEXT UNIQUE,
          $COLUMN_NAME_TYPE TEXT,
          $COLUMN_NAME_START TEXT,
          $COLUMN_NAME_END TEXT,
          $COLUMN_NAME_INVALID_SLUG TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TimeRuleEntry : BaseColumns {
    const val TABLE_NAME = "time_rule"

    /**
     * time_rule_id is the UNIQUE text id. Day, time and date are separate TEXT columns whose
     * format the schema doesn't check.
     */
    const val COLUMN_NAME_ID = "time_rule_id"
    const val COLUMN_NAME_DAY                   = "time_rule_day"
    const val COLUMN_NAME_TIME                  = "time_rule_time"
    const val COLUMN_NAME_DATE                  = "time_rule_date"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_ID TEXT UNIQUE,
          $COLUMN_NAME_DAY TEXT,
          $COLUMN_NAME_TIME TEXT,
          $COLUMN_NAME_DATE TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }
  object ExpirationRuleEntry : BaseColumns {
    const val TABLE_NAME = "expiration_rule"

    const val COLUMN_NAME_RULE      = "expiration_name_rule"
    const val COLUMN_NAME_TYPE                  = "expiration_type"
    /**
     * Declared INT, which SQLite gives INTEGER affinity, so numeric text such as "30" is stored as
     * the integer 30.
     */
    const val COLUMN_NAME_MINUTES               = "expiration_minutes"
    const val COLUMN_NAME_DATE                  = "expiration_date"
    /**
     * start_time_rule_id is also the stored name of DependencyEntry.COLUMN_NAME_START_TIMERULE, so
     * a join between expiration_rule and dependencies needs table-qualified names.
     */
    const val COLUMN_NAME_START_TIMERULE = "start_time_rule_id"
    const val COLUMN_NAME_END_TIMERULE  = "end_time_rule_id"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_RULE TEXT UNIQUE,
          $COLUMN_NAME_TYPE TEXT,
          $COLUMN_NAME_MINUTES INT,
          $COLUMN_NAME_DATE TEXT,
          $COLUMN_NAME_START_TIMERULE TEXT,
          $COLUMN_NAME_END_TIMERULE TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object DisplayItemsEntry : BaseColumns {
    const val TABLE_NAME = "display_items"

    /**
     * slug has no UNIQUE constraint here, unlike the animation slug, so the schema allows several
     * display rows per slug.
     */
    const val COLUMN_NAME_SLUG               = "slug"
    const val COLUMN_NAME_TEXT_PHRASE        = "text_phrase"
    const val COLUMN_NAME_SUBTEXT_PHRASE     = "subtext_phrase"
    const val COLUMN_NAME_ICON_GLYPH_NAME    = "icon_glyph_name"
    const val COLUMN_NAME_ICON_COLOR_HEX     = "icon_color_hex"
    const val COLUMN_NAME_ALERT_PHRASE       = "alert_phrase"
    const val COLUMN_NAME_ALERT_DESCRIPTION_PHRASE = "alert_description_phrase"
    const val COLUMN_NAME_ABBREVIATION_PHRASE = "abbreviation_phrase"
    const val COLUMN_NAME_WEIGHT             = "weight"


    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
        ${BaseColumns._ID} INTEGER PRIMARY KEY,
        $COLUMN_NAME_SLUG TEXT,
        $COLUMN_NAME_TEXT_PHRASE TEXT,
        $COLUMN_NAME_SUBTEXT_PHRASE TEXT,
        $COLUMN_NAME_ICON_GLYPH_NAME TEXT,
        $COLUMN_NAME_ICON_COLOR_HEX TEXT,
        $COLUMN_NAME_ALERT_PHRASE TEXT,
        $COLUMN_NAME_ALERT_DESCRIPTION_PHRASE TEXT,
        $COLUMN_NAME_ABBREVIATION_PHRASE TEXT,
        $COLUMN_NAME_WEIGHT INTEGER)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object DependencyEntry: BaseColumns {
    const val TABLE_NAME = "dependencies"

    const val COLUMN_NAME_DATABASE_ID               = BaseColumns._ID
    const val COLUMN_NAME_DEPENDENCY_NAME           = "dependency_name"
    const val COLUMN_NAME_INVALID_MESSAGE_SLUG      = "invalid_message_slug"
    const val COLUMN_NAME_START_TIMERULE            = "start_time_rule_id"
    /**
     * The stored end name is stop_time_rule_id rather than end_time_rule_id, while the start name
     * matches the expiration table.
     */
    const val COLUMN_NAME_END_TIMERULE              = "stop_time_rule_id"
    const val COLUMN_NAME_REQUIRED_PRODUCTS         = "required_products"

    const val SQL_CREATE_TABLE = """
      CREATE TABLE $TABLE_NAME (
      $COLUMN_NAME_DATABASE_ID INTEGER PRIMARY KEY,
      $COLUMN_NAME_DEPENDENCY_NAME TEXT,
      $COLUMN_NAME_INVALID_MESSAGE_SLUG TEXT,
      $COLUMN_NAME_START_TIMERULE TEXT,
      $COLUMN_NAME_END_TIMERULE TEXT,
      $COLUMN_NAME_REQUIRED_PRODUCTS STRING)"""

    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  object TicketListContextEntry : BaseColumns {
    const val TABLE_NAME = "ticket_context"

    /**
     * The table holds a single hash column, and nothing in the schema limits it to one row.
     */
    const val COLUMN_NAME_HASH          = "hash"

    const val SQL_CREATE_TABLE = """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_HASH TEXT)"""
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  /**
   * The menu objects keep only a drop statement. None of the five appears in the companion lists,
   * so dropping them means running each SQL_DROP_TABLE on its own.
   */
  @Deprecated("Use the Room implementation")
  object MenuEntry : BaseColumns {
    const val TABLE_NAME = "menu"
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  @Deprecated("Use the Room implementation")
  object MenuNodeEntry : BaseColumns {
    const val TABLE_NAME = "menu_node"
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  @Deprecated("Use the Room implementation")
  object MenuNodeItemEntry : BaseColumns {
    const val TABLE_NAME = "menu_node_item"
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  @Deprecated("Use the Room implementation")
  object MenuNodeMenuEntry : BaseColumns {
    const val TABLE_NAME = "menu_node_menu"
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  @Deprecated("Use the Room implementation")
  object MenuNodeMapEntry : BaseColumns {
    const val TABLE_NAME = "menu_node_map"
    const val SQL_DROP_TABLE   = "DROP TABLE IF EXISTS $TABLE_NAME"
  }

  companion object {
    /**
     * Nineteen CREATE statements, one per table object except the menu objects. With no FOREIGN
     * KEY clauses, order imposes no constraint. No statement says IF NOT EXISTS, so running the
     * list against a file that already has these tables fails at the first one.
     */
    var SQL_CREATE_TABLES: List<String> = listOf(
        TicketListContextEntry.SQL_CREATE_TABLE,
        TicketEntry.SQL_CREATE_TABLE,
        TicketActionEntry.SQL_CREATE_TABLE,
        TicketPropertyEntry.SQL_CREATE_TABLE,
        TicketMetadataEntry.SQL_CREATE_TABLE,
        TicketAnimationEntry.SQL_CREATE_TABLE,
        TicketLayerEntry.SQL_CREATE_TABLE,
        LayerAnimationEntry.SQL_CREATE_TABLE,
        TicketComponentEntry.SQL_CREATE_TABLE,
        SpriteSheetEntry.SQL_CREATE_TABLE,
        ProductEntry.SQL_CREATE_TABLE,
        DisplayItemsEntry.SQL_CREATE_TABLE,
        CatalogEntry.SQL_CREATE_TABLE,
        ProductPropertyEntry.SQL_CREATE_TABLE,
        SecurityCodesEntry.SQL_CREATE_TABLE,
        ActivationRuleEntry.SQL_CREATE_TABLE,
        TimeRuleEntry.SQL_CREATE_TABLE,
        ExpirationRuleEntry.SQL_CREATE_TABLE,
        DependencyEntry.SQL_CREATE_TABLE
    )

    /**
     * Drops the same nineteen tables in a slightly different order, with display items moved after
     * expiration rules. Since each drop has IF EXISTS, running this list and then
     * SQL_CREATE_TABLES rebuilds an empty schema and loses all rows.
     */
    var SQL_DROP_TABLES : List<String> = listOf(
        TicketListContextEntry.SQL_DROP_TABLE,
        TicketEntry.SQL_DROP_TABLE,
        TicketActionEntry.SQL_DROP_TABLE,
        TicketPropertyEntry.SQL_DROP_TABLE,
        TicketMetadataEntry.SQL_DROP_TABLE,
        TicketAnimationEntry.SQL_DROP_TABLE,
        TicketLayerEntry.SQL_DROP_TABLE,
        LayerAnimationEntry.SQL_DROP_TABLE,
        TicketComponentEntry.SQL_DROP_TABLE,
        SpriteSheetEntry.SQL_DROP_TABLE,
        ProductEntry.SQL_DROP_TABLE,
        CatalogEntry.SQL_DROP_TABLE,
        ProductPropertyEntry.SQL_DROP_TABLE,
        SecurityCodesEntry.SQL_DROP_TABLE,
        ActivationRuleEntry.SQL_DROP_TABLE,
        TimeRuleEntry.SQL_DROP_TABLE,
        ExpirationRuleEntry.SQL_DROP_TABLE,
        DisplayItemsEntry.SQL_DROP_TABLE,
        DependencyEntry.SQL_DROP_TABLE)

    /**
     * File name for the database. Changing the value does not rename an existing file; the old
     * file stays where it was.
     */
    var DB_NAME = "ticketing.db"
  }
}
