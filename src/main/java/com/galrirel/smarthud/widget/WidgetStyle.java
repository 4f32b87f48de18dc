/*
 * A plain mutable holder for ARGB colours, border and shadow flags, and padding, with defaults set
 * in the field initialisers. Widgets read it on every render through ThemeManager.getActive(), and
 * copy() gives an independent duplicate.
 */
package com.galrirel.smarthud.widget;

/**
 * Simple mutable style descriptor.
 * All values have sensible defaults.
 */
public class WidgetStyle {

    public boolean borderEnabled   = true;
    /**
     * Colours are ARGB; the top byte is the alpha that Widget scales by opacity and fadeAlpha.
     */
    public int borderColor         = 0x40FFFFFF;

    public int bgColor             = 0xA0101018;
    public int textColor           = 0xFFEEEEEE;
    public int textSecondary       = 0xFFAAAAAA;
    public int textDim             = 0xFF777788;

    public int accentGood          = 0xFF44FF44;
    public int accentWarn          = 0xFFFFCC44;
    public int accentBad           = 0xFFFF4444;
    public int accentInfo          = 0xFF44BBFF;

    public boolean textShadow      = false;
    /**
     * Inner offset in pixels; widgets also subtract it when right-aligning text and sizing bars.
     */
    public int padding             = 4;
    public boolean compactMode     = false;

    /** Returns a copy of this style */
    public WidgetStyle copy() {
        // Every field is copied one by one, so a field added to the class must also be added here,
        // or copies will get its default value.
        WidgetStyle s = new WidgetStyle();
        s.borderEnabled = this.borderEnabled;
        s.borderColor   = this.borderColor;
        s.bgColor       = this.bgColor;
        s.textColor     = this.textColor;
        s.textSecondary = this.textSecondary;
        s.textDim       = this.textDim;
        s.accentGood    = this.accentGood;
        s.accentWarn    = this.accentWarn;
        s.accentBad     = this.accentBad;
        s.accentInfo    = this.accentInfo;
        s.textShadow    = this.textShadow;
        s.padding       = this.padding;
        s.compactMode   = this.compactMode;
        return s;
    }
}
