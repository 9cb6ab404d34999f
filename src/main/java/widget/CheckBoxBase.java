package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Base of the app's check boxes: a platform CheckBox, whose button tint list MaterialCheckBox sets.
 */
public abstract class CheckBoxBase extends CheckBox {

    public CheckBoxBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
