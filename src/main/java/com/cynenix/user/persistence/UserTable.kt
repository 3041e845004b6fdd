/*
 * Holds the user table's name, its column names, and the scripts that create and drop it.
 * UserSqliteContract uses these for a fresh install and for both migrations.
 */
package com.cynenix.user.persistence

internal class UserTable {

  companion object {

    /**
     * These strings are the stored column names. The migrations and existing databases refer to
     * them, so changing one breaks reads of tables that are already on disk.
     */
    val USER_ID = "user_id"
    val USERNAME = "username"
    val EMAIL = "email"
    val FIRST_NAME = "first_name"
    val LAST_NAME = "last_name"
    val PHONE = "phone"
    val SECURITY_QUESTION_ID = "security_question_id"
    val SECURITY_QUESTION_ANSWER = "security_question_answer"
    val SECURITY_QUESTION = "security_question"
    val DETAILS = "details"
    val EXTERNAL_USERNAME = "external_user_name"
    val EXTERNAL_USER_ID = "external_user_id"
    val EXTERNAL_ACCOUNT_ID = "external_account_id"
    val BIRTH = "birth"
    val ADDRESS_THOROUGHFARE = "address_thoroughfare"
    val ADDRESS_PREMISE = "address_premise"
    val ADDRESS_LOCALITY = "address_locality"
    val ADDRESS_ADMIN_AREA = "address_admin_area"
    /**
     * A TEXT column, so a postal code such as "02134" keeps its leading zeros. A table an older
     * install made keeps the column type it was made with.
     */
    val ADDRESS_POSTAL_CODE = "address_postal_code"
    val ADDRESS_COUNTRY = "address_country"
    val REDUCED_FARE_ID = "reduced_fare_id"
    /**
     * Stores the expiry as text. The version 2 migration fills it in a form such as
     * "2023-11-14T22:13:20Z", and the version 1 migration adds it empty.
     */
    val REDUCED_FARE_EXPIRES_DATE_TIME = "reduced_fare_expires_date_time"

    val USER_TABLE_NAME = "user"

    /**
     * The copy-back in the version 2 migration inserts by position, so its column order must match
     * this one. ON CONFLICT REPLACE on user_id makes an insert with an existing id replace that
     * row.
     */
    val USER_TABLE_CREATE_SCRIPT = """CREATE TABLE $USER_TABLE_NAME
      ($USER_ID TEXT PRIMARY KEY NOT NULL,
      $USERNAME TEXT,
      $EMAIL TEXT,
      $FIRST_NAME TEXT,
      $LAST_NAME TEXT,
      $PHONE TEXT,
      $SECURITY_QUESTION_ID INTEGER,
      $SECURITY_QUESTION_ANSWER TEXT,
      $SECURITY_QUESTION TEXT,
      $DETAILS TEXT,
      $EXTERNAL_USERNAME TEXT,
      $EXTERNAL_USER_ID TEXT,
      $EXTERNAL_ACCOUNT_ID TEXT,
      $BIRTH TEXT,
      $ADDRESS_THOROUGHFARE TEXT,
      $ADDRESS_PREMISE TEXT,
      $ADDRESS_LOCALITY TEXT,
      $ADDRESS_ADMIN_AREA TEXT,
      $ADDRESS_POSTAL_CODE TEXT,
      $ADDRESS_COUNTRY TEXT,
      $REDUCED_FARE_ID TEXT,
      $REDUCED_FARE_EXPIRES_DATE_TIME TEXT,
      UNIQUE($USER_ID) on CONFLICT REPLACE)"""

    /**
     * IF EXISTS lets the drop succeed even when no user table is present.
     */
    val USER_TABLE_DROP_SCRIPT = "DROP TABLE IF EXISTS $USER_TABLE_NAME"
  }
}
