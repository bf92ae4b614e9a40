/*
 * A mutable text style in which "unset" is -1 for ints, null for references, Float.MAX_VALUE for
 * maxWidth, and a false flag for fontSize and marginStart. inherit fills in only the unset fields
 * from a parent style, so values set on the child always win.
 */
package app.settings;

import android.text.Layout;

public final class TextStyle {
    /**
     * fontSize and marginStart use flags instead of -1, so any int, including -1, counts as set
     * once its flag is true.
     */
    public boolean hasFontSize;
    public boolean hasMarginStart;
    public String language;
    public com.google.android.exoplayer2.text.span.RubySpan ruby;
    public Layout.Alignment alignment;
    public String fontFamily;
    public Layout.Alignment alignmentFallback;
    public int fontStyle = -1;
    public int fontWeight = -1;
    public int textCombine = -1;
    public int textDirection = -1;
    public int textEmphasis = -1;
    public int textOrientation = -1;
    public int displayAlign = -1;
    public int lineHeightType = -1;
    public int marginStart;
    public int fontSize;
    /**
     * lineHeight has no unset marker of its own and is inherited only together with
     * lineHeightType.
     */
    public float lineHeight;
    public float maxWidth = Float.MAX_VALUE;

    /**
     * A null parent changes nothing. For example, a child with fontWeight -1 and a parent with 1
     * ends with 1, while a child with 0 keeps 0.
     */
    public final void inherit(TextStyle textStyle) {
        if (textStyle != null) {
            if (!this.hasFontSize && textStyle.hasFontSize) {
                this.fontSize = textStyle.fontSize;
                this.hasFontSize = true;
            }
            // Copying the parent's -1 leaves the field unset, so a grandparent can still fill it
            // later.
            if (this.textCombine == -1) {
                this.textCombine = textStyle.textCombine;
            }
            if (this.textEmphasis == -1) {
                this.textEmphasis = textStyle.textEmphasis;
            }
            if (this.language == null) {
                String language = textStyle.language;
                if (language != null) {
                    this.language = language;
                }
            }
            if (this.fontStyle == -1) {
                this.fontStyle = textStyle.fontStyle;
            }
            if (this.fontWeight == -1) {
                this.fontWeight = textStyle.fontWeight;
            }
            if (this.textOrientation == -1) {
                this.textOrientation = textStyle.textOrientation;
            }
            if (this.alignment == null) {
                Layout.Alignment alignment = textStyle.alignment;
                if (alignment != null) {
                    this.alignment = alignment;
                }
            }
            if (this.alignmentFallback == null) {
                Layout.Alignment alignmentFallback = textStyle.alignmentFallback;
                if (alignmentFallback != null) {
                    this.alignmentFallback = alignmentFallback;
                }
            }
            if (this.displayAlign == -1) {
                this.displayAlign = textStyle.displayAlign;
            }
            // A child that already has its own type keeps its own lineHeight, even if that value
            // is 0.
            if (this.lineHeightType == -1) {
                this.lineHeightType = textStyle.lineHeightType;
                this.lineHeight = textStyle.lineHeight;
            }
            if (this.ruby == null) {
                this.ruby = textStyle.ruby;
            }
            if (this.maxWidth == Float.MAX_VALUE) {
                this.maxWidth = textStyle.maxWidth;
            }
            if (!this.hasMarginStart && textStyle.hasMarginStart) {
                this.marginStart = textStyle.marginStart;
                this.hasMarginStart = true;
            }
            if (this.textDirection == -1) {
                int textDirection = textStyle.textDirection;
                if (textDirection != -1) {
                    this.textDirection = textDirection;
                }
            }
        }
    }
}
