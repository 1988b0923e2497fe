/*
 * Connects ShopActivity's annotated fields to views in the given layout and forwards clicks on the
 * back image to onivBackClick; unbind clears those fields and removes the listener.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from the layout, and the error message names the
    // field or method that needed it.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvCurPowers = Utils.findRequiredViewAsType(source, R.id.tvCurPowers, "field 'tvCurPowers'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onivBackClick'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind so the view fields can still be cleared even if the base class
    // resets its target.
    T target = this.target;
    super.unbind();

    target.space = null;
    target.rvItems = null;
    target.tvCurPowers = null;
    target.tvBalance = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
