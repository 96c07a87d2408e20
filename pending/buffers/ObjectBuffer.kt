/*
 * Holds one value whose meaning is fixed by the type chosen in the constructor, with position as
 * its companion count or setting. The kinds are a growable char buffer, written by append and
 * handed back to a shared pool by release; a set of longs kept in the first position slots of a
 * LongArray; dialog parameters that build turns into a dialog; an int-keyed map of keyframes; and
 * a list checked by hasNext. Each method casts data to the kind it expects and doesn't check type,
 * so calling it on a buffer of another kind throws ClassCastException; only toString looks at
 * type.
 */
package buffers

import android.content.Context
import android.content.DialogInterface
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertController.RecycleListView
import animation.Keyframe
import animation.KeyframeDefaults
import checks.Preconditions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.AlertDialog
import dialogs.AlertParams
import dialogs.CheckedItemAdapter
import dialogs.ItemClickListener
import listeners.ClickListener
import maps.Defaults
import maps.IntObjectMap
import pools.CharPool
import pools.PoolLimits
import sources.Source

/**
 * Multi-purpose holder: [type] selects how [data] and [position] are interpreted
 * (char buffer, long list, dialog builder, keyframe map, list iterator, ...).
 */
class ObjectBuffer : ClickListener {
    val type: Int
    /**
     * Used as the fill count for char and long buffers, the read index for lists, the dialog theme
     * passed to build, and the sheet state set by onClick.
     */
    var position = 0
    var data: Any? = null

