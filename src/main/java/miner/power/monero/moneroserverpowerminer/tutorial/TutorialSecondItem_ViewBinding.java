/*
 * Uses the same binding as the first tutorial item. The constructor fills TutorialSecondItem's
 * tvText and parent from the source view, and unbind nulls them and then drops the target.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class TutorialSecondItem_ViewBinding<T extends TutorialSecondItem> implements Unbinder {
  protected T target;

  @UiThread
  public TutorialSecondItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.parent = null;

    // Dropping the target comes last, so the null check above makes any later unbind throw.
    this.target = null;
  }
}
