/*
 * Hosts a health-record screen that switches between a web view and three certificate-login
 * panels, based on the session state and on certificate-authority actions. After the title bar is
 * set up, loadUserState asks UserSession for a login and passes this fragment to
 * HealthRecordPersonCallback, which can pick a panel through showView. Clicks either start
 * CaAuthenticator operations or launch activities for a result, and onActivityResult reloads the
 * state, replays the login click or signs a scanned QR value. The title bar's back button walks
 * the web history kept by BaseWebFragment.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.support.annotation.NonNull;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.LoginActivity;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.base.BaseWebFragment;
import com.norrotro.app.patient.zxing.activity.CaptureActivity;
import app.signing.ActivityCaListener;
import app.signing.CaAuthenticator;
import app.signing.CaDefaultListener;
import util2.ToastUtils;

public class HealthRecordFragment extends BaseWebFragment implements View.OnClickListener {
	/**
	 * Request codes keep the three activity results apart in onActivityResult.
	 */
	private static final int REQUEST_SCAN_QR_CODE = 2;
	private static final int REQUEST_LOGIN = 3;
	static final int REQUEST_CA_LOGIN = 4;
	/**
	 * Inflated once and kept for the fragment's life, so a recreated view reuses the same panels,
	 * web view and listeners.
	 */
	private ViewGroup rootView;
	WebView webView;
	LinearLayout caStartLayout;
	LinearLayout certificateChooseLayout;
	LinearLayout pinInputLayout;
	private View currentView;
	private CaAuthenticator caAuthenticator;
	private EditText passwordInput;
	private Button backButton;
	private Button loginButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		caAuthenticator = new CaAuthenticator();
	}

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate only on the first call; later calls return the cached tree, which onDestroyView
		// has detached from its old container.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.health_record_layout, container, false);
			initViews();
		}

		return rootView;
	}

	private void initViews() {
		caStartLayout = (LinearLayout) rootView.findViewById(R.id.ca_start_layout_id);
		caStartLayout.setVisibility(View.GONE);

		certificateChooseLayout = (LinearLayout) rootView.findViewById(R.id.ca_certificate_choose_layout);
		certificateChooseLayout.setVisibility(View.GONE);

		pinInputLayout = (LinearLayout) rootView.findViewById(R.id.ca_certificate_pin_input);
		pinInputLayout.setVisibility(View.GONE);

		// The base class's web view is added over the panels at full size and starts hidden like
		// them, so nothing shows until showView picks one.
		webView = getWebView();
		rootView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		webView.setVisibility(View.GONE);

		rootView.findViewById(R.id.register_new_id).setOnClickListener(this);
		rootView.findViewById(R.id.ca_register).setOnClickListener(this);
		rootView.findViewById(R.id.ca_register_certificate_login).setOnClickListener(this);
		loginButton = (Button) rootView.findViewById(R.id.ca_login);
		loginButton.setOnClickListener(this);
		rootView.findViewById(R.id.ca_login_change).setOnClickListener(this);
		passwordInput = (EditText) rootView.findViewById(R.id.ca_password_input);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SCAN_QR_CODE:
					Bundle bundle = data.getExtras();
					String value = bundle.getString("result");
					// The raw scan text is shown before it is checked, so an empty result gives
					// this toast and then the bad-QR toast.
					ToastUtils.showLong("拍照二维码解析结果：" + value);

					if (TextUtils.isEmpty(value)) {
						ToastUtils.showShort(R.string.bad_qrcode);
						return;
					}

					caAuthenticator.verifyAndSign(getActivity(), value, new CaDefaultListener());
					break;
				case REQUEST_LOGIN:
					loadUserState();
					break;
				case REQUEST_CA_LOGIN:
					// Replays a tap on the login button, so the CA login runs again with whatever
					// PIN is now in the password field.
					onClick(loginButton);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Detaching the cached root lets the next onCreateView add it to a new container, since a view
	 * that still has a parent cannot be added to another.
	 */
	@Override
	public void onDestroyView() {
		((ViewGroup) rootView.getParent()).removeView(rootView);
		super.onDestroyView();
	}

	@Override
	public void setupTitleBar(TitleBarView titleBarView) {
		titleBarView.getLeftButton().setVisibility(View.VISIBLE);
		titleBarView.getLeftButton().setOnClickListener(this);
		// The left button is kept as the back button and hidden here; showView shows it only while
		// the web view is the current view.
		backButton = titleBarView.getLeftButton();
		titleBarView.getLeftButton().setVisibility(View.GONE);
		titleBarView.getTitleBarLayout().setVisibility(View.VISIBLE);
		titleBarView.getTitleText().setText(R.string.title_health_record);
		titleBarView.getRightButton().setVisibility(View.VISIBLE);
		// The right button becomes a square camera icon, camera_bg_width on each side.
		titleBarView.getRightButton().setBackgroundDrawable(getResources().getDrawable(R.drawable.main_camera_bg));
		titleBarView.getRightButton().getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.camera_bg_width);
		titleBarView.getRightButton().getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.camera_bg_width);
		titleBarView.getRightButton().setOnClickListener(this);
		// Each title bar setup re-checks the session, so the shown panel follows the current login
		// state.
		loadUserState();
	}

	private void loadUserState() {
		UserSession.getInstance().ensureLogin(new HealthRecordPersonCallback(this));
	}

	/**
	 * Hides the previously shown view and shows targetView; the back-button step is skipped until
	 * setupTitleBar has stored the button.
	 */
	void showView(View targetView) {
		if (currentView != null) {
			currentView.setVisibility(View.GONE);
		}

		if (backButton != null) {
			if (targetView == webView) {
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
			}
		}

		currentView = targetView;
		currentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_titleBar_back:
				// With a single history entry the top is reloaded only when the page has moved
				// away from it.
				if (getHistory().size() == 1) {
					if (!getCurrentUrl().equals(getHistory().peek().toString())) {
						webView.loadUrl(getHistory().peek().toString());
						setCurrentUrl(getHistory().peek().toString());
					}
				} else {
					// Otherwise pop as many entries as findDistance reports for the current URL;
					// -1 leaves the history untouched.
					int distance = getHistory().findDistance(Uri.parse(getCurrentUrl()));
					if (distance != -1) {
						for (int i = 0; i < distance; i++) {
							getHistory().pop();
						}
					}

					// If entries remain, the new top becomes both the current URL and the loaded
					// page; if none remain, the history is cleared and the page stays.
					if (!getHistory().hasNoHistory()) {
						Uri url = getHistory().peek();
						setCurrentUrl(url.toString());
						webView.loadUrl(url.toString());
					} else {
						getHistory().clear();
					}
				}
				break;
			case R.id.register_new_id:
				intent = new Intent(getActivity(), LoginActivity.class);
				// A RESULT_OK return from LoginActivity triggers loadUserState through
				// REQUEST_LOGIN.
				intent.putExtra("loginSuccessAndReturn", true);
				startActivityForResult(intent, REQUEST_LOGIN);
				break;
			case R.id.ca_register:
				caAuthenticator.registerCa(getActivity(), new ActivityCaListener(this, getActivity()));
				break;
			case R.id.ca_register_certificate_login:
				caAuthenticator.fetchCertificate(getActivity(), new ActivityCaListener(this, getActivity()));
				break;
			case R.id.ca_login:
				// The PIN is the trimmed password text; PersonSelectListener gets this fragment to
				// act on the result.
				caAuthenticator.loginCa(getActivity(), new PersonSelectListener(this), passwordInput.getText().toString().trim());
				break;
			case R.id.ca_login_change:
				UserSession.getInstance().ensureLogin(new CaPinCodeClickHandler(this, getActivity()));
				break;
			case R.id.btn_titleBar_next:
				startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_SCAN_QR_CODE);
				break;
			default:
				break;
		}
	}
}