    /** Returns the char buffer to the shared pool if the pool still has room for it. */
    @Suppress("UNCHECKED_CAST")
    fun release() {
        // The check and the update both run under the pool's lock, so two concurrent releases
        // can't both pass the limit. With a limit of 1000 and 900 chars already pooled, a 100-char
        // array is dropped: 1000 is not below 1000.
        val pool = CharPool.instance
        val array = data as CharArray
        synchronized(pool) {
            val total = pool.totalChars
            if (array.size + total < PoolLimits.maxChars) {
                pool.totalChars = total + array.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    fun append(text: String) {
        if (!text.isEmpty()) {
            val numChars = text.length
            // The buffer is grown before the copy so that the slots from position to position +
            // numChars fit; position then marks the new end. Empty text returns without touching
            // the buffer.
            ensureCapacity(position, numChars)
            val arr2 = data as CharArray
            text.toCharArray(arr2, position, 0, numChars)
            position += numChars
        }
    }

    fun ensureCapacity(len: Int, num: Int) {
        val needed = len + num
        val arr = data as CharArray
        // A size equal to needed also triggers growth. The new size is the larger of 2 * len and
        // needed: len 10 with num 5 gives 20, and len 10 with num 30 gives 40.
        if (arr.size <= needed) {
            val dbl = len * 2
            val newSize = if (needed < dbl) dbl else needed
            data = arr.copyOf(newSize)
        }
    }

    constructor(size: Int, data: Any, t: Int) {
        this.type = t
        this.data = data
        this.position = size
    }

    /**
     * Same as the constructor above, with the data and size parameters swapped.
     */
    constructor(data: Any, size: Int, t: Int) {
        this.type = t
        this.data = data
        this.position = size
    }

    /**
     * Leaves data null and position 0, so any method that casts data fails until data is assigned.
     */
    constructor(t: Int) {
        this.type = t
    }

    constructor(data: ArrayList<*>) {
        this.type = 4
        this.data = data
    }

    /**
     * The source is checked for null before it is stored.
     */
    constructor(source: Source, size: Int) {
        this.type = 6
        Preconditions.checkNotNull(source)
        this.data = source
        this.position = size
    }

    /**
     * The theme is resolved twice, first from 0 and then from that result. The wrapper uses the
     * second result, while position keeps the first for build to pass to AlertDialog.
     */
    constructor(c: Context?) {
        type = 5
        val i = AlertDialog.resolveDialogTheme(c, 0)
        data = AlertParams(ContextThemeWrapper(c, AlertDialog.resolveDialogTheme(c, i)))
        position = i
    }

    /**
     * The keyframe map starts empty; addEntry fills it.
     */
    constructor() {
        this.type = 8
        position = 300
        val empty = Defaults.empty
        data = IntObjectMap()
    }

    fun build(): AlertDialog {
        val p = data as AlertParams
        val dialog = AlertDialog(p.context, position)
        val alert = dialog.alert

        // A custom title view takes the place of both the title and the icon.
        if (p.customTitleView != null) {
            alert.customTitleView = p.customTitleView
        } else {
            if (p.title != null) {
                alert.title = p.title
                // The matching view is updated only if it already exists, but the stored title is
                // set either way; the icon is handled the same way.
                if (alert.titleView != null) {
                    alert.titleView!!.setText(p.title)
                }
            }
            if (p.icon != null) {
                alert.icon = p.icon
                if (alert.iconView != null) {
                    alert.iconView!!.setVisibility(View.VISIBLE)
                    alert.iconView!!.setImageDrawable(p.icon)
                }
            }
        }
        if (p.negativeButtonText != null) {
            // Without a listener, the negative button gets its text but a null message.
            val msg: Message? =
                if (p.negativeButtonListener != null) alert.handler!!.obtainMessage(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonListener)
                else {
                    null
                }
            alert.negativeButtonText = p.negativeButtonText
            alert.negativeButtonMessage = msg
        }
        if (p.adapter != null) {
            // The list view is inflated only when an adapter is set, and the single-choice flag
            // picks the item layout.
            val listView = p.inflater.inflate(alert.listLayout, null) as RecycleListView
            val adapter: ListAdapter
            val layout =
                if (p.isSingleChoice) alert.singleChoiceItemLayout else alert.listItemLayout
            if (p.adapter == null) {
                adapter = CheckedItemAdapter(
                    p.context, layout, android.R.id.text1, null
                )
            } else {
                adapter = p.adapter as ListAdapter
            }
            alert.adapter = adapter
            alert.checkedItem = p.checkedItem
            if (p.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickListener(p, alert))
            }
            if (p.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
            }
            alert.listView = listView
        }
        if (p.view != null) {
            alert.view = p.view
            alert.viewSpacingSpecified = false
        }
        // Every built dialog is cancelable, including by a touch outside it. Its cancel and
        // dismiss listeners are cleared, and only the key listener is copied from the params.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        if (p.onKeyListener != null) {
            dialog.setOnKeyListener(p.onKeyListener)
        }
        return dialog
    }

    fun contains(`val`: Long): Boolean {
        // Only the first position slots are searched; any values beyond them are ignored.
        for (i in 0 until position) {
            if ((data as LongArray)[i] == `val`) {
                return true
            }
        }
        return false
    }

    fun add(`val`: Long) {
        // A value that is already present is ignored, so the array acts as a set. When full, the
        // array grows to max(position + 1, 2 * size): size 4 gives 8, and size 0 gives 1.
        if (!contains(`val`)) {
            var i = position
            if (i >= (data as LongArray).size) {
                data = (data as LongArray).copyOf(
                    Math.max(
                        i + 1,
                        (data as LongArray).size * 2
                    )
                )
            }
            (data as LongArray)[i] = `val`
            if (i >= position) position = i + 1
        }
    }

    fun removeAt(i: Int) {
        var i1 = i
        var last = position
        // An index at or past position does nothing. For [5, 7, 9], removeAt(0) leaves [7, 9, 9]
        // with position 2, so the last slot lies outside the count.
        if (i1 < last) {
            last--
            // shift the following entries one slot to the left
            while (i1 < last) {
                (data as LongArray)[i1] = (data as LongArray).get(i1 + 1)
                ++i1
            }
            position--
        }
    }

    fun addEntry(aa: Float?, b: Int): Keyframe {
        // Each call creates a new keyframe with the default easing, stores it under key b and
        // returns it.
        var a = Keyframe(aa, KeyframeDefaults.easing)
        (data as IntObjectMap).put(b, a)
        return a
    }

    override fun onClick(dialog: View?): Boolean {
        (data as BottomSheetBehavior<*>).setState(position)
        return true
    }

    fun hasNext(): Boolean {
        // True while position is below the list size; nothing here advances position.
        return if (position < (data as ArrayList<Any>).size) true else false
    }

    override fun toString(): String {
        // Only type 9 renders its first position chars as text; every other type falls back to the
        // default toString.
        if (type == 9) {
            return String((data) as CharArray, 0, position)
        }
        return super.toString()
    }

}
