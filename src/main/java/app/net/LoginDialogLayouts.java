/*
 * Builds four dialog bodies entirely in code, each a white vertical LinearLayout sized from the
 * screen: a title row with a close "X", a one-pixel divider, a content area, a second divider and
 * a row of buttons. Every create method repeats the same sizing and nesting. They differ only in
 * the ids they assign from SignetConstants, their texts, whether the bottom row holds one or two
 * buttons, and whether the content is a message TextView or an EditText. No listener or text
 * source is attached here, so the ids are how code holding the returned layout finds each view
 * with findViewById to fill in text and handle clicks.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.bjca.signet.SignetConstants;

/**
 * 定义了程序需要的弹出框
 */

public class LoginDialogLayouts {

	/**
	 * 创建登录结果弹出框，带确认和返回两个按钮(控件Id前缀为0x50000000)
	 */
	public static LinearLayout createLoginDialog(Context context) {
		// Creates the two-button result dialog. The returned tree is not attached to any parent or
		// window, so the caller must place it itself.
		LinearLayout ll = new LinearLayout(context);
		// The window service supplies the display size that every child dimension below is scaled
		// from, so the dialog keeps the same proportions on any screen.
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = manager.getDefaultDisplay().getHeight();
		int width = manager.getDefaultDisplay().getWidth();
		int w, h;
		// The dialog width is 80% of the shorter screen side, so rotating the device does not
		// change its size. A 1080x1920 portrait display and a 1920x1080 landscape display both
		// give w = 864. When the sides are equal, the else branch runs with the same result.
		if (height > width) {
			w = (int) (width * 0.8);
			// Height is the width times 0.618, truncated: w = 864 gives h = (int) 533.95 = 533.
			// Every row below is a fraction of h, so changing this factor rescales the whole
			// dialog.
			h = (int) (w * 0.618);
		} else {
			w = (int) (height * 0.8);
			h = (int) (w * 0.618);
		}

		// 设置外层LinearLayout
		ll.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundColor(Color.WHITE);
		// Vertical orientation makes the order of the addView calls on ll the top-to-bottom order
		// on screen: title row, divider, content, divider, button row.
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setVisibility(View.VISIBLE);

		// 设置标题栏Layout(LinearLayout)
		LinearLayout title_layout = new LinearLayout(context);
		title_layout.setGravity(Gravity.CENTER);
		title_layout.setBackgroundColor(Color.WHITE);
		title_layout.setVisibility(View.VISIBLE);
		title_layout.setOrientation(LinearLayout.HORIZONTAL);
		// 标题0x50000001
		TextView tv = new TextView(context);
		// The title is reached through this id to replace the fixed text set below. Keep ids
		// unique within the tree, because two views sharing one id would make the lookup
		// ambiguous.
		tv.setId(SignetConstants.NOTICE_TYPE_1);
		tv.setBackgroundColor(Color.WHITE);
		// Padding values are raw pixels while the text size is in sp, so only the text follows the
		// user's font-size setting.
		tv.setPadding(20, 10, 0, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xFF717171);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setText("登录");
		tv.setVisibility(View.VISIBLE);
		// 加在title_layout
		title_layout.addView(tv, new LinearLayout.LayoutParams((int) (w - h * 0.125), (int) (h * 0.25)));

		// 关闭按钮的容器
		LinearLayout cancel_titleLayout = new LinearLayout(context);
		// Top gravity pins the close box to the top of its column. The column is h*0.25 tall but
		// the box only h*0.125, e.g. a 133 px column holding a 66 px box for h = 533.
		cancel_titleLayout.setGravity(Gravity.TOP);
		cancel_titleLayout.setBackgroundColor(Color.WHITE);
		cancel_titleLayout.setOrientation(LinearLayout.VERTICAL);
		cancel_titleLayout.setVisibility(View.VISIBLE);

		// 关闭0x50000005
		TextView tvCancel = new TextView(context);
		// This TextView works as a close control only through click handling attached to its id
		// elsewhere; nothing here makes it respond to taps.
		tvCancel.setId(SignetConstants.NOTICE_TYPE_5);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setPadding(0, 0, 0, 0);
		tvCancel.setText("X");
		tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tvCancel.setBackgroundColor(0xFFF2F2F2);
		tvCancel.setTextColor(0xFF717171);
		// The box is square with sides of h*0.125. The title gets w - h*0.125 width so that title
		// and close column together fill the row, e.g. 797 + 66 = 863 px for w = 864, h = 533
		// after truncation.
		cancel_titleLayout.addView(tvCancel,
				new LinearLayout.LayoutParams((int) (h * 0.125), (int) (h * 0.125)));

		// 加在title_layout
		title_layout.addView(cancel_titleLayout,
				new LinearLayout.LayoutParams((int) (h * 0.125), (int) (h * 0.25)));
		// 加在ll
		ll.addView(title_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// 设置标题栏和内容的分割线
		TextView tvLine = new TextView(context);
		// These params are replaced by the ones passed to addView below, which are what actually
		// size the one-pixel line; both specify w by 1.
		tvLine.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine, new LinearLayout.LayoutParams(w, 1));

		// 设置Layout(LinearLayout)，用于容纳内容性的TextView
		LinearLayout content_layout = new LinearLayout(context);
		content_layout.setGravity(Gravity.CENTER);
		content_layout.setBackgroundColor(Color.WHITE);
		// No orientation is set, so this layout keeps LinearLayout's horizontal default. With
		// centre gravity, the wrap-content message sits in the middle of the h*0.5 area, e.g. 266
		// px tall for h = 533.
		content_layout.setVisibility(View.VISIBLE);
		// 内容0x50000002
		TextView content = new TextView(context);
		// No message text is set here, so the content area starts empty until code holding the
		// layout fills it through this id.
		content.setId(SignetConstants.NOTICE_TYPE_2);
		content.setBackgroundColor(Color.WHITE);
		content.setGravity(Gravity.CENTER);
		content.setTextColor(0xFF717171);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		content.setVisibility(View.VISIBLE);

		// 加在content_layout
		content_layout.addView(content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// 加在ll
		ll.addView(content_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.5)));

