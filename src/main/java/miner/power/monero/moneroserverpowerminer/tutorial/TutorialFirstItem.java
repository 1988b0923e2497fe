/*
 * Second onboarding page: inflates the shared tutorial layout, binds its text and parent views,
 * and sets the power background and the tutorial_2 text.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.R;

public class TutorialFirstItem extends TutorialItemFragment {
	@BindView(R.id.tvText) protected TextView tvText;
	@BindView(R.id.parent) protected RelativeLayout parent;

	public TutorialFirstItem() {
	}

	public static TutorialFirstItem newInstance() {
		return new TutorialFirstItem();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the pager adds the returned view itself.
		mRootView = (ViewGroup) LayoutInflater.from(getContext())
				.inflate(R.layout.tutorial_fisrt, container, false);

		// Must come before the calls on parent and tvText, which stay null until bound.
		ButterKnife.bind(this, mRootView);
		JunkProvider.f();parent.setBackgroundResource(R.drawable.onboarding_bg_power);
		tvText.setText(R.string.tutorial_2);

		return mRootView;
	}
}
