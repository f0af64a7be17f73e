// Stand-in for the ads SDK's banner view class (see AdBanner).
package ads;

import android.content.Context;

public final class AdView extends AdBanner {
    public AdView(Context context) {
        super(context);
    }
}
