/*
 * A RecyclerView subclass with no behaviour of its own: both constructors pass the context and any
 * XML attributes straight to RecyclerView.
 */
package miner.power.monero.moneroserverpowerminer.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AppRecyclerView extends RecyclerView {

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
