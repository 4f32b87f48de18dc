/*
 * Provides an in-game editor screen with two views. SETTINGS has Widgets, Themes and Presets
 * sections for toggling widgets, picking themes and applying layout presets; LAYOUT lets the user
 * drag enabled widgets around a grid and tune the selected one in a popup. Each render method and
 * its matching input handler compute the same geometry independently, so any change to a size,
 * offset or stride must be made in both places. The fields view, selected, scrollY and
 * settingsSection are shared between rendering and input. Closing the screen saves the
 * configuration.
 */
package com.galrirel.smarthud.client;

import com.galrirel.smarthud.config.HudConfig;
import com.galrirel.smarthud.config.ThemeManager;
import com.galrirel.smarthud.data.PresetLayouts;
import com.galrirel.smarthud.util.RenderHelper;
import com.galrirel.smarthud.util.SmartMath;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;
import com.galrirel.smarthud.widget.WidgetStyle;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {

    /**
     * Chooses which render path and which click handler run. Switching views through the top bar
     * also clears the selection.
     */
    private enum View { SETTINGS, LAYOUT }

    private View view = View.SETTINGS;
    /**
     * Non-null only from a left press on an enabled widget in the layout view until the next mouse
     * release.
     */
    private Widget dragging = null;
    /**
     * Cursor position minus the widget's origin at press time, so the widget keeps its grip point
     * while dragged instead of jumping to the cursor.
     */
    private int dragOffX, dragOffY;
    /**
     * Shared by both views. It drives the row highlight and opacity bar in SETTINGS and the
     * outline and popup in LAYOUT.
     */
    private Widget selected = null;
    /**
     * One scroll offset for all three settings sections; it is reset to 0 whenever the section
     * changes, so an offset from a long list never carries into a short one.
     */
    private int scrollY = 0;

    private int settingsSection = 0; // 0 = widgets, 1 = themes, 2 = presets
    /**
     * Fade level of the layout popup, from 0 to 1. It is reset to 0 on each new left-click
     * selection and raised again in renderSelectedPopup.
     */
    private float popupAlpha = 0f;

    /**
     * Any click with my below this height is routed to the top bar in either view.
     */
    private static final int TOP_BAR = 26;
    private static final int ROW_H = 22;
    /**
     * Left and right inset used by lists, grids and the popup's position hint.
     */
    private static final int MARGIN = 8;

    public ConfigScreen() {
        super(Component.m_237113_("Smart HUD Editor"));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // Drawn first, so that everything else in the frame paints over it.
        m_280273_(g);

        if (view == View.SETTINGS) {
            renderSettingsView(g, mx, my);
        } else {
            renderLayoutView(g, mx, my);
        }

        // The top bar is drawn after the view so it paints over anything the view drew in that
        // strip.
        renderTopBar(g, mx, my);
    }

    // ═══ Top Bar ═══

    private void renderTopBar(GuiGraphics g, int mx, int my) {
        // Background strip
        g.m_280509_(0, 0, f_96543_, TOP_BAR, 0xF0080C14);
        // A one-pixel line along the bottom edge of the strip.
        g.m_280509_(0, TOP_BAR - 1, f_96543_, TOP_BAR, 0xFF1A2030);

        // Tab buttons
        int bx = 6;
        // Each tab starts at the right edge returned by the previous one plus a 4-pixel gap;
        // handleTopBarClick repeats exactly this arithmetic.
        bx = renderTabBtn(g, bx, 3, "SETTINGS", view == View.SETTINGS, mx, my);
        bx = renderTabBtn(g, bx + 4, 3, "LAYOUT", view == View.LAYOUT, mx, my);

        // Theme indicator on the right
        String themeLabel = "\u25BC Theme: " + cap(ThemeManager.getActiveThemeName());
        // The button's width follows the active theme name, so its x position moves when the theme
        // changes; the click handler recomputes it the same way.
        int tw = f_96547_.m_92895_(themeLabel) + 12;
        int thX = f_96543_ - tw - 8;
        boolean thHov = mx >= thX && mx < thX + tw && my >= 3 && my < 23;
        g.m_280509_(thX, 3, thX + tw, 23, thHov ? 0xFF1A2A3A : 0xFF101820);
        g.m_280056_(f_96547_, themeLabel, thX + 6, 8, 0xFF88BBDD, false);

        // View info
        String info = view == View.SETTINGS
            ? "Toggle widgets \u2022 Adjust settings"
            : "Drag to move \u2022 Right-click toggle \u2022 Click to select";
        // Centred at half of f_96543_.
        g.m_280137_(f_96547_, info, f_96543_ / 2, 8, 0xFF556677);
    }

    /**
     * Draws one tab whose width is the text width plus 14 and returns its right edge, so the
     * caller can chain tabs left to right.
     */
    private int renderTabBtn(GuiGraphics g, int x, int y, String text, boolean active, int mx, int my) {
        int w = f_96547_.m_92895_(text) + 14;
        int h = 20;
        boolean hov = mx >= x && mx < x + w && my >= y && my < y + h;
        g.m_280509_(x, y, x + w, y + h, active ? 0xFF0A2844 : (hov ? 0xFF141E2A : 0xFF0C1420));
        if (active) {
            g.m_280509_(x, y + h - 2, x + w, y + h, 0xFF00AAFF);
        }
        g.m_280056_(f_96547_, text, x + 7, y + 5, active ? 0xFF88DDFF : 0xFF667788, false);
        return x + w;
    }

    // ═══ Settings View ═══

    private void renderSettingsView(GuiGraphics g, int mx, int my) {
        // Section tabs
        int sectionBarY = TOP_BAR + 4;
        // The array index is the settingsSection value, and handleSettingsClick loops over exactly
        // three tabs, so the order and count here must stay in step with it.
        String[] sections = {"Widgets", "Themes", "Presets"};
        int secBtnW = 70;
        for (int i = 0; i < sections.length; i++) {
            // Tabs are 70 wide with a 4-pixel gap, so tab i starts at 8 + 74i; for example,
            // Presets starts at 156.
            int sx = MARGIN + i * (secBtnW + 4);
            boolean active = settingsSection == i;
            boolean hov = mx >= sx && mx < sx + secBtnW && my >= sectionBarY && my < sectionBarY + 16;
            g.m_280509_(sx, sectionBarY, sx + secBtnW, sectionBarY + 16,
                active ? 0xFF0A2844 : (hov ? 0xFF141E2A : 0xFF0C1420));
            if (active) g.m_280509_(sx, sectionBarY + 14, sx + secBtnW, sectionBarY + 16, 0xFF00AAFF);
            g.m_280137_(f_96547_, sections[i], sx + secBtnW / 2, sectionBarY + 4,
                active ? 0xFF88DDFF : 0xFF667788);
        }

        // Content area below tabs
        int listY = sectionBarY + 22;
        // Paired with m_280618_ below, bracketing all section content drawn from listY down; each
        // section renderer must return normally for the pair to close.
        g.m_280588_(0, listY, f_96543_, f_96544_);

        if (settingsSection == 0) renderWidgetList(g, mx, my, listY);
        else if (settingsSection == 1) renderThemeGrid(g, mx, my, listY);
        else if (settingsSection == 2) renderPresetGrid(g, mx, my, listY);

        g.m_280618_();
    }

    /**
     * Lays out a summary line with All ON/All OFF buttons 20 pixels tall, then one row per widget
     * on a 24-pixel stride (ROW_H + 2). handleSettingsClick and the settings branch of m_7979_
     * walk the same strides to find a row.
     */
    private void renderWidgetList(GuiGraphics g, int mx, int my, int startY) {
        List<Widget> widgets = WidgetManager.get().getWidgets();
        int enabled = (int) widgets.stream().filter(Widget::isEnabled).count();
        // Everything is shifted up by scrollY; the header scrolls along with the rows.
        int y = startY - scrollY;

        // Summary bar
        g.m_280056_(f_96547_, enabled + "/" + widgets.size() + " active", MARGIN, y + 2, 0xFF5588AA, false);

        // Global buttons
        int btnX = f_96543_ - MARGIN - 120;
        boolean hovAll = mx >= btnX && mx < btnX + 55 && my >= y && my < y + 14;
        g.m_280509_(btnX, y, btnX + 55, y + 14, hovAll ? 0xFF223344 : 0xFF141E28);
        g.m_280137_(f_96547_, "All ON", btnX + 27, y + 3, 0xFF66DD66);

        boolean hovNone = mx >= btnX + 60 && mx < btnX + 120 && my >= y && my < y + 14;
        g.m_280509_(btnX + 60, y, btnX + 120, y + 14, hovNone ? 0xFF332222 : 0xFF1E1414);
        g.m_280137_(f_96547_, "All OFF", btnX + 90, y + 3, 0xFFDD6666);
        y += 20;

        for (int i = 0; i < widgets.size(); i++) {
            Widget w = widgets.get(i);
            // A row ending more than 10 pixels above the list top is skipped, but y still advances
            // so the rows after it keep their positions.
            if (y + ROW_H < startY - 10) { y += ROW_H + 2; continue; }
            // Once a row starts more than 10 pixels past f_96544_, no later row can be visible, so
            // the loop stops.
            if (y > f_96544_ + 10) break;

            boolean isSel = w == selected;
            boolean hov = mx >= MARGIN && mx < f_96543_ - MARGIN && my >= y && my < y + ROW_H;
            int bg = isSel ? 0xFF0A2844 : (hov ? 0xFF101820 : 0xFF0A0E16);
            g.m_280509_(MARGIN, y, f_96543_ - MARGIN, y + ROW_H, bg);
            if (isSel) g.m_280509_(MARGIN, y, MARGIN + 2, y + ROW_H, 0xFF00AAFF);

            // Toggle switch
            int toggleX = MARGIN + 6;
            int toggleY = y + 4;
            boolean togHov = mx >= toggleX && mx < toggleX + 28 && my >= toggleY && my < toggleY + 14;
            g.m_280509_(toggleX, toggleY, toggleX + 28, toggleY + 14,
                w.isEnabled() ? 0xFF1A3A2A : 0xFF2A1A1A);
            RenderHelper.drawBorder(g, toggleX, toggleY, 28, 14,
                w.isEnabled() ? 0xFF228833 : 0xFF552222);
            // The knob sits on the right when the widget is enabled and on the left when it is
            // disabled, inside the 28-pixel track.
            int knobX = w.isEnabled() ? toggleX + 16 : toggleX + 2;
            g.m_280509_(knobX, toggleY + 2, knobX + 10, toggleY + 12,
                w.isEnabled() ? 0xFF44FF44 : 0xFF884444);

            g.m_280056_(f_96547_, w.getDisplayName(), MARGIN + 42, y + 3,
                w.isEnabled() ? 0xFFDDDDEE : 0xFF666677, false);

            // The cast truncates, so an opacity of 0.755 shows as 75%.
            String opStr = (int)(w.getOpacity() * 100) + "%";
            g.m_280056_(f_96547_, opStr, f_96543_ - MARGIN - f_96547_.m_92895_(opStr) - 6, y + 3, 0xFF446688, false);

            // Opacity bar (if selected)
            if (isSel && w.isEnabled()) {
                int barX = MARGIN + 42;
                int barY = y + 14;
                int barW = f_96543_ - MARGIN * 2 - 50;
                g.m_280509_(barX, barY, barX + barW, barY + 4, 0xFF111122);
                // The filled width is proportional to opacity; for example, a 300-pixel bar at 0.5
                // fills 150 pixels.
                int filled = (int)(barW * w.getOpacity());
                g.m_280509_(barX, barY, barX + filled, barY + 4, 0xFF2266AA);
            }

            y += ROW_H + 2;
        }
    }

    /**
     * Places theme cells row-major in columns of about 120 pixels, each 60 tall with a 4-pixel gap
     * on its right and bottom. handleSettingsClick and the scroll limit in m_6050_ reproduce this
     * grid.
     */
    private void renderThemeGrid(GuiGraphics g, int mx, int my, int startY) {
        int y = startY - scrollY;
        // At least one column. For example, if f_96543_ is 400, (400 − 16) / 120 gives 3 columns,
        // each 128 wide.
        int cols = Math.max(1, (f_96543_ - MARGIN * 2) / 120);
        int cellW = (f_96543_ - MARGIN * 2) / cols;
        int cellH = 60;

        int col = 0;
        String active = ThemeManager.getActiveThemeName();

        for (String name : ThemeManager.getThemeNames()) {
            int cx = MARGIN + col * cellW;
            int cy = y;
            boolean isCur = name.equals(active);
            boolean hov = mx >= cx && mx < cx + cellW - 4 && my >= cy && my < cy + cellH - 4;

            // Cell background
            int bg = isCur ? 0xFF0A2844 : (hov ? 0xFF101820 : 0xFF0A0E16);
            g.m_280509_(cx, cy, cx + cellW - 4, cy + cellH - 4, bg);
            if (isCur) RenderHelper.drawBorder(g, cx, cy, cellW - 4, cellH - 4, 0xFF00AAFF);

            // Mini preview
            WidgetStyle pv = ThemeManager.getTheme(name);
            int py = cy + 6;

            // Theme name
            g.m_280056_(f_96547_, (isCur ? "\u2714 " : "") + cap(name), cx + 6, py,
                isCur ? 0xFF88DDFF : 0xFFBBBBCC, false);

            py += 14;

            // Mini bar
            int sw = cellW - 20;
            // The preview forces the alpha byte to full, so the sample bar is opaque whatever
            // alpha the theme's background carries.
            g.m_280509_(cx + 8, py, cx + 8 + sw, py + 16, pv.bgColor | 0xFF000000);
            if (pv.borderEnabled) RenderHelper.drawBorder(g, cx + 8, py, sw, 16, pv.borderColor);

            // Mini text sample
            g.m_280056_(f_96547_, "Sample", cx + 12, py + 4, pv.textColor, pv.textShadow);

            // Mini accent colors
            py += 20;
            int dotSize = 6;
            int dotGap = 3;
            // Four 6-pixel swatches on a 9-pixel stride, so swatch k starts at cx + 8 + 9k.
            g.m_280509_(cx + 8, py, cx + 8 + dotSize, py + dotSize, pv.accentGood);
            g.m_280509_(cx + 8 + dotSize + dotGap, py, cx + 8 + dotSize * 2 + dotGap, py + dotSize, pv.accentWarn);
            g.m_280509_(cx + 8 + (dotSize + dotGap) * 2, py, cx + 8 + dotSize * 3 + dotGap * 2, py + dotSize, pv.accentBad);
            g.m_280509_(cx + 8 + (dotSize + dotGap) * 3, py, cx + 8 + dotSize * 4 + dotGap * 3, py + dotSize, pv.accentInfo);

            col++;
            // After the last column, wrap back to column 0 and move down one cell height.
            if (col >= cols) {
                col = 0;
                y += cellH;
            }
        }
    }

    /**
     * Lists presets as 36-pixel rows on a 40-pixel stride, in the map's iteration order. The click
     * handler relies on the same order to map a row to the preset key.
     */
    private void renderPresetGrid(GuiGraphics g, int mx, int my, int startY) {
        int y = startY - scrollY;

        for (Map.Entry<String, PresetLayouts.LayoutPreset> entry : PresetLayouts.getPresets().entrySet()) {
            PresetLayouts.LayoutPreset preset = entry.getValue();
            boolean hov = mx >= MARGIN && mx < f_96543_ - MARGIN && my >= y && my < y + 36;

            int bg = hov ? 0xFF101820 : 0xFF0A0E16;
            g.m_280509_(MARGIN, y, f_96543_ - MARGIN, y + 36, bg);

            // Name
            g.m_280056_(f_96547_, "\u25B6 " + preset.displayName, MARGIN + 8, y + 4, 0xFFAADDFF, false);

            // Widget count badge
            String count = preset.getEnabled().size() + " widgets";
            g.m_280056_(f_96547_, count, f_96543_ - MARGIN - f_96547_.m_92895_(count) - 8, y + 4, 0xFF446688, false);

            // Description (truncated)
            String desc = preset.description;
            int maxW = f_96543_ - MARGIN * 2 - 16;
            // Characters are dropped from the end until the text plus "..." fits maxW, but at
            // least 5 characters are always kept even if that still overflows.
            if (f_96547_.m_92895_(desc) > maxW) {
                while (f_96547_.m_92895_(desc + "...") > maxW && desc.length() > 5) desc = desc.substring(0, desc.length() - 1);
                desc = desc + "...";
            }
            g.m_280056_(f_96547_, desc, MARGIN + 8, y + 18, 0xFF556677, false);

            if (hov) g.m_280509_(MARGIN, y, MARGIN + 2, y + 36, 0xFF00AAFF);

            y += 40;
        }
    }

    // ═══ Layout View ═══

    private void renderLayoutView(GuiGraphics g, int mx, int my) {
        // Background and grid lines
        g.m_280509_(0, TOP_BAR, f_96543_, f_96544_, 0xFF0A0A12);
        drawGridLines(g);

        // Draw all widgets
        for (Widget w : WidgetManager.get().getWidgets()) {
            // Disabled widgets are neither drawn nor hit-tested in this view; they can only be
            // re-enabled from the settings list.
            if (!w.isEnabled()) continue;
            boolean isSel = w == selected;
            // Hover highlighting is suppressed while a drag is in progress.
            boolean isHov = isOverWidget(w, mx, my) && dragging == null;
            renderLayoutWidget(g, w, isSel, isHov);
        }

        // Shown / hidden widgets indicator
        int disCount = (int) WidgetManager.get().getWidgets().stream().filter(w -> !w.isEnabled()).count();
        int enCount = WidgetManager.get().getWidgets().size() - disCount;
        String status = enCount + " shown \u2022 " + disCount + " hidden";
        g.m_280056_(f_96547_, status, MARGIN, f_96544_ - 14, 0xFF445566, false);

        // Selected widget popup
        if (selected != null) renderSelectedPopup(g, mx, my);
    }

    /**
     * Draws faint lines every 40 pixels, with horizontal lines counted from TOP_BAR, plus a tinted
     * cross through the middle of the screen.
     */
    private void drawGridLines(GuiGraphics g) {
        int gridColor = 0x10FFFFFF;
        for (int gx = 0; gx < f_96543_; gx += 40) g.m_280509_(gx, TOP_BAR, gx + 1, f_96544_, gridColor);
        for (int gy = TOP_BAR; gy < f_96544_; gy += 40) g.m_280509_(0, gy, f_96543_, gy + 1, gridColor);
        // Center cross
        g.m_280509_(f_96543_ / 2, TOP_BAR, f_96543_ / 2 + 1, f_96544_, 0x18FF4444);
        g.m_280509_(0, f_96544_ / 2, f_96543_, f_96544_ / 2 + 1, 0x18FF4444);
    }

    private void renderLayoutWidget(GuiGraphics g, Widget w, boolean sel, boolean hov) {
        int bx = w.getX(), by = w.getY();
        int bw = w.getWidth(), bh = w.getHeight();

        // Background
        int bgAlpha = sel ? 0x50 : (hov ? 0x30 : 0x18);
        // bgAlpha goes into the top byte, so selected, hovered and idle widgets share one tint at
        // different transparencies.
        g.m_280509_(bx, by, bx + bw, by + bh, (bgAlpha << 24) | 0x5588);

        // Border
        if (sel) {
            // The outer border one pixel outside the widget, together with the inner outline
            // below, makes a 2-pixel frame for the selected widget.
            RenderHelper.drawBorder(g, bx - 1, by - 1, bw + 2, bh + 2, 0xFF00AAFF);
            // Inner outline
            g.m_280509_(bx, by, bx + bw, by + 1, 0xFF00AAFF);
            g.m_280509_(bx, by + bh - 1, bx + bw, by + bh, 0xFF00AAFF);
            g.m_280509_(bx, by, bx + 1, by + bh, 0xFF00AAFF);
            g.m_280509_(bx + bw - 1, by, bx + bw, by + bh, 0xFF00AAFF);
        } else if (hov) {
            RenderHelper.drawBorder(g, bx, by, bw, bh, 0xFF334455);
        }

        // Widget label at center
        String label = w.getDisplayName();
        // Centres the label horizontally; a label wider than the widget gets a negative offset and
        // extends past both sides.
        int lx = bx + (bw - f_96547_.m_92895_(label)) / 2;
        int ly = by + (bh - 8) / 2;
        g.m_280056_(f_96547_, label, lx, ly, sel ? 0xFF88DDFF : (hov ? 0xFFAABBCC : 0xFF667788), true);

        // Coordinate hint
        if (sel) {
            String pos = w.getX() + ", " + w.getY();
            // Drawn 10 pixels above the widget's top edge.
            g.m_280056_(f_96547_, pos, bx, by - 10, 0xFF446688, true);
        }
    }

    /**
     * Draws a fixed 180×70 panel centred horizontally, 6 pixels above the bottom.
     * handleLayoutClick and m_7979_ hard-code the same box and row offsets.
     */
    private void renderSelectedPopup(GuiGraphics g, int mx, int my) {
        // Smooth fade in
        popupAlpha = Math.min(1f, popupAlpha + 0.1f);

        int pw = 180, ph = 70;
        int px = f_96543_ / 2 - pw / 2;
        int py = f_96544_ - ph - 6;
        int bgA = (int)(0xE8 * popupAlpha);

        g.m_280509_(px, py, px + pw, py + ph, (bgA << 24) | 0x080C14);
        RenderHelper.drawBorder(g, px, py, pw, ph, 0xFF1A2030);

        int tx = px + 8, ty = py + 6;
        // The title row is at py + 6; the opacity row at py + 20 and the scale row at py + 36 are
        // the y values m_7979_ tests for dragging.
        g.m_280056_(f_96547_, "\u25B6 " + selected.getDisplayName(), tx, ty, 0xFFAADDFF, false);

        // Toggle button
        g.m_280056_(f_96547_, selected.isEnabled() ? "\u2714" : "\u2716",
            px + pw - 16, ty, selected.isEnabled() ? 0xFF44FF44 : 0xFFFF4444, false);

        ty += 14;
        // Opacity
        g.m_280056_(f_96547_, "Opacity", tx, ty, 0xFF556677, false);
        // slX = px + 56 and slW = 116 for both sliders.
        int slX = tx + 48, slW = pw - 64;
        g.m_280509_(slX, ty + 2, slX + slW, ty + 6, 0xFF111122);
        int slFill = (int)(slW * selected.getOpacity());
        g.m_280509_(slX, ty + 2, slX + slFill, ty + 6, 0xFF2266AA);
        // A 4-pixel-wide knob centred on the end of the fill.
        g.m_280509_(slX + slFill - 2, ty, slX + slFill + 2, ty + 8, 0xFFAADDFF);
        String opStr = (int)(selected.getOpacity() * 100) + "%";
        g.m_280056_(f_96547_, opStr, px + pw - f_96547_.m_92895_(opStr) - 8, ty, 0xFF446688, false);

        ty += 16;
        // Scale
        g.m_280056_(f_96547_, "Scale", tx, ty, 0xFF556677, false);
        // Maps scale 0.5–2.0 onto 0–1; for example, 1.25 gives (1.25 − 0.5) / 1.5 = 0.5, a
        // half-filled bar. The clamp below keeps out-of-range scales inside the track.
        float scaleNorm = (selected.getScale() - 0.5f) / 1.5f;
        g.m_280509_(slX, ty + 2, slX + slW, ty + 6, 0xFF111122);
        int scFill = (int)(slW * SmartMath.clamp(scaleNorm, 0f, 1f));
        g.m_280509_(slX, ty + 2, slX + scFill, ty + 6, 0xFF226644);
        g.m_280509_(slX + scFill - 2, ty, slX + scFill + 2, ty + 8, 0xFFAAFFCC);
        String scStr = String.format("%.1fx", selected.getScale());
        g.m_280056_(f_96547_, scStr, px + pw - f_96547_.m_92895_(scStr) - 8, ty, 0xFF446688, false);

        ty += 16;
        // Position
        g.m_280056_(f_96547_, "Pos: " + selected.getX() + ", " + selected.getY(), tx, ty, 0xFF334455, false);
    }

    // ═══ Input Handling ═══

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // The top-bar check comes first, so a click in that strip never reaches either view's
        // handler.
        if (my < TOP_BAR) return handleTopBarClick(mx, my);
        if (view == View.SETTINGS) return handleSettingsClick(mx, my, button);
        return handleLayoutClick(mx, my, button);
    }

    /**
     * Repeats the tab and theme-button geometry from renderTopBar. Every click in the strip is
     * consumed, even one that hits nothing.
     */
    private boolean handleTopBarClick(double mx, double my) {
        int bx = 6;
        int w1 = f_96547_.m_92895_("SETTINGS") + 14;
        // Switching views drops the selection, so the popup or highlighted row does not carry
        // over.
        if (mx >= bx && mx < bx + w1) { view = View.SETTINGS; selected = null; return true; }
        bx += w1 + 4;
        int w2 = f_96547_.m_92895_("LAYOUT") + 14;
        if (mx >= bx && mx < bx + w2) { view = View.LAYOUT; selected = null; return true; }

        // Theme quick-switch
        String themeLabel = "\u25BC Theme: " + cap(ThemeManager.getActiveThemeName());
        int tw = f_96547_.m_92895_(themeLabel) + 12;
        int thX = f_96543_ - tw - 8;
        // Only x is tested, because the caller already confirmed my lies within the top bar.
        if (mx >= thX && mx < thX + tw) {
            ThemeManager.nextTheme();
            NotificationManager.get().info("Theme: " + cap(ThemeManager.getActiveThemeName()));
            return true;
        }
        return true;
    }

    private boolean handleSettingsClick(double mx, double my, int button) {
        // Section tabs
        int sectionBarY = TOP_BAR + 4;
        int secBtnW = 70;
        for (int i = 0; i < 3; i++) {
            int sx = MARGIN + i * (secBtnW + 4);
            if (mx >= sx && mx < sx + secBtnW && my >= sectionBarY && my < sectionBarY + 16) {
                // Selects the section and resets scrolling to the top.
                settingsSection = i; scrollY = 0; return true;
            }
        }

        int listY = sectionBarY + 22;
        if (my < listY) return true; // rows scrolled above the list are hidden

        if (settingsSection == 0) {
            List<Widget> widgets = WidgetManager.get().getWidgets();
            int y = listY - scrollY;

            // Global buttons
            int btnX = f_96543_ - MARGIN - 120;
            // Hit-tests the All ON/All OFF buttons at the same scrolled y at which
            // renderWidgetList draws them.
            if (mx >= btnX && mx < btnX + 55 && my >= y && my < y + 14) {
                widgets.forEach(w -> w.setEnabled(true)); NotificationManager.get().success("All ON"); return true;
            }
            if (mx >= btnX + 60 && mx < btnX + 120 && my >= y && my < y + 14) {
                widgets.forEach(w -> w.setEnabled(false)); NotificationManager.get().warn("All OFF"); return true;
            }
            y += 20;

            for (int i = 0; i < widgets.size(); i++) {
                Widget w = widgets.get(i);
                if (my >= y && my < y + ROW_H) {
                    int toggleX = MARGIN + 6;
                    // A click on the toggle track flips the widget's enabled state; a click
                    // anywhere else on the row toggles selection, so clicking the selected row
                    // again deselects it.
                    if (mx >= toggleX && mx < toggleX + 28) {
                        w.setEnabled(!w.isEnabled());
                    } else {
                        selected = (selected == w) ? null : w;
                    }
                    return true;
                }
                y += ROW_H + 2;
            }
        }
        else if (settingsSection == 1) {
            int y = listY - scrollY;
            // Rebuilds the grid from renderThemeGrid so that clicks land on the cell that was
            // drawn there.
            int cols = Math.max(1, (f_96543_ - MARGIN * 2) / 120);
            int cellW = (f_96543_ - MARGIN * 2) / cols;
            int cellH = 60;
            int col = 0;
            for (String name : ThemeManager.getThemeNames()) {
                int cx = MARGIN + col * cellW;
                if (mx >= cx && mx < cx + cellW - 4 && my >= y && my < y + cellH - 4) {
                    ThemeManager.setActiveTheme(name);
                    NotificationManager.get().info("Theme: " + cap(name));
                    return true;
                }
                col++;
                if (col >= cols) { col = 0; y += cellH; }
            }
        }
        else if (settingsSection == 2) {
            int y = listY - scrollY;
            for (Map.Entry<String, PresetLayouts.LayoutPreset> entry : PresetLayouts.getPresets().entrySet()) {
                if (mx >= MARGIN && mx < f_96543_ - MARGIN && my >= y && my < y + 36) {
                    // Applies the preset by its map key; the notification uses the display name.
                    PresetLayouts.applyPreset(entry.getKey());
                    NotificationManager.get().success("Preset: " + entry.getValue().displayName);
                    return true;
                }
                y += 40;
            }
        }

        // Clicks in the settings view are always reported as handled, even when they hit nothing.
        return true;
    }

    /**
     * Resolves a layout click in priority order: the popup first, then right-click disable, then
     * left-click select-and-drag, and finally deselect on empty space.
     */
    private boolean handleLayoutClick(double mx, double my, int button) {
        // Popup interaction
        if (selected != null) {
            int pw = 180, ph = 70;
            int px = f_96543_ / 2 - pw / 2;
            int py = f_96544_ - ph - 6;
            if (mx >= px && mx < px + pw && my >= py && my < py + ph) {
                int toggleX = px + pw - 16;
                // The toggle hit box spans from 4 pixels left of the check mark to 12 pixels right
                // of it, on the title row.
                if (mx >= toggleX - 4 && mx < toggleX + 12 && my >= py + 4 && my < py + 18) {
                    selected.setEnabled(!selected.isEnabled());
                    return true;
                }
                // Any other click inside the popup is swallowed, so widgets under the popup cannot
                // be selected or dragged through it.
                return true; // absorbed click on popup
            }
        }

        // Right-click: quick toggle
        if (button == 1) {
            // Disables the first enabled widget in list order whose rectangle contains the cursor,
            // and clears the selection if that widget was selected.
            for (Widget w : WidgetManager.get().getWidgets()) {
                if (w.isEnabled() && isOverWidget(w, (int) mx, (int) my)) {
                    w.setEnabled(false);
                    if (selected == w) selected = null;
                    return true;
                }
            }
            return true;
        }

        // Left-click: drag or select
        for (Widget w : WidgetManager.get().getWidgets()) {
            if (w.isEnabled() && isOverWidget(w, (int) mx, (int) my)) {
                dragging = w;
                selected = w;
                // Restarts the popup fade for the new selection.
                popupAlpha = 0;
                // For example, a widget at x = 100 pressed at 130 stores 30; dragging the cursor
                // to 200 then moves the widget to 170.
                dragOffX = (int) mx - w.getX();
                dragOffY = (int) my - w.getY();
                return true;
            }
        }
        // A left click on empty space clears the selection, which also hides the popup.
        selected = null;
        return true;
    }

    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        // Dragging widget in layout view
        if (dragging != null && view == View.LAYOUT) {
            // Handles dragging in priority order: a widget drag, then the popup sliders, then the
            // selected row's opacity bar in the settings list. It returns false if none applies.
            int newX = (int) mx - dragOffX;
            int newY = (int) my - dragOffY;
            // The upper bounds keep the whole widget within f_96543_ by f_96544_. They go negative
            // when the widget is larger than that area.
            int maxX = f_96543_ - dragging.getWidth();
            int maxY = f_96544_ - dragging.getHeight();

            newX = SmartMath.clamp(newX, 0, maxX);
            newY = SmartMath.clamp(newY, 0, maxY);

            // Snap to edges
            if (newX < 4) newX = 0;
            if (newY < 4) newY = 0;
            if (newX > maxX - 4) newX = maxX;
            if (newY > maxY - 4) newY = maxY;

            dragging.setX(newX);
            dragging.setY(newY);
            return true;
        }

        // Slider in popup (layout view)
        if (view == View.LAYOUT && selected != null) {
            int pw = 180;
            int px = f_96543_ / 2 - pw / 2;
            int py = f_96544_ - 70 - 6;
            int slX = px + 8 + 48;
            int slW = pw - 64;

            // Opacity slider
            int opSliderY = py + 20;
            // Accepts a 12-pixel band starting at the opacity row, so a drag that starts slightly
            // below the thin track still registers.
            if (my >= opSliderY && my < opSliderY + 12 && mx >= slX && mx < slX + slW) {
                float val = (float)((mx - slX) / slW);
                // Opacity never drops below 0.1 here, so a drag cannot make a widget fully
                // invisible.
                selected.setOpacity(SmartMath.clamp(val, 0.1f, 1f));
                return true;
            }

            // Scale slider
            int scSliderY = opSliderY + 16;
            if (my >= scSliderY && my < scSliderY + 12 && mx >= slX && mx < slX + slW) {
                float val = (float)((mx - slX) / slW);
                // Inverse of the mapping in renderSelectedPopup; for example, the track's midpoint
                // gives 0.5 + 0.5 × 1.5 = 1.25.
                selected.setScale(SmartMath.clamp(0.5f + val * 1.5f, 0.5f, 2.0f));
                return true;
            }
        }

        // Slider in widget list (settings view)
        if (view == View.SETTINGS && selected != null && settingsSection == 0) {
            List<Widget> widgets = WidgetManager.get().getWidgets();
            int listY = TOP_BAR + 4 + 22;
            // The extra 20 skips the summary line, matching renderWidgetList.
            int y = listY - scrollY + 20;

            for (int i = 0; i < widgets.size(); i++) {
                Widget w = widgets.get(i);
                if (w == selected) {
                    int barX = MARGIN + 42;
                    int barY = y + 14;
                    int barW = f_96543_ - MARGIN * 2 - 50;
                    // The band runs from 4 pixels above to 10 pixels below the bar. Only x is left
                    // unchecked, and the clamp limits a cursor outside the bar to 0.1 or 1.
                    if (my >= barY - 4 && my < barY + 10) {
                        float val = (float)((mx - barX) / barW);
                        selected.setOpacity(SmartMath.clamp(val, 0.1f, 1f));
                        return true;
                    }
                }
                y += ROW_H + 2;
            }
        }

        return false;
    }

    @Override
    public boolean m_6348_(double mx, double my, int button) {
        // Any button release ends a widget drag.
        dragging = null;
        return true;
    }

    /**
     * Scrolls only in the settings view; the layout view defers to the parent class.
     */
    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        if (view == View.SETTINGS) {
            int maxScroll;
            if (settingsSection == 0) {
                // Content height minus the visible height. For example, with f_96544_ at 240, 10
                // widgets give 240 − (240 − 26 − 60) = 86.
                maxScroll = Math.max(0, WidgetManager.get().getWidgets().size() * (ROW_H + 2) - (f_96544_ - TOP_BAR - 60));
            } else if (settingsSection == 1) {
                int cols = Math.max(1, (f_96543_ - MARGIN * 2) / 120);
                // Ceiling division; for example, 7 themes in 3 columns give (7 + 2) / 3 = 3 rows.
                int rows = (ThemeManager.getThemeNames().size() + cols - 1) / cols;
                maxScroll = Math.max(0, rows * 60 - (f_96544_ - TOP_BAR - 60));
            } else {
                maxScroll = Math.max(0, PresetLayouts.getPresets().size() * 40 - (f_96544_ - TOP_BAR - 60));
            }
            // Each scroll step moves 24 pixels, with positive delta scrolling toward the top. The
            // result is clamped to the range 0 to maxScroll.
            scrollY = SmartMath.clamp(scrollY - (int)(delta * 24), 0, maxScroll);
            return true;
        }
        return super.m_6050_(mx, my, delta);
    }

    @Override
    public void m_7379_() {
        // Saves before notifying and before the parent close runs.
        HudConfig.save();
        NotificationManager.get().success("Layout saved!");
        super.m_7379_();
    }

    /**
     * Half-open rectangle test: the left and top edges are inside, the right and bottom edges are
     * outside.
     */
    private boolean isOverWidget(Widget w, int mx, int my) {
        return mx >= w.getX() && mx < w.getX() + w.getWidth()
            && my >= w.getY() && my < w.getY() + w.getHeight();
    }

    private static String cap(String s) {
        // Upper-cases only the first character; an empty string is returned unchanged.
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
