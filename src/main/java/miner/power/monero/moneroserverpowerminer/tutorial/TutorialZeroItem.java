/*
 * First onboarding page: shows a privacy-agreement line with a tappable link, and a checkbox that
 * locks or unlocks paging in the host AuthActivity. onAttach stores the host, and onCreateView
 * binds the views and builds the agreement text. Each checkbox change calls onActivatePaging with
 * the checked state. The checkbox starts checked, so paging stays open until the user unticks it.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.TextUtil;

public class TutorialZeroItem extends TutorialItemFragment {
	@BindView(R.id.cbPrivacy) protected CheckBox cbPrivacy;
	@BindView(R.id.tvAgree) protected TextView tvAgree;
	@BindView(R.id.tvText) protected TextView tvText;
	@BindView(R.id.parent) protected RelativeLayout parent;
	private AuthActivity authActivity;

	public TutorialZeroItem() {
	}

	public static TutorialZeroItem newInstance() {
		return new TutorialZeroItem();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = (ViewGroup) LayoutInflater.from(getContext())
				.inflate(R.layout.tutorial_zero, container, false);

		ButterKnife.bind(this, mRootView);
		// The checkbox listener is already attached by bind at this point, so the setChecked(true)
		// inside setupAgreementText can fire cbPrivacyCheckChange.
		JunkProvider.f();cbPrivacy.setButtonDrawable(Utility.getCheckBoxDrawableOnboarding());
		setupAgreementText();
		parent.setBackgroundResource(R.drawable.onboarding_bg_server);
		tvText.setText(R.string.tutorial_1);

		return mRootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast allows only an AuthActivity host; any other activity throws ClassCastException
		// here. onAttach runs before onCreateView, so authActivity is set before the checkbox
		// listener can fire.
		authActivity = (AuthActivity) context;
	}

	private void setupAgreementText() {
		String agree = App.getContext().getResources().getString(R.string.agree_privacy);
		String privacy = App.getContext().getResources().getString(R.string.agree_privacy_suff);

		JunkProvider.f();
		int white = App.getContext().getResources().getColor(R.color.white);
		ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(white);

		int accentColor = App.getContext().getResources().getColor(R.color.fabcolor);
		ForegroundColorSpan accentForegroundColorSpan = new ForegroundColorSpan(accentColor);

		// Opens the server-configured privacy URL in a viewer app, falling back to the bundled
		// privacy_url string when the configured value is empty.
		ClickableSpan privacyPolicy = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				String url = AwsApp.getServerConfig().getPrivacyPolicyUrl();
				if (TextUtil.isEmpty(url)) url = getResources().getString(R.string.privacy_url);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// Removes the underline the base span draws; the accent color span marks the link
				// instead.
				ds.setUnderlineText(false);
			}
		};

		// The link starts at agree.length(), the index of the joining space. With a 7-character
		// agree and a 7-character privacy, the text is 15 characters: white covers 0..7, while the
		// link and accent spans cover 7..15, space included.
		int length = agree.length();
		String allAgreement = agree + " " + privacy;
		Spannable spannable = new SpannableString(allAgreement);
		spannable.setSpan(whiteForegroundColorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannable.setSpan(privacyPolicy, length, allAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(accentForegroundColorSpan, length, allAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		tvAgree.setText(spannable);
		// Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
		// highlight hides the flash on tap.
		tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
		tvAgree.setHighlightColor(Color.TRANSPARENT);cbPrivacy.setChecked(true);
	}

	@OnCheckedChanged(R.id.cbPrivacy)
	public void cbPrivacyCheckChange() {
		// Passes the checked state straight through: unticking disables swiping and the right
		// arrow, and ticking restores both.
		if (cbPrivacy.isChecked()) {
			authActivity.onActivatePaging(true);
		} else {
			authActivity.onActivatePaging(false);
		}
	}
}
