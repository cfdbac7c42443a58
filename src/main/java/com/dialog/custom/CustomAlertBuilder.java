/*
 * Builds an AlertDialog whose title, message and icon live in a custom inflated layout instead of
 * the standard dialog parts. The constructor inflates the layout, installs it with setView and
 * caches its views. The set* methods and the overridden setTitle, setMessage and setIcon variants
 * write straight into those views and return the builder for chaining. show hides the top panel
 * when the title is empty, so the title must be set before show for the panel to appear.
 */
package com.dialog.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivario.blitz.R;

public class CustomAlertBuilder extends AlertDialog.Builder {
	private TextView titleView;
	private TextView messageView;
	private ImageView iconView;
	private View dividerView;
	private View contentView;

	public CustomAlertBuilder(Context context) {
		super(context);
		this.contentView = View.inflate(context , R.layout.qustom_dialog_layout, null);
		setView(contentView);
		this.titleView = this.contentView.findViewById(R.id.alertTitle);
		this.messageView = this.contentView.findViewById(R.id.message);
		this.iconView = this.contentView.findViewById(R.id.icon);
		this.dividerView = this.contentView.findViewById(R.id.titleDivider);
	}

	public CustomAlertBuilder setMessageRes(int message) {
		this.messageView.setText(message);
		return this;
	}

	public CustomAlertBuilder setIconDrawable(Drawable drawable) {
		this.iconView.setImageDrawable(drawable);
		return this;
	}

	public CustomAlertBuilder setTitleText(CharSequence text) {
		this.titleView.setText(text);
		return this;
	}

	public CustomAlertBuilder setIconRes(int iconId) {
		this.iconView.setImageResource(iconId);
		return this;
	}

	public CustomAlertBuilder setMessageText(CharSequence text) {
		this.messageView.setText(text);
		return this;
	}

	/**
	 * Overridden so that standard Builder calls land in the custom views rather than in the
	 * default dialog layout.
	 */
	@Override
	public AlertDialog.Builder setIcon(int iconId) {
		return setIconRes(iconId);
	}

	@Override
	public AlertDialog.Builder setIcon(Drawable drawable) {
		return setIconDrawable(drawable);
	}

	@Override
	public AlertDialog.Builder setMessage(int messageId) {
		return setMessageRes(messageId);
	}

	@Override
	public AlertDialog.Builder setMessage(CharSequence text) {
		return setMessageText(text);
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence text) {
		return setTitleText(text);
	}
	@Override
	public AlertDialog show() {
		// An empty title hides the whole top panel, so the panel takes no space.
		if (this.titleView.getText().equals("")) {
			this.contentView.findViewById(R.id.topPanel).setVisibility(View.GONE);
		}
		
		return super.show();
	}
}
