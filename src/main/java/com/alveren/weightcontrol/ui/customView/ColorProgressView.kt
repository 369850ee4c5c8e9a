/*
 * Draws a horizontal bar of coloured blocks whose widths are scaled by width over maxValue, with
 * two triangle pointers marking value on the same scale. onDraw paints the blocks first and the
 * pointers on top. Setting value redraws the view; changing blocks, maxValue or the pointer
 * settings does not redraw it. onMeasure asks for 250 px of width per block and 125 px of height.
 */
package com.alveren.weightcontrol.ui.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import com.alveren.weightcontrol.ui.customView.model.ColorBlock

import kotlin.math.min

class ColorProgressView : View {
    private val paint = Paint()
    var value = 25.0
        set(value) {
            field = value
            invalidate()
        }
    var maxValue = 45.0
    var pointerColor: Int = Color.GREEN
    var blocks: List<ColorBlock> = ArrayList()
    var pointerLength = 40

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun drawBlocks(canvas: Canvas) {
        if (blocks.isEmpty())
            return
        // Pixels per unit, for example 450 px wide with maxValue 45 gives 10; blocks of size 18.5
        // and 10 then span 0–185 and 185–285.
        val ratio = width / maxValue
        blocks.forEachIndexed { index, colorBlock ->
            paint.color = colorBlock.color
            // Each edge is truncated to a whole pixel from the running sum, so neighbouring blocks
            // share the same edge with no gap.
            canvas.drawRect(
                    (getBlocksLeft(index) * ratio).toInt().toFloat(), 0f,
                    (getBlocksLeft(index + 1) * ratio).toInt().toFloat(),
                    height.toFloat(),
                    paint)
        }
    }

    private fun drawPointer(canvas: Canvas) {
        paint.color = pointerColor
        // This equals width * value / maxValue, capped at the right edge; with width 450, maxValue
        // 45 and value 25, x is 250.
        val x = (width / (maxValue / min(value, maxValue))).toInt()
        // The top triangle hangs down from the top edge and the bottom one rises from the bottom
        // edge, so both tips stay inside the view, centred on x.
        drawTriangle(x - pointerLength / 2, 0, pointerLength, pointerLength, true, paint, canvas)
        drawTriangle(x - pointerLength / 2, height, pointerLength, pointerLength, false, paint, canvas)

    }

    private fun drawTriangle(x: Int, y: Int, baseWidth: Int, height: Int, down: Boolean, paint: Paint,
                                          canvas: Canvas) {
        val baseStart = Point(x, y)
        // The apex sits above the middle of the base, height away in the direction chosen by down.
        val apex = Point(x + baseWidth / 2, if (down) y + height else y - height)
        val baseEnd = Point(x + baseWidth, y)

        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(baseStart.x.toFloat(), baseStart.y.toFloat())
        path.lineTo(apex.x.toFloat(), apex.y.toFloat())
        path.lineTo(baseEnd.x.toFloat(), baseEnd.y.toFloat())
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * Sums the sizes of the blocks before index, stopping at the list end, so index equal to
     * blocks.size gives the total; sizes [18.5, 10] with index 2 give 28.5.
     */
    private fun getBlocksLeft(index: Int) : Double {
        var blocksAtLeft = 0.0
        var i = 0
        while (i < index && i < blocks.size) {
            blocksAtLeft += blocks[i].size
            i++
        }
        return blocksAtLeft
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps the content size at it, and any other mode uses
     * the content size.
     */
    private fun getMeasuredSize(measureMode: Int, specSize: Int, contentSize: Int): Int {
        return when (measureMode) {
            MeasureSpec.EXACTLY -> {
                specSize
            }
            MeasureSpec.AT_MOST -> {
                contentSize.coerceAtMost(specSize)
            }
            else -> {
                contentSize
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawBlocks(canvas)
        drawPointer(canvas)
        super.onDraw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no blocks the wanted width is 0, so the view only gets width when the parent fixes
        // it.
        val desiredWidth = blocks.size * 250
        val desiredHeight = 125
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = getMeasuredSize(widthMode, widthSize, desiredWidth)
        val height = getMeasuredSize(heightMode, heightSize, desiredHeight)
        setMeasuredDimension(width, height)
    }
}
