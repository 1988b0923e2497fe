package miner.power.monero.moneroserverpowerminer.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.AppRecyclerView;

public class OffersActivity_ViewBinding<T extends OffersActivity> extends BaseActivity_ViewBinding<T> {
  private View abBackView;

  @UiThread
  public OffersActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvBalance = null;
    target.rvItems = null;
    target.abBack = null;
    target.flAdLayout = null;
    target.space = null;

    abBackView.setOnClickListener(null);
    abBackView = null;
  }
}
