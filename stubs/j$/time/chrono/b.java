// Stands in for the desugared library's (j$) type j$.time.chrono.b (its OptionalDouble conversion r).
package j$.time.chrono;

import java.util.OptionalDouble;

public final class b {
    public static j$.util.p r(OptionalDouble optionalDouble) {
        return optionalDouble == null ? null : new j$.util.p(optionalDouble);
    }
}
