// Stand-in for the MPAndroidChart library's Legend (com.github.mikephil.charting.components), which
// no registry here serves. The app only switches it off, so the chart draws none. Own code, not the
// library's.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
