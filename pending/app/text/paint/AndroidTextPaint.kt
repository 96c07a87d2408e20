/*
 * Extends Android's TextPaint with apply methods that turn the app's color, brush, draw style,
 * shadow and text decoration values into paint settings. Each apply method keeps the last value it
 * applied in a private field and does nothing when handed an equal value again, so repeated calls
 * leave the paint untouched. Several settings go through a PaintWrapper that is created on first
 * use around this same paint object. Solid colors and shader brushes share the brush, brushColor
 * and shaderState fields: applying a solid color clears them, so the next shader brush rebuilds
 * its shader.
 */
package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.compose.state.ComposeState
import app.compose.state.Updater
import app.geometry.OffsetUtil
import app.geometry.PaintColor
import app.graphics.Brush
import app.graphics.Colors
import app.graphics.PaintWrapper
import app.graphics.Shadow
import app.graphics.ShaderBrush
import app.graphics.SolidBrush
import app.graphics.style.DrawStyle
import app.graphics.style.FillStyle
import app.graphics.style.StrokeStyle
import app.order.ShaderProvider
import app.text.style.TextDecoration
import app.util.ColorAlpha

class AndroidTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Stays null until paintHelper() is first called. After that it holds the one wrapper that
     * every later call reuses.
     */
    private var getPaintHelper: PaintWrapper? = null

    /**
     * Builds the wrapper around this paint, so setters called through it change this object. The
     * wrapper is cached on first use and returned on every later call.
     */
    fun paintHelper(): PaintWrapper {
        var paintHelper = getPaintHelper
        if (paintHelper == null) {
            return PaintWrapper(this).also {
                getPaintHelper = it
            }
        }
        return paintHelper
    }

    var textDecoration: TextDecoration? = null

    /**
     * Starts at 0. The setter only writes to the paint when the value differs from the stored one,
     * and it stores the value after the write.
     */
    var currentColor = 0
        set(value) {
            if (value != field) {
                paintHelper().setColor(value)
                field = value
            }
        }
    private var shadow: Shadow? = null
    private var brush: Brush? = null
    private var shaderState: ComposeState<Shader?>? = null
    private var brushColor: PaintColor? = null
    private var drawStyle: DrawStyle? = null

    fun applyColor(color: Int) {
        if (color == currentColor) {
            return
        }

        currentColor = color
    }

    /**
     * The size is a packed Long and is used together with the brush as the cache key for the
     * shader. The alpha scales a solid brush's color, or is applied to the paint for a shader
     * brush.
     */
    fun applyBrush(
        brush: Brush?,
        size: Long,
        alpha: Float,
    ) {
        when {
            brush === null -> {
                shaderState = null
                this.brush = null
                brushColor = null
                shader = null
            }

            brush is SolidBrush -> applySolidColor(ColorAlpha.modulate(brush.color, alpha))

            brush is ShaderBrush -> {
                // For example, the same ShaderBrush passed again with the same size keeps the
                // existing shaderState, so no new ShaderProvider is created.
                val shouldUpdateShader = !(this.brush == brush &&
                    this.brushColor?.packedValue == size)

                if (shouldUpdateShader) {
                    // 9205357640488583168L is the packed value of an unspecified size
                    if (size != 9205357640488583168L) {
                        this.brush = brush
                        brushColor = PaintColor(size)
                        // The shader is read through derived state, so reading .value below
                        // returns the provider's current shader rather than a fixed snapshot.
                        shaderState = ShaderProvider(2, size, brush)
                            .let(Updater::derivedStateOf)
                    }
                }

                // This runs on every ShaderBrush call, including cache hits. If the size was
                // unspecified and nothing was cached before, the shader is set to null.
                paintHelper().setShader(shaderState?.value)
                TextPaintAlpha.applyAlpha(this, alpha)

            }
        }
    }

    /**
     * Setting the color also clears every shader field, so the solid color replaces any shader.
     * Because brush becomes null, the next ShaderBrush call fails the cache check and builds a new
     * shader.
     */
    fun applySolidColor(color: Long) {
        // 16L is the packed value of an unspecified color
        if (color != 16L) {
            this.color = Colors.toArgb(color)
            shaderState = null
            brush = null
            brushColor = null
            shader = null
        }
    }

    fun applyDrawStyle(style: DrawStyle?) {
        // A null style or one equal to the last applied style leaves the paint unchanged.
        if (style !== null && drawStyle != style) {
            drawStyle = style

            when (style) {
                FillStyle -> {
                    this.style = Paint.Style.FILL
                }

                is StrokeStyle -> {
                    // 1 is the stroke painting style
                    paintHelper().setStyle(1)

                    // All stroke settings are written again each time a different StrokeStyle
                    // arrives, even if only one of them changed.
                    paintHelper().setStrokeWidth(style.width)
                    paintHelper().paint.setStrokeMiter(style.miter)
                    paintHelper().setStrokeJoin(style.join);
                    paintHelper().setStrokeCap(style.cap);
                    paintHelper().setPathEffect(style.pathEffect);
                }
            }
        }
    }

    fun applyShadow(newShadow: Shadow?) {
        // Shadow.None clears the layer instead of setting one. A null shadow leaves the current
        // layer in place.
        if (newShadow !== null && shadow != newShadow) {
            shadow = newShadow

            newShadow.let { shadow ->
                if (shadow == Shadow.None) {
                    clearShadowLayer()
                } else {
                    // Android's Paint removes the shadow layer when the radius is 0. A zero blur
                    // is therefore replaced by Float.MIN_VALUE, which keeps a sharp shadow drawn.
                    setShadowLayer(
                        /* radius = */ shadow.blurRadius.let { if (it != 0f) it else Float.MIN_VALUE },
                        /* dx = */ OffsetUtil.getX(shadow.offset),
                        /* dy = */ OffsetUtil.getY(shadow.offset),
                        /* color = */ Colors.toArgb(shadow.color)
                    )
                }
            }
        }
    }

    fun applyTextDecoration(decoration: TextDecoration?) {
        if (decoration != null && textDecoration != decoration) {
            // Worked example: a mask of 3 turns on both underline and strike-through, while a mask
            // of 1 gives underline only, because (1 or 2) = 3 is not equal to 1.
            textDecoration = decoration
            // Bit 1 marks underline, bit 2 line-through
            isUnderlineText = (decoration.mask or 1) == decoration.mask
            isStrikeThruText = (decoration.mask or 2) == decoration.mask
        }
    }
}
