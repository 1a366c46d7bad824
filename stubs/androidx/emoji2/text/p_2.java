// Stands in for AndroidX emoji2's config made from a context.
package androidx.emoji2.text;

import android.content.Context;

public class p_2 {
    public final Context context;
    public final int type;

    public p_2(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
