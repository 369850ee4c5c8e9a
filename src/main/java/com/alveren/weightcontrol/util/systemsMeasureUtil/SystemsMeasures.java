/*
 * Unit systems, each with a stable numeric id and factors for length and mass relative to Metric,
 * whose factors are 1. The converter turns a pair of systems into one multiplier by dividing the
 * source factor by the target factor. getById falls back to Metric for any unknown id.
 */
package com.alveren.weightcontrol.util.systemsMeasureUtil;

public enum SystemsMeasures {
    Metric(0, 1, 1),
    Imperial(1, 2.54, 0.454545);//1 pound = 0.454545 kg;

    private final int id;

    private final double LengthFactor;

    private final double MassFactor;

    SystemsMeasures(int id, double lengthFactor, double massFactor) {
        this.id = id;
        LengthFactor = lengthFactor;
        MassFactor = massFactor;
    }

    public static SystemsMeasures getById(int id) {
        for (SystemsMeasures s : values()) {
            if (s.getId() == id) {
                return s;
            }
        }
        return Metric;
    }

    public int getId() {
        return id;
    }

    public double getLengthFactor() {
        return LengthFactor;
    }

    public double getMassFactor() {
        return MassFactor;
    }
}
