// Stands in for AndroidX's ContentInfoCompat builder.
package p0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void e(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
