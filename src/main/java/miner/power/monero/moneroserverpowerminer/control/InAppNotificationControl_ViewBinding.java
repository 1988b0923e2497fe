package miner.power.monero.moneroserverpowerminer.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class InAppNotificationControl_ViewBinding<T extends InAppNotificationControl> implements Unbinder {
  protected T target;

  private View viewLlNotif;

  @UiThread
  public InAppNotificationControl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llNotif, "field 'llNotif' and method 'onllNotifClick'");
    target.llNotif = Utils.castView(view, R.id.llNotif, "field 'llNotif'", LinearLayout.class);
    viewLlNotif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllNotifClick();
      }
    });
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNotif = null;
    target.tvReward = null;

    viewLlNotif.setOnClickListener(null);
    viewLlNotif = null;

    this.target = null;
  }
}
