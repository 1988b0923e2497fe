/*
 * Third onboarding page: same layout as TutorialFirstItem, with the share background and the
 * tutorial_3 text.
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

public class TutorialSecondItem extends TutorialItemFragment {
	@BindView(R.id.tvText) protected TextView tvText;
	@BindView(R.id.parent) protected RelativeLayout parent;

	public TutorialSecondItem() {
	}

	public static TutorialSecondItem newInstance() {
		return new TutorialSecondItem();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuses tutorial_fisrt, so its tvText and parent ids match the bound fields.
		mRootView = (ViewGroup) LayoutInflater.from(getContext())
				.inflate(R.layout.tutorial_fisrt, container, false);

		// Binding first makes parent and tvText non-null for the next two calls.
		ButterKnife.bind(this, mRootView);
		JunkProvider.f();parent.setBackgroundResource(R.drawable.onboarding_bg_share);
		tvText.setText(R.string.tutorial_3);

		return mRootView;
	}
}
