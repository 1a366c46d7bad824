// Stands in for the app's text field.
package l;

import android.content.Context;
import android.widget.EditText;

public class w_2 extends EditText {
    public w_2(Context context) {
        super(context);
    }
}
