/*
 * A dialog with a text field whose OK button hands the entered text, and the dialog itself, to
 * OnInputOkListener. The caller can answer with setErrorMessage to show an error text and tint the
 * field red.
 */
package com.alveren.weightcontrol.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alveren.weightcontrol.R

class InputTextAlertDialog(context: Context) : BaseAlertDialog(context) {
    private var onInputOkListener: OnInputOkListener? = null
    val colorError = Color.RED
    /**
     * These lookups run during construction and use the view the base dialog has already inflated.
     */
    private val input: EditText? = view.findViewById(R.id.input)
    private val error: TextView? = view.findViewById(R.id.error_text)

    interface OnInputOkListener {
        fun onInputSend(dialog: InputTextAlertDialog, text: String)
    }

    override fun getLayout(): Int = R.layout.input_text_layout

    override fun initOkClickListener() {
        // OK is rebound to call only ok(), leaving what happens next to the listener.
        ok.setOnClickListener { ok() }
    }

    override fun ok() {
        onInputOkListener?.onInputSend(this, input!!.text.toString())
    }

    fun setErrorMessage(errorMessage: String?) {
        // Posted to the main looper so the error can be set from any thread.
        Handler(Looper.getMainLooper()).post {
            error!!.text = errorMessage
            // The red tint is never reset in this class once an error has been shown.
            input!!.backgroundTintList = ColorStateList.valueOf(colorError)
        }
    }

    fun setOnInputOkListener(onInputOkListener: OnInputOkListener?) {
        this.onInputOkListener = onInputOkListener
    }

    init {
        error!!.setTextColor(colorError)
    }
}
