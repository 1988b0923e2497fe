/*
 * Connects SettingsActivity's eight bound fields and its six click methods to views found under a
 * source view, and unbind reverses every step. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is missing or the view has the wrong type, so the layout must contain each id
 * used here. The five link rows and the back button only have click handlers, so their views are
 * kept in private fields here rather than on the activity. Each listener is a
 * DebouncingOnClickListener, which ignores a repeat click until the pending one has run.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
  private View cardFaqView;
  private View walletView;
  private View siteFaqView;
  private View privacyFaqView;
  private View supportFaqView;
  private View ivBackView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // space is found as a plain View with no type check. The other fields are cast to ImageView,
    // TextView or FrameLayout.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", ImageView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.ivGo1, "field 'ivGo1'", ImageView.class);
    target.tvHelper = Utils.findRequiredViewAsType(source, R.id.tvHelper, "field 'tvHelper'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.ivGo2, "field 'ivGo2'", ImageView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.ivGo3, "field 'ivGo3'", ImageView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.ivGo4, "field 'ivGo4'", ImageView.class);
    target.flGdpr = Utils.findRequiredViewAsType(source, R.id.flGdpr, "field 'flGdpr'", FrameLayout.class);
    View view;
    // Every click target below follows the same pattern: find the view, keep it for unbind, and
    // attach a listener that calls the matching activity method.
    view = Utils.findRequiredView(source, R.id.cardFaq, "method 'oncardFaqClick'");
    cardFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncardFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onWalletClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.siteFaq, "method 'onsiteFaqClick'");
    siteFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsiteFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyFaq, "method 'onprivacyFaqClick'");
    privacyFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onprivacyFaqClick();
      }
    });
    // The id SupportFaq starts with a capital letter, unlike the other ids, and must match the
    // layout exactly.
    view = Utils.findRequiredView(source, R.id.SupportFaq, "method 'onSupportFaqClick'");
    supportFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so this method does not rely on
    // this.target after the base class has run.
    T target = this.target;
    super.unbind();

    // Clearing the fields drops the activity's references to views of the layout being torn down.
    target.space = null;
    target.ivGo = null;
    target.ivGo1 = null;
    target.tvHelper = null;
    target.ivGo2 = null;
    target.ivGo3 = null;
    target.ivGo4 = null;
    target.flGdpr = null;

    // Each stored click view has its listener removed and its reference cleared, so the views stop
    // holding listeners that capture the activity.
    cardFaqView.setOnClickListener(null);
    cardFaqView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    siteFaqView.setOnClickListener(null);
    siteFaqView = null;
    privacyFaqView.setOnClickListener(null);
    privacyFaqView = null;
    supportFaqView.setOnClickListener(null);
    supportFaqView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
