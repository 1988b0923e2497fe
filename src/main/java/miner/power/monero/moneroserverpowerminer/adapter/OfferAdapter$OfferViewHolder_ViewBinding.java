/*
 * Looks up the views of an offer row inside the inflated row view, stores them in the matching
 * fields of the given holder and nulls them again on unbind. The constructor must run first. A
 * second unbind throws IllegalStateException, because the stored holder is already null.
 */
package miner.power.monero.moneroserverpowerminer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class OfferAdapter$OfferViewHolder_ViewBinding<T extends OfferAdapter.OfferViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OfferAdapter$OfferViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from offer_item or
    // the view has another type. The failure happens when the holder is created, not later during
    // bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.sponsored = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'sponsored'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
    target.flContainerInteraction = Utils.findRequiredViewAsType(source, R.id.flContainerInteraction, "field 'flContainerInteraction'", FrameLayout.class);
    // The view with id parent only has to be some ViewGroup.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvDescr = null;
    target.ivIcon = null;
    target.sponsored = null;
    target.installButton = null;
    target.flContainerInteraction = null;
    target.parent = null;

    // Dropping the holder reference is what makes a repeated unbind fail the null check.
    this.target = null;
  }
}
