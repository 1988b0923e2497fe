package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class PayoutActivity_ViewBinding<T extends PayoutActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackView;

  private View btnPayoutView;

  @UiThread
  public PayoutActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onivBackClick'");
    target.ivBack = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivBackClick();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPayout, "field 'btnPayout' and method 'onbtnPayoutClick'");
    target.btnPayout = Utils.castView(view, R.id.btnPayout, "field 'btnPayout'", Button.class);
    btnPayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnPayoutClick();
      }
    });
    target.etWallet = Utils.findRequiredViewAsType(source, R.id.etWallet, "field 'etWallet'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.space = null;
    target.ivBack = null;
    target.tvBalance = null;
    target.btnPayout = null;
    target.etWallet = null;
    target.llHistory = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPayoutView.setOnClickListener(null);
    btnPayoutView = null;
  }
}
