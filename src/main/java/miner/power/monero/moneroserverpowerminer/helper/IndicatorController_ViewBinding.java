package miner.power.monero.moneroserverpowerminer.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class IndicatorController_ViewBinding<T extends IndicatorController> implements Unbinder {
  protected T target;

  @UiThread
  public IndicatorController_ViewBinding(T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.vDots = Utils.findRequiredView(source, R.id.vDots, "field 'vDots'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.vDots = null;

    this.target = null;
  }
}
