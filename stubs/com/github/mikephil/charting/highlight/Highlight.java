// Stand-in for the MPAndroidChart library's Highlight (com.github.mikephil.charting.highlight),
// which no registry here serves: the marker is told of a tapped entry with one, and the app reads
// nothing from it. Own code, not the library's.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
