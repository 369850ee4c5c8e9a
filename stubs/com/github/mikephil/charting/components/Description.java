// Stand-in for the MPAndroidChart library's Description (com.github.mikephil.charting.components),
// which no registry here serves. The app only switches it off, and it has no text here, so the
// chart draws nothing for it. Own code, not the library's.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
