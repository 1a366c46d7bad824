// Stands in for one of the device's decoders: whether it can decode is given when it is made.
package k4;

import r3.j0_2;

public class o {
    public final String b;
    private final boolean canDecode;

    public o(String b, boolean canDecode) {
        this.b = b;
        this.canDecode = canDecode;
    }

    public boolean c(j0_2 format, boolean initialized) {
        return canDecode;
    }
}
