// Stands for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart; JitPack only, no registry serves it):
// what a bar renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {
    BarData getBarData();

    /** Pixel x of chart value [x]. */
    float toPixelX(float x);

    /** Pixel y of chart value [y]. */
    float toPixelY(float y);
}
