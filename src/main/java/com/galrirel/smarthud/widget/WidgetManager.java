/*
 * Holds the one shared list of registered widgets. It lets callers look a widget up by id or read
 * the list, and it can put every widget back at its default position. Order of registration is
 * kept, and it decides both the order of iteration and which widget getById finds first.
 */
package com.galrirel.smarthud.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton that manages all registered widgets.
 */
public class WidgetManager {

    private static final WidgetManager INSTANCE = new WidgetManager();
    private final List<Widget> widgets = new ArrayList<>();

    public static WidgetManager get() { return INSTANCE; }

    public void register(Widget widget) {
        // Duplicates are not checked, so when two widgets share an id, getById returns the one
        // registered first.
        widgets.add(widget);
    }

    public List<Widget> getWidgets() {
        // A read-only view, so widgets registered later also appear in it.
        return Collections.unmodifiableList(widgets);
    }

    public Widget getById(String id) {
        return widgets.stream()
                .filter(w -> w.getId().equals(id))
                .findFirst().orElse(null);
    }

    public void resetAllPositions(int screenW, int screenH) {
        for (Widget w : widgets) {
            w.resetPosition(screenW, screenH);
            // After each widget's own reset, y is clamped to 4 pixels above the bottom: on a
            // 480-pixel screen, StepCounterWidget's y of 580 with height 22 becomes 454.
            w.setY(Math.min(w.getY(), screenH - w.getHeight() - 4)); // a short screen keeps it in sight
        }
    }
}
