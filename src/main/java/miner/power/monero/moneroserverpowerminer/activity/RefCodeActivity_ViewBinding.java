/*
 * Connects RefCodeActivity's annotated fields and click methods to views found under a source
 * view, and unbind undoes that. Utils.findRequiredView throws IllegalStateException if an id is
 * missing from the layout, and the string passed names the field or method in that message. Each
 * click goes through a DebouncingOnClickListener, which drops a second click that arrives before
 * the first one's post has run. The clickable views are kept in private fields so that unbind can
 * detach their listeners.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class RefCodeActivity_ViewBinding<T extends RefCodeActivity> extends BaseActivity_ViewBinding<T> {
  private View llCodeView;
  private View ivBackView;
  private View ivShareView;
  private View btnApplyView;

  @UiThread
  public RefCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // space is stored as a plain View with no cast, so any view type with that id is accepted.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    View view;
    // llCode is both a bound field and a click target, so it is looked up once as a View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.llCode, "field 'llCode' and method 'onllCodeClick'");
    target.llCode = Utils.castView(view, R.id.llCode, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllCodeClick();
      }
    });
    target.tvRefCode = Utils.findRequiredViewAsType(source, R.id.tvRefCode, "field 'tvRefCode'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.tvReferralHelper = Utils.findRequiredViewAsType(source, R.id.tvReferralHelper, "field 'tvReferralHelper'", TextView.class);
    target.etRefCode = Utils.findRequiredViewAsType(source, R.id.etRefCode, "field 'etRefCode'", EditText.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    // ivBack, ivShare and btnApply only have click methods, so they are never assigned to activity
    // fields. Only this class keeps references to them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onivShareClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onbtnApplyClick'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so the rest of this method does
    // not depend on this.target after the base class has finished.
    T target = this.target;
    super.unbind();

    target.space = null;
    target.llCode = null;
    target.tvRefCode = null;
    target.tvInvite = null;
    target.tvReferralHelper = null;
    target.etRefCode = null;
    target.ivCopy = null;

    // Removing each listener means the views no longer hold anonymous listeners that capture the
    // activity.
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
