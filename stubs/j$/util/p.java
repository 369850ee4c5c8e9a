// Stands in for the desugared library's (j$) type j$.util.p (java.util.OptionalDouble).
package j$.util;

import java.util.OptionalDouble;

public final class p {
    final OptionalDouble a;

    public p(OptionalDouble optionalDouble) {
        this.a = optionalDouble;
    }
}
