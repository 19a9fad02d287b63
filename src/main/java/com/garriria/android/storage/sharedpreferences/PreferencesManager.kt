/*
 * Persists app settings and session data in one private SharedPreferences file. Each typed setter
 * goes through write, which uses a native put for strings, ints, booleans, floats and longs and
 * stores any other value as Gson JSON. The object getters read that string back and decode it with
 * getObject. Every change goes through edit, which applies one editor asynchronously. Setting a
 * login also updates the Crashlytics user id, and deleteData resets it.
 */
package com.garriria.android.storage.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.models.login.LoginReq
import com.garriria.android.network.models.login.LoginRes
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.API_HOST
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.BLUETOOTH
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.CONFIG
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.COOKIES
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.CURRENT_VEHICLE
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.IS_FIRST_LOGIN
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.IS_SHOW_POLICY_DIALOG
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.LAST_SEEN
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.LOGIN
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.LOGIN_REQUEST
import com.garriria.android.storage.sharedpreferences.SharedPrefConstants.PREFS_NAME
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt supplies one instance built with the application context. The companion's getInstance can
 * build another, and both open the same file by name.
 */
@Singleton
class PreferencesManager @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // region Getters and Setters

    private fun write(
        sharedPreferences: SharedPreferences,
        key: String,
        value: Any?,
    ) {
        // Null and any non-primitive type fall to the else branch. getJson(null) yields null, and
        // putString with null removes the key, so setFirstLogin(null) clears it and isFirstLogin
        // then returns its default of true.
        when (value) {
            is String -> edit(sharedPreferences) { it.putString(key, value) }
            is Int -> edit(sharedPreferences) { it.putInt(key, value) }
            is Boolean -> edit(sharedPreferences) { it.putBoolean(key, value) }
            is Float -> edit(sharedPreferences) { it.putFloat(key, value) }
            is Long -> edit(sharedPreferences) { it.putLong(key, value) }
            else -> edit(sharedPreferences) { it.putString(key, getJson(value)) }
        }
    }

    /**
     * Runs task on a fresh editor and then calls apply. apply updates the in-memory values at once
     * and writes to disk in the background, so each call is a single batch.
     */
    private fun edit(preferences: SharedPreferences, task: (SharedPreferences.Editor) -> Unit) {
        val sharedEditor = preferences.edit()
        task(sharedEditor)
        sharedEditor.apply()
    }

    private fun remove(sharedPreferences: SharedPreferences, key: String){
        // Opens no editor when the key is absent.
        if(sharedPreferences.contains(key)){
            edit(sharedPreferences){
                it.remove(key)
            }
        }
    }


    /**
     * Removes these four keys in one batch. LOGIN, CONFIG, API_HOST and the boolean and long flags
     * are kept. The Crashlytics user id is then reset to empty.
     */
    fun deleteData(){
        edit(prefs){
            it.remove(LOGIN_REQUEST)
            it.remove(BLUETOOTH)
            it.remove(CURRENT_VEHICLE)
            it.remove(COOKIES)
        }
        FirebaseCrashlytics.getInstance().setUserId("")

    }

    fun getCookies(): HashSet<String>? {
        val json = prefs.getString(COOKIES, null)
        // write stored the cookies as a JSON array, and the reified type rebuilds them as a
        // HashSet<String>. A missing or unparsable value gives null.
        return getObject<HashSet<String>>(json, null)
    }

    fun setCookies(value: HashSet<String>?) = write(prefs, COOKIES , value)


    fun getLogin(): LoginRes? {
        val json = prefs.getString(LOGIN, null)
        return getObject<LoginRes>(json, null)
    }

    fun setLogin(value: LoginRes?) {
        write(prefs, LOGIN, value)

        // A null login, or one without a user email, sets an empty id.
        FirebaseCrashlytics.getInstance().setUserId(value?.user?.email.orEmpty())
    }


    fun getConfig(): GetConfigRes? {
        val json = prefs.getString(CONFIG, null)
        return getObject<GetConfigRes>(json, null)
    }

    fun setConfig(value: GetConfigRes?) = write(prefs, CONFIG, value)

    fun getLoginReq(): LoginReq? {
        val json = prefs.getString(LOGIN_REQUEST, null)
        return getObject<LoginReq>(json, null)
    }

    fun setLoginReq(value: LoginReq?) = write(prefs, LOGIN_REQUEST, value)

    /**
     * The API server that HostInterceptor sends every request to, as "scheme://host:port". Null
     * keeps the base URL the app was built with.
     */
    fun getApiHost(): String? = prefs.getString(API_HOST, null)

    fun setApiHost(value: String?) = write(prefs, API_HOST, value)


    // ------------- booleans -----------------

    fun isFirstLogin(): Boolean? = prefs.getBoolean(IS_FIRST_LOGIN, true)

    fun setFirstLogin(value: Boolean?) = write(prefs, IS_FIRST_LOGIN, value)

    /**
     * An absent key reads as false here, while isFirstLogin reads an absent key as true.
     */
    fun isShowPolicyDialog(): Boolean? = prefs.getBoolean(IS_SHOW_POLICY_DIALOG, false)
    fun setShowPolicyDialog(value: Boolean?) = write(prefs, IS_SHOW_POLICY_DIALOG, value)



    // ------------- longs -----------------

    fun getLastSeenAds(): Long? = prefs.getLong(LAST_SEEN, 0L)
    /**
     * Reading an absent LAST_SEEN gives 0L.
     */
    fun setLastSeenAds(value: Long?) = write(prefs, LAST_SEEN, value)


    // endregion


    companion object {
        var instance: PreferencesManager? = null
        // Creates the instance on the first call and returns the same one afterwards.
        fun getInstance(ctx: Context): PreferencesManager? {
            if (instance == null) {
                instance = PreferencesManager(ctx)
            }
            return instance
        }

        // Inline and reified so the anonymous TypeToken captures the full generic type, such as
        // HashSet<String>, rather than an erased one. Null or blank json returns default without
        // parsing.
        inline fun <reified T> getObject(json: String?, default: T? = null): T? {
            val gson = Gson()
            try {
                if(!json.isNullOrBlank())
                    return gson.fromJson(json, (object : TypeToken<T>() {}).type)
                else
                    return default
            } catch (exception: JsonParseException) {
                // A parse failure is printed only when no default was given. Either way the
                // default is returned.
                if(default == null)
                    exception.printStackTrace()
            } catch (exception: IOException) {
                if(default == null)
                    exception.printStackTrace()
            }
            return default
        }

        fun getJson(value: Any?): String? {
            val gson = Gson()


            // Null gives null, which write stores as a removal of the key. Any serialization
            // exception is printed and also gives null.
            if(value == null)
                return null

            try {
                return gson.toJson(value)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return null
            }
        }

    }
}
