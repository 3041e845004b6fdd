/*
 * get uses the encrypted copy in the files dir. It falls back to the bundled asset when that copy
 * is missing, can't be decrypted or parsed, or fails validateModel. update downloads through
 * ConfigurationService and validates. It writes only when a configuration arrives whose hash
 * differs from the one sent. store and loadStoredConfiguration are synchronized on the repository,
 * so reading and replacing the file never overlap within one instance.
 */
package com.cynenix.rider.configuration.repository

import android.content.Context
import com.cynenix.configuration.model.Configuration
import com.cynenix.rider.configuration.network.ConfigurationService
import com.cynenix.security.EncryptionModule
import com.google.gson.Gson
import io.reactivex.Single
import timber.log.Timber
import java.io.File
import java.io.InputStreamReader
import kotlin.text.Charsets.UTF_8

/**
 * Keeps the downloaded configuration in the app's files as
 *
 *    /cynenix_config/configuration.enc
 *
 * encrypted through [encryptionModule]. Reading takes that file when it decrypts, parses and
 * validates; otherwise the bundled configuration at [defaultAssetPath] in the assets.
 */
class FileSystemConfigurationRepository(
    applicationContext: Context,
    private val defaultAssetPath: String,
    private val configurationService: ConfigurationService,
    private val encryptionModule: EncryptionModule,
    private val gson: Gson
) : ConfigurationRepository {

    /**
     * Keeps only the application context, so the repository never holds on to a passed Activity.
     */
    private val applicationContext: Context = applicationContext.applicationContext

    override fun get(): Single<Configuration> = Single.fromCallable {
        loadStoredConfiguration() ?: loadBundledConfiguration()
    }

    override fun loadResource(fileName: String, type: String): Int? {
        // Resource names carry no extension, e.g. "logo.png" with type "drawable" looks up
        // drawable/logo. getIdentifier returns 0 when nothing matches, and that 0 becomes null.
        val name = fileName.substringBeforeLast('.')
        val id = applicationContext.resources.getIdentifier(name, type, applicationContext.packageName)
        return if (id == 0) null else id
    }

    override fun update(scope: String, configHash: String?): Single<Boolean> =
        configurationService.getConfiguration(ConfigurationService.configurationRequest(scope, configHash))
            .map { dataResponse ->
                val json = dataResponse.data?.getAsJsonObject("content")?.get("configuration")
                // A missing content or configuration field, or a JSON null, means there is nothing
                // to store.
                if (json == null || !json.isJsonObject) {
                    false
                } else {
                    // Refused before storing, so a bad download never replaces a good copy.
                    val configuration = gson.fromJson(json, Configuration::class.java)
                    configuration.validateModel()
                    // An answer that repeats the sent hash counts as unchanged, e.g. "abc" and
                    // "abc" emit false. A configuration with a null hash is always stored.
                    if (configuration.hash != null && configuration.hash == configHash) {
                        false
                    } else {
                        store(json.toString())
                        true
                    }
                }
            }

    @Synchronized
    private fun store(configurationJson: String) {
        val file = storedFile()
        val tempFile = File(file.parentFile, TMP_FILE_NAME)
        // The encrypted text goes to a temporary file that is then renamed over the target, so an
        // interrupted write leaves the stored file as it was. If the rename fails, the temporary
        // file is copied over the target and then deleted.
        tempFile.writeText(encryptionModule.encrypt(configurationJson), UTF_8)
        if (!tempFile.renameTo(file)) {
            tempFile.copyTo(file, overwrite = true)
            tempFile.delete()
        }
    }

    @Synchronized
    private fun loadStoredConfiguration(): Configuration? {
        val file = storedFile()
        if (!file.exists()) return null
        return try {
            // Text that decrypts to null and any exception both give null, so get falls back to
            // the bundled configuration.
            val json = file.readText(UTF_8).decrypt(encryptionModule) ?: return null
            gson.fromJson(json, Configuration::class.java)?.also { it.validateModel() }
        } catch (e: Exception) {
            Timber.tag("REPORT_TAG").e(e, "Stored configuration unusable, falling back to the bundled one")
            null
        }
    }

    /**
     * Nothing is caught here: an exception, such as from a missing asset, makes the Single
     * returned by get fail.
     */
    private fun loadBundledConfiguration(): Configuration =
        InputStreamReader(applicationContext.assets.open(defaultAssetPath), UTF_8).use { reader ->
            gson.fromJson(reader, Configuration::class.java)
        }.also { it.validateModel() }

    private fun storedFile(): File {
        val dir = File(applicationContext.filesDir, CYNENIX_CONFIG_PATH)
        // Creates the directory on demand, so store can place its temporary file next to the
        // target.
        if (!dir.exists()) dir.mkdirs()
        return File(dir, CONFIGURATION_FILE_NAME)
    }

    companion object {
        private const val CYNENIX_CONFIG_PATH = "cynenix_config"
        private const val CONFIGURATION_FILE_NAME = "configuration.enc"
        private const val TMP_FILE_NAME = "tmp-configuration.enc"
    }
}

/**
 * This value decrypted through [encryptionModule], or null when it can't be decrypted.
 */
fun String.decrypt(encryptionModule: EncryptionModule): String? =
    try {
        encryptionModule.decrypt(this)
    } catch (e: Exception) {
        Timber.tag("REPORT_TAG").e(e, "Unable to decrypt a stored value")
        null
    }
