/*
 * A horizontal weight slider that holds a BigDecimal value, shows it in a TextView, and keeps a
 * snapping RecyclerView of whole numbers centred on the value's integer part. The value changes in
 * two ways. Scrolling the list makes the scroll listener read the centred item and swap in its
 * integer part while keeping the fraction. The increase and reduce buttons reach onClick, which
 * moves the value by valueStep within minValue and maxValue. Both paths refresh the text and call
 * valueChangeListener. The list is scrolled back only by the value setter, setString, or a step
 * that changes the integer part.
 */
package com.alveren.weightcontrol.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alveren.weightcontrol.R
import com.alveren.weightcontrol.ui.adapter.ValueSelectAdapter
import com.alveren.weightcontrol.ui.util.CenterSnapHelper
import com.alveren.weightcontrol.ui.util.ItemDecoration.OffsetItemDecoration
import com.alveren.weightcontrol.util.MathUtil
import com.alveren.weightcontrol.util.RepeatListener
import com.alveren.weightcontrol.util.SnapRecyclerUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements View.OnClickListener so both buttons' touch listeners can route their steps back into
 * onClick.
 */
class SliderValueSelectorView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0), View.OnClickListener {
    /**
     * One snap helper instance is shared by installation, programmatic scrolling and centre-view
     * lookup, so all three agree on what "centred" means.
     */
    private val valueSnapHelper = CenterSnapHelper()
    private val recyclerUtil = SnapRecyclerUtil()
    /*
     * View for select value
     */
    internal var selectValueView: View? = null
    /*
     * Adapter for value RecyclerView
     */
    private var valueAdapter: ValueSelectAdapter? = null
    /*
     * Listener for change value
     */
    var valueChangeListener: OnValueChangeListener? = null
    /*
     * RecyclerView for show value
     */
    private var valueRecyclerView: RecyclerView? = null
    /**
     * Created in initRecycler but handed to the RecyclerView only inside the posted installation
     * block.
     */
    private var valueLayoutManager: LinearLayoutManager? = null
    /*
     * valueText for show selected weight
     */
    private var valueText: TextView? = null
    /*
     * Current value
     */
    private var rawValue = BigDecimal(70)

    /**
     * The getter returns rawValue as stored, while the setter rounds to the current scale first;
     * with scale 2 and HALF_UP, 70.125 becomes 70.13.
     */
    var value: BigDecimal
        get() = rawValue
        set(value) {
            rawValue = value.setScale(scale, roundingMode)
            valueText!!.text = toString()
            scrollToCurrentValue()
        }
    /*
     * Current step
     */
    private var valueStep = BigDecimal(0.01)
    /*
     * Minimum value
     */
    private var minValue: Int = 1
    /*
     * Maximum value
     */
    private var maxValue: Int = 301
    /*
     * To scale value
     */
    var scale = 2
    /*
     * To round value
     */
    private var roundingMode = RoundingMode.HALF_UP

    /**
     * Parses the displayed text back into a Float, so it has float precision; stepWeight uses it
     * only for the bound check.
     */
    fun getValueText(): Float = toString().toFloat()

    init {
        initView()
    }

    /**
     * Index of the list item for the integer part, e.g. value 70.25 with minValue 1 gives position
     * 69.
     */
    private val recyclerPosition: Int
        get() = value.toInt() - minValue

    private fun initRecycler(view: View) {
        valueAdapter = ValueSelectAdapter(maxValue, minValue)
        valueRecyclerView = view.findViewById(R.id.values)
        valueLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        valueRecyclerView!!.addItemDecoration(OffsetItemDecoration())
        // Installation is posted, so it runs after construction has finished and
        // recyclerViewScrollListener, which is declared below this init path, is already
        // initialised.
        valueRecyclerView!!.post {
            recyclerUtil.installationRecyclerView(
                    valueRecyclerView,
                    valueSnapHelper,
                    valueLayoutManager,
                    valueAdapter,
                    recyclerViewScrollListener,
                    recyclerPosition
            )
        }
    }

    private fun initValue() {
        // Scaling the step turns the inexact double-based BigDecimal(0.01) into exactly 0.01 at
        // scale 2.
        rawValue = rawValue.setScale(scale, roundingMode)
        valueStep = valueStep.setScale(scale, roundingMode)
    }

