/*
 * Looks up each view of a power row inside the inflated row view and stores it in the matching
 * field of the given holder, then sets those fields back to null on unbind. The constructor must
 * run before unbind. Unbind works only once per binding, because it nulls the stored holder and a
 * second call throws IllegalStateException.
 */
package miner.power.monero.moneroserverpowerminer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class MainAdapter$PowerViewHolder_ViewBinding<T extends MainAdapter.PowerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$PowerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the row layout
    // or the view is of another type. A layout change that drops or retypes a view therefore fails
    // here, when the holder is built.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.llColorful = Utils.findRequiredViewAsType(source, R.id.llColorful, "field 'llColorful'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBought = Utils.findRequiredViewAsType(source, R.id.tvBought, "field 'tvBought'", TextView.class);
    // boughtOverlay is only required to exist; it is kept as a plain View with no type check.
    target.boughtOverlay = Utils.findRequiredView(source, R.id.boughtOverlay, "field 'boughtOverlay'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.card = null;
    target.title = null;
    target.tvDescr = null;
    target.llColorful = null;
    target.tvPrice = null;
    target.tvBought = null;
    target.boughtOverlay = null;
    target.ivIcon = null;

    // Clearing the stored holder is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
