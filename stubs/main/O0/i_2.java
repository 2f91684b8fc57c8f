// Stand-in name for AndroidX's ViewPager as the pager that cannot be swiped extends it.
package O0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class i_2 extends ViewPager {
    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
