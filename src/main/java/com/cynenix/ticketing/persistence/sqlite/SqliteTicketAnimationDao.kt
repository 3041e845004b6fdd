/*
 * Stores ticket animations in SQLite and rebuilds them from it. Saving writes one ticket_animation
 * row, then child rows for its layers, each layer's animations, the dictionary components and the
 * sprite sheet, all keyed by the new row id inside one transaction; sprite sheet fields go through
 * encryptionModule on the way in and out. Reading walks the same tree: a ticket_animation row
 * becomes ContentValues, and its _ID drives nested queries for layers (and per layer, animations),
 * the sprite sheet and components. Deleting clears all five tables in one transaction, and
 * failures in save, delete, getTicketAnimations and getTicketAnimation are logged with Timber
 * rather than thrown.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.provider.BaseColumns

import com.cynenix.security.EncryptionModule
import com.cynenix.security.ticket.model.AnimationComponent
import com.cynenix.security.ticket.model.LayerAnimation
import com.cynenix.security.ticket.model.SpriteSheet
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.security.ticket.model.TicketLayer
import com.cynenix.ticketing.persistence.TicketAnimationDao

import org.intellij.lang.annotations.Language

import timber.log.Timber

/**
 * db must be open for every call, and encryptionModule must be able to decrypt what it encrypted,
 * because the sprite sheet columns round-trip through it.
 */
