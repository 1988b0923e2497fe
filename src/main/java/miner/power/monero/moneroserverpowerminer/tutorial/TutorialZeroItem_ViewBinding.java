/*
 * Binds a TutorialZeroItem's privacy checkbox, two text views and parent layout, and forwards each
 * checked-state change of the checkbox to its cbPrivacyCheckChange method. The checkbox is also
 * kept in cbPrivacyView so unbind can detach the listener after the target's fields are cleared.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class TutorialZeroItem_ViewBinding<T extends TutorialZeroItem> implements Unbinder {
  protected T target;

  private View cbPrivacyView;

  @UiThread
  public TutorialZeroItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so one reference serves the typed field, the listener and the
    // later unbind.
    view = Utils.findRequiredView(source, R.id.cbPrivacy, "field 'cbPrivacy' and method 'cbPrivacyCheckChange'");
    target.cbPrivacy = Utils.castView(view, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    cbPrivacyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both listener arguments are ignored; only the call is forwarded.
        target.cbPrivacyCheckChange();
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields go first; the listener is removed through cbPrivacyView, which still holds the
    // checkbox at that point.
    target.cbPrivacy = null;
    target.tvAgree = null;
    target.tvText = null;
    target.parent = null;

    ((CompoundButton) cbPrivacyView).setOnCheckedChangeListener(null);
    cbPrivacyView = null;

    this.target = null;
  }
}
