package cz.calbetix.test.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import cz.calbetix.test.BuildConfig
import cz.calbetix.test.coin.CoinService

/**
 * Singleton wrapping Remote Config; call init() once early so defaults are active before the
 * getters are read.
 */
object ConfigService {
    private const val COIN_MAX_AMOUNT = "coin_max_count"
    private const val COIN_REFRESH_MINUTES = "coin_refresh_minutes"

    // Get a Firebase Remote Config instance
    private val remoteConfig: FirebaseRemoteConfig

    fun init() {
        // Build a Remote Config settings instance with developer mode turned off
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()

        // Apply the settings to the config instance
        remoteConfig.setConfigSettings(configSettings)

        // Define in-app default parameter values
        val defaults = mapOf(
                COIN_MAX_AMOUNT to BuildConfig.COIN_MAX_AMOUNT,
                COIN_REFRESH_MINUTES to CoinService.DEFAULT_COIN_REFRESH_MINUTES
        )
        // These defaults apply until a fetch succeeds, so both values read as 0 before then or
        // offline.
        remoteConfig.setDefaults(defaults)

        // Call activate once with defaults, as soon as possible
        remoteConfig.activate()

        // Fetch remote config values from the backend
        // Then call activate again to apply the values
        remoteConfig.fetch().addOnSuccessListener {
            // Make non-activated configs available for use by the app
            remoteConfig.activate()
        }
    }

    /**
     * Falls back to 0 if the read throws; a long over Int range is truncated by toInt().
     */
    fun getCoinMaxAmount(): Int {
        return try {
            remoteConfig.getLong(COIN_MAX_AMOUNT).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns 0 when the read throws, same as the default.
     */
    fun getCoinRefreshMinutes(): Long {
        return try {
            remoteConfig.getLong(COIN_REFRESH_MINUTES)
        } catch (e: Exception) {
            0
        }
    }

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }
}