		// 设置内容和按键的分割线
		TextView tvLine2 = new TextView(context);
		tvLine2.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine2.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine2, new LinearLayout.LayoutParams(w, 1));

		// 设置按键LinearLayout
		LinearLayout layout = new LinearLayout(context);
		// Centre gravity on this horizontal row places the buttons and the divider between them
		// side by side in the middle of the bottom h*0.25 strip.
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.WHITE);
		layout.setVisibility(View.VISIBLE);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		// 按键0x50000003
		Button button = new Button(context);
		// This is the left button of the pair. Each button is w*0.5 wide, e.g. 432 px for w = 864,
		// and as tall as the title row.
		button.setId(SignetConstants.NOTICE_TYPE_3);
		button.setBackgroundColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setVisibility(View.VISIBLE);
		button.setText("确认");
		button.setTextColor(0xFF717171);

		// 加在layout
		layout.addView(button, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));

		// 设置两个button中间的分割条
		TextView centerLine = new TextView(context);
		centerLine.setBackgroundColor(0xFFDDDDDD);
		// A one-pixel-wide, full-height TextView with no text serves only as the vertical divider
		// between the two buttons.
		layout.addView(centerLine, new LinearLayout.LayoutParams(1, (int) (h * 0.25)));

		// 设置第二个按钮0x50000004
		Button button2 = new Button(context);
		// This button is added after the divider, which makes it the right-hand cell of the row.
		button2.setId(SignetConstants.NOTICE_TYPE_4);
		button2.setBackgroundColor(Color.WHITE);
		button2.setGravity(Gravity.CENTER);
		button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button2.setVisibility(View.VISIBLE);
		button2.setText("返回");
		button2.setTextColor(0xFF717171);

		// 加在layout
		layout.addView(button2, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));
		// 加在ll
		ll.addView(layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// Only the root is returned and no child is kept in a field, so every later access to a
		// child goes through its id.
		return ll;
	}

	/**
	 * 创建登录结果弹出框，只带确认按钮(控件Id前缀为0x20000000)
	 */
	public static LinearLayout createNoticeDialog(Context context) {
		// Builds the same frame as createLoginDialog with the INFO_TYPE ids, but the bottom row
		// holds a single confirm button. Its close control uses INFO_TYPE_4, whereas the
		// two-button dialogs give the close control their fifth id.
		LinearLayout ll = new LinearLayout(context);
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = manager.getDefaultDisplay().getHeight();
		int width = manager.getDefaultDisplay().getWidth();
		int w, h;
		// Uses the same shorter-side sizing as the other dialogs. All four copies must change
		// together, or the dialogs will come out at different sizes.
		if (height > width) {
			w = (int) (width * 0.8);
			h = (int) (w * 0.618);
		} else {
			w = (int) (height * 0.8);
			h = (int) (w * 0.618);
		}

		// 设置外层LinearLayout
		ll.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundColor(Color.WHITE);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setVisibility(View.VISIBLE);

		// 设置标题栏Layout(LinearLayout)
		LinearLayout title_layout = new LinearLayout(context);
		title_layout.setGravity(Gravity.CENTER);
		title_layout.setBackgroundColor(Color.WHITE);
		title_layout.setVisibility(View.VISIBLE);
		title_layout.setOrientation(LinearLayout.HORIZONTAL);
		// 标题0x20000001
		TextView tv = new TextView(context);
		tv.setId(SignetConstants.INFO_TYPE_1);
		tv.setBackgroundColor(Color.WHITE);
		tv.setPadding(20, 10, 0, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xFF717171);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setText("登录");
		tv.setVisibility(View.VISIBLE);
		// 加在title_layout
		title_layout.addView(tv, new LinearLayout.LayoutParams((int) (w - h * 0.125), (int) (h * 0.25)));

		// 关闭按钮的容器
		LinearLayout cancel_titleLayout = new LinearLayout(context);
		cancel_titleLayout.setGravity(Gravity.TOP);
		cancel_titleLayout.setBackgroundColor(Color.WHITE);
		cancel_titleLayout.setOrientation(LinearLayout.VERTICAL);
		cancel_titleLayout.setVisibility(View.VISIBLE);

		// 关闭0x20000004
		TextView tvCancel = new TextView(context);
		tvCancel.setId(SignetConstants.INFO_TYPE_4);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setPadding(0, 0, 0, 0);
		tvCancel.setText("X");
		tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tvCancel.setBackgroundColor(0xFFF2F2F2);
		tvCancel.setTextColor(0xFF717171);
		// The close box is h*0.125 square, matching the width left over beside the title, exactly
		// as in the two-button dialogs.
		cancel_titleLayout.addView(tvCancel, new LinearLayout.LayoutParams((int) (h * 0.125), (int) (h * 0.125)));

		// 加在title_layout
		title_layout.addView(cancel_titleLayout, new LinearLayout.LayoutParams((int) (h * 0.125),
				(int) (h * 0.25)));
		// 加在ll
		ll.addView(title_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// 设置标题栏和内容的分割线
		TextView tvLine = new TextView(context);
		tvLine.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine, new LinearLayout.LayoutParams(w, 1));

		// 设置Layout(LinearLayout)，用于容纳内容性的TextView
		LinearLayout content_layout = new LinearLayout(context);
		content_layout.setGravity(Gravity.CENTER);
		content_layout.setBackgroundColor(Color.WHITE);
		content_layout.setVisibility(View.VISIBLE);
		// 内容0x20000002
		TextView content = new TextView(context);
		content.setId(SignetConstants.INFO_TYPE_2);
		content.setBackgroundColor(Color.WHITE);
		content.setGravity(Gravity.CENTER);
		content.setTextColor(0xFF717171);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		content.setVisibility(View.VISIBLE);

		// 加在content_layout
		content_layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// 加在ll
		ll.addView(content_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.5)));

		// 设置内容和按键的分割线
		TextView tvLine2 = new TextView(context);
		tvLine2.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine2.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine2, new LinearLayout.LayoutParams(w, 1));

		// 设置按键LinearLayout
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.WHITE);
		layout.setVisibility(View.VISIBLE);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		// 按键0x20000003
		Button button = new Button(context);
		// This is the only button. The row keeps centre gravity, so the w*0.5-wide button sits
		// centred with a quarter of the width empty on each side, e.g. 216 px either side for w =
		// 864.
		button.setId(SignetConstants.INFO_TYPE_3);
		button.setBackgroundColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setVisibility(View.VISIBLE);
		button.setText("确认");
		button.setTextColor(0xFF717171);

		// 加在layout
		layout.addView(button, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));

		// 加在ll
		ll.addView(layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// With no second button or divider, the bottom row holds one child, and a lookup for any
		// second-button id in this tree returns null.
		return ll;
	}

	/**
	 * 创建登录结果弹出框，带确认和返回两个按钮(控件Id前缀为0x40000000)
	 */
	public static LinearLayout createConfirmDialog(Context context) {
		// Builds the same layout and texts as createLoginDialog, differing only in the WARN_TYPE
		// ids it assigns. Those ids are the only way to tell the two returned trees apart.
		LinearLayout ll = new LinearLayout(context);
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = manager.getDefaultDisplay().getHeight();
		int width = manager.getDefaultDisplay().getWidth();
		int w, h;
		if (height > width) {
			w = (int) (width * 0.8);
			h = (int) (w * 0.618);
		} else {
			w = (int) (height * 0.8);
			h = (int) (w * 0.618);
		}

		// 设置外层LinearLayout
		ll.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundColor(Color.WHITE);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setVisibility(View.VISIBLE);

		// 设置标题栏Layout(LinearLayout)
		LinearLayout title_layout = new LinearLayout(context);
		title_layout.setGravity(Gravity.CENTER);
		title_layout.setBackgroundColor(Color.WHITE);
		title_layout.setVisibility(View.VISIBLE);
		title_layout.setOrientation(LinearLayout.HORIZONTAL);
		// 标题0x40000001
		TextView tv = new TextView(context);
		// The WARN_TYPE ids follow the same positions as in the login dialog: 1 for the title, 2
		// for the message, 3 and 4 for the buttons and 5 for the close control.
		tv.setId(SignetConstants.WARN_TYPE_1);
		tv.setBackgroundColor(Color.WHITE);
		tv.setPadding(20, 10, 0, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xFF717171);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setText("登录");
		tv.setVisibility(View.VISIBLE);
		// 加在title_layout
		title_layout.addView(tv, new LinearLayout.LayoutParams((int) (w - h * 0.125), (int) (h * 0.25)));

		// 关闭按钮的容器
		LinearLayout cancel_titleLayout = new LinearLayout(context);
		cancel_titleLayout.setGravity(Gravity.TOP);
		cancel_titleLayout.setBackgroundColor(Color.WHITE);
		cancel_titleLayout.setOrientation(LinearLayout.VERTICAL);
		cancel_titleLayout.setVisibility(View.VISIBLE);

		// 关闭0x40000005
		TextView tvCancel = new TextView(context);
		tvCancel.setId(SignetConstants.WARN_TYPE_5);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setPadding(0, 0, 0, 0);
		tvCancel.setText("X");
		tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tvCancel.setBackgroundColor(0xFFF2F2F2);
		tvCancel.setTextColor(0xFF717171);
		cancel_titleLayout.addView(tvCancel, new LinearLayout.LayoutParams((int) (h * 0.125), (int) (h * 0.125)));

		// 加在title_layout
		title_layout.addView(cancel_titleLayout, new LinearLayout.LayoutParams((int) (h * 0.125),
				(int) (h * 0.25)));
		// 加在ll
		ll.addView(title_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// 设置标题栏和内容的分割线
		TextView tvLine = new TextView(context);
		tvLine.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine, new LinearLayout.LayoutParams(w, 1));

		// 设置Layout(LinearLayout)，用于容纳内容性的TextView
		LinearLayout content_layout = new LinearLayout(context);
		content_layout.setGravity(Gravity.CENTER);
		content_layout.setBackgroundColor(Color.WHITE);
		content_layout.setVisibility(View.VISIBLE);
		// 内容0x40000002
		TextView content = new TextView(context);
		content.setId(SignetConstants.WARN_TYPE_2);
		content.setBackgroundColor(Color.WHITE);
		content.setGravity(Gravity.CENTER);
		content.setTextColor(0xFF717171);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		content.setVisibility(View.VISIBLE);

		// 加在content_layout
		content_layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// 加在ll
		ll.addView(content_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.5)));

		// 设置内容和按键的分割线
		TextView tvLine2 = new TextView(context);
		tvLine2.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine2.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine2, new LinearLayout.LayoutParams(w, 1));

		// 设置按键LinearLayout
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.WHITE);
		layout.setVisibility(View.VISIBLE);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		// 按键0x40000003
		Button button = new Button(context);
		button.setId(SignetConstants.WARN_TYPE_3);
		button.setBackgroundColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setVisibility(View.VISIBLE);
		button.setText("确认");
		button.setTextColor(0xFF717171);

		// 加在layout
		layout.addView(button, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));

		// 设置两个button中间的分割条
		TextView centerLine = new TextView(context);
		centerLine.setBackgroundColor(0xFFDDDDDD);
		layout.addView(centerLine, new LinearLayout.LayoutParams(1, (int) (h * 0.25)));

		// 设置第二个按钮0x40000004
		Button button2 = new Button(context);
		button2.setId(SignetConstants.WARN_TYPE_4);
		button2.setBackgroundColor(Color.WHITE);
		button2.setGravity(Gravity.CENTER);
		button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button2.setVisibility(View.VISIBLE);
		button2.setText("返回");
		button2.setTextColor(0xFF717171);

		// 加在layout
		layout.addView(button2, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));
		// 加在ll
		ll.addView(layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		return ll;
	}

	/**
	 * 创建pin码输入对话框(控件Id前缀为0x30000000)
	 */
	@SuppressLint("RtlHardcoded")
	public static LinearLayout createPinDialog(Context context) {
		// Builds the PIN entry dialog. Here the content area holds a masked EditText instead of a
		// message, and the two buttons confirm the input or take the forgotten-PIN path. The
		// ERROR_TYPE ids are also placed on both dividers.
		LinearLayout ll = new LinearLayout(context);
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = manager.getDefaultDisplay().getHeight();
		int width = manager.getDefaultDisplay().getWidth();
		int w, h;
		if (height > width) {
			w = (int) (width * 0.8);
			h = (int) (w * 0.618);
		} else {
			w = (int) (height * 0.8);
			h = (int) (w * 0.618);
		}

		// 设置外层LinearLayout
		ll.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundColor(Color.WHITE);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setVisibility(View.VISIBLE);

		// 设置标题栏Layout(LinearLayout)
		LinearLayout title_layout = new LinearLayout(context);
		title_layout.setGravity(Gravity.CENTER);
		title_layout.setBackgroundColor(Color.WHITE);
		title_layout.setVisibility(View.VISIBLE);
		title_layout.setOrientation(LinearLayout.HORIZONTAL);
		// 标题0x30000001
		TextView tv = new TextView(context);
		tv.setId(SignetConstants.ERROR_TYPE_0);
		tv.setBackgroundColor(Color.WHITE);
		tv.setPadding(20, 10, 0, 10);
		// The title is aligned with a literal LEFT rather than START, which is why the method
		// suppresses the RtlHardcoded lint check. It stays on the left even in right-to-left
		// locales.
		tv.setGravity(Gravity.LEFT);
		tv.setTextColor(0xFF999999);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setText("请输入PIN码");
		tv.setVisibility(View.VISIBLE);
		// 加在title_layout
		title_layout.addView(tv, new LinearLayout.LayoutParams((int) (w - h * 0.125), (int) (h * 0.25)));

		// 关闭按钮的容器
		LinearLayout cancel_titleLayout = new LinearLayout(context);
		cancel_titleLayout.setGravity(Gravity.TOP);
		cancel_titleLayout.setBackgroundColor(Color.WHITE);
		cancel_titleLayout.setOrientation(LinearLayout.VERTICAL);
		cancel_titleLayout.setVisibility(View.VISIBLE);

		// 关闭0x30000009
		TextView tvCancel = new TextView(context);
		// The close control here takes ERROR_TYPE_8, not the fifth id used by the other dialogs,
		// so lookups for it must use this constant.
		tvCancel.setId(SignetConstants.ERROR_TYPE_8);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setPadding(0, 0, 0, 0);
		tvCancel.setText("X");
		tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tvCancel.setBackgroundColor(0xFFF2F2F2);
		tvCancel.setTextColor(0xFF717171);
		cancel_titleLayout.addView(tvCancel, new LinearLayout.LayoutParams((int) (h * 0.125), (int) (h * 0.125)));

		// 加在title_layout
		title_layout.addView(cancel_titleLayout, new LinearLayout.LayoutParams((int) (h * 0.125),
				(int) (h * 0.25)));
		// 加在ll
		ll.addView(title_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		// 设置标题栏和内容的分割线0x30000002
		TextView tvLine = new TextView(context);
		// Unlike in the other dialogs, the dividers here carry ids, so code holding the layout can
		// reach them too.
		tvLine.setId(SignetConstants.ERROR_TYPE_1);
		tvLine.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine, new LinearLayout.LayoutParams(w, 1));

		// 设置Layout(LinearLayout)，用于容纳内容性的控件
		LinearLayout content_layout = new LinearLayout(context);
		content_layout.setGravity(Gravity.CENTER);
		content_layout.setBackgroundColor(Color.WHITE);
		content_layout.setVisibility(View.VISIBLE);
		// 内容EditText，0x30000007
		EditText content = new EditText(context);
		content.setId(SignetConstants.ERROR_TYPE_7);
		// Combining the text class with the password variation masks the typed characters; the
		// entered PIN is read back from this view through its id.
		content.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
		content.setPadding(10, 10, 10, 10);
		content.setBackgroundColor(0xFFF2F2F2);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// The field is w*0.8 by h*0.25, e.g. 691 by 133 px for w = 864, h = 533, centred inside
		// the h*0.5 content area.
		content.setGravity(Gravity.CENTER);

		// 加在content_layout
		content_layout.addView(content, new LinearLayout.LayoutParams((int) (w * 0.8), (int) (h * 0.25)));
		// 加在ll
		ll.addView(content_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.5)));

		// 设置内容和按键的分割线0x30000004
		TextView tvLine2 = new TextView(context);
		tvLine2.setId(SignetConstants.ERROR_TYPE_3);
		tvLine2.setLayoutParams(new LinearLayout.LayoutParams(w, 1));
		tvLine2.setBackgroundColor(0xFFDDDDDD);
		ll.addView(tvLine2, new LinearLayout.LayoutParams(w, 1));

		// 设置按键LinearLayout
		LinearLayout button_layout = new LinearLayout(context);
		button_layout.setGravity(Gravity.CENTER);
		button_layout.setBackgroundColor(Color.WHITE);
		button_layout.setVisibility(View.VISIBLE);
		button_layout.setOrientation(LinearLayout.HORIZONTAL);

		// 按键0x30000005
		Button button = new Button(context);
		// Confirms the typed PIN. Reading the field and acting on it is left to whatever handler
		// is attached to this id.
		button.setId(SignetConstants.ERROR_TYPE_4);
		button.setBackgroundColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setVisibility(View.VISIBLE);
		button.setText("确认输入");
		button.setTextColor(0xFF717171);

		// 加在layout
		button_layout.addView(button, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));

		// 设置两个button中间的分割条
		TextView centerLine = new TextView(context);
		centerLine.setBackgroundColor(0xFFDDDDDD);
		button_layout.addView(centerLine, new LinearLayout.LayoutParams(1, (int) (h * 0.25)));

		// 设置第二个按钮0x30000008
		Button button2 = new Button(context);
		// This button is added after the divider, making it the right-hand cell. Its id is
		// separate from the close control's, so the two paths can be handled differently.
		button2.setId(SignetConstants.ERROR_TYPE_5);
		button2.setBackgroundColor(Color.WHITE);
		button2.setGravity(Gravity.CENTER);
		button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button2.setVisibility(View.VISIBLE);
		button2.setText("忘记PIN码");
		button2.setTextColor(0xFF717171);

		// 加在layout
		button_layout.addView(button2, new LinearLayout.LayoutParams((int) (w * 0.5), (int) (h * 0.25)));
		// 加在ll
		ll.addView(button_layout, new LinearLayout.LayoutParams(w, (int) (h * 0.25)));

		return ll;
	}
}