class SqliteTicketAnimationDao(
                private val db: SQLiteDatabase,
                private val encryptionModule: EncryptionModule
) : TicketAnimationDao
{

  // Returns the same object it was given whether or not the write succeeded; a throw anywhere in
  // trySave skips setTransactionSuccessful, so endTransaction rolls back every row inserted so far
  // and the error is only logged.
  override fun save(ticketAnimation: TicketAnimation): TicketAnimation
  {
    try
    {
      db.beginTransaction()
      trySave(ticketAnimation)
      db.setTransactionSuccessful()
    }
    catch (throwable: Throwable)
    {
      Timber.e(throwable)
    }
    finally
    {
      db.endTransaction()
    }

    return ticketAnimation
  }

  // Yields one slug per stored row with duplicates kept, and an empty list for an empty table; a
  // fresh ContentValues is made for each row.
  override fun getIgnoreStrings(): List<String>
  {
    val strings = mutableListOf<String>()

    db.rawQuery(CURRENT_IGNORE_QUERY, null).use { cursor ->
      if (cursor.moveToFirst())
      {
        do {
          val cv = ContentValues()

          DatabaseUtils.cursorRowToContentValues(cursor, cv)

          val string = cv.getAsString("ticket_animation_slug")

          strings.add(string)
        } while (cursor.moveToNext())
      }
    }

    return strings
  }

  // A null where clause deletes every row; called only inside delete's transaction, so the five
  // tables are emptied together or not at all.
  private fun tryDelete()
  {
    db.delete("ticket_animation", null, null)
    db.delete("ticket_layer", null, null)
    db.delete("layer_animation", null, null)
    db.delete("animation_component", null, null)
    db.delete("sprite_sheet", null, null)
  }

  override fun delete()
  {
    try
    {
      db.beginTransaction()
      tryDelete()
      db.setTransactionSuccessful()
    }
    catch (throwable: Throwable)
    {
      Timber.e(throwable)
    }
    finally
    {
      db.endTransaction()
    }
  }

  // Parents are inserted first because each child needs the id returned by an earlier insert: the
  // ticket_animation id for layers, components and the sprite sheet, and each layer id for its
  // animations. insertOrThrow raises on failure so save can roll back.
  private fun trySave(ticketAnimation: TicketAnimation)
  {
    val ticketAnimationId = db.insertOrThrow("ticket_animation",
        null,
        ticketAnimationToContentValues(
            ticketAnimation))

    ticketAnimation.ticketString.forEach { layer ->

      val layerId = db.insertOrThrow("ticket_layer",
          null,
          ticketLayerToContentValues(layer, ticketAnimationId))

      // A null animations list inserts no rows for that layer.
      layer.animations?.forEach { animation ->
        db.insertOrThrow("layer_animation",
            null,
            layerAnimationToContentValues(
                animation,
                layerId
            ))
      }
    }

    // Each map entry becomes one row; the key is stored in the layer image column, which
    // getComponentsForAnimation reads back as the map key.
    ticketAnimation.dictionary.forEach {
      db.insertOrThrow("animation_component",
          null,
          ticketComponentToContentValues(
              it.key,
              it.value,
              ticketAnimationId))
    }

    // One sprite sheet row per animation; reading takes only the first match and throws when there
    // is none.
    val spriteSheet = ticketAnimation.spriteSheet

    db.insertOrThrow("sprite_sheet",
        null,
        spriteSheetToContentValues(spriteSheet,
            ticketAnimationId))
  }

  // A non-null filter selects rows by name at that name's highest version; null returns the whole
  // table in no set order.
  private fun getTicketAnimationCursorForFilter(filter: String?): Cursor
  {
    return if (filter != null)
    {
      // The name is used twice: inlined by TICKET_ANIMATION_QUERY with single quotes doubled, and
      // bound as the single ? argument of its subquery.
      db.rawQuery(TICKET_ANIMATION_QUERY(filter), arrayOf(filter))
    }
    else
    {
      db.query("ticket_animation", null, null, null, null, null, null, null)
    }
  }

  // Each row expands into a full TicketAnimation, costing three further queries per row plus one
  // per layer. The ContentValues is reused because every row has the same columns, so each
  // cursorRowToContentValues call overwrites all keys.
  override fun getTicketAnimations(): List<TicketAnimation>
  {
    val cv = ContentValues()
    val ticketAnimations = mutableListOf<TicketAnimation>()

    try
    {
      val cursor = getTicketAnimationCursorForFilter(null)

      if (cursor.moveToFirst())
      {
        do {
          DatabaseUtils.cursorRowToContentValues(cursor, cv)

          ticketAnimations.add(ticketAnimationFromContent(cv))
        } while (cursor.moveToNext())
      }

      cursor.close()
    }
    catch (e: Exception)
    {
      // An exception in any nested read, such as a missing sprite sheet, ends the loop and the
      // animations built so far are returned.
      Timber.e(e)
    }

    return ticketAnimations
  }

  // Returns null when no row matches or when building the animation throws. Example: rows named
  // gold at versions 1 and 3 yield only version 3.
  override fun getTicketAnimation(ticketAnimationName: String): TicketAnimation?
  {
    var ticketAnimation: TicketAnimation? = null

    val cv = ContentValues()

    getTicketAnimationCursorForFilter(ticketAnimationName).use { cursor ->
      try
      {
        if (cursor.moveToFirst())
        {
          DatabaseUtils.cursorRowToContentValues(cursor, cv)

          ticketAnimation = ticketAnimationFromContent(cv)
        }
      }
      catch (e: Exception)
      {
        Timber.e(e)
      }
    }

    return ticketAnimation
  }

  // Each layer row is expanded with its own animations through ticketLayerFromContent.
  private fun getTicketLayersForAnimation(animationId: Int): List<TicketLayer>
  {
    val ticketLayers = mutableListOf<TicketLayer>()

    val cv = ContentValues()

    val cursor = db.rawQuery(TICKET_LAYER_QUERY(animationId), null)

    if (cursor.moveToFirst())
    {
      do {
        DatabaseUtils.cursorRowToContentValues(cursor, cv)

        ticketLayers.add(ticketLayerFromContent(cv))
      } while (cursor.moveToNext())
    }

    cursor.close()

    return ticketLayers
  }

  // Matches layer_animation_id against the layer's _ID, the column layerAnimationToContentValues
  // fills with the parent layer id.
  private fun getAnimationsForLayer(layerId: Int): List<LayerAnimation>
  {
    val layerAnimations = mutableListOf<LayerAnimation>()

    val cv = ContentValues()

    val cursor = db.rawQuery(TICKET_LAYER_ANIMATION_QUERY(layerId), null)

    if (cursor.moveToFirst())
    {
      do {
        DatabaseUtils.cursorRowToContentValues(cursor, cv)
        layerAnimations.add(layerAnimationFromContent(cv))
      } while (cursor.moveToNext())
    }

    cursor.close()

    return layerAnimations
  }

  // Rows sharing a layer image key collapse into one map entry, with the last row read winning.
  private fun getComponentsForAnimation(animationId: Int): Map<String, AnimationComponent>
  {
    val components: MutableMap<String, AnimationComponent> = mutableMapOf()

    val cv = ContentValues()

    val cursor = db.rawQuery(TICKET_COMPONENT_QUERY(animationId), null)

    if (cursor.moveToFirst())
    {
      do {
        DatabaseUtils.cursorRowToContentValues(cursor, cv)

        val key = cv.getAsString("animation_component_layer_image")

        components[key] = ticketComponentFromContent(cv)
      } while (cursor.moveToNext())
    }

    cursor.close()

    return components
  }

  // Only the first matching row is used and its three columns are decrypted; with no row the
  // cursor is closed and SQLiteException is thrown, which the public readers catch and log.
  private fun getSpriteSheetForAnimation(animationId: Int): SpriteSheet
  {
    val cv = ContentValues()

    val cursor = db.rawQuery(SPRITE_SHEET_QUERY(animationId), null)

    if (cursor.moveToFirst())
    {
      DatabaseUtils.cursorRowToContentValues(cursor, cv)

      val prop1 = encryptionModule.decrypt(cv.getAsString("sprite_sheet_prop1"))
      val prop2 = encryptionModule.decrypt(cv.getAsString("sprite_sheet_prop2"))
      val prop3 = encryptionModule.decrypt(cv.getAsString("sprite_sheet_prop3"))

      val spriteSheet = SpriteSheet(prop1, prop2, prop3)

      cursor.close()

      return spriteSheet
    }

    cursor.close()

    throw SQLiteException(String.format("No Sprite sheet found for ticket animation ID %s",
        animationId))
  }

  // Each prop is encrypted before storage while the animation id stays plain, so
  // SPRITE_SHEET_QUERY can match on it.
  private fun spriteSheetToContentValues(
                  spriteSheet: SpriteSheet,
                  animationId: Long): ContentValues
  {
    val cv = ContentValues()

    cv.put("sprite_sheet_ticket_animation_id", animationId)
    cv.put("sprite_sheet_prop1", encryptionModule.encrypt(spriteSheet.prop1))
    cv.put("sprite_sheet_prop2", encryptionModule.encrypt(spriteSheet.prop2))
    cv.put("sprite_sheet_prop3", encryptionModule.encrypt(spriteSheet.prop3))

    return cv
  }

  private fun ticketComponentToContentValues(
                  ticketComponentLayerImage: String,
                  animationComponent: AnimationComponent,
                  animationId: Long): ContentValues
  {
    val cv = ContentValues()

    cv.put("animation_component_layer_image", ticketComponentLayerImage)
    cv.put("animation_component_ticket_animation_id", animationId)
    cv.put("animation_component_x", animationComponent.x)
    cv.put("animation_component_y", animationComponent.y)
    cv.put("animation_component_width", animationComponent.width)
    cv.put("animation_component_height", animationComponent.height)

    return cv
  }

  private fun layerAnimationToContentValues(
                  ticketLayerAnimation: LayerAnimation,
                  layerAnimationId: Long): ContentValues
  {
    val cv = ContentValues()

    // trySave passes the parent layer's row id here.
    cv.put("layer_animation_id", layerAnimationId)
    cv.put("layer_animation_type", ticketLayerAnimation.type)
    cv.put("ticket_layer_id", ticketLayerAnimation.sx)
    cv.put("layer_animation_sx", ticketLayerAnimation.sx)
    cv.put("layer_animation_sy", ticketLayerAnimation.sy)
    cv.put("layer_animation_ex", ticketLayerAnimation.ex)
    cv.put("layer_animation_ey", ticketLayerAnimation.ey)
    cv.put("layer_animation_dur", ticketLayerAnimation.dur)
    cv.put("layer_animation_rpt", ticketLayerAnimation.rpt)

    return cv
  }

  private fun ticketLayerToContentValues(
                  ticketLayer: TicketLayer,
                  ticketAnimationId: Long): ContentValues
  {
    val cv = ContentValues()

    cv.put("ticket_layer_ticket_animation_id", ticketAnimationId)
    cv.put("ticket_layer_image", ticketLayer.image)
    cv.put("render_point_x", ticketLayer.renderPointX)
    cv.put("render_point_y", ticketLayer.renderPointY)
    cv.put("ticket_layer_opacity", ticketLayer.opacity)
    cv.put("ticket_layer_rotation", ticketLayer.rotation)
    cv.put("ticket_layer_dup_x", ticketLayer.dupX)
    cv.put("ticket_layer_dup_y", ticketLayer.dupY)
    // Absent colors, and strings colorOrNull rejects, are stored as null instead of the raw text.
    cv.put("ticket_layer_lights_off_color", ticketLayer.lightsOffColor?.colorOrNull())
    cv.put("ticket_layer_lights_on_color", ticketLayer.lightsOnColor?.colorOrNull())

    return cv
  }

  private fun ticketAnimationToContentValues(ticketAnimation: TicketAnimation): ContentValues
  {
    val cv = ContentValues()

    cv.put("ticket_animation_name", ticketAnimation.name)
    cv.put("ticket_animation_version", ticketAnimation.version)
    cv.put("ticket_animation_slug", ticketAnimation.slug)

    return cv
  }


  private fun layerAnimationFromContent(cv: ContentValues): LayerAnimation
  {
    val type = cv.getAsString("layer_animation_type")
    val sx = cv.getAsFloat("layer_animation_sx")
    val sy = cv.getAsFloat("layer_animation_sy")
    val ex = cv.getAsInteger("layer_animation_ex")
    val ey = cv.getAsInteger("layer_animation_ey")
    val dur = cv.getAsInteger("layer_animation_dur")
    val rpt = cv.getAsFloat("layer_animation_rpt")

    return LayerAnimation(type, sx, sy, ex, ey, dur, rpt)
  }

  // _ID is the key every child query filters on, so the children must have been saved with this
  // row's id.
  private fun ticketAnimationFromContent(cv: ContentValues): TicketAnimation
  {
    val animationId = cv.getAsInteger(BaseColumns._ID)

    val slug = cv.getAsString("ticket_animation_slug")
    val name = cv.getAsString("ticket_animation_name")
    val version = cv.getAsInteger("ticket_animation_version")

    val layers = getTicketLayersForAnimation(animationId)
    val spriteSheet = getSpriteSheetForAnimation(animationId)
    val components = getComponentsForAnimation(animationId)

    return TicketAnimation(slug, name, version, layers, spriteSheet, components)
  }


  private fun ticketLayerFromContent(cv: ContentValues): TicketLayer
  {
    val image = cv.getAsString("ticket_layer_image")
    val renderPointX = cv.getAsFloat("render_point_x")
    val renderPointY = cv.getAsFloat("render_point_y")
    val opacity = cv.getAsInteger("ticket_layer_opacity")
    val rotation = cv.getAsFloat("ticket_layer_rotation")
    val dubX = cv.getAsFloat("ticket_layer_dup_x")
    val dubY = cv.getAsFloat("ticket_layer_dup_y")
    val lightsOffColor = cv.getAsString("ticket_layer_lights_off_color")
    val lightsOnColor = cv.getAsString("ticket_layer_lights_on_color")
    // This layer's _ID restricts the animation query to rows saved for it.
    val layerId = cv.getAsInteger(BaseColumns._ID)
    val layerAnimations = getAnimationsForLayer(layerId)

    return TicketLayer(
        image,
        renderPointX,
        renderPointY,
        opacity,
        rotation,
        dubX,
        dubY,
        lightsOffColor,
        lightsOnColor,
        layerAnimations)
  }

  private fun ticketComponentFromContent(cv: ContentValues): AnimationComponent
  {
    val x = cv.getAsFloat("animation_component_x")
    val y = cv.getAsFloat("animation_component_y")
    val width = cv.getAsFloat("animation_component_width")
    val height = cv.getAsFloat("animation_component_height")

    return AnimationComponent(x, y, width, height)
  }

  // Returns the string itself if it parses as a color, otherwise null.
  private fun String.colorOrNull(): String?
  {
    // Blank strings return null without parsing; Color.parseColor throws IllegalArgumentException
    // for unknown formats, which runCatching turns into null, so #FF0000 is kept and #12 becomes
    // null.
    if (!this.isBlank())
    {
      val colorString = runCatching {
        Color.parseColor(this)
        this
      }.getOrNull()

      return colorString
    }

    return null
  }


  companion object
  {
    // Selects every slug with no filter or ordering.
    const val CURRENT_IGNORE_QUERY = """
      SELECT ticket_animation.ticket_animation_slug
      FROM ticket_animation
      """

    @Language("GenericSQL")
    fun TICKET_ANIMATION_QUERY(name: String) = """
      SELECT * FROM ticket_animation WHERE
       ticket_animation.ticket_animation_name = '${name.replace("'", "''")}'
       AND
       ticket_animation.ticket_animation_version =
        (SELECT max(ticket_animation.ticket_animation_version)
        FROM ticket_animation
        WHERE ticket_animation.ticket_animation_name = ?)
      """.trimIndent()

    // Integer ids are inlined directly into the text, so callers pass no argument array.
    @Language("GenericSQL")
    fun TICKET_LAYER_QUERY(id: Int) = """
      SELECT * FROM ticket_layer WHERE
      ticket_layer.ticket_layer_ticket_animation_id = $id
      """.trimIndent()

    @Language("GenericSQL")
    fun TICKET_LAYER_ANIMATION_QUERY(layerId: Int) = """
      SELECT * FROM layer_animation WHERE
      layer_animation.layer_animation_id = $layerId
      """.trimIndent()

    @Language("GenericSQL")
    fun TICKET_COMPONENT_QUERY(animationId: Int) = """
      SELECT * from animation_component WHERE
      animation_component.animation_component_ticket_animation_id = $animationId
      """.trimIndent()

    @Language("GenericSQL")
    fun SPRITE_SHEET_QUERY(animationId: Int) = """
      SELECT * from sprite_sheet WHERE
      sprite_sheet.sprite_sheet_ticket_animation_id = $animationId
      """.trimIndent()
  }
}
