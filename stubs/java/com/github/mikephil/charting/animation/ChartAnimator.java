// Stands for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart; JitPack only, no registry serves it):
// the animation phase the renderers scale values by (1 = fully shown; charts here do not animate).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() { return 1f; }

    public float getPhaseY() { return 1f; }
}
