package timer;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

/**
 * What a countdown ticker updates: the text view, its context, the time left and the handler
 * that runs it again.
 */
public final class TickerState {
    public final TextView textView;
    public final Context context;
    public final int[] values;
    public final Handler handler;

    public TickerState(TextView textView, Context context, int[] values, Handler handler) {
        this.textView = textView;
        this.context = context;
        this.values = values;
        this.handler = handler;
    }
}
