package com.cynenix.phrase.repository

import android.content.Context

import com.google.gson.Gson
import com.cynenix.phrase.model.Phrase
import com.cynenix.phrase.model.PhrasePack
import com.cynenix.phrase.network.PhraseRequest
import com.cynenix.phrase.network.PhraseResponse
import com.cynenix.phrase.network.PhraseService

import io.reactivex.Single

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

import kotlin.text.Charsets.UTF_8

import timber.log.Timber

/**
 * Phrase repository. It fetches phrases from the phrase service and caches
 * them locally on the file system as a json file with the name:
 *
 *    /cynenix_config/copy-v2.json
 *
 * When loading locales it performs the following actions:
 *  1. Checks if the file exists (if not, continue to step 2)
 *      a. Attempts to load the phrases from the file
 *      b. Returns them from the file
 *  2. Copies the data from the default asset into the file
 */
internal class FileSystemPhraseRepository(
    private val phraseService: PhraseService,
    private val gson: Gson,
    applicationContext: Context,
    private val defaultAssetPath: String
) : PhraseRepository {

    /**
     * Only the application context is kept, so the repository never holds on to an Activity or
     * other short-lived context.
     */
    private val applicationContext: Context = applicationContext.applicationContext

    /**
     * Set while the default asset is being written, so a failed write does not seed again.
     */
    @Volatile
    private var isSeedingFromAsset = false

    init {
        Timber.d("Default asset path found, trying to seed phrase data from %s", defaultAssetPath)
        // File reads, parsing and possibly asset seeding all run on the thread that constructs
        // this repository.
        validateCopyFile()
    }

    private fun validateCopyFile() {
        ensureCopyFile()?.let {
            if (it.exists() && it.length() > 0) {
                try {
                    loadPhrasePackFromFile(it)?.let {
                        // Only an empty locales map triggers a reseed. A pack whose locales are
                        // null is left in place.
                        if (it.locales?.isEmpty() == true) {
                            deleteCopyFiles()
                            initializeDataFromDefaultAsset()
                        }
                    }
                } catch (e: Exception) {
                    deleteCopyFiles()
                    initializeDataFromDefaultAsset()
                }
            } else {
                deleteCopyFiles()
                initializeDataFromDefaultAsset()
            }
        }
    }

    fun initializeDataFromDefaultAsset() {
        // ensureCopyFile creates an empty file when none exists, so in practice the length check
        // is what decides whether seeding runs.
        val needToInitialize = ensureCopyFile()?.let { !it.exists() || it.length() <= 0 } ?: false
        if (needToInitialize) {
            try {
                var phraseResponse: PhraseResponse? =
                    InputStreamReader(applicationContext.assets.open(defaultAssetPath), UTF_8).use { inputStream ->
                        gson.fromJson(inputStream, PhraseResponse::class.java)
                    }
                // If the asset has no "en" locale but has "default", those phrases are also stored
                // under "en". If it has neither, the response is stored unchanged.
                phraseResponse?.let { response ->
                    if (response.localesAndHash != null) {
                        // If the response is missing our proposed default tag named "en"
                        if (!response.localesAndHash.keys.contains("en")) {
                            // Copy the data into a new map.
                            val updatedLocales = response.localesAndHash.toMutableMap()

                            // And if there is a "default" tag in the response.
                            updatedLocales["default"]?.let { defaultLocales ->
                                updatedLocales["en"] = defaultLocales

                                // Then re-instantiate the response using that new map.
                                phraseResponse = PhraseResponse(updatedLocales)
                            }
                        }

                        phraseResponse?.let {
                            isSeedingFromAsset = true
                            try {
                                storeOnFileSystem(it.toPhrasePack(gson))
                            } finally {
                                isSeedingFromAsset = false
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.tag("REPORT_TAG").e(e, "Unable to initialize from file System")
                deleteCopyFiles()
            }
        }
    }

    /**
     * The pack is serialized into a temp file first and only then copied over the copy file. A
     * failure during serialization therefore never leaves a half-written copy file behind.
     */
    @Synchronized
    fun storeOnFileSystem(phrasePack: PhrasePack) {
        // Create a new temp file to hold our new locales data
        val tempFile = generateAssetFile(TMP_COPY_JSON_FILE_NAME, deleteIfExists = true)
        try {
            // deleteIfExists makes generateAssetFile delete any old temp file and create a fresh
            // empty one. A null or missing file means the files directory or the new file could
            // not be prepared.
            if (tempFile == null || !tempFile.exists()) {
                Timber.d("Unable to store phrase response to the file system because file does not exist")
            } else {

                try {
                    OutputStreamWriter(FileOutputStream(tempFile), UTF_8).use { outputWriter ->
                        gson.toJson(phrasePack, outputWriter)
                    }
                    Timber.d("Phrases written to %s", tempFile.path)

                    // Copy file once data was written to the temp file to copy.json
                    ensureCopyFile()?.let { tempFile.copyTo(it, overwrite = true) }
                } catch (e: Exception) {
                    Timber.tag("REPORT_TAG").e(e, "Unable to store to the file system")
                    deleteCopyFiles()
                    // Reseeding from the asset writes through storeOnFileSystem again, so it is
                    // skipped when the failed write was itself the seeding.
                    if (!isSeedingFromAsset) {
                        initializeDataFromDefaultAsset()
                    }
                }
            }
        } finally {
            // The temp file is removed on every path, including after a successful copy.
            tempFile?.delete()
        }
    }

    /**
     * Only this entry point is synchronized. generateAssetFile called directly is not.
     */
    @Synchronized
    fun ensureCopyFile(): File? = generateAssetFile(COPY_JSON_FILE_NAME)

    /**
     * Returns null only when filesDir does not exist. Otherwise it returns the File even when
     * directory or file creation failed, so callers must still check exists().
     */
    fun generateAssetFile(filename: String, deleteIfExists: Boolean = false): File? {
        var copyFile: File? = null

        val filesDirectory = applicationContext.filesDir
        if (filesDirectory.exists()) {
            val dir = File(filesDirectory, CYNENIX_CONFIG_PATH)
            if (!dir.exists() && !dir.mkdir()) {
                Timber.e("Unable to make directory: %s ", dir.absolutePath)
            }

            copyFile = File(dir, filename)
            if (deleteIfExists && copyFile.exists()) {
                copyFile.delete()
                copyFile = File(dir, filename)

            }

            if (!copyFile.exists()) {
                try {
                    if (!copyFile.createNewFile()) {
                        Timber.e("Unable to create file at %s", copyFile.path)
                    }
                } catch (e: IOException) {
                    Timber.tag("REPORT_TAG").e(e, "Unable to create file at %s", copyFile.path)
                }

            }
        }
        return copyFile
    }

    override fun getPhrasesByLocale(locale: String): Single<List<Phrase>> {
        return Single.create<List<Phrase>> { emitter ->
            ensureCopyFile()?.let { copyFile ->
                try {
                    // Exceptions such as a JSON syntax error land in the catch below. A null pack
                    // is handled by the single retry inside lookupPhrasesByLocale.
                    emitter.onSuccess(lookupPhrasesByLocale(copyFile, locale, allowRetry = true))
                } catch (e: Exception) {
                    Timber.tag("REPORT_TAG")
                            .e(e, "Unable to find file %s", copyFile?.path ?: "<no path for copy file was found>")

                    deleteCopyFiles()
                    initializeDataFromDefaultAsset()
                    try {
                        ensureCopyFile()?.let { newCopyFile ->
                            emitter.onSuccess(lookupPhrasesByLocale(newCopyFile, locale, allowRetry = false))
                        } ?: emitter.onSuccess(emptyList())

                        // If this cannot initialize from the file, we could have a very bad
                        // situation where cached data needs to be deleted and we pass a
                        // error to the listener.
                    } catch (e: Exception) {
                        Timber.tag("REPORT_TAG")
                            .e("PhrasePack failed parsing when falling back to reading from initialized data")
                        // The error is emitted only when the reseeded file also fails to parse.
                        emitter.onError(e)
                    }
                }

            } ?: emitter.onSuccess(emptyList())
        }
    }

    @Throws(FileNotFoundException::class)
    private fun loadPhrasePackFromFile(copyFile: File): PhrasePack? =
        InputStreamReader(FileInputStream(copyFile), UTF_8).use { inputStream ->
            gson.fromJson(inputStream, PhrasePack::class.java)
        }

    /**
     * Recursion happens at most once, because the retry passes allowRetry = false.
     */
    @Throws(FileNotFoundException::class)
    private tailrec fun lookupPhrasesByLocale(
            copyFile: File,
            locale: String,
            allowRetry: Boolean
    ): List<Phrase>

    = loadPhrasePackFromFile(copyFile)?.let { phrasePack ->
        phrasePack.locales[locale]?.let { phrases ->
            phrases.entries.map { Phrase(it.key, replaceEscapes(it.value)) }
        } ?: emptyList()
    } ?: run {
            Timber.tag("REPORT_TAG")
                .e("PhrasePack unable to be parsed from copy.json file, should request update again")

            if (allowRetry) {
                // Delete files and re-initialize from the asset in an attempt to fix optimistically
                deleteCopyFiles()
                initializeDataFromDefaultAsset()
                // Copy file is guaranteed to be instantiated with file pattern of `ensureCopyFile`.
                ensureCopyFile()?.let { newCopyfile ->
                    lookupPhrasesByLocale(newCopyfile, locale, false)
                } ?: emptyList()
            } else {
                emptyList()
            }
        }

    private fun replaceEscapes(input: String): String {
        var resStr = input
        // mapOf keeps insertion order, so "\\\\" is replaced first. For example, the characters a,
        // \, t, b become a, TAB, b. A literal backslash followed by "\n" becomes a newline after
        // both passes.
        ESCAPED_CHARACTERS.entries.forEach { (k, v) -> resStr = resStr.replace(k, v) }
        return resStr
    }

    override fun update(agencyScope: String): Single<Boolean> {

        // A missing or unreadable cache falls back to an empty hash rather than failing the
        // update.
        val existingHash = try {
            ensureCopyFile()?.let { loadPhrasePackFromFile(it)?.hash }
        } catch (e: Exception) {
            Timber.tag("REPORT_TAG").e(e, "Was unable to read existing hash from stored phrasePack")
            null
        }
        val request = PhraseRequest(agencyScope, hash = existingHash ?: "")

        return phraseService.getLocales(request)
            .map { dataResponse ->
                val phrasePack =
                    (dataResponse.data.content as PhraseResponse).toPhrasePack(gson)

                var wasSuccessful = false
                // An empty or null locale set leaves the cached file untouched and reports false.
                if (!phrasePack.locales.isNullOrEmpty()) {
                    storeOnFileSystem(phrasePack)
                    wasSuccessful = true
                }
                wasSuccessful
            }
    }

    /**
     * Only the copy file is deleted. Calling ensureCopyFile here first creates the file if it is
     * absent, and it is then deleted.
     */
    internal fun deleteCopyFiles() {
        ensureCopyFile()?.let {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    companion object {
        private const val CYNENIX_CONFIG_PATH = "cynenix_config"
        private const val COPY_JSON_FILE_NAME = "copy-v2.json"
        private const val TMP_COPY_JSON_FILE_NAME = "tmp-copy.json"

        private val ESCAPED_CHARACTERS = mapOf(
            "\\\\" to "\\",
            "\\\"" to "\"",
            "\\n" to "\n",
            "\\r" to "\r",
            "\\b" to "\b",
            "\\f" to "\u000C",
            "\\t" to "\t"
        )
    }
}
