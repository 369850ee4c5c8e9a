// Stands in for the desugared library's (j$) type j$.util.l (java.util.DoubleSummaryStatistics).
package j$.util;

public final class l {
}
