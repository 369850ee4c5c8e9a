/*
 * A dialog with a RadioGroup of filters that reports the chosen filter as its child position
 * through OnFilterSelectListener. One constructor can preselect a position.
 */
package com.alveren.weightcontrol.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alveren.weightcontrol.R

class SelectFilterAlertDialog : BaseAlertDialog {
    private var onFilterSelectListener: OnFilterSelectListener? = null
    private var radioGroup: RadioGroup? = null

    interface OnFilterSelectListener {
        fun onFilterSelect(filterIndex: Int)
    }

    constructor(context: Context) : super(context) {
        radioGroup = view.findViewById(R.id.filters)
    }
    /**
     * getChildAt returns null for a position outside the group, and the cast then rejects it.
     */
    constructor(context: Context, selectedPosition: Int) : this(context) {
        try {
            val button = radioGroup!!.getChildAt(selectedPosition) as RadioButton
            button.isChecked = true

        } catch (e: NullPointerException) {
            throw RuntimeException("Cannot find radioGroup child with id = $selectedPosition")

        }

    }

    override fun getLayout(): Int = R.layout.filter_select_dialog

    override fun ok() {
        // With no button checked the id is -1, and the reported index comes out as -1.
        val checkedRadioButtonId = radioGroup!!.checkedRadioButtonId
        val radioButton = radioGroup!!.findViewById<View>(checkedRadioButtonId)

        // Indices follow the children's order in the layout, not their ids.
        val filterIndex = radioGroup!!.indexOfChild(radioButton)

        if (onFilterSelectListener != null) {
            onFilterSelectListener!!.onFilterSelect(filterIndex)
        }
    }

    fun setOnFilterSelectListener(onFilterSelectListener: OnFilterSelectListener?) {
        this.onFilterSelectListener = onFilterSelectListener
    }
}
