/*
 * Clickable span that, when tapped, collapses the TextView's selection to offset 0, redraws the
 * view, then forwards the click to the pair's second element.
 */
package app.audio.files

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkClickSpan(private val listener: Pair<*, View.OnClickListener>) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Assumes the span sits in a TextView with Spannable text; another widget or text type
        // throws ClassCastException.
        val tv = widget as TextView
        val s: Spannable = tv.text as Spannable
        Selection.setSelection(s, 0)
        tv.invalidate()

        listener.second.onClick(widget)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // link color
        textPaint.color = textPaint.linkColor
        // underline the link
        textPaint.isUnderlineText = true
    }
}
