package app.util

import android.content.Context

/**
 * Output file names (illegal characters, extension, length, the tool's default name) and the dp
 * sizes of the custom views. The callers name some operations twice; each second name is one line.
 */
object FileNameUtils {
    private const val ILLEGAL_CHARS = "\\/:*?\"<>|"

    /** The characters of the name that a file name can't hold, each once, in the order met. */
    @JvmStatic
    fun getIllegalChars(name: String): String =
        name.filter { ILLEGAL_CHARS.indexOf(it) >= 0 }.toSet().joinToString("")

    @JvmStatic
    fun hasIllegalChars(name: String) = getIllegalChars(name).isNotEmpty()

    @JvmStatic
    fun removeIllegalChars(name: String): String = name.filter { ILLEGAL_CHARS.indexOf(it) < 0 }

    /** From the last dot of the file name on, e.g. ".mp3"; empty when it has none. */
    @JvmStatic
    fun getExtension(path: String): String {
        val name = path.substring(path.lastIndexOf('/') + 1)
        return if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ""
    }

    /** The trimmed name, cut so that it and its extension take at most maxLength characters. */
    @JvmStatic
    fun limitFileName(name: String, maxLength: Int, extension: String): String {
        val trimmed = name.trim()
        return trimmed.take(maxOf(0, maxLength - extension.length))
    }

    /** The name a tool proposes for its output: the source's name, then the tool's name. */
    @JvmStatic
    fun defaultName(context: Context, baseName: String, suffixRes: Int) =
        baseName + "_" + removeIllegalChars(context.getString(suffixRes))

    @JvmStatic
    fun formatVolume(volume: Int) = "$volume%"

    @JvmStatic
    fun dpToPxFloat(dp: Float, context: Context) = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int, context: Context) = dpToPxFloat(dp.toFloat(), context).toInt()

    @JvmStatic fun containsIllegalChars(name: String) = hasIllegalChars(name)
    @JvmStatic fun findIllegalChars(name: String) = getIllegalChars(name)
    @JvmStatic fun illegalCharsIn(name: String) = getIllegalChars(name)
    @JvmStatic fun sanitizeName(name: String) = removeIllegalChars(name)
    @JvmStatic fun extensionOf(path: String) = getExtension(path)
    @JvmStatic fun truncateName(name: String, maxLength: Int, extension: String) = limitFileName(name, maxLength, extension)
    @JvmStatic fun buildFileName(context: Context, baseName: String, suffixRes: Int) = defaultName(context, baseName, suffixRes)
    @JvmStatic fun buildOutputName(context: Context, baseName: String, suffixRes: Int) = defaultName(context, baseName, suffixRes)
    @JvmStatic fun toPixelSize(dp: Float, context: Context) = dpToPxFloat(dp, context)
}
