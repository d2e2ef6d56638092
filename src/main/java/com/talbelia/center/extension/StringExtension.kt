/*
 * Extension helpers that strip characters out of strings (postal codes, CPF/CNPJ, phone numbers,
 * list text), check e-mail format and convert dates and times between text patterns. Most date
 * helpers parse with SimpleDateFormat or java.time and catch failures, giving back an empty string
 * or null instead of throwing. The resource helpers read strings and arrays through
 * ScondApplication.appContext, so that context must be set before they run. dadosData supplies the
 * day, weekday name and month name that descricaoData puts into the R.string.descricao_data text.
 */
package com.talbelia.center.extension

import android.content.Context
import android.util.Patterns
import androidx.annotation.StringRes
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.DataCalendarioHelper
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun String.cepFormatado(): String = this.replace(".", "")
fun String.isEmailValido(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun String.isNotEmailValido(): Boolean = !isEmailValido()
/**
 * Each digit becomes '#', so "12.345-678" gives "##.###-###".
 */
fun String.formattMask(): String = this.replace("\\d".toRegex(), "#")
/**
 * Only the first 10 characters are parsed as yyyy-MM-dd, so a timestamp with a time suffix keeps
 * just its date part. A shorter string throws in substring, and any failure is caught and yields
 * "".
 */
fun String.convertDateStringToStringDateFormated(): String =
    runCatching {
        SimpleDateFormat("yyyy-MM-dd")
            .parse(this.substring(0, 10))
            .run {
                Calendar.getInstance().apply { time = this@run }
            }
            .formatter()
    }.getOrNull().orEmpty()

fun String.limparCaracteresCpfCnpj(): String =
    this.replace(".", "")
        .replace("/", "")
        .replace("-", "")

/**
 * Same flow as the method above, but the first 10 characters must match dd/MM/yyyy.
 */
fun String.convertDateStringToStringDateLocal(): String =
    runCatching {
        SimpleDateFormat("dd/MM/yyyy")
            .parse(this.substring(0, 10))
            .run {
                Calendar.getInstance().apply { time = this@run }
            }
            .formatter()
    }.getOrNull().orEmpty()

/**
 * Every occurrence of each entry is removed in array order, each pass working on the result of the
 * previous one.
 */
fun String.limparCaracteres(values: Array<String>): String =
    values.fold(this) { value, aux -> value.replace(aux, "") }

/**
 * Returns null instead of throwing when the text does not match pattern.
 */
fun String.toDate(pattern: String = "dd/MM/yyyy"): Date? =
    runCatching { SimpleDateFormat(pattern).parse(this) }.getOrNull()

/**
 * Keeps the text before the first space, such as a date without its time; a string with no space
 * comes back whole.
 */
fun String.replaceHora() = this.split(" ")[0]
fun String.retirarPontosHora() = this.replace(":", "")
/**
 * Pads with leading zeros to 4 characters, then puts a colon after the first two: "930" becomes
 * "0930", then "09:30". Longer input keeps every extra character in the minute part, so "12345"
 * gives "12:345".
 */
fun String.incluirFormatoHora(): String {
    var horaFormatada = this
    while (horaFormatada.length < 4) horaFormatada = "0$horaFormatada"
    val hora = horaFormatada.substring(0, 2)
    val minuto = horaFormatada.substring(2)
    return "$hora:$minuto"
}

fun String.retirarCaracterList(): String = this
    .replace("[", "")
    .replace("]", "")
    .replace(",", "")

fun String.removeAsteristico(): String = this.replace("*", "")

fun String.params(vararg args: Any): String = String.format(this, *args)

fun Context.string(@StringRes strId: Int, vararg fmtArgs: Any): String {
    return this.getString(strId, *fmtArgs)
}

/**
 * Reads through ScondApplication.appContext, so that context must already be set; unlike the
 * Context variant, it accepts null format arguments.
 */
fun string(@StringRes strId: Int, vararg fmtArgs: Any?): String {
    return ScondApplication.appContext.getString(strId, *fmtArgs)
}

fun String.limparCaracteresTelefone() =
    replace("[^0-9]".toRegex(), "")
        .trim()

fun String.limparFormattedPhone() = this.replace("[^0-9]*".toRegex(), "")

fun horaAtual(): String = dataAtual(formatterHora())

/**
 * Any exception while formatting returns the fixed Portuguese text instead of a date.
 */
fun dataAtual(simpleDateFormat: SimpleDateFormat = formatter()): String {
    val currentDate = Date()
    return try {
        simpleDateFormat.format(currentDate)
    } catch (e: Exception) {
        "Data não localizada"
    }
}

/**
 * With isSemana false, the weekday slot gets "" and then every ", " in the formatted text is
 * removed.
 */
fun String.descricaoData(
    isSemana: Boolean = true
): String {
    val dados = this.dadosData()
    val dia = dados.first
    val mes = dados.third
    val semana = dados.second

    val descricao =
        string(R.string.descricao_data, if (isSemana) semana else "", dia, mes,)

    return if (isSemana) descricao else descricao.replace(", ", "")
}

/**
 * Returns (day of month, weekday name, month name). The weekday index is DAY_OF_WEEK − 1 because
 * Calendar numbers Sunday as 1, while MONTH is already 0-based. The abbreviated month keeps the
 * first 3 characters, and the abbreviated weekday keeps the part before the first "-".
 */
fun String.dadosData(
    isSemanaAbreviada: Boolean = false,
    isMesAbreviado: Boolean = false
): Triple<String, String, String> {
    val context = ScondApplication.appContext
    val periodo = DataCalendarioHelper.transformaStringEmCalendar(this)
    val dia = periodo.get(Calendar.DAY_OF_MONTH)
    var semana= context.resources.getStringArray(R.array.lista_dias_semana)[periodo.get(Calendar.DAY_OF_WEEK) - 1]
    var mes= context.resources.getStringArray(R.array.material_calendar_months_array)[periodo.get(Calendar.MONTH)]
    if (isSemanaAbreviada.resultFalse().not()) {
        semana = semana.split("-").takeUnless(List<*>::resultFalse)?.get(0) ?: semana
    }
    if (isMesAbreviado.resultFalse().not()) mes = mes.substring(0, 3)
    return Triple(dia.toString(), semana, mes)
}

/**
 * Cuts from the last occurrence of caractere onward, but only when something follows it:
 * "10:30:00" becomes "10:30", while "10:" or text without ":" comes back unchanged.
 */
fun String.removerCaractereEPosfixo(caractere: String = ":"): String {
    val index = lastIndexOf(caractere)

    return if (index != -1 && index < length - 1) {
        // Remove o caractere e tudo que está depois dele
        this.substring(0, index)
    } else {
        this
    }
}

/**
 * Drops one leading 0 ("011…" gives "11…"). Otherwise, after a "55" or "+55" prefix, it drops one
 * 0 right after that prefix ("55011…" gives "5511…"). The loop stops at the first prefix that
 * matches.
 */
fun String.removeZeroPhoneNumber(): String {
    if (this.startsWith("0")) {
        return this.drop(1)
    }

    val brasilPrefixos = listOf("55", "+55")
    for (prefixo in brasilPrefixos) {
        if (this.startsWith(prefixo)) {
            val numeroComPrefixo = this.drop(prefixo.length)
            if (numeroComPrefixo.startsWith("0")) {
                return prefixo + numeroComPrefixo.drop(1)
            }
            break
        }
    }

    return this
}

/**
 * Adds a 0 only to text that parses as an Int below 10: "7" gives "07", while "12" and non-numeric
 * text stay the same.
 */
fun String.addLeadingZero() =
    if (this.toIntOrNull()?.let { it < 10 } == true) "0${this}" else this

/**
 * Text longer than 8 characters is read as dd/MM/yyyy, otherwise as dd/MM/yy. The output has no
 * zero padding: "05/03/2024" gives "5/3".
 */
fun String.extractDayAndMonth(): String? {
    val dateFormatter = if (this.length > 8) DateTimeFormatter.ofPattern("dd/MM/yyyy")
    else DateTimeFormatter.ofPattern("dd/MM/yy")
    return try {
        val date = LocalDate.parse(this, dateFormatter)
        "${date.dayOfMonth}/${date.monthValue}"
    } catch (e: DateTimeParseException) {
        null
    }
}

/**
 * The input is read in the device time zone, shifted by secondsOffset seconds and written in UTC
 * with a literal 'Z'. Any failure prints the stack trace and returns null.
 */
fun String.toFormattedDateISORange(secondsOffset: Int = 0): String? {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    return try {
        val date = inputFormat.parse(this) ?: return null
        val adjustedTime = date.time + TimeUnit.SECONDS.toMillis(secondsOffset.toLong())
        outputFormat.format(Date(adjustedTime))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Uses the same input pattern, but the offset is added through Calendar in local time, narrowed
 * with toInt. The result holds the date as yyyy.MM.dd and the time as HH.mm.ss.
 */
fun String.toFormattedDateTimeObject(secondOffset: Long = 0): FormattedDateTime? {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
    val outputDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    val outputTime = SimpleDateFormat("HH.mm.ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) ?: return null
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.SECOND, secondOffset.toInt())

        FormattedDateTime(
            outputDate.format(calendar.time),
            outputTime.format(calendar.time)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Tries the pattern with seconds first, then without; the first one that parses wins. The output
 * stays in local time with no zone suffix, and null comes back when neither pattern parses.
 */
fun String.toISOLocalWithOffset(secondsOffset: Int): String? {
    val inputFormats = listOf(
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    )

    val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    for (inputFormat in inputFormats) {
        try {
            val date = inputFormat.parse(this) ?: continue
            // Multiplying by 1000L widens to Long first, so large offsets do not overflow Int.
            val adjustedTime = date.time + (secondsOffset * 1000L)
            return outputFormat.format(Date(adjustedTime))
        } catch (_: Exception) {
        }

    }
    return null
}
