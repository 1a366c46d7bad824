// Stands in for the task library's task factory.
package a8;

import p6.p_2;

public final class b_2 {
    public static p_2 x(w8.i_2 value) {
        return new p_2(value, null);
    }
}
