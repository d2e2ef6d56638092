/*
 * Keeps the app's skin settings in SharedPreferencesHelper's preferences. A ConfigSkin is stored
 * as Gson JSON under "current_theme", a second ConfigSkin under "SP_CONTATO_WHATS_APP" supplies
 * the WhatsApp contact, and the menu logo is cached as a Base64 PNG under "SP_LOGO_SKIN". Each
 * read first asks migrateFromOldPrefs about the legacy "scondApp" file. When it answers true, the
 * value is copied into the new store, removed from the old file and returned; otherwise the new
 * store is read. setImagemLogo shows the cached logo, reads the theme through get(), downloads
 * logoMenuApp, then caches the result or falls back to the bundled drawable.
 */
package com.talbelia.center.model

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.SharedPreferencesHelper
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigSkin {
   /**
    * WhatsApp contact read by getContatoWhats. The setter is private, so in this file values
    * arrive only through Gson, which fills the fields while parsing JSON in get() and
    * getContatoWhats.
    */
   var whatsapp: String? = null
      private set
   /**
    * Colour value carried in the JSON that save() writes and get() parses. Like the other fields,
    * it can only be set from outside this class by deserialisation.
    */
   var cor: String? = null
      private set
   /**
    * Remote logo source handed to ImageHelper.downloadImageView by setImagemLogo. Null means no
    * remote logo, so the bundled drawable is shown. An empty string also shows the bundled
    * drawable, and it drops the cached logo before returning.
    */
   var logoMenuApp: String? = null
      private set

   /**
    * Persists this whole instance so that get() can rebuild it. Callers must have a fully
    * populated object, because save() writes every non-null field at once and replaces any earlier
    * theme under the same key.
    */
   fun save() {
      val obj: SharedPreferencesHelper = SharedPreferencesHelper
      // Must match the key used by get(). Changing it in only one place makes get() return null
      // for themes saved under the other name.
      val key: String = "current_theme"
      val sharedPreferences: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
      val clazz: KClass<*> = ConfigSkin::class
      // clazz is fixed to ConfigSkin::class, so none of the primitive checks match and the object
      // always reaches the Gson branch. The casts of this in the other branches are never reached.
      if (clazz == Boolean::class) {
         sharedPreferences.putBoolean(key, this as Boolean)
      } else if (clazz == Float::class) {
         sharedPreferences.putFloat(key, this as Float)
      } else if (clazz == Int::class) {
         sharedPreferences.putInt(key, this as Int)
      } else if (clazz == Long::class) {
         sharedPreferences.putLong(key, this as Long)
      } else if (clazz == String::class) {
         sharedPreferences.putString(key, this as String)
      } else {
         // Gson leaves null fields out by default. For example, whatsapp "123", cor "#00AA00" and
         // logoMenuApp null are stored as {"whatsapp":"123","cor":"#00AA00"}, and get() restores
         // logoMenuApp as null.
         sharedPreferences.putString(key, Gson().toJson(this))
      }
      // apply() updates the in-memory map at once and writes to disk in the background. A get()
      // that follows straight away therefore already sees the new JSON, even before the file is
      // written.
      sharedPreferences.apply()
   }

   /**
    * These helpers reach the preferences through ScondApplication.appContext rather than a passed
    * context. They work only once that application context has been set.
    */
   companion object {
      // Reads the stored theme, first moving it out of the legacy "scondApp" preferences if it is still there.
      fun get(): ConfigSkin? {
         // Same helper and key as save(), so this reads exactly what save() wrote.
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         val key: String = "current_theme"
         // Result when neither store holds the key, so callers of get() must handle a missing
         // theme.
         val default: Any? = null
         // label is ConfigSkin::class, so every primitive branch below is skipped and only the
         // final else runs; that branch parses JSON.
         val label: Any = ConfigSkin::class
         val act: Context = ScondApplication.appContext
         // This is the legacy scondApp file the value may still be stored in.
         val defaultSharedPreferences: android.content.SharedPreferences = act.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
         // Holds whichever branch's result, then is cast to ConfigSkin? at the end. Only the final
         // else branch can put a ConfigSkin here.
         var out: Any?
         if (label == Boolean::class) {
            // This branch shows the pattern that every typed branch repeats. A true answer leads
            // to reading the value from scondApp with the matching typed getter, writing it into
            // the new store and removing it from scondApp.
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Boolean = defaultSharedPreferences.getBoolean(key, false)
               val v: Boolean = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Boolean::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               // The value is written to the new store before it is removed from scondApp, so it
               // is never missing from both. After this step, migrateFromOldPrefs is asked again
               // on the next call, and the code then reads the new store.
               defaultSharedPreferences.edit().remove(key).apply()
               // The value read from the old file is returned directly, without re-reading the new
               // store. The result is correct even before the asynchronous apply() finishes.
               out = valueOld
            } else {
               // An absent key yields false here, which cannot be told apart from a stored false.
               val v: Boolean = obj.getSharedPreferences().getBoolean(key, false)
               out = v
            }
         } else if (label == Float::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getFloat(key, 0.0f)
               val v: Float = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Float::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               // 0.0f comes back both for an absent key and for a stored zero.
               val v = obj.getSharedPreferences().getFloat(key, 0.0f)
               out = v
            }
         } else if (label == Int::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Int = defaultSharedPreferences.getInt(key, 0)
               val v: Int = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Int::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getInt(key, 0)
               out = v
            }
         } else if (label == Long::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getLong(key, 0L)
               val v: Long = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Long::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getLong(key, 0L)
               out = v
            }
         } else if (label == String::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               var valueOld = defaultSharedPreferences.getString(key, "")
               // getString can still hand back null, so this guard keeps v and the returned value
               // a non-null String, with "" standing for no value.
               valueOld = if (valueOld == null) "" else valueOld
               val v: String = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = String::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               var v: String? = obj.getSharedPreferences().getString(key, "")
               v = if (v == null) "" else v
               out = v
            }
         } else {
            // out is preset to the default before the try block. If migration or parsing throws,
            // the empty catch leaves null as the result.
            out = default
            try {
               val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
               // Reading with a null default means that a key absent from scondApp skips the copy
               // step, even when migrado is true, and falls through to the new store.
               val valueOld = if (migrado && defaultSharedPreferences != null)
                  defaultSharedPreferences.getString(key, null)
               else
                  null
               // Both conditions are needed. If migrado is true but scondApp has no string under
               // the key, the new store is read instead of writing a null into it.
               if (migrado && valueOld != null) {
                  val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
                  // This chain is fixed to String::class, so the raw JSON text is copied as-is
                  // with putString rather than being wrapped by Gson a second time.
                  val clazz: KClass<*> = String::class
                  if (clazz == Boolean::class) {
                     editor.putBoolean(key, valueOld as Boolean)
                  } else if (clazz == Float::class) {
                     editor.putFloat(key, valueOld as Float)
                  } else if (clazz == Int::class) {
                     editor.putInt(key, valueOld as Int)
                  } else if (clazz == Long::class) {
                     editor.putLong(key, valueOld as Long)
                  } else if (clazz == String::class) {
                     editor.putString(key, valueOld)
                  } else {
                     editor.putString(key, Gson().toJson(valueOld))
                  }
                  editor.apply()
                  // The value is moved before it is parsed. Malformed JSON is therefore still
                  // copied and removed, the fromJson exception ends in the catch, and get()
                  // returns null on this and every later call.
                  defaultSharedPreferences.edit().remove(key).apply()
                  // Example: the text {"cor":"#FF0000","logoMenuApp":""} becomes a ConfigSkin with
                  // whatsapp null, cor "#FF0000" and logoMenuApp "". setImagemLogo then shows the
                  // bundled logo.
                  out = Gson().fromJson(valueOld, ConfigSkin::class.java)
               } else {
                  // The new store is read with a null default, so a theme that save() never wrote
                  // gives null rather than an empty object.
                  val valueNew: String? = obj.getSharedPreferences().getString(key, null)
                  out = if (valueNew != null)
                     Gson().fromJson(valueNew, ConfigSkin::class.java)
                  else
                     default
               }
            } catch (e: Exception) {
            }
         }

         // Here out is either null or the parsed ConfigSkin, so the cast cannot fail on this path.
         return out as ConfigSkin?
      }

      // Shows the cached logo first, then refreshes it from the skin's remote logo when there is one.
      fun setImagemLogo(context: Activity, imageView: ImageView) {
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         // This key is shared with saveLogo, isLogoSkin and removerLogo. All four must use the
         // same string for the cache to work.
         val key: String = "SP_LOGO_SKIN"
         // Used when getString returns null, so "no cached logo" is represented as an empty
         // string, not as null.
         val default = ""
         // label is String::class, so only the String branch further down runs. It reads the
         // Base64 text with getString.
         val label: Any = String::class
         val act: Context = ScondApplication.appContext
         val defaultSharedPreferences: android.content.SharedPreferences = act.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
         var out: Any?
         if (label == Boolean::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Boolean = defaultSharedPreferences.getBoolean(key, false)
               val v: Boolean = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Boolean::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Boolean = obj.getSharedPreferences().getBoolean(key, false)
               out = v
            }
         } else if (label == Float::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getFloat(key, 0.0f)
               val v: Float = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Float::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v = obj.getSharedPreferences().getFloat(key, 0.0f)
               out = v
            }
         } else if (label == Int::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Int = defaultSharedPreferences.getInt(key, 0)
               val v: Int = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Int::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getInt(key, 0)
               out = v
            }
         } else if (label == Long::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getLong(key, 0L)
               val v: Long = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Long::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getLong(key, 0L)
               out = v
            }
         } else if (label == String::class) {
            // A true answer moves a logo cached in the scondApp file into the new store before it
            // is shown.
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               var valueOld = defaultSharedPreferences.getString(key, "")
               // Keeps v non-null, so a missing old value is copied over as "".
               valueOld = if (valueOld == null) default else valueOld
               val v: String = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = String::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               // An absent key gives "", so logoImagem below is never null on this path.
               var v: String? = obj.getSharedPreferences().getString(key, "")
               v = if (v == null) default else v
               out = v
            }
         } else {
            // Generic JSON branch for labels that are not primitive or String. With label fixed to
            // String::class, it is not taken here.
            out = null
            try {
               val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
               val valueOld = if (migrado && defaultSharedPreferences != null)
                  defaultSharedPreferences.getString(key, null)
               else
                  null
               if (migrado && valueOld != null) {
                  val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
                  val clazz: KClass<*> = String::class
                  if (clazz == Boolean::class) {
                     editor.putBoolean(key, valueOld as Boolean)
                  } else if (clazz == Float::class) {
                     editor.putFloat(key, valueOld as Float)
                  } else if (clazz == Int::class) {
                     editor.putInt(key, valueOld as Int)
                  } else if (clazz == Long::class) {
                     editor.putLong(key, valueOld as Long)
                  } else if (clazz == String::class) {
                     editor.putString(key, valueOld)
                  } else {
                     editor.putString(key, Gson().toJson(valueOld))
                  }
                  editor.apply()
                  defaultSharedPreferences.edit().remove(key).apply()
                  out = Gson().fromJson(valueOld, String::class.java)
               } else {
                  val valueNew: String? = obj.getSharedPreferences().getString(key, null)
                  out = if (valueNew != null)
                     Gson().fromJson(valueNew, String::class.java)
                  else
                     null
               }
            } catch (e: Exception) {
               out = null
            }
         }

         // Usually "" when nothing has been cached yet, or the Base64 PNG text that saveLogo
         // stored earlier.
         val logoImagem: String? = out as String?
         if (logoImagem != null) {
            val bitmap: Bitmap? = ImageHelper.base64ToBitmap(logoImagem)
            // If no bitmap can be produced, the view keeps whatever drawable it already had until
            // the steps below set one.
            if (bitmap != null) {
               imageView.setImageBitmap(bitmap)
            }
         }

         // The theme is read only after the cached logo is on screen, so the user sees the last
         // known logo while the network fetch runs.
         val app: ConfigSkin? = get()
         if (app != null) {
            val logoOnline: String? = app.logoMenuApp
            // A missing theme or a null logoMenuApp skips the download and reaches the bundled
            // fallback at the end of the method.
            if (logoOnline != null) {
               // An empty address is treated as "no remote logo". The bundled drawable is shown
               // and the cache is cleared, so the next call also starts without a cached image.
               if (logoOnline.length == 0) {
                  setImagemPrincipalErro(context, imageView)
                  return
               }

               // The coroutine runs on the Main dispatcher, so setImageBitmap and the fallback
               // both run on the UI thread. Awaiting the download suspends the coroutine instead
               // of blocking that thread.
               val job = CoroutineScope(Dispatchers.Main).launch {
                  val urlLogo = ImageHelper.downloadImageView(logoOnline)
                  val bitmapOnline: Bitmap? = urlLogo.await()
                  if (bitmapOnline != null) {
                     imageView.setImageBitmap(bitmapOnline)
                     // Caching the downloaded bitmap lets the next call show it immediately,
                     // before a new download starts.
                     saveLogo(bitmapOnline)
                  } else {
                     // A failed download also clears the cache through setImagemPrincipalErro.
                     // This prevents a stale cached logo from reappearing on the next screen.
                     setImagemPrincipalErro(context, imageView)
                  }
               }
               // Ties the download to the view's lifetime. When the view leaves its window, the
               // job is cancelled, so a late result neither touches the detached view nor calls
               // saveLogo.
               imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                  override fun onViewAttachedToWindow(v: View) {}
                  override fun onViewDetachedFromWindow(v: View) {
                     // The listener removes itself first, so the view does not keep a reference to
                     // it or to the job after one detach.
                     v.removeOnAttachStateChangeListener(this)
                     job.cancel()
                  }
               })
               // Returning here keeps the fallback below from replacing the cached logo while the
               // download is still running.
               return
            }
         }

         // Reached when there is no theme or no remote logo address. It shows the bundled drawable
         // and clears the cached logo.
         setImagemPrincipalErro(context, imageView)
      }

      // Stores the logo as a Base64-encoded PNG.
      private fun saveLogo(bitmap: Bitmap) {
         val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
         // PNG is lossless, so the quality argument of 100 does not change the output. The full
         // bitmap is stored without loss.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
         val byteArray: ByteArray = outputStream.toByteArray()
         // Base64.DEFAULT breaks lines every 76 characters. Base64 turns every 3 bytes into 4
         // characters, so a 30,000-byte PNG becomes 40,000 characters plus one newline per 76 of
         // them.
         val logoSkin: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         val key: String = "SP_LOGO_SKIN"
         val sharedPreferences: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
         // clazz is String::class, so the Base64 text is stored as a plain string. Readers get it
         // back with getString, with no JSON quotes around it.
         val clazz: KClass<*> = String::class
         if (clazz == Boolean::class) {
            sharedPreferences.putBoolean(key, logoSkin as Boolean)
         } else if (clazz == Float::class) {
            sharedPreferences.putFloat(key, logoSkin as Float)
         } else if (clazz == Int::class) {
            sharedPreferences.putInt(key, logoSkin as Int)
         } else if (clazz == Long::class) {
            sharedPreferences.putLong(key, logoSkin as Long)
         } else if (clazz == String::class) {
            sharedPreferences.putString(key, logoSkin)
         } else {
            sharedPreferences.putString(key, Gson().toJson(logoSkin))
         }
         // Asynchronous like save(). The in-memory value is updated straight away, so a following
         // setImagemLogo or isLogoSkin already sees the new logo.
         sharedPreferences.apply()
      }

      /**
       * Reads the cached logo the same way setImagemLogo does and passes the string to isTrue. The
       * string is "" when nothing is cached, and isTrue's answer is returned.
       */
      fun isLogoSkin(): Boolean {
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         val key: String = "SP_LOGO_SKIN"
         val default = ""
         // label is String::class, so only the String branch runs, and the value passed on is
         // never null from that branch.
         val label: Any = String::class
         val act: Context = ScondApplication.appContext
         val defaultSharedPreferences: android.content.SharedPreferences = act.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
         var out: Any?
         if (label == Boolean::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Boolean = defaultSharedPreferences.getBoolean(key, false)
               val v: Boolean = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Boolean::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Boolean = obj.getSharedPreferences().getBoolean(key, false)
               out = v
            }
         } else if (label == Float::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getFloat(key, 0.0f)
               val v: Float = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Float::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v = obj.getSharedPreferences().getFloat(key, 0.0f)
               out = v
            }
         } else if (label == Int::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Int = defaultSharedPreferences.getInt(key, 0)
               val v: Int = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Int::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getInt(key, 0)
               out = v
            }
         } else if (label == Long::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getLong(key, 0L)
               val v: Long = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Long::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getLong(key, 0L)
               out = v
            }
         } else if (label == String::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            // Like the other readers, this one moves a logo that is still in scondApp into the new
            // store before judging it.
            if (migrado) {
               var valueOld = defaultSharedPreferences.getString(key, "")
               valueOld = if (valueOld == null) default else valueOld
               val v: String = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = String::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               var v: String? = obj.getSharedPreferences().getString(key, "")
               // Keeps the value non-null before it reaches isTrue.
               v = if (v == null) "" else v
               out = v
            }
         } else {
            out = null
            try {
               val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
               val valueOld = if (migrado && defaultSharedPreferences != null)
                  defaultSharedPreferences.getString(key, null)
               else
                  null
               if (migrado && valueOld != null) {
                  val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
                  val clazz: KClass<*> = String::class
                  if (clazz == Boolean::class) {
                     editor.putBoolean(key, valueOld as Boolean)
                  } else if (clazz == Float::class) {
                     editor.putFloat(key, valueOld as Float)
                  } else if (clazz == Int::class) {
                     editor.putInt(key, valueOld as Int)
                  } else if (clazz == Long::class) {
                     editor.putLong(key, valueOld as Long)
                  } else if (clazz == String::class) {
                     editor.putString(key, valueOld)
                  } else {
                     editor.putString(key, Gson().toJson(valueOld))
                  }
                  editor.apply()
                  defaultSharedPreferences.edit().remove(key).apply()
                  out = Gson().fromJson(valueOld, String::class.java)
               } else {
                  val valueNew: String? = obj.getSharedPreferences().getString(key, null)
                  out = if (valueNew != null)
                     Gson().fromJson(valueNew, String::class.java)
                  else
                     null
               }
            } catch (e: Exception) {
               out = null
            }
         }

         // The whole Base64 text is loaded only to be passed to isTrue. No bitmap is decoded on
         // this path.
         return isTrue(out as String?)
      }

      private fun removerLogo() {
         // Removes the key only from the store behind SharedPreferencesHelper. Readers then see an
         // empty logo string.
         SharedPreferencesHelper.remove("SP_LOGO_SKIN")
      }

      // Falls back to the bundled logo and drops the cached one.
      private fun setImagemPrincipalErro(context: Activity, imagePrincipal: ImageView) {
         // Shows the bundled drawable before clearing the cache, so the view is never left without
         // an image.
         val imagemPrincipalPadrao = context.getResources().getDrawable(R.drawable.logo_branca)
         imagePrincipal.setImageDrawable(imagemPrincipalPadrao)
         // Dropping the cache here means a failed or disabled remote logo is not shown from cache
         // on the next call.
         removerLogo()
      }

      /**
       * Stores the whole ConfigSkin, not just the number, under a key separate from the theme.
       * Gson turns a null argument into the text "null", which getContatoWhats parses back to
       * null.
       */
      fun saveContatoWhats(configSkin: ConfigSkin?) {
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         val key: String = "SP_CONTATO_WHATS_APP"
         val sharedPreferences: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
         // Fixed to ConfigSkin::class, so the object always goes through Gson().toJson and
         // putString. The primitive casts are not reached.
         val clazz: KClass<*> = ConfigSkin::class
         if (clazz == Boolean::class) {
            sharedPreferences.putBoolean(key, configSkin as Boolean)
         } else if (clazz == Float::class) {
            sharedPreferences.putFloat(key, configSkin as Float)
         } else if (clazz == Int::class) {
            sharedPreferences.putInt(key, configSkin as Int)
         } else if (clazz == Long::class) {
            sharedPreferences.putLong(key, configSkin as Long)
         } else if (clazz == String::class) {
            sharedPreferences.putString(key, configSkin as String)
         } else {
            sharedPreferences.putString(key, Gson().toJson(configSkin))
         }
         sharedPreferences.apply()
      }

      /**
       * Returns the whatsapp field of the ConfigSkin saved by saveContatoWhats. It returns null
       * when nothing is stored, when the stored text does not parse, or when resultFalse rejects
       * the value.
       */
      fun getContatoWhats(): String? {
         val obj: SharedPreferencesHelper = SharedPreferencesHelper
         val key: String = "SP_CONTATO_WHATS_APP"
         val default: Any? = null
         // label is ConfigSkin::class, so, as in get(), only the final JSON branch runs.
         val label: Any = ConfigSkin::class
         val act: Context = ScondApplication.appContext
         val defaultSharedPreferences: android.content.SharedPreferences = act.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
         var out: Any?
         if (label == Boolean::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Boolean = defaultSharedPreferences.getBoolean(key, false)
               val v: Boolean = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Boolean::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Boolean = obj.getSharedPreferences().getBoolean(key, false)
               out = v
            }
         } else if (label == Float::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getFloat(key, 0.0f)
               val v: Float = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Float::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v = obj.getSharedPreferences().getFloat(key, 0.0f)
               out = v
            }
         } else if (label == Int::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld: Int = defaultSharedPreferences.getInt(key, 0)
               val v: Int = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Int::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getInt(key, 0)
               out = v
            }
         } else if (label == Long::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               val valueOld = defaultSharedPreferences.getLong(key, 0L)
               val v: Long = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = Long::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v)
               } else if (clazz == String::class) {
                  editor.putString(key, v as String)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               val v: Any? = obj.getSharedPreferences().getLong(key, 0L)
               out = v
            }
         } else if (label == String::class) {
            val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
            if (migrado) {
               var valueOld = defaultSharedPreferences.getString(key, "")
               valueOld = if (valueOld == null) "" else valueOld
               val v: String = valueOld
               val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
               val clazz: KClass<*> = String::class
               if (clazz == Boolean::class) {
                  editor.putBoolean(key, v as Boolean)
               } else if (clazz == Float::class) {
                  editor.putFloat(key, v as Float)
               } else if (clazz == Int::class) {
                  editor.putInt(key, v as Int)
               } else if (clazz == Long::class) {
                  editor.putLong(key, v as Long)
               } else if (clazz == String::class) {
                  editor.putString(key, v)
               } else {
                  editor.putString(key, Gson().toJson(v))
               }
               editor.apply()
               defaultSharedPreferences.edit().remove(key).apply()
               out = valueOld
            } else {
               var v: String? = obj.getSharedPreferences().getString(key, "")
               v = if (v == null) "" else v
               out = v
            }
         } else {
            // Preset to null, so an absent key in both stores gives a null result.
            out = default
            try {
               val migrado: Boolean = obj.migrateFromOldPrefs(key, defaultSharedPreferences)
               val valueOld = if (migrado && defaultSharedPreferences != null)
                  defaultSharedPreferences.getString(key, null)
               else
                  null
               if (migrado && valueOld != null) {
                  val editor: android.content.SharedPreferences.Editor = obj.getSharedPreferences().edit()
                  val clazz: KClass<*> = String::class
                  if (clazz == Boolean::class) {
                     editor.putBoolean(key, valueOld as Boolean)
                  } else if (clazz == Float::class) {
                     editor.putFloat(key, valueOld as Float)
                  } else if (clazz == Int::class) {
                     editor.putInt(key, valueOld as Int)
                  } else if (clazz == Long::class) {
                     editor.putLong(key, valueOld as Long)
                  } else if (clazz == String::class) {
                     editor.putString(key, valueOld)
                  } else {
                     editor.putString(key, Gson().toJson(valueOld))
                  }
                  editor.apply()
                  // The entry is removed from scondApp before parsing, as in get(). Malformed JSON
                  // is therefore dropped from the old file even though the call returns null.
                  defaultSharedPreferences.edit().remove(key).apply()
                  out = Gson().fromJson(valueOld, ConfigSkin::class.java)
               } else {
                  val valueNew: String? = obj.getSharedPreferences().getString(key, null)
                  out = if (valueNew != null)
                     Gson().fromJson(valueNew, ConfigSkin::class.java)
                  else
                     default
               }
            } catch (e: Exception) {
               // Any exception during migration or parsing makes the contact read as absent.
               // Callers cannot tell a parse failure from a missing entry.
               out = null
            }
         }

         // The value is either null or the parsed ConfigSkin, because only the JSON branch can
         // have run.
         val configSkin: ConfigSkin? = out as ConfigSkin?
         if (configSkin != null) {
            val response: String? = configSkin.whatsapp
            // The number is returned only when resultFalse reports false for it. Every other case
            // falls through to null.
            if (!resultFalse(response)) {
               return response
            }
         }

         // Reached when no ConfigSkin is stored, when the stored one has no usable whatsapp value,
         // or when reading failed.
         return null
      }
   }
}
