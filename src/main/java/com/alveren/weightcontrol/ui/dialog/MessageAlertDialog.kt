/*
 * A message dialog whose OK button is forwarded to OnMessageOkAction, with the cancel button
 * optionally hidden.
 */
package com.alveren.weightcontrol.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alveren.weightcontrol.R

class MessageAlertDialog : BaseAlertDialog {
    private var onMessageOkAction: OnMessageOkAction? = null

    interface OnMessageOkAction {
        fun ok()
    }

    constructor(context: Context) : super(context)
    /**
     * Fills in the message text and hides cancel when showCancel is false; INVISIBLE keeps the
     * button's space in the layout.
     */
    constructor(context: Context, message: String, showCancel: Boolean) : this(context) {
        val messageView = view.findViewById<TextView>(R.id.message)
        messageView.text = message
        if (!showCancel){
            cancel.visibility = View.INVISIBLE
        }
    }

    override fun getLayout(): Int = R.layout.message_dialog

    override fun ok() {
        onMessageOkAction?.ok()
    }

    fun setOnMessageOkAction(onMessageOkAction: OnMessageOkAction?) {
        this.onMessageOkAction = onMessageOkAction
    }
}
