package miner.power.monero.moneroserverpowerminer.helper;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.R;

public class IndicatorController {

    @BindView(R.id.indicator)
    public View indicator;

    @BindView(R.id.vDots)
    public View vDots;
    public View activity_tutorial;

    public IndicatorController(View activity_tutorial) {
        JunkProvider.f();
        ButterKnife.bind(this, activity_tutorial);
        this.activity_tutorial = activity_tutorial;
    }


    public void onPageScrolled(float positionOffset, int position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = (int) ((position + positionOffset) * UIHelper.getPixel(18));
        indicator.requestLayout();
    }
}
