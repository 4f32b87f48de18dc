// Stand-in for the game's PoseStack; not the game's code. Keeps the 2D translate and scale that GuiGraphics applies.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {

    private final Deque<float[]> saved = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1}; // translate x, y; scale x, y

    public void m_85836_() { saved.push(pose.clone()); }
    public void m_85849_() { pose = saved.pop(); }

    /**
     * Ignores z, unlike the game's 3D matrix.
     */
    public void m_252880_(float x, float y, float z) {
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public int applyX(int x) { return Math.round(pose[0] + pose[2] * x); }
    public int applyY(int y) { return Math.round(pose[1] + pose[3] * y); }
}