    private fun initView() {
        val view = inflate(context, R.layout.slider_selector_layout, this)
        initValue()
        initRecycler(view)
        valueText = view.findViewById(R.id.value)

        val increaseBtn = view.findViewById<View>(R.id.increase)
        val reduceBtn = view.findViewById<View>(R.id.reduce)

        // Each touch listener gets this view as its click listener, so steps arrive in onClick
        // with the button as v.
        increaseBtn.setOnTouchListener(RepeatListener(200, 30, this))
        reduceBtn.setOnTouchListener(RepeatListener(200, 30, this))
    }

    /*
     * Scroll recyclerView to current position
     */
    private fun scrollToCurrentValue() {
        recyclerUtil.toTargetPosition(
                valueLayoutManager,
                valueSnapHelper,
                valueRecyclerView,
                recyclerPosition
        )
    }

    /*
     * Send new value callback
     */
    private fun sendNewValue() {
        valueChangeListener?.change()
    }

    /*
     * Show value after scroll
     */
    @SuppressLint("SetTextI18n")
    internal fun showSelectValue() {
        // Reads the integer shown by the centred item that the scroll listener stored in
        // selectValueView.
        val text = selectValueView!!.findViewById<TextView>(R.id.select_weight)
        val newWeight = Integer.parseInt(text.text.toString())
        // Replaces the integer part and keeps the fraction, e.g. 70.25 with centred item 72 adds 2
        // and gives 72.25; writing rawValue directly skips the setter's scroll.
        rawValue = value.add(BigDecimal(newWeight - value.toInt()))
        valueText!!.text = toString()
        sendNewValue()
    }

    /*
     * Change value by step
     */
    private fun stepWeight(step: BigDecimal) {
        // The candidate value is computed in floating point only to check the bounds; the stored
        // value is added in BigDecimal below.
        val newValue = MathUtil.round(getValueText() + step.toDouble(), MathUtil.GLOBAL_SCALE)
        // A step that would leave the range is refused, but a step back toward it is allowed; the
        // upper bound is exclusive, so with max 301 a step from 300.99 to 301.0 is refused.
        val isChange = (newValue >= minValue || step.toDouble() > 0) &&
                (newValue < maxValue || step.toDouble() < 0)

        if (isChange) {
            val oldValue = value.toInt()
            rawValue = value.add(step)
            // Scrolls only when the integer part changes, e.g. 70.99 to 71.00.
            if (oldValue != value.toInt()) scrollToCurrentValue()
            sendNewValue()
        }
        // The text is refreshed even when the step was refused.
        valueText!!.text = toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.increase -> stepWeight(valueStep)
            R.id.reduce -> stepWeight(valueStep.negate())
        }
    }

    /*
     * Set new max value
     */
    fun setMaxValue(maxValue: Int) {
        // Updates the bound and the adapter's items only; the current value is left as it is.
        this.maxValue = maxValue
        valueAdapter!!.setMaxValue(maxValue)
        valueAdapter!!.notifyDataSetChanged()
    }

    /*
     * Set new min value
     */
    fun setMinValue(minValue: Int) {
        this.minValue = minValue
        valueAdapter!!.setMinValue(minValue)
        valueAdapter!!.notifyDataSetChanged()
    }

    /*
     * Set new current value
     */
    fun setString(weightStr: String) {
        try {
            // The value keeps the string's own scale rather than the view's scale, so "70.5" shows
            // as 70.5.
            rawValue = BigDecimal(weightStr)
            valueText!!.text = toString()
            scrollToCurrentValue()
        } catch (nFe: NumberFormatException) {
            throw RuntimeException(weightStr
                    + " not a number, therefore it is impossible to convert "
                    + weightStr
                    + " to BigDecimal")
        }

    }

    /*
     * Set new step
     */
    fun setValueStep(step: BigDecimal) {
        // The step is rounded with the scale in force now; changing scale later does not re-round
        // it.
        valueStep = step.setScale(scale, roundingMode)
    }

    /*
     * Shows the centered value while the recyclerView scrolls
     */
    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll, including programmatic ones, and re-reads the centred item
            // each time.
            selectValueView = recyclerUtil.getCenterView(valueSnapHelper, valueLayoutManager)
            showSelectValue()
        }
    }

    override fun toString(): String = value.toString()
}
