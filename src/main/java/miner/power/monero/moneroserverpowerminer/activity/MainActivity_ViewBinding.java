package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  private View refView;

  private View payoutView;

  private View btnMineView;

  private View shopView;

  private View databaseView;

  private View ivShareView;

  private View tvTasksView;

  private View ivSettingsView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    View view;
    view = Utils.findRequiredView(source, R.id.ref, "field 'ref' and method 'onrefClick'");
    target.ref = Utils.castView(view, R.id.ref, "field 'ref'", Button.class);
    refView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrefClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payout, "field 'payout' and method 'onpayoutClick'");
    target.payout = Utils.castView(view, R.id.payout, "field 'payout'", Button.class);
    payoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMine, "field 'btnMine' and method 'onbtnMineClick'");
    target.btnMine = Utils.castView(view, R.id.btnMine, "field 'btnMine'", Button.class);
    btnMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnMineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onshopClick'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", Button.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.database, "field 'database' and method 'ondatabaseClick'");
    target.database = Utils.castView(view, R.id.database, "field 'database'", ImageView.class);
    databaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondatabaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.tvHashes = Utils.findRequiredViewAsType(source, R.id.tvHashes, "field 'tvHashes'", TextView.class);
    target.tvTotalHashes = Utils.findRequiredViewAsType(source, R.id.tvTotalHashes, "field 'tvTotalHashes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTasks, "field 'tvTasks' and method 'ontvTasksClick'");
    target.tvTasks = Utils.castView(view, R.id.tvTasks, "field 'tvTasks'", Button.class);
    tvTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvTasksClick();
      }
    });
    target.tvPowers = Utils.findRequiredViewAsType(source, R.id.tvPowers, "field 'tvPowers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onivSettingsClick'");
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.space = null;
    target.ref = null;
    target.payout = null;
    target.btnMine = null;
    target.shop = null;
    target.database = null;
    target.ivShare = null;
    target.flAdLayout = null;
    target.tvHashes = null;
    target.tvTotalHashes = null;
    target.tvTasks = null;
    target.tvPowers = null;

    refView.setOnClickListener(null);
    refView = null;
    payoutView.setOnClickListener(null);
    payoutView = null;
    btnMineView.setOnClickListener(null);
    btnMineView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    databaseView.setOnClickListener(null);
    databaseView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvTasksView.setOnClickListener(null);
    tvTasksView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
  }
}
